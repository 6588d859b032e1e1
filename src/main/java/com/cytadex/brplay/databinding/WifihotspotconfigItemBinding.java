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
import com.cytadex.viewmodel.WifihotspotConfigViewModel;

/**
 * Base for the wifihotspotconfig_item layout. It exposes no views, only the
 * WifihotspotConfigItemViewModel variable the subclass binds.
 */
public abstract class WifihotspotconfigItemBinding extends ViewDataBinding {
  @Bindable
  protected WifihotspotConfigViewModel.WifihotspotConfigItemViewModel mWifihotspotConfigItemViewModel;

  /**
   * Unlike the keepalive rows, the constructor takes no view arguments because no view in this
   * layout is public.
   */
  protected WifihotspotconfigItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWifihotspotConfigItemViewModel(
      @Nullable WifihotspotConfigViewModel.WifihotspotConfigItemViewModel wifihotspotConfigItemViewModel);

  @Nullable
  public WifihotspotConfigViewModel.WifihotspotConfigItemViewModel getWifihotspotConfigItemViewModel() {
    return mWifihotspotConfigItemViewModel;
  }

  @NonNull
  public static WifihotspotconfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * {@link androidx.databinding.DataBindingComponent}
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static WifihotspotconfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The parent supplies layout params. Attaching happens only when attachToRoot is true.
    return (WifihotspotconfigItemBinding)ViewDataBinding.<WifihotspotconfigItemBinding>inflateInternal(inflater, R.layout.wifihotspotconfig_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WifihotspotconfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * {@link androidx.databinding.DataBindingComponent}
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static WifihotspotconfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so root layout_ attributes take effect only once the view is
    // added to one.
    return (WifihotspotconfigItemBinding)ViewDataBinding.<WifihotspotconfigItemBinding>inflateInternal(inflater, R.layout.wifihotspotconfig_item, null, false, bindingComponent);
  }

  @NonNull
  public static WifihotspotconfigItemBinding bind(@NonNull View view) {
    // The view must be the root of an wifihotspotconfig_item inflation. The cast assumes the binding
    // found is this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * {@link androidx.databinding.DataBindingComponent}
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static WifihotspotconfigItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (WifihotspotconfigItemBinding)bind(bindingComponent, view, R.layout.wifihotspotconfig_item);
  }
}
