package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

/**
 * Base binding for R.layout.dialog_tpaconfig. It has no variables; TPAFragment reads and sets the
 * third-party app switch, its package name and its grace time directly.
 */
public abstract class DialogTpaconfigBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxTpasettingenable;

  @NonNull
  public final EditText editTpasettingDuring;

  @NonNull
  public final EditText editTpasettingPackagename;

  protected DialogTpaconfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxTpasettingenable,
      EditText editTpasettingDuring,
      EditText editTpasettingPackagename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxTpasettingenable = checkboxTpasettingenable;
    this.editTpasettingDuring = editTpasettingDuring;
    this.editTpasettingPackagename = editTpasettingPackagename;
  }

  @NonNull
  public static DialogTpaconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogTpaconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTpaconfigBinding>inflateInternal(inflater, R.layout.dialog_tpaconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTpaconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogTpaconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTpaconfigBinding>inflateInternal(inflater, R.layout.dialog_tpaconfig, null, false, component);
  }

  public static DialogTpaconfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogTpaconfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTpaconfigBinding)bind(component, view, R.layout.dialog_tpaconfig);
  }
}
