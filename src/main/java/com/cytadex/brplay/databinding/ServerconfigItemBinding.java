/*
 * Declares the binding type for the serverconfig_item layout. It holds one row's
 * ServerConfigItemViewModel in a bindable field and offers static factories that either inflate
 * that layout or attach to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it, and those hand
 * R.layout.serverconfig_item to ViewDataBinding. Storing the view model and scheduling a rebind is
 * left to the abstract setter, which ServerconfigItemBindingImpl implements.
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
import com.cytadex.viewmodel.ServerConfigViewModel;

public abstract class ServerconfigItemBinding extends ViewDataBinding {
  /**
   * May be null, and the getter returns it as stored; ServerconfigItemBindingImpl then leaves both
   * text views with null text.
   */
  @Bindable
  protected ServerConfigViewModel.ServerConfigItemViewModel mServerConfigItemViewModel;

  protected ServerconfigItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ServerconfigItemBindingImpl stores the value in mServerConfigItemViewModel and marks its views
   * dirty before requesting a rebind.
   */
  public abstract void setServerConfigItemViewModel(
      @Nullable ServerConfigViewModel.ServerConfigItemViewModel serverConfigItemViewModel);

  @Nullable
  public ServerConfigViewModel.ServerConfigItemViewModel getServerConfigItemViewModel() {
    return mServerConfigItemViewModel;
  }

  @NonNull
  public static ServerconfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; when attachToRoot is
    // true the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServerconfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServerconfigItemBinding>inflateInternal(inflater, R.layout.serverconfig_item, root, attachToRoot, component);
  }

  @NonNull
  public static ServerconfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServerconfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated without parent layout params, and
    // the caller must attach getRoot() itself.
    return ViewDataBinding.<ServerconfigItemBinding>inflateInternal(inflater, R.layout.serverconfig_item, null, false, component);
  }

  public static ServerconfigItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServerconfigItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding binds the given view as a serverconfig_item root;
    // the result is cast to this type.
    return (ServerconfigItemBinding)bind(component, view, R.layout.serverconfig_item);
  }
}
