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
import com.cytadex.viewmodel.ElevatorInfoViewModel2;

/**
 * Base binding for R.layout.elevator_property2_item: one row of the elevator info list, a label and its
 * value. It exposes no views, only the ElevatorProperty variable.
 */
public abstract class ElevatorProperty2ItemBinding extends ViewDataBinding {
  @Bindable
  protected ElevatorInfoViewModel2.ElevatorProperty mElevatorProperty;

  protected ElevatorProperty2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setElevatorProperty(@Nullable ElevatorInfoViewModel2.ElevatorProperty elevatorProperty);

  @Nullable
  public ElevatorInfoViewModel2.ElevatorProperty getElevatorProperty() {
    return mElevatorProperty;
  }

  @NonNull
  public static ElevatorProperty2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ElevatorProperty2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ElevatorProperty2ItemBinding>inflateInternal(inflater, R.layout.elevator_property2_item, root, attachToRoot, component);
  }

  @NonNull
  public static ElevatorProperty2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ElevatorProperty2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ElevatorProperty2ItemBinding>inflateInternal(inflater, R.layout.elevator_property2_item, null, false, component);
  }

  public static ElevatorProperty2ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ElevatorProperty2ItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ElevatorProperty2ItemBinding)bind(component, view, R.layout.elevator_property2_item);
  }
}
