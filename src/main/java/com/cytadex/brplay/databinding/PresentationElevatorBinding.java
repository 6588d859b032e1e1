/*
 * Typed view handle for the presentation_elevator layout: fourteen final view references, plus
 * five bindable inputs (an ElevatorInfoViewModel and four strings for temperature, weather, city
 * and air quality). The static inflate and bind methods obtain an instance through the data
 * binding library, which supplies the concrete subclass that assigns the views through this
 * constructor and implements the setters. The getters only return what the last setter stored.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.ElevatorInfoViewModel;

public abstract class PresentationElevatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCityaddress;

  @NonNull
  public final ImageView imgElevatorcall;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final LinearLayout layoutFloor;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final RelativeLayout layoutPlay;

  @NonNull
  public final LinearLayout layoutPlayElevator;

  @NonNull
  public final LinearLayout lyCityaddress;

  @NonNull
  public final TextView txtAqi;

  @NonNull
  public final TextView txtElevatorReturncountExp;

  @NonNull
  public final TextView txtSafetytip1;

  @NonNull
  public final TextView txtSafetytip2;

  @NonNull
  public final TextView txtTemperature;

  @NonNull
  public final TextView txtWeather;

  /**
   * Bindable inputs: the subclass setters write these and announce each change with
   * notifyPropertyChanged, using the same numeric id that setVariable maps to that setter.
   */
  @Bindable
  protected ElevatorInfoViewModel mElevatorInfoViewModel;

  @Bindable
  protected String mTemperature;

  @Bindable
  protected String mWeather;

  @Bindable
  protected String mCity;

  @Bindable
  protected String mAqi;

  /**
   * _localFieldCount is the number of observable fields the subclass can watch at once. The
   * elevator implementation passes 4, one slot each for rightNum, returnCount,
   * elevatorPropertyList and leftNum.
   */
  protected PresentationElevatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCityaddress, ImageView imgElevatorcall, ImageView imgWeatherIcon,
      LinearLayout layoutFloor, FrameLayout layoutFrame, RelativeLayout layoutPlay,
      LinearLayout layoutPlayElevator, LinearLayout lyCityaddress, TextView txtAqi,
      TextView txtElevatorReturncountExp, TextView txtSafetytip1, TextView txtSafetytip2,
      TextView txtTemperature, TextView txtWeather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCityaddress = imgCityaddress;
    this.imgElevatorcall = imgElevatorcall;
    this.imgWeatherIcon = imgWeatherIcon;
    this.layoutFloor = layoutFloor;
    this.layoutFrame = layoutFrame;
    this.layoutPlay = layoutPlay;
    this.layoutPlayElevator = layoutPlayElevator;
    this.lyCityaddress = lyCityaddress;
    this.txtAqi = txtAqi;
    this.txtElevatorReturncountExp = txtElevatorReturncountExp;
    this.txtSafetytip1 = txtSafetytip1;
    this.txtSafetytip2 = txtSafetytip2;
    this.txtTemperature = txtTemperature;
    this.txtWeather = txtWeather;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. A null model is
   * accepted; on the next pass the model-driven texts get null.
   */
  public abstract void setElevatorInfoViewModel(@Nullable ElevatorInfoViewModel ElevatorInfoViewModel);

  @Nullable
  public ElevatorInfoViewModel getElevatorInfoViewModel() {
    return mElevatorInfoViewModel;
  }

  public abstract void setTemperature(@Nullable String Temperature);

  @Nullable
  public String getTemperature() {
    return mTemperature;
  }

  public abstract void setWeather(@Nullable String Weather);

  @Nullable
  public String getWeather() {
    return mWeather;
  }

  public abstract void setCity(@Nullable String City);

  @Nullable
  public String getCity() {
    // The subclass's text-change listeners call setCity and the other string setters, so these
    // getters also reflect text edited in the views.
    return mCity;
  }

  public abstract void setAqi(@Nullable String Aqi);

  @Nullable
  public String getAqi() {
    return mAqi;
  }

  @NonNull
  public static PresentationElevatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component and delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PresentationElevatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates presentation_elevator. With attachToRoot true the views are added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<PresentationElevatorBinding>inflateInternal(inflater, R.layout.presentation_elevator, root, attachToRoot, component);
  }

  @NonNull
  public static PresentationElevatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PresentationElevatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<PresentationElevatorBinding>inflateInternal(inflater, R.layout.presentation_elevator, null, false, component);
  }

  public static PresentationElevatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PresentationElevatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from presentation_elevator.
    return (PresentationElevatorBinding)bind(component, view, R.layout.presentation_elevator);
  }
}
