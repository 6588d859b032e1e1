package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.TreasureConfigViewModel;

/**
 * Base binding for R.layout.dialog_treasureconfig. It exposes no views, only the
 * TreasureConfigViewModel variable the subclass binds.
 */
public abstract class DialogTreasureconfigBinding extends ViewDataBinding {
  @Bindable
  protected TreasureConfigViewModel mTreasureconfigViewModel;

  protected DialogTreasureconfigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTreasureconfigViewModel(@Nullable TreasureConfigViewModel treasureconfigViewModel);

  @Nullable
  public TreasureConfigViewModel getTreasureconfigViewModel() {
    return mTreasureconfigViewModel;
  }

  @NonNull
  public static DialogTreasureconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogTreasureconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTreasureconfigBinding>inflateInternal(inflater, R.layout.dialog_treasureconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTreasureconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogTreasureconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTreasureconfigBinding>inflateInternal(inflater, R.layout.dialog_treasureconfig, null, false, component);
  }

  public static DialogTreasureconfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogTreasureconfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTreasureconfigBinding)bind(component, view, R.layout.dialog_treasureconfig);
  }
}
