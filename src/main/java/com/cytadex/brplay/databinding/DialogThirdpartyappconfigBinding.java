/*
 * Declares the binding for dialog_thirdpartyappconfig, which exposes no view fields and only a
 * ThirdPartyAppConfigViewModel variable whose setter a subclass supplies. Its static factories
 * inflate or bind that layout through ViewDataBinding, using the default component when none is
 * given.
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
import com.cytadex.viewmodel.ThirdPartyAppConfigViewModel;

public abstract class DialogThirdpartyappconfigBinding extends ViewDataBinding {
  /**
   * Null until the subclass setter stores a model; the getter returns it as is.
   */
  @Bindable
  protected ThirdPartyAppConfigViewModel mThirdpartyappconfigViewModel;

  /**
   * Passes the count of observable slots straight to the base class.
   */
  protected DialogThirdpartyappconfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setThirdpartyappconfigViewModel(
      @Nullable ThirdPartyAppConfigViewModel thirdpartyappconfigViewModel);

  @Nullable
  public ThirdPartyAppConfigViewModel getThirdpartyappconfigViewModel() {
    return mThirdpartyappconfigViewModel;
  }

  @NonNull
  public static DialogThirdpartyappconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogThirdpartyappconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<DialogThirdpartyappconfigBinding>inflateInternal(inflater, R.layout.dialog_thirdpartyappconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogThirdpartyappconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogThirdpartyappconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogThirdpartyappconfigBinding>inflateInternal(inflater, R.layout.dialog_thirdpartyappconfig, null, false, component);
  }

  public static DialogThirdpartyappconfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogThirdpartyappconfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding returned by the base bind call to this type.
    return (DialogThirdpartyappconfigBinding)bind(component, view, R.layout.dialog_thirdpartyappconfig);
  }
}
