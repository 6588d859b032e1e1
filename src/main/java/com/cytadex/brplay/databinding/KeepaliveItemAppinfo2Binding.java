/*
 * Declares the typed binding for the keepalive_item_appinfo2 layout. It exposes the layout's
 * checkbox as a public field, holds the bound Keepalive2ConfigViewModel.AppInfoViewModel, and
 * offers static factories that inflate or bind that layout. Each non-deprecated factory passes
 * DataBindingUtil's default component to its deprecated twin. That twin asks ViewDataBinding to
 * inflate or bind R.layout.keepalive_item_appinfo2 and casts the result to this type. The
 * view-model setter is abstract, so a subclass decides how a new value is stored and pushed into
 * the views.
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
import com.cytadex.viewmodel.Keepalive2ConfigViewModel;

public abstract class KeepaliveItemAppinfo2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox check;

  @Bindable
  protected Keepalive2ConfigViewModel.AppInfoViewModel mAppInfoViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register, and it is
   * handed straight to ViewDataBinding.
   */
  protected KeepaliveItemAppinfo2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox check) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
  }

  /**
   * The shown implementation stores the value, marks it dirty and schedules a rebind. Null is
   * accepted.
   */
  public abstract void setAppInfoViewModel(@Nullable Keepalive2ConfigViewModel.AppInfoViewModel AppInfoViewModel);

  @Nullable
  public Keepalive2ConfigViewModel.AppInfoViewModel getAppInfoViewModel() {
    // Returns whatever the setter last stored, or null before any call.
    return mAppInfoViewModel;
  }

  @NonNull
  public static KeepaliveItemAppinfo2Binding inflate(@NonNull LayoutInflater inflater,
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
  public static KeepaliveItemAppinfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (KeepaliveItemAppinfo2Binding)ViewDataBinding.<KeepaliveItemAppinfo2Binding>inflateInternal(inflater, R.layout.keepalive_item_appinfo2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static KeepaliveItemAppinfo2Binding inflate(@NonNull LayoutInflater inflater) {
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
  public static KeepaliveItemAppinfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated row is returned detached, ready to be
    // added to a container by the caller.
    return (KeepaliveItemAppinfo2Binding)ViewDataBinding.<KeepaliveItemAppinfo2Binding>inflateInternal(inflater, R.layout.keepalive_item_appinfo2, null, false, bindingComponent);
  }

  @NonNull
  public static KeepaliveItemAppinfo2Binding bind(@NonNull View view) {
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
  public static KeepaliveItemAppinfo2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (KeepaliveItemAppinfo2Binding)bind(bindingComponent, view, R.layout.keepalive_item_appinfo2);
  }
}
