package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PlayViewModel;

/**
 * Base binding for R.layout.play: the relative layout the play areas are added to, with one
 * PlayViewModel variable.
 */
public abstract class PlayBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutPlay;

  @Bindable
  protected PlayViewModel mPlayViewModel;

  protected PlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPlay = layoutPlay;
  }

  public abstract void setPlayViewModel(@Nullable PlayViewModel playViewModel);

  @Nullable
  public PlayViewModel getPlayViewModel() {
    return mPlayViewModel;
  }

  @NonNull
  public static PlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayBinding>inflateInternal(inflater, R.layout.play, root, attachToRoot, component);
  }

  @NonNull
  public static PlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayBinding>inflateInternal(inflater, R.layout.play, null, false, component);
  }

  public static PlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayBinding)bind(component, view, R.layout.play);
  }
}
