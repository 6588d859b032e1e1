/*
 * Abstract binding for panel_item_info that keeps the InfoContentViewModel. It provides factories
 * to inflate that layout or bind a view already inflated from it. It exposes no view fields,
 * leaving view access and text updates to the subclass.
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
import com.cytadex.viewmodel.PanelViewModel;

public abstract class PanelItemInfoBinding extends ViewDataBinding {

  /**
   * Last model passed to setInfoContentViewModel. It is null until set.
   */
  @Bindable
  protected PanelViewModel.InfoContentViewModel mInfoContentViewModel;

  protected PanelItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and request a rebind. Null is accepted.
   */
  public abstract void setInfoContentViewModel(
      @Nullable PanelViewModel.InfoContentViewModel infoContentViewModel);

  @Nullable
  public PanelViewModel.InfoContentViewModel getInfoContentViewModel() {
    return mInfoContentViewModel;
  }

  @NonNull
  public static PanelItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the new root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates panel_item_info and returns the binding made for that layout.
    return ViewDataBinding.<PanelItemInfoBinding>inflateInternal(inflater, R.layout.panel_item_info, root, attachToRoot, component);
  }

  @NonNull
  public static PanelItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's XML layout params unresolved.
    return ViewDataBinding.<PanelItemInfoBinding>inflateInternal(inflater, R.layout.panel_item_info, null, false, component);
  }

  public static PanelItemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanelItemInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a panel_item_info layout.
    return (PanelItemInfoBinding)bind(component, view, R.layout.panel_item_info);
  }
}
