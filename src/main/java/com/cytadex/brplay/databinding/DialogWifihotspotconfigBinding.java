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
import com.cytadex.viewmodel.WifihotspotConfigViewModel;

/**
 * Binding for R.layout.dialog_wifihotspotconfig. It exposes the title and the panel, and it carries
 * one bindable view model whose setter is supplied by the subclass.
 */
public abstract class DialogWifihotspotconfigBinding extends ViewDataBinding {
  @NonNull
  public final TextView configTitle;

  @NonNull
  public final RelativeLayout layoutPanel;

  /**
   * Set this only through setWifihotspotconfigViewModel. Assigning the field directly raises no
   * dirty bit and schedules no rebind.
   */
  @Bindable
  protected WifihotspotConfigViewModel mWifihotspotconfigViewModel;

  protected DialogWifihotspotconfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView configTitle, RelativeLayout layoutPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configTitle = configTitle;
    this.layoutPanel = layoutPanel;
  }

  public abstract void setWifihotspotconfigViewModel(
      @Nullable WifihotspotConfigViewModel wifihotspotconfigViewModel);

  @Nullable
  public WifihotspotConfigViewModel getWifihotspotconfigViewModel() {
    return mWifihotspotconfigViewModel;
  }

  @NonNull
  public static DialogWifihotspotconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifihotspotconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the result is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<DialogWifihotspotconfigBinding>inflateInternal(inflater, R.layout.dialog_wifihotspotconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWifihotspotconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifihotspotconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<DialogWifihotspotconfigBinding>inflateInternal(inflater, R.layout.dialog_wifihotspotconfig, null, false, component);
  }

  public static DialogWifihotspotconfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWifihotspotconfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_wifihotspotconfig layout for this cast to hold.
    return (DialogWifihotspotconfigBinding)bind(component, view, R.layout.dialog_wifihotspotconfig);
  }
}
