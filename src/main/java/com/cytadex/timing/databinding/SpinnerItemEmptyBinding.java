/*
 * Binding for the spinner_item_empty layout. Its shape matches the spinner item binding: one
 * TextView, spinnerItemStr, and a bindable string for it. Its inflate and bind methods name
 * spinner_item_empty, so they build or look up the binding for that layout. A subclass supplies
 * setSpinnerStr. The component-free overloads forward DataBindingUtil's default component.
 */
package com.cytadex.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.timing.R;

public abstract class SpinnerItemEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView spinnerItemStr;

  /**
   * Holds the last string given to setSpinnerStr and is null until then.
   */
  @Bindable
  protected String mSpinnerStr;

  protected SpinnerItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView spinnerItemStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerItemStr = spinnerItemStr;
  }

  public abstract void setSpinnerStr(@Nullable String spinnerStr);

  @Nullable
  public String getSpinnerStr() {
    return mSpinnerStr;
  }

  @NonNull
  public static SpinnerItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpinnerItemEmptyBinding>inflateInternal(inflater, R.layout.spinner_item_empty, root, attachToRoot, component);
  }

  @NonNull
  public static SpinnerItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is not attached, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<SpinnerItemEmptyBinding>inflateInternal(inflater, R.layout.spinner_item_empty, null, false, component);
  }

  @NonNull
  public static SpinnerItemEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerItemEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a spinner_item_empty tree, because the cast rests on binding
    // with that layout id.
    return (SpinnerItemEmptyBinding)bind(component, view, R.layout.spinner_item_empty);
  }
}
