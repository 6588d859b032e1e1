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
 * Base binding for R.layout.play_digitalhuman, the digital-human area of MainActivity type 13;
 * PlayDigitalHuman finds its views by id. It has no variables and exposes no view fields.
 */
public abstract class PlayDigitalhumanBinding extends ViewDataBinding {
  protected PlayDigitalhumanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayDigitalhumanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayDigitalhumanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayDigitalhumanBinding>inflateInternal(inflater, R.layout.play_digitalhuman, root, attachToRoot, component);
  }

  @NonNull
  public static PlayDigitalhumanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayDigitalhumanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayDigitalhumanBinding>inflateInternal(inflater, R.layout.play_digitalhuman, null, false, component);
  }

  public static PlayDigitalhumanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayDigitalhumanBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayDigitalhumanBinding)bind(component, view, R.layout.play_digitalhuman);
  }
}
