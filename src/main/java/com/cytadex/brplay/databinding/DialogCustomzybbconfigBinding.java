package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

/**
 * Base binding for R.layout.dialog_customzybbconfig. It has no variables; CustomZYBBPriceFragment
 * reads and sets the price board fields directly.
 */
public abstract class DialogCustomzybbconfigBinding extends ViewDataBinding {
  @NonNull
  public final EditText editZybbUrl;

  @NonNull
  public final EditText editZybbShopId;

  @NonNull
  public final EditText editZybbRefreshInterval;

  @NonNull
  public final EditText editZybbCategorySelection;

  protected DialogCustomzybbconfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editZybbUrl,
      EditText editZybbShopId,
      EditText editZybbRefreshInterval,
      EditText editZybbCategorySelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editZybbUrl = editZybbUrl;
    this.editZybbShopId = editZybbShopId;
    this.editZybbRefreshInterval = editZybbRefreshInterval;
    this.editZybbCategorySelection = editZybbCategorySelection;
  }

  @NonNull
  public static DialogCustomzybbconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCustomzybbconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomzybbconfigBinding>inflateInternal(inflater, R.layout.dialog_customzybbconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomzybbconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCustomzybbconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomzybbconfigBinding>inflateInternal(inflater, R.layout.dialog_customzybbconfig, null, false, component);
  }

  public static DialogCustomzybbconfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogCustomzybbconfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCustomzybbconfigBinding)bind(component, view, R.layout.dialog_customzybbconfig);
  }
}
