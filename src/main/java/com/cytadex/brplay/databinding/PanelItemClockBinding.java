/*
 * Abstract binding for panel_item_clock that keeps the ClockContentViewModel. It provides
 * factories to inflate that layout or bind a view already inflated from it. It exposes no view
 * fields, so the subclass reaches its views privately and decides what the model drives.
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
import com.cytadex.viewmodel.PanelViewModel;

public abstract class PanelItemClockBinding extends ViewDataBinding {

  /**
   * Last model given to setClockContentViewModel. It is null until the setter runs.
   */
  @Bindable
  protected PanelViewModel.ClockContentViewModel mClockContentViewModel;

  protected PanelItemClockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted.
   */
  public abstract void setClockContentViewModel(@Nullable PanelViewModel.ClockContentViewModel clockContentViewModel);

  @Nullable
  public PanelViewModel.ClockContentViewModel getClockContentViewModel() {
    return mClockContentViewModel;
  }

  @NonNull
  public static PanelItemClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelItemClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates panel_item_clock, so the returned binding is tied to that layout.
    return ViewDataBinding.<PanelItemClockBinding>inflateInternal(inflater, R.layout.panel_item_clock, root, attachToRoot, component);
  }

  @NonNull
  public static PanelItemClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelItemClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout params are not resolved.
    return ViewDataBinding.<PanelItemClockBinding>inflateInternal(inflater, R.layout.panel_item_clock, null, false, component);
  }

  public static PanelItemClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanelItemClockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a panel_item_clock layout.
    return (PanelItemClockBinding)bind(component, view, R.layout.panel_item_clock);
  }
}
