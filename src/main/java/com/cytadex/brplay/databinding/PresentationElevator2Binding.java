/*
 * Declares the public shape of the binding for the presentation_elevator2 layout: five views
 * captured once by the constructor, five bindable values with getters, abstract setters left to a
 * subclass, and static factories. inflate and bind both pass the layout id to ViewDataBinding,
 * which builds the concrete binding, and the result is cast to this type.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.ElevatorInfoViewModel2;

public abstract class PresentationElevator2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgElevatorcall;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final LinearLayout layoutPlayElevator;

  @NonNull
  public final TextView txtSafetytip1;

  @NonNull
  public final TextView txtSafetytip2;

  @Bindable
  protected ElevatorInfoViewModel2 mElevatorInfoViewModel;

  @Bindable
  protected String mTemperature;

  @Bindable
  protected String mWeather;

  @Bindable
  protected String mCity;

  @Bindable
  protected String mAqi;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views are
   * stored once and never reassigned.
   */
  protected PresentationElevator2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgElevatorcall, FrameLayout layoutFrame, LinearLayout layoutPlayElevator,
      TextView txtSafetytip1, TextView txtSafetytip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgElevatorcall = imgElevatorcall;
    this.layoutFrame = layoutFrame;
    this.layoutPlayElevator = layoutPlayElevator;
    this.txtSafetytip1 = txtSafetytip1;
    this.txtSafetytip2 = txtSafetytip2;
  }

  public abstract void setElevatorInfoViewModel(@Nullable ElevatorInfoViewModel2 elevatorInfoViewModel);

  @Nullable
  public ElevatorInfoViewModel2 getElevatorInfoViewModel() {
    return mElevatorInfoViewModel;
  }

  public abstract void setTemperature(@Nullable String temperature);

  @Nullable
  public String getTemperature() {
    return mTemperature;
  }

  public abstract void setWeather(@Nullable String weather);

  @Nullable
  public String getWeather() {
    return mWeather;
  }

  public abstract void setCity(@Nullable String city);

  @Nullable
  public String getCity() {
    return mCity;
  }

  public abstract void setAqi(@Nullable String aqi);

  @Nullable
  public String getAqi() {
    return mAqi;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false the inflated view is returned
   * without being added to root.
   */
  @NonNull
  public static PresentationElevator2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight to inflateInternal together with the presentation_elevator2
   * layout id.
   */
  @NonNull
  @Deprecated
  public static PresentationElevator2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PresentationElevator2Binding>inflateInternal(inflater, R.layout.presentation_elevator2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static PresentationElevator2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationElevator2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PresentationElevator2Binding>inflateInternal(inflater, R.layout.presentation_elevator2, null, false, component);
  }

  /**
   * view must be the root of an inflated presentation_elevator2 layout; the default component is
   * used.
   */
  public static PresentationElevator2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresentationElevator2Binding bind(@NonNull View view, @Nullable Object component) {
    return (PresentationElevator2Binding)bind(component, view, R.layout.presentation_elevator2);
  }
}
