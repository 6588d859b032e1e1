package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.HardwareConfigViewModel;

/**
 * Base binding for R.layout.dialog_hardwareconfig, bound to one HardwareConfigViewModel.
 */
public abstract class DialogHardwareconfigBinding extends ViewDataBinding {
  @NonNull
  public final TextView configTitle;

  @NonNull
  public final RelativeLayout layoutPanel;

  @Bindable
  protected HardwareConfigViewModel mHardwareconfigViewModel;

  protected DialogHardwareconfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView configTitle,
      RelativeLayout layoutPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configTitle = configTitle;
    this.layoutPanel = layoutPanel;
  }

  public abstract void setHardwareconfigViewModel(@Nullable HardwareConfigViewModel hardwareconfigViewModel);

  @Nullable
  public HardwareConfigViewModel getHardwareconfigViewModel() {
    return mHardwareconfigViewModel;
  }

  @NonNull
  public static DialogHardwareconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHardwareconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHardwareconfigBinding>inflateInternal(inflater, R.layout.dialog_hardwareconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHardwareconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHardwareconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHardwareconfigBinding>inflateInternal(inflater, R.layout.dialog_hardwareconfig, null, false, component);
  }

  public static DialogHardwareconfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHardwareconfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHardwareconfigBinding)bind(component, view, R.layout.dialog_hardwareconfig);
  }
}
