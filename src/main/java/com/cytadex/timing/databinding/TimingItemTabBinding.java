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

/**
 * Base binding for layout timing_item_tab holding a TimingTabViewModel. The setter is abstract,
 * so the subclass decides which views refresh and which bits it marks dirty.
 */
public abstract class TimingItemTabBinding extends ViewDataBinding {
  @Bindable
  protected TimingViewModel.TimingTabViewModel mTimingTabViewModel;

  protected TimingItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTimingTabViewModel(@Nullable TimingViewModel.TimingTabViewModel timingTabViewModel);

  @Nullable
  public TimingViewModel.TimingTabViewModel getTimingTabViewModel() {
    return mTimingTabViewModel;
  }

  @NonNull
  public static TimingItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent. The deprecated overload accepts it as Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static TimingItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TimingItemTabBinding)ViewDataBinding.<TimingItemTabBinding>inflateInternal(inflater, R.layout.timing_item_tab, root, attachToRoot, component);
  }

  @NonNull
  public static TimingItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static TimingItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return (TimingItemTabBinding)ViewDataBinding.<TimingItemTabBinding>inflateInternal(inflater, R.layout.timing_item_tab, null, false, component);
  }

  /**
   * The result is cast to this type, so the view must come from timing_item_tab.
   */
  public static TimingItemTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TimingItemTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (TimingItemTabBinding)bind(component, view, R.layout.timing_item_tab);
  }
}
