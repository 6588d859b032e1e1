/*
 * Declares the binding type for the keep-alive configuration dialog: three views from that layout
 * and a bindable Keepalive2ConfigViewModel slot whose setter a concrete subclass supplies. Every
 * static inflate and bind method ends in a ViewDataBinding call with
 * R.layout.dialog_keepalive2config. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.cytadex.viewmodel.Keepalive2ConfigViewModel;

public abstract class DialogKeepalive2configBinding extends ViewDataBinding {
  @NonNull
  public final TextView configTitle;

  @NonNull
  public final LinearLayout layoutPanel;

  @NonNull
  public final LinearLayout layoutTip;

  @Bindable
  protected Keepalive2ConfigViewModel mKeepalive2ConfigViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass may register. The three views
   * arrive already cast from the subclass's binding array.
   */
  protected DialogKeepalive2configBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView configTitle, LinearLayout layoutPanel, LinearLayout layoutTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configTitle = configTitle;
    this.layoutPanel = layoutPanel;
    this.layoutTip = layoutTip;
  }

  public abstract void setKeepalive2ConfigViewModel(
      @Nullable Keepalive2ConfigViewModel keepalive2ConfigViewModel);

  @Nullable
  public Keepalive2ConfigViewModel getKeepalive2ConfigViewModel() {
    // Returns whatever the setter last stored, or null before any view model is set.
    return mKeepalive2ConfigViewModel;
  }

  @NonNull
  public static DialogKeepalive2configBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKeepalive2configBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogKeepalive2configBinding>inflateInternal(inflater, R.layout.dialog_keepalive2config, root, attachToRoot, component);
  }

  @NonNull
  public static DialogKeepalive2configBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKeepalive2configBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<DialogKeepalive2configBinding>inflateInternal(inflater, R.layout.dialog_keepalive2config, null, false, component);
  }

  public static DialogKeepalive2configBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogKeepalive2configBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must already hold the dialog_keepalive2config layout; the result is cast
    // to this type.
    return (DialogKeepalive2configBinding)bind(component, view, R.layout.dialog_keepalive2config);
  }
}
