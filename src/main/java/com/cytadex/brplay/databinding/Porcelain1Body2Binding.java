/*
 * Declares the typed view fields and view-model variables for the porcelain1_body_2 layout, plus
 * the static entry points that inflate or bind that layout. The view references are fixed at
 * construction. The two view models live in protected fields that the abstract setters are left to
 * fill; the getters only return what was last stored. Every inflate and bind overload ends in a
 * call naming R.layout.porcelain1_body_2, and the shorter forms supply DataBindingUtil's default
 * component.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelViewModel2;
import com.cytadex.viewmodel.TimingViewModel2;

public abstract class Porcelain1Body2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final FrameLayout dialogFragment;

  @NonNull
  public final ViewPager2 dialogTimingPager;

  @NonNull
  public final LinearLayout lyBeforepower;

  @NonNull
  public final LinearLayout lyKeeptimingopen;

  @NonNull
  public final RecyclerView timingTab;

  @Bindable
  protected PanelViewModel2 mPanelViewModel2;

  @Bindable
  protected TimingViewModel2 mTimingViewModel2;

  /**
   * Stores the views found in the layout. _localFieldCount is passed on as the number of
   * observable slots the binding can listen to.
   */
  protected Porcelain1Body2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnClear, Button btnConfirm, Button btnRefresh,
      FrameLayout dialogFragment, ViewPager2 dialogTimingPager, LinearLayout lyBeforepower,
      LinearLayout lyKeeptimingopen, RecyclerView timingTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.btnRefresh = btnRefresh;
    this.dialogFragment = dialogFragment;
    this.dialogTimingPager = dialogTimingPager;
    this.lyBeforepower = lyBeforepower;
    this.lyKeeptimingopen = lyKeeptimingopen;
    this.timingTab = timingTab;
  }

  /**
   * Left to the implementing subclass. getPanelViewModel2 returns whatever was last stored in
   * mPanelViewModel2, which is null until set.
   */
  public abstract void setPanelViewModel2(@Nullable PanelViewModel2 panelViewModel2);

  @Nullable
  public PanelViewModel2 getPanelViewModel2() {
    return mPanelViewModel2;
  }

  /**
   * Left to the implementing subclass. getTimingViewModel2 returns mTimingViewModel2 as stored,
   * null until set.
   */
  public abstract void setTimingViewModel2(@Nullable TimingViewModel2 timingViewModel2);

  @Nullable
  public TimingViewModel2 getTimingViewModel2() {
    return mTimingViewModel2;
  }

  /**
   * Inflates the layout into root, attaching it only when attachToRoot is true, with the default
   * binding component.
   */
  @NonNull
  public static Porcelain1Body2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Porcelain1Body2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Porcelain1Body2Binding>inflateInternal(inflater, R.layout.porcelain1_body_2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static Porcelain1Body2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Porcelain1Body2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Porcelain1Body2Binding>inflateInternal(inflater, R.layout.porcelain1_body_2, null, false, component);
  }

  /**
   * Binds a view already inflated from porcelain1_body_2; the cast assumes the view came from that
   * layout.
   */
  @NonNull
  public static Porcelain1Body2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Porcelain1Body2Binding bind(@NonNull View view, @Nullable Object component) {
    return (Porcelain1Body2Binding)bind(component, view, R.layout.porcelain1_body_2);
  }
}
