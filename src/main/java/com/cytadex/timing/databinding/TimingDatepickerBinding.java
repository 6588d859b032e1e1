/*
 * Base type for the date picker layout: it exposes the DatePicker view, keeps the bindable dateStr
 * holder and leaves its setter to a subclass. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.timing_datepicker. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.cytadex.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.cytadex.timing.R;

public abstract class TimingDatepickerBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  /**
   * A raw ObservableField with no type argument, so its get() yields Object.
   */
  @Bindable
  protected ObservableField mDateStr;

  protected TimingDatepickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
  }

  public abstract void setDateStr(@Nullable ObservableField dateStr);

  @Nullable
  public ObservableField getDateStr() {
    return mDateStr;
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout params.
   */
  @NonNull
  public static TimingDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimingDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimingDatepickerBinding>inflateInternal(inflater, R.layout.timing_datepicker, root, attachToRoot, component);
  }

  @NonNull
  public static TimingDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimingDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is inflated detached, with no layout params taken from a
    // parent.
    return ViewDataBinding.<TimingDatepickerBinding>inflateInternal(inflater, R.layout.timing_datepicker, null, false, component);
  }

  public static TimingDatepickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimingDatepickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to come from timing_datepicker.
    return (TimingDatepickerBinding)bind(component, view, R.layout.timing_datepicker);
  }
}
