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
 * Base binding for R.layout.play_zybbprice2, the price board of MainActivity type 26;
 * PlayZybbPriceMenu3 finds its views by id. It has no variables and exposes no view fields.
 */
public abstract class PlayZybbprice2Binding extends ViewDataBinding {
  protected PlayZybbprice2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayZybbprice2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayZybbprice2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayZybbprice2Binding>inflateInternal(inflater, R.layout.play_zybbprice2, root, attachToRoot, component);
  }

  @NonNull
  public static PlayZybbprice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayZybbprice2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayZybbprice2Binding>inflateInternal(inflater, R.layout.play_zybbprice2, null, false, component);
  }

  public static PlayZybbprice2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayZybbprice2Binding bind(@NonNull View view, @Nullable Object component) {
    return (PlayZybbprice2Binding)bind(component, view, R.layout.play_zybbprice2);
  }
}
