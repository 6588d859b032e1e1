/*
 * Declares the typed binding for the keepalive_item_appinfo layout. It exposes that layout's
 * checkbox as a public field, keeps the bound KeepaliveConfigViewModel.AppInfoViewModel, and
 * provides static factories that inflate or bind the layout. The recommended overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones. Those call
 * ViewDataBinding to inflate or bind R.layout.keepalive_item_appinfo and cast the result back to
 * this type. Storing a new view model and refreshing the views is left to the subclass through the
 * abstract setter.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.KeepaliveConfigViewModel;

public abstract class KeepaliveItemAppinfoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox check;

  @Bindable
  protected KeepaliveConfigViewModel.AppInfoViewModel mAppInfoViewModel;

  /**
   * The field count tells ViewDataBinding how many observable slots the subclass may register.
   */
  protected KeepaliveItemAppinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox check) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
  }

  /**
   * The subclass in this package stores the value, flags it dirty and requests a rebind. A null
   * view model is allowed.
   */
  public abstract void setAppInfoViewModel(@Nullable KeepaliveConfigViewModel.AppInfoViewModel AppInfoViewModel);

  @Nullable
  public KeepaliveConfigViewModel.AppInfoViewModel getAppInfoViewModel() {
    // Yields the last value passed to the setter, or null if none has been set.
    return mAppInfoViewModel;
  }

  @NonNull
  public static KeepaliveItemAppinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * {@link androidx.databinding.DataBindingComponent}
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static KeepaliveItemAppinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated row is added to root as part of inflation.
    return (KeepaliveItemAppinfoBinding)ViewDataBinding.<KeepaliveItemAppinfoBinding>inflateInternal(inflater, R.layout.keepalive_item_appinfo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static KeepaliveItemAppinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * {@link androidx.databinding.DataBindingComponent}
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static KeepaliveItemAppinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned row is not attached anywhere and the caller must add it
    // to a container.
    return (KeepaliveItemAppinfoBinding)ViewDataBinding.<KeepaliveItemAppinfoBinding>inflateInternal(inflater, R.layout.keepalive_item_appinfo, null, false, bindingComponent);
  }

  @NonNull
  public static KeepaliveItemAppinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * {@link androidx.databinding.DataBindingComponent}
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static KeepaliveItemAppinfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding around an existing view of this layout instead of inflating one.
    return (KeepaliveItemAppinfoBinding)bind(bindingComponent, view, R.layout.keepalive_item_appinfo);
  }
}
