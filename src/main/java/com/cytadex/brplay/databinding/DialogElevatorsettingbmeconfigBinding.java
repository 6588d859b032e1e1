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
 * Base binding for R.layout.dialog_elevatorsettingbmeconfig. It has no variables; ElevatorSettingBMEFragment
 * reads and sets the fourteen fields directly.
 */
public abstract class DialogElevatorsettingbmeconfigBinding extends ViewDataBinding {
  @NonNull
  public final EditText editProjectName;

  @NonNull
  public final EditText editMaintenanceCoName;

  @NonNull
  public final EditText editDeviceNum;

  @NonNull
  public final EditText editRegistrationCode;

  @NonNull
  public final EditText editExamineEntities;

  @NonNull
  public final EditText editPropertyCoName;

  @NonNull
  public final EditText editRunAllTime;

  @NonNull
  public final EditText editRescueMobile;

  @NonNull
  public final EditText editEleDeviceNo;

  @NonNull
  public final EditText editNextExamineDate;

  @NonNull
  public final EditText editNextMaintenanceDate;

  @NonNull
  public final EditText editLastMaintenanceDate;

  @NonNull
  public final EditText editAddressCode;

  @NonNull
  public final EditText editRunAllLen;

  protected DialogElevatorsettingbmeconfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editProjectName,
      EditText editMaintenanceCoName,
      EditText editDeviceNum,
      EditText editRegistrationCode,
      EditText editExamineEntities,
      EditText editPropertyCoName,
      EditText editRunAllTime,
      EditText editRescueMobile,
      EditText editEleDeviceNo,
      EditText editNextExamineDate,
      EditText editNextMaintenanceDate,
      EditText editLastMaintenanceDate,
      EditText editAddressCode,
      EditText editRunAllLen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editProjectName = editProjectName;
    this.editMaintenanceCoName = editMaintenanceCoName;
    this.editDeviceNum = editDeviceNum;
    this.editRegistrationCode = editRegistrationCode;
    this.editExamineEntities = editExamineEntities;
    this.editPropertyCoName = editPropertyCoName;
    this.editRunAllTime = editRunAllTime;
    this.editRescueMobile = editRescueMobile;
    this.editEleDeviceNo = editEleDeviceNo;
    this.editNextExamineDate = editNextExamineDate;
    this.editNextMaintenanceDate = editNextMaintenanceDate;
    this.editLastMaintenanceDate = editLastMaintenanceDate;
    this.editAddressCode = editAddressCode;
    this.editRunAllLen = editRunAllLen;
  }

  @NonNull
  public static DialogElevatorsettingbmeconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogElevatorsettingbmeconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogElevatorsettingbmeconfigBinding>inflateInternal(inflater, R.layout.dialog_elevatorsettingbmeconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogElevatorsettingbmeconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogElevatorsettingbmeconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogElevatorsettingbmeconfigBinding>inflateInternal(inflater, R.layout.dialog_elevatorsettingbmeconfig, null, false, component);
  }

  public static DialogElevatorsettingbmeconfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogElevatorsettingbmeconfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogElevatorsettingbmeconfigBinding)bind(component, view, R.layout.dialog_elevatorsettingbmeconfig);
  }
}
