package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.ElevatorTitleViewModel;

/**
 * Base binding for R.layout.elevator_title, the title bar of the elevator screens.
 */
public abstract class ElevatorTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCityaddress;

  @NonNull
  public final ImageView imgIconspeed;

  @NonNull
  public final RelativeLayout lyElevatortitle;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtTemperature;

  @NonNull
  public final TextView txtWeather;

  @Bindable
  protected ElevatorTitleViewModel mElevatorTitleViewModel;

  protected ElevatorTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCityaddress,
      ImageView imgIconspeed,
      RelativeLayout lyElevatortitle,
      TextView txtCity,
      TextView txtTemperature,
      TextView txtWeather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCityaddress = imgCityaddress;
    this.imgIconspeed = imgIconspeed;
    this.lyElevatortitle = lyElevatortitle;
    this.txtCity = txtCity;
    this.txtTemperature = txtTemperature;
    this.txtWeather = txtWeather;
  }

  public abstract void setElevatorTitleViewModel(@Nullable ElevatorTitleViewModel elevatorTitleViewModel);

  @Nullable
  public ElevatorTitleViewModel getElevatorTitleViewModel() {
    return mElevatorTitleViewModel;
  }

  @NonNull
  public static ElevatorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElevatorTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ElevatorTitleBinding>inflateInternal(inflater, R.layout.elevator_title, root, attachToRoot, component);
  }

  @NonNull
  public static ElevatorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElevatorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ElevatorTitleBinding>inflateInternal(inflater, R.layout.elevator_title, null, false, component);
  }

  public static ElevatorTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElevatorTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ElevatorTitleBinding)bind(component, view, R.layout.elevator_title);
  }
}
