/*
 * Abstract data-binding class for the dialog_pluginconfig layout: it exposes the included header
 * binding and the RecyclerView as public final fields. Every static inflate and bind overload ends
 * in ViewDataBinding with R.layout.dialog_pluginconfig. The short overloads fill in
 * DataBindingUtil.getDefaultComponent(), so callers rarely pass a component themselves.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;

public abstract class DialogPluginconfigBinding extends ViewDataBinding {
  @NonNull
  public final DialogPluginItemBinding lyPluginheader;

  @NonNull
  public final RecyclerView recyclerPlugin;

  /**
   * Stores views already located by the subclass; _localFieldCount tells the base class how many
   * observable slots to track.
   */
  protected DialogPluginconfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogPluginItemBinding lyPluginheader, RecyclerView recyclerPlugin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyPluginheader = lyPluginheader;
    this.recyclerPlugin = recyclerPlugin;
  }

  @NonNull
  public static DialogPluginconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPluginconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout params and the view
    // stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pluginconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPluginconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPluginconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied and the view is not
    // attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pluginconfig, null, false, component);
  }

  public static DialogPluginconfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPluginconfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPluginconfigBinding)bind(component, view, R.layout.dialog_pluginconfig);
  }
}
