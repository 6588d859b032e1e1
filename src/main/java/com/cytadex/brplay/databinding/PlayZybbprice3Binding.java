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
 * Base binding for R.layout.play_zybbprice3, the price board ad strip of MainActivity type 33;
 * PlayZybbPriceMenu4 finds its views by id. It has no variables and exposes no view fields.
 */
public abstract class PlayZybbprice3Binding extends ViewDataBinding {
  protected PlayZybbprice3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayZybbprice3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayZybbprice3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayZybbprice3Binding>inflateInternal(inflater, R.layout.play_zybbprice3, root, attachToRoot, component);
  }

  @NonNull
  public static PlayZybbprice3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayZybbprice3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayZybbprice3Binding>inflateInternal(inflater, R.layout.play_zybbprice3, null, false, component);
  }

  public static PlayZybbprice3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayZybbprice3Binding bind(@NonNull View view, @Nullable Object component) {
    return (PlayZybbprice3Binding)bind(component, view, R.layout.play_zybbprice3);
  }
}
