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
import com.cytadex.viewmodel.ElevatorInfoViewModel;

/**
 * Base binding for R.layout.elevator_property_item: one row of the elevator info list, a label and its
 * value. It exposes no views, only the ElevatorProperty variable.
 */
public abstract class ElevatorPropertyItemBinding extends ViewDataBinding {
  @Bindable
  protected ElevatorInfoViewModel.ElevatorProperty mElevatorProperty;

  protected ElevatorPropertyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setElevatorProperty(@Nullable ElevatorInfoViewModel.ElevatorProperty elevatorProperty);

  @Nullable
  public ElevatorInfoViewModel.ElevatorProperty getElevatorProperty() {
    return mElevatorProperty;
  }

  @NonNull
  public static ElevatorPropertyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ElevatorPropertyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ElevatorPropertyItemBinding>inflateInternal(inflater, R.layout.elevator_property_item, root, attachToRoot, component);
  }

  @NonNull
  public static ElevatorPropertyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ElevatorPropertyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ElevatorPropertyItemBinding>inflateInternal(inflater, R.layout.elevator_property_item, null, false, component);
  }

  public static ElevatorPropertyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ElevatorPropertyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ElevatorPropertyItemBinding)bind(component, view, R.layout.elevator_property_item);
  }
}
