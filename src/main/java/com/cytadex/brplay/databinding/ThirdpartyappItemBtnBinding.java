/*
 * Declares the binding for the thirdpartyapp_item_btn layout, holding one
 * ThirdPartyAppBtnViewModel in a bindable field with an abstract setter and a plain getter. The
 * static factories either inflate that layout or bind an existing view of it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the others.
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

public abstract class ThirdpartyappItemBtnBinding extends ViewDataBinding {
  /**
   * May be null; the getter returns it as stored without scheduling any rebind.
   */
  @Bindable
  protected ThirdPartyAppConfigViewModel.ThirdPartyAppBtnViewModel mThirdpartyappBtnViewModel;

  protected ThirdpartyappItemBtnBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract, so the implementing subclass decides how storing a new view model marks its
   * views for rebinding.
   */
  public abstract void setThirdpartyappBtnViewModel(
      @Nullable ThirdPartyAppConfigViewModel.ThirdPartyAppBtnViewModel thirdpartyappBtnViewModel);

  @Nullable
  public ThirdPartyAppConfigViewModel.ThirdPartyAppBtnViewModel getThirdpartyappBtnViewModel() {
    return mThirdpartyappBtnViewModel;
  }

  @NonNull
  public static ThirdpartyappItemBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThirdpartyappItemBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds and returns.
    return ViewDataBinding.<ThirdpartyappItemBtnBinding>inflateInternal(inflater, R.layout.thirdpartyapp_item_btn, root, attachToRoot, component);
  }

  @NonNull
  public static ThirdpartyappItemBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThirdpartyappItemBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ThirdpartyappItemBtnBinding>inflateInternal(inflater, R.layout.thirdpartyapp_item_btn, null, false, component);
  }

  public static ThirdpartyappItemBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThirdpartyappItemBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts ViewDataBinding's result for this layout id; the view must be a thirdpartyapp_item_btn
    // root.
    return (ThirdpartyappItemBtnBinding)bind(component, view, R.layout.thirdpartyapp_item_btn);
  }
}
