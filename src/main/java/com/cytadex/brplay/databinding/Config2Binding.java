/*
 * Declares the binding type for the config2 layout with one bindable ConfigViewModel, plus static
 * factories that inflate the layout or bind an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the versions that take one, and those delegate to
 * inflateInternal or bind with R.layout.config2. A concrete subclass supplies setConfigViewModel.
 */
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
import com.cytadex.viewmodel.ConfigViewModel;

public abstract class Config2Binding extends ViewDataBinding {
  @Bindable
  protected ConfigViewModel mConfigViewModel;

  protected Config2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setConfigViewModel(@Nullable ConfigViewModel configViewModel);

  @Nullable
  public ConfigViewModel getConfigViewModel() {
    return mConfigViewModel;
  }

  @NonNull
  public static Config2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Config2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Config2Binding>inflateInternal(inflater, R.layout.config2, root, attachToRoot, component);
  }

  @NonNull
  public static Config2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Config2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no layout parameters from a
    // parent and is not attached anywhere.
    return ViewDataBinding.<Config2Binding>inflateInternal(inflater, R.layout.config2, null, false, component);
  }

  public static Config2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Config2Binding bind(@NonNull View view, @Nullable Object component) {
    return (Config2Binding)bind(component, view, R.layout.config2);
  }
}
