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
 * Base binding for R.layout.play_bookfall, book-fall shelves without a category panel; only the
 * binding mapper names it. It has no variables and exposes no view fields.
 */
public abstract class PlayBookfallBinding extends ViewDataBinding {
  protected PlayBookfallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayBookfallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayBookfallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayBookfallBinding>inflateInternal(inflater, R.layout.play_bookfall, root, attachToRoot, component);
  }

  @NonNull
  public static PlayBookfallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayBookfallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayBookfallBinding>inflateInternal(inflater, R.layout.play_bookfall, null, false, component);
  }

  public static PlayBookfallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayBookfallBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayBookfallBinding)bind(component, view, R.layout.play_bookfall);
  }
}
