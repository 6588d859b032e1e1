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
import com.cytadex.viewmodel.PanelTriggerViewModel;

/**
 * Base binding for R.layout.panel_trigger: the button that opens the debug panel. It exposes no
 * views, only the PanelTriggerViewModel variable.
 */
public abstract class PanelTriggerBinding extends ViewDataBinding {
  @Bindable
  protected PanelTriggerViewModel mPanelTriggerViewModel;

  protected PanelTriggerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPanelTriggerViewModel(@Nullable PanelTriggerViewModel panelTriggerViewModel);

  @Nullable
  public PanelTriggerViewModel getPanelTriggerViewModel() {
    return mPanelTriggerViewModel;
  }

  @NonNull
  public static PanelTriggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PanelTriggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PanelTriggerBinding>inflateInternal(inflater, R.layout.panel_trigger, root, attachToRoot, component);
  }

  @NonNull
  public static PanelTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PanelTriggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PanelTriggerBinding>inflateInternal(inflater, R.layout.panel_trigger, null, false, component);
  }

  public static PanelTriggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PanelTriggerBinding bind(@NonNull View view, @Nullable Object component) {
    return (PanelTriggerBinding)bind(component, view, R.layout.panel_trigger);
  }
}
