package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.ConfigViewModel;

/**
 * Base binding for R.layout.config. It exposes the layout's id'd views as fields and holds the
 * ConfigViewModel variable. Applying values to the views happens in the subclass.
 */
public abstract class ConfigBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dialogFragment;

  @NonNull
  public final FrameLayout dialogFragmentSub;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final LinearLayout lyConfig;

  @NonNull
  public final LinearLayout lyMoreconfig;

  @NonNull
  public final TextView txtReturn;

  /**
   * The subclass setter announces changes to this field under variable id 15.
   */
  @Bindable
  protected ConfigViewModel mConfigViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; ConfigBindingImpl
   * passes 2. The view arguments are stored as given.
   */
  protected ConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dialogFragment, FrameLayout dialogFragmentSub, FrameLayout layoutFrame,
      LinearLayout lyConfig, LinearLayout lyMoreconfig, TextView txtReturn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragment = dialogFragment;
    this.dialogFragmentSub = dialogFragmentSub;
    this.layoutFrame = layoutFrame;
    this.lyConfig = lyConfig;
    this.lyMoreconfig = lyMoreconfig;
    this.txtReturn = txtReturn;
  }

  @Nullable
  public ConfigViewModel getConfigViewModel() {
    return mConfigViewModel;
  }

  public abstract void setConfigViewModel(@Nullable ConfigViewModel configViewModel);

  @NonNull
  public static ConfigBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.config. The view is added to parent only when attachToParent is true.
    return ViewDataBinding.<ConfigBinding>inflateInternal(inflater, R.layout.config, parent, attachToParent, component);
  }

  @NonNull
  public static ConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBindingUtil class to avoid a hard dependency on DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against a container and the
    // view is left unattached.
    return ViewDataBinding.<ConfigBinding>inflateInternal(inflater, R.layout.config, null, false, component);
  }

  public static ConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBindingUtil class to avoid a hard dependency on DataBindingComponent.
   */
  @Deprecated
  public static ConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated R.layout.config for the cast to hold.
    return (ConfigBinding)bind(component, view, R.layout.config);
  }
}
