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
 * Base binding for R.layout.play_livestream, the stream area of MainActivity type 9; the root is
 * the live-stream fragment's container. It has no variables and exposes no view fields.
 */
public abstract class PlayLivestreamBinding extends ViewDataBinding {
  protected PlayLivestreamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayLivestreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayLivestreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayLivestreamBinding>inflateInternal(inflater, R.layout.play_livestream, root, attachToRoot, component);
  }

  @NonNull
  public static PlayLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayLivestreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayLivestreamBinding>inflateInternal(inflater, R.layout.play_livestream, null, false, component);
  }

  public static PlayLivestreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayLivestreamBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayLivestreamBinding)bind(component, view, R.layout.play_livestream);
  }
}
