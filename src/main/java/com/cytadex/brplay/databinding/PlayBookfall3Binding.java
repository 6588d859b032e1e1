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
 * Base binding for R.layout.play_bookfall3, the book-fall area of MainActivity type 12;
 * PlayBookFallGroup finds its views by id and MainActivity puts the detail fragment in
 * frag_bookfall_detail. It has no variables and exposes no view fields.
 */
public abstract class PlayBookfall3Binding extends ViewDataBinding {
  protected PlayBookfall3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayBookfall3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayBookfall3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayBookfall3Binding>inflateInternal(inflater, R.layout.play_bookfall3, root, attachToRoot, component);
  }

  @NonNull
  public static PlayBookfall3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayBookfall3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayBookfall3Binding>inflateInternal(inflater, R.layout.play_bookfall3, null, false, component);
  }

  public static PlayBookfall3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayBookfall3Binding bind(@NonNull View view, @Nullable Object component) {
    return (PlayBookfall3Binding)bind(component, view, R.layout.play_bookfall3);
  }
}
