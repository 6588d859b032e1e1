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
 * Base binding for R.layout.config_item_button. It exposes no view fields and holds one
 * ConfigButtonViewModel variable.
 */
public abstract class ConfigItemButtonBinding extends ViewDataBinding {
  @Bindable
  protected ConfigViewModel.ConfigButtonViewModel mConfigButtonViewModel;

  /**
   * _localFieldCount is the number of observable slots the implementation watches.
   */
  protected ConfigItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ConfigViewModel.ConfigButtonViewModel getConfigButtonViewModel() {
    return mConfigButtonViewModel;
  }

  /**
   * The implementing subclass is expected to store the value and schedule a rebind.
   */
  public abstract void setConfigButtonViewModel(
      @Nullable ConfigViewModel.ConfigButtonViewModel configButtonViewModel);

  @NonNull
  public static ConfigItemButtonBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ConfigItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.config_item_button, adding it to parent only when attachToParent is true.
    return ViewDataBinding.<ConfigItemButtonBinding>inflateInternal(inflater, R.layout.config_item_button, parent, attachToParent, component);
  }

  @NonNull
  public static ConfigItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBindingUtil class to avoid a hard dependency on DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ConfigItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ConfigItemButtonBinding>inflateInternal(inflater, R.layout.config_item_button, null, false, component);
  }

  public static ConfigItemButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBindingUtil class to avoid a hard dependency on DataBindingComponent.
   */
  @Deprecated
  public static ConfigItemButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated R.layout.config_item_button for the cast to hold.
    return (ConfigItemButtonBinding)bind(component, view, R.layout.config_item_button);
  }
}
