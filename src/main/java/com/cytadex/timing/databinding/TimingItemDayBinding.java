/*
 * Base type for the day item layout: it exposes no views, holds only the bindable
 * TimingDayItemViewModel and leaves its setter to a subclass. Every static inflate and bind path
 * goes through ViewDataBinding with R.layout.timing_item_day. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.cytadex.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.timing.R;
import com.cytadex.viewmodel.TimingViewModel;

public abstract class TimingItemDayBinding extends ViewDataBinding {
  @Bindable
  protected TimingViewModel.TimingDayPageViewModel.TimingDayItemViewModel mTimingDayItemViewModel;

  /**
   * Passes the observable slot count straight to ViewDataBinding; no view references are taken.
   */
  protected TimingItemDayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTimingDayItemViewModel(@Nullable TimingViewModel.TimingDayPageViewModel.TimingDayItemViewModel timingDayItemViewModel);

  @Nullable
  public TimingViewModel.TimingDayPageViewModel.TimingDayItemViewModel getTimingDayItemViewModel() {
    return mTimingDayItemViewModel;
  }

  @NonNull
  public static TimingItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimingItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimingItemDayBinding>inflateInternal(inflater, R.layout.timing_item_day, root, attachToRoot, component);
  }

  @NonNull
  public static TimingItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimingItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is left detached.
    return ViewDataBinding.<TimingItemDayBinding>inflateInternal(inflater, R.layout.timing_item_day, null, false, component);
  }

  public static TimingItemDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimingItemDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to come from timing_item_day.
    return (TimingItemDayBinding)bind(component, view, R.layout.timing_item_day);
  }
}
