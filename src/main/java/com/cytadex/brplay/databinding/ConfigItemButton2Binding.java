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
import com.cytadex.viewmodel.ConfigViewModel;

/**
 * Base binding for R.layout.config_item_button2. It exposes no view fields and holds one
 * ConfigButtonViewModel2 variable.
 */
public abstract class ConfigItemButton2Binding extends ViewDataBinding {
  @Bindable
  protected ConfigViewModel.ConfigButtonViewModel2 mConfigButtonViewModel2;

  /**
   * ConfigItemButton2BindingImpl passes 1 here, one observable slot for the icon drawable.
   */
  protected ConfigItemButton2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ConfigViewModel.ConfigButtonViewModel2 getConfigButtonViewModel2() {
    return mConfigButtonViewModel2;
  }

  /**
   * The implementation stores the value, notifies variable id 11 and schedules a rebind.
   */
  public abstract void setConfigButtonViewModel2(
      @Nullable ConfigViewModel.ConfigButtonViewModel2 configButtonViewModel2);

  @NonNull
  public static ConfigItemButton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBindingUtil class to avoid a hard dependency on DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ConfigItemButton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.config_item_button2, adding it to parent only when attachToParent is true.
    return ViewDataBinding.<ConfigItemButton2Binding>inflateInternal(inflater, R.layout.config_item_button2, parent, attachToParent, component);
  }

  @NonNull
  public static ConfigItemButton2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBindingUtil class to avoid a hard dependency on DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ConfigItemButton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ConfigItemButton2Binding>inflateInternal(inflater, R.layout.config_item_button2, null, false, component);
  }

  public static ConfigItemButton2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBindingUtil class to avoid a hard dependency on DataBindingComponent.
   */
  @Deprecated
  public static ConfigItemButton2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated R.layout.config_item_button2 for the cast to hold.
    return (ConfigItemButton2Binding)bind(component, view, R.layout.config_item_button2);
  }
}
