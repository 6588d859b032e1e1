/*
 * Abstract binding for the dialog_screencastconfig layout, exposing four views and one bindable
 * string, activateCode, which the concrete class ties both ways to the EditText. The setter is
 * abstract so the subclass can mark the value dirty and schedule a rebind. The getter only returns
 * the stored field. All static inflate and bind overloads resolve to
 * R.layout.dialog_screencastconfig, and the short forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public abstract class DialogScreencastconfigBinding extends ViewDataBinding {
  @NonNull
  public final TextView configTitle;

  @NonNull
  public final EditText editActivatecode;

  @NonNull
  public final LinearLayout layoutPanel;

  @NonNull
  public final TextView txtActivateStatus;

  /**
   * Holds the last value set from code or written back from the EditText; null until first set.
   */
  @Bindable
  protected String mActivateCode;

  /**
   * Parameter order must match what the subclass passes, since two of the views share the type
   * TextView and a swap would still compile.
   */
  protected DialogScreencastconfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView configTitle, EditText editActivatecode, LinearLayout layoutPanel,
      TextView txtActivateStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configTitle = configTitle;
    this.editActivatecode = editActivatecode;
    this.layoutPanel = layoutPanel;
    this.txtActivateStatus = txtActivateStatus;
  }

  /**
   * Implementations must store the value in mActivateCode, because getActivateCode reads only that
   * field.
   */
  public abstract void setActivateCode(@Nullable String activateCode);

  @Nullable
  public String getActivateCode() {
    return mActivateCode;
  }

  @NonNull
  public static DialogScreencastconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScreencastconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout params but the view stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_screencastconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScreencastconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScreencastconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_screencastconfig, null, false, component);
  }

  public static DialogScreencastconfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScreencastconfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogScreencastconfigBinding)bind(component, view, R.layout.dialog_screencastconfig);
  }
}
