/*
 * Declares the view fields, include fields and two bindable model slots for the panel3 layout, and
 * leaves the setters to a subclass. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding using R.layout.panel3. The forms without a component argument
 * supply DataBindingUtil's default component.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelViewModel2;
import com.cytadex.viewmodel.TimingViewModel2;

public abstract class Panel3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final Porcelain1Body1Binding includePorcelainBody1;

  @NonNull
  public final Porcelain1Body2Binding includePorcelainBody2;

  @NonNull
  public final Porcelain1Header2Binding includePorcelainHeader2;

  @NonNull
  public final View layoutPanel2;

  @NonNull
  public final LinearLayout lyTime;

  @NonNull
  public final TextClock textclock1;

  @Bindable
  protected PanelViewModel2 mPanelViewModel2;

  @Bindable
  protected TimingViewModel2 mTimingViewModel2;

  /**
   * Hands the root and the count of observable local fields to ViewDataBinding first, then stores
   * the views that the subclass picked out of its binding array.
   */
  protected Panel3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, ImageView imgLogo, Porcelain1Body1Binding includePorcelainBody1,
      Porcelain1Body2Binding includePorcelainBody2, Porcelain1Header2Binding includePorcelainHeader2,
      View layoutPanel2, LinearLayout lyTime, TextClock textclock1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgLogo = imgLogo;
    this.includePorcelainBody1 = includePorcelainBody1;
    this.includePorcelainBody2 = includePorcelainBody2;
    this.includePorcelainHeader2 = includePorcelainHeader2;
    this.layoutPanel2 = layoutPanel2;
    this.lyTime = lyTime;
    this.textclock1 = textclock1;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; the getter returns the
   * stored reference and is null until a model is set.
   */
  public abstract void setPanelViewModel2(@Nullable PanelViewModel2 panelViewModel2);

  @Nullable
  public PanelViewModel2 getPanelViewModel2() {
    return mPanelViewModel2;
  }

  public abstract void setTimingViewModel2(@Nullable TimingViewModel2 timingViewModel2);

  @Nullable
  public TimingViewModel2 getTimingViewModel2() {
    return mTimingViewModel2;
  }

  /**
   * Forwards to the component-taking form with the default component; the new layout is added to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static Panel3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Panel3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Panel3Binding>inflateInternal(inflater, R.layout.panel3, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static Panel3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Panel3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Panel3Binding>inflateInternal(inflater, R.layout.panel3, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view is expected to
   * come from R.layout.panel3.
   */
  public static Panel3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Panel3Binding bind(@NonNull View view, @Nullable Object component) {
    return (Panel3Binding)bind(component, view, R.layout.panel3);
  }
}
