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
 * Base binding for R.layout.dialog_elevatorsettingconfig. It has no variables; ElevatorSettingFragment
 * reads and sets the elevator info fields directly.
 */
public abstract class DialogElevatorsettingconfigBinding extends ViewDataBinding {
  @NonNull
  public final EditText editProjectName;

  @NonNull
  public final EditText editRescueMobile;

  @NonNull
  public final EditText editMaintenanceCoName;

  @NonNull
  public final EditText editDeviceNum;

  @NonNull
  public final EditText editNextExamineDate;

  @NonNull
  public final EditText editRegistrationCode;

  @NonNull
  public final EditText editNextMaintenanceDate;

  @NonNull
  public final EditText editExamineEntities;

  @NonNull
  public final EditText editLastMaintenanceDate;

  @NonNull
  public final EditText editPropertyCoName;

  @NonNull
  public final EditText editAddressCode;

  protected DialogElevatorsettingconfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editProjectName,
      EditText editRescueMobile,
      EditText editMaintenanceCoName,
      EditText editDeviceNum,
      EditText editNextExamineDate,
      EditText editRegistrationCode,
      EditText editNextMaintenanceDate,
      EditText editExamineEntities,
      EditText editLastMaintenanceDate,
      EditText editPropertyCoName,
      EditText editAddressCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editProjectName = editProjectName;
    this.editRescueMobile = editRescueMobile;
    this.editMaintenanceCoName = editMaintenanceCoName;
    this.editDeviceNum = editDeviceNum;
    this.editNextExamineDate = editNextExamineDate;
    this.editRegistrationCode = editRegistrationCode;
    this.editNextMaintenanceDate = editNextMaintenanceDate;
    this.editExamineEntities = editExamineEntities;
    this.editLastMaintenanceDate = editLastMaintenanceDate;
    this.editPropertyCoName = editPropertyCoName;
    this.editAddressCode = editAddressCode;
  }

  @NonNull
  public static DialogElevatorsettingconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogElevatorsettingconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogElevatorsettingconfigBinding>inflateInternal(inflater, R.layout.dialog_elevatorsettingconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogElevatorsettingconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogElevatorsettingconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogElevatorsettingconfigBinding>inflateInternal(inflater, R.layout.dialog_elevatorsettingconfig, null, false, component);
  }

  public static DialogElevatorsettingconfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogElevatorsettingconfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogElevatorsettingconfigBinding)bind(component, view, R.layout.dialog_elevatorsettingconfig);
  }
}
