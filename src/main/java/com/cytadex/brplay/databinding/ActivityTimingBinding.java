/*
 * Declares the binding for the timing activity layout: a FrameLayout, one included panel3 binding,
 * and two bindable view models whose setters a subclass implements. Every static inflate and bind
 * method resolves to R.layout.activity_timing. The forms without a component argument use
 * DataBindingUtil's default component.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelViewModel2;
import com.cytadex.viewmodel.TimingViewModel2;

public abstract class ActivityTimingBinding extends ViewDataBinding {
  /**
   * The binding of the included panel3 layout, nested inside this one and set once by the
   * constructor.
   */
  @NonNull
  public final Panel3Binding includePanel3;

  @NonNull
  public final FrameLayout layoutFrame;

  @Bindable
  protected TimingViewModel2 mTimingViewModel2;

  @Bindable
  protected PanelViewModel2 mPanelViewModel2;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. The two views are the ones
   * mapBindings found in the inflated tree.
   */
  protected ActivityTimingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Panel3Binding includePanel3, FrameLayout layoutFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includePanel3 = includePanel3;
    this.layoutFrame = layoutFrame;
  }

  public abstract void setTimingViewModel2(@Nullable TimingViewModel2 TimingViewModel2);

  @Nullable
  public TimingViewModel2 getTimingViewModel2() {
    return mTimingViewModel2;
  }

  public abstract void setPanelViewModel2(@Nullable PanelViewModel2 PanelViewModel2);

  @Nullable
  public PanelViewModel2 getPanelViewModel2() {
    return mPanelViewModel2;
  }

  @NonNull
  public static ActivityTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. root supplies the layout
    // parameters and, when attachToRoot is true, also becomes the parent of the new view.
    return ViewDataBinding.<ActivityTimingBinding>inflateInternal(inflater, R.layout.activity_timing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form passes a null parent and false, so the view is returned unattached.
    return ViewDataBinding.<ActivityTimingBinding>inflateInternal(inflater, R.layout.activity_timing, null, false, component);
  }

  public static ActivityTimingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from activity_timing instead of inflating a new one.
    return (ActivityTimingBinding)bind(component, view, R.layout.activity_timing);
  }
}
