/*
 * Binding for the spinner_item layout. It exposes the TextView spinnerItemStr and keeps the string
 * bound into it. A subclass supplies setSpinnerStr and the work of pushing the value to the view.
 * The static inflate and bind methods ask ViewDataBinding for the binding of this layout. The
 * overloads without a component pass DataBindingUtil's default component.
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

public abstract class SpinnerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView spinnerItemStr;

  /**
   * Holds the string last given to setSpinnerStr. It is null until then, and getSpinnerStr returns
   * it unchanged.
   */
  @Bindable
  protected String mSpinnerStr;

  protected SpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView spinnerItemStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerItemStr = spinnerItemStr;
  }

  /**
   * Implementations store the value and schedule the view update.
   */
  public abstract void setSpinnerStr(@Nullable String spinnerStr);

  @Nullable
  public String getSpinnerStr() {
    return mSpinnerStr;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpinnerItemBinding>inflateInternal(inflater, R.layout.spinner_item, root, attachToRoot, component);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpinnerItemBinding>inflateInternal(inflater, R.layout.spinner_item, null, false, component);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a spinner_item tree, because the cast rests on binding with
    // that layout id.
    return (SpinnerItemBinding)bind(component, view, R.layout.spinner_item);
  }
}
