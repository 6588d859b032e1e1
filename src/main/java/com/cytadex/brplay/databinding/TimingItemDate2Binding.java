/*
 * Abstract binding for the timing_item_date2 layout. It exposes an arrow image, a text view and a
 * linear layout, plus one bindable date item view model that a concrete subclass sets. Its inflate
 * and bind factories pass R.layout.timing_item_date2 to the data binding library and cast the
 * result back to this type.
 */
package com.cytadex.brplay.databinding;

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

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.TimingViewModel2;

public abstract class TimingItemDate2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView chooseText;

  @NonNull
  public final LinearLayout linearLayout;

  @Bindable
  protected TimingViewModel2.TimingDatePageViewModel.TimingDateItemViewModel mTimingDateItemViewModel;

  /**
   * Views are stored as passed; _localFieldCount tells the base class how many observables the
   * subclass will watch.
   */
  protected TimingItemDate2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView chooseText, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.chooseText = chooseText;
    this.linearLayout = linearLayout;
  }

  /**
   * The getter below returns whatever the implementation last stored, null before any call.
   */
  public abstract void setTimingDateItemViewModel(@Nullable TimingViewModel2.TimingDatePageViewModel.TimingDateItemViewModel timingDateItemViewModel);

  @Nullable
  public TimingViewModel2.TimingDatePageViewModel.TimingDateItemViewModel getTimingDateItemViewModel(
      ) {
    return mTimingDateItemViewModel;
  }

  @NonNull
  public static TimingItemDate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component registered on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimingItemDate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<TimingItemDate2Binding>inflateInternal(inflater, R.layout.timing_item_date2, root, attachToRoot, component);
  }

  @NonNull
  public static TimingItemDate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimingItemDate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<TimingItemDate2Binding>inflateInternal(inflater, R.layout.timing_item_date2, null, false, component);
  }

  public static TimingItemDate2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimingItemDate2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.timing_item_date2 for the cast to this type to hold.
    return (TimingItemDate2Binding)bind(component, view, R.layout.timing_item_date2);
  }
}
