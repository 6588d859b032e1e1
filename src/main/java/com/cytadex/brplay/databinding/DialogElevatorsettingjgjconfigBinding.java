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
 * Base binding for R.layout.dialog_elevatorsettingjgjconfig. It has no variables;
 * ElevatorSettingJGJFragment reads and sets the register number and the domain directly.
 */
public abstract class DialogElevatorsettingjgjconfigBinding extends ViewDataBinding {
  @NonNull
  public final EditText editJgjRegisterNumber;

  @NonNull
  public final EditText editJgjDomain;

  protected DialogElevatorsettingjgjconfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editJgjRegisterNumber,
      EditText editJgjDomain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editJgjRegisterNumber = editJgjRegisterNumber;
    this.editJgjDomain = editJgjDomain;
  }

  @NonNull
  public static DialogElevatorsettingjgjconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogElevatorsettingjgjconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogElevatorsettingjgjconfigBinding>inflateInternal(inflater, R.layout.dialog_elevatorsettingjgjconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogElevatorsettingjgjconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogElevatorsettingjgjconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogElevatorsettingjgjconfigBinding>inflateInternal(inflater, R.layout.dialog_elevatorsettingjgjconfig, null, false, component);
  }

  public static DialogElevatorsettingjgjconfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogElevatorsettingjgjconfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogElevatorsettingjgjconfigBinding)bind(component, view, R.layout.dialog_elevatorsettingjgjconfig);
  }
}
