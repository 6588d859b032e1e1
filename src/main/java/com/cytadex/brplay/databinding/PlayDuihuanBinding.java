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
 * Base binding for R.layout.play_duihuan, the points-exchange kiosk of MainActivity type 40;
 * PlayDuiHuan finds its views by id. Only the root (tagged layout/play_duihuan_0) is read, as a
 * plain View. It has no variables and exposes no view fields.
 */
public abstract class PlayDuihuanBinding extends ViewDataBinding {
  protected PlayDuihuanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayDuihuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayDuihuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayDuihuanBinding>inflateInternal(inflater, R.layout.play_duihuan, root, attachToRoot, component);
  }

  @NonNull
  public static PlayDuihuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayDuihuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayDuihuanBinding>inflateInternal(inflater, R.layout.play_duihuan, null, false, component);
  }

  public static PlayDuihuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayDuihuanBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayDuihuanBinding)bind(component, view, R.layout.play_duihuan);
  }
}
