/*
 * Gives typed access to the keep-alive configuration dialog layout: a title text, a panel, a tip
 * area, and the KeepaliveConfigViewModel it shows. The static inflate methods build the view tree
 * from R.layout.dialog_keepaliveconfig, and the bind methods attach to an existing tree. Both
 * paths go through ViewDataBinding, which creates the concrete subclass that fills these fields
 * and implements the view model setter. The getter only returns the stored reference, so it is
 * null until the setter has run.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.KeepaliveConfigViewModel;

public abstract class DialogKeepaliveconfigBinding extends ViewDataBinding {
  @NonNull
  public final TextView configTitle;

  @NonNull
  public final LinearLayout layoutPanel;

  @NonNull
  public final LinearLayout layoutTip;

  /**
   * Written by the subclass setter, which also marks the model dirty and requests a rebind.
   * Assigning this field directly would skip that step and leave the views stale. Null is
   * accepted, in which case the bound views are given null values.
   */
  @Bindable
  protected KeepaliveConfigViewModel mKeepaliveConfigViewModel;

  protected DialogKeepaliveconfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView configTitle, LinearLayout layoutPanel, LinearLayout layoutTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configTitle = configTitle;
    this.layoutPanel = layoutPanel;
    this.layoutTip = layoutTip;
  }

  /**
   * Implementations store the model, set a dirty bit and schedule a rebind rather than updating
   * the views at once.
   */
  public abstract void setKeepaliveConfigViewModel(@Nullable KeepaliveConfigViewModel keepaliveConfigViewModel);

  @Nullable
  public KeepaliveConfigViewModel getKeepaliveConfigViewModel() {
    return mKeepaliveConfigViewModel;
  }

  @NonNull
  public static DialogKeepaliveconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that uses the default DataBindingComponent from DataBindingUtil.
    // attachToRoot has the usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKeepaliveconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogKeepaliveconfigBinding>inflateInternal(inflater, R.layout.dialog_keepaliveconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogKeepaliveconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKeepaliveconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and the root is not attached
    // anywhere.
    return ViewDataBinding.<DialogKeepaliveconfigBinding>inflateInternal(inflater, R.layout.dialog_keepaliveconfig, null, false, component);
  }

  public static DialogKeepaliveconfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogKeepaliveconfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_keepaliveconfig layout for the cast to hold.
    return (DialogKeepaliveconfigBinding)bind(component, view, R.layout.dialog_keepaliveconfig);
  }
}
