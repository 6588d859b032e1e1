package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

/**
 * Base binding for R.layout.play_zybbprice, the price board of MainActivity type 16;
 * PlayZybbPriceMenu2 adds its list to the root. It has no variables and exposes no view fields.
 */
public abstract class PlayZybbpriceBinding extends ViewDataBinding {
  protected PlayZybbpriceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayZybbpriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayZybbpriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayZybbpriceBinding>inflateInternal(inflater, R.layout.play_zybbprice, root, attachToRoot, component);
  }

  @NonNull
  public static PlayZybbpriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayZybbpriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayZybbpriceBinding>inflateInternal(inflater, R.layout.play_zybbprice, null, false, component);
  }

  public static PlayZybbpriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayZybbpriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayZybbpriceBinding)bind(component, view, R.layout.play_zybbprice);
  }
}
