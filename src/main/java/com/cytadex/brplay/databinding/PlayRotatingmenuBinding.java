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
 * Base binding for R.layout.play_rotatingmenu, the rotating menu's centre button; PlayRotatingMenu
 * finds its icon by id. It has no variables and exposes no view fields.
 */
public abstract class PlayRotatingmenuBinding extends ViewDataBinding {
  protected PlayRotatingmenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayRotatingmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayRotatingmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayRotatingmenuBinding>inflateInternal(inflater, R.layout.play_rotatingmenu, root, attachToRoot, component);
  }

  @NonNull
  public static PlayRotatingmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayRotatingmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayRotatingmenuBinding>inflateInternal(inflater, R.layout.play_rotatingmenu, null, false, component);
  }

  public static PlayRotatingmenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayRotatingmenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayRotatingmenuBinding)bind(component, view, R.layout.play_rotatingmenu);
  }
}
