package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelLogViewModel;

/**
 * Binding for the panel_log layout, exposing the log scroll container and its text view. A
 * subclass binds the log model.
 */
public abstract class PanelLogBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollLog;

  @NonNull
  public final TextView txtLog;

  @Bindable
  protected PanelLogViewModel mPanelLogViewModel;

  /**
   * scrollLog and txtLog are final and set only here. They must be the views from this layout.
   */
  protected PanelLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollLog, TextView txtLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollLog = scrollLog;
    this.txtLog = txtLog;
  }

  /**
   * Null is accepted.
   */
  public abstract void setPanelLogViewModel(@Nullable PanelLogViewModel panelLogViewModel);

  @Nullable
  public PanelLogViewModel getPanelLogViewModel() {
    // Returns the last model passed to the setter, or null until one is set.
    return mPanelLogViewModel;
  }

  @NonNull
  public static PanelLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PanelLogBinding>inflateInternal(inflater, R.layout.panel_log, root, attachToRoot, component);
  }

  @NonNull
  public static PanelLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PanelLogBinding>inflateInternal(inflater, R.layout.panel_log, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated panel_log layout.
   */
  public static PanelLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanelLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PanelLogBinding)bind(component, view, R.layout.panel_log);
  }
}
