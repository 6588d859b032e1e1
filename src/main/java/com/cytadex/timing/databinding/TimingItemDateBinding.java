/*
 * Base type for the date item layout: it exposes the arrow image, the choose text and the inner
 * LinearLayout, and holds the bindable TimingDateItemViewModel whose setter a subclass supplies.
 * All static inflate and bind paths resolve R.layout.timing_item_date. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and bind casts whatever binding the library
 * returns for the view.
 */
package com.cytadex.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.timing.R;
import com.cytadex.viewmodel.TimingViewModel;

public abstract class TimingItemDateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView chooseText;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * May be null; the subclass then binds null text and null listeners.
   */
  @Bindable
  protected TimingViewModel.TimingDatePageViewModel.TimingDateItemViewModel mTimingDateItemViewModel;

  /**
   * The views arrive from the subclass constructor, already found by mapBindings.
   */
  protected TimingItemDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView chooseText, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.chooseText = chooseText;
    this.linearLayout = linearLayout;
  }

  public abstract void setTimingDateItemViewModel(@Nullable TimingViewModel.TimingDatePageViewModel.TimingDateItemViewModel timingDateItemViewModel);

  @Nullable
  public TimingViewModel.TimingDatePageViewModel.TimingDateItemViewModel getTimingDateItemViewModel() {
    return mTimingDateItemViewModel;
  }

  @NonNull
  public static TimingItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimingItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return ViewDataBinding.<TimingItemDateBinding>inflateInternal(inflater, R.layout.timing_item_date, root, attachToRoot, component);
  }

  @NonNull
  public static TimingItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimingItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller attaches the view later.
    return ViewDataBinding.<TimingItemDateBinding>inflateInternal(inflater, R.layout.timing_item_date, null, false, component);
  }

  public static TimingItemDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimingItemDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to come from timing_item_date.
    return (TimingItemDateBinding)bind(component, view, R.layout.timing_item_date);
  }
}
