/*
 * Declares the typed binding for the timing_item_day2 layout: it holds the TimingDayItemViewModel
 * and offers static factories that inflate the layout or attach to an existing view. Each factory
 * resolves to either inflateInternal or bind with the layout id, so the concrete binding and its
 * views are set up by the data binding library.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.TimingViewModel2;

public abstract class TimingItemDay2Binding extends ViewDataBinding {
  /**
   * Marked bindable so the library can report changes to it; it is written only through
   * setTimingDayItemViewModel in the subclass.
   */
  @Bindable
  protected TimingViewModel2.TimingDayPageViewModel.TimingDayItemViewModel mTimingDayItemViewModel;

  protected TimingItemDay2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the view model, mark it dirty and schedule a rebind; null is allowed and
   * empties the bound views.
   */
  public abstract void setTimingDayItemViewModel(
      @Nullable TimingViewModel2.TimingDayPageViewModel.TimingDayItemViewModel timingDayItemViewModel);

  @Nullable
  public TimingViewModel2.TimingDayPageViewModel.TimingDayItemViewModel getTimingDayItemViewModel() {
    return mTimingDayItemViewModel;
  }

  /**
   * Uses the app-wide default binding component, then takes the same path as the deprecated
   * overload.
   */
  @NonNull
  public static TimingItemDay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static TimingItemDay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates timing_item_day2 into or alongside root, as attachToRoot says, and casts the
    // library's result to this type.
    return (TimingItemDay2Binding)ViewDataBinding.<TimingItemDay2Binding>inflateInternal(inflater, R.layout.timing_item_day2, root, attachToRoot, component);
  }

  @NonNull
  public static TimingItemDay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static TimingItemDay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (TimingItemDay2Binding)ViewDataBinding.<TimingItemDay2Binding>inflateInternal(inflater, R.layout.timing_item_day2, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one; the view is expected to come
   * from timing_item_day2.
   */
  public static TimingItemDay2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TimingItemDay2Binding bind(@NonNull View view, @Nullable Object component) {
    return (TimingItemDay2Binding)bind(component, view, R.layout.timing_item_day2);
  }
}
