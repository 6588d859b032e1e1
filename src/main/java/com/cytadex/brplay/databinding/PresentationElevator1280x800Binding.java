/*
 * Declares the binding for the presentation_elevator_1280x800 layout: fifteen public view
 * references and five bindable variables. Four of the variables are strings named aqi, city,
 * temperature and weather; the fifth is an ElevatorInfoViewModel. Each variable has an abstract
 * setter that a subclass implements and a getter that returns the stored field, which is null
 * until that setter has run. The static factories inflate this layout or bind a view already
 * inflated from it. The overloads without a component argument use DataBindingUtil's default
 * component.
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

public abstract class PresentationElevator1280x800Binding extends ViewDataBinding {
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
    @NonNull
    public final ImageView viewCoutdown;
    /**
     * These protected fields are written by the subclass setters. The getters below return the
     * stored references as they are.
     */
    @Bindable
    protected String mAqi;
    @Bindable
    protected String mCity;
    @Bindable
    protected ElevatorInfoViewModel mElevatorInfoViewModel;
    @Bindable
    protected String mTemperature;
    @Bindable
    protected String mWeather;

    /**
     * The view arguments arrive in a fixed positional order chosen by the subclass, so swapping
     * two arguments of the same type would silently swap the fields. Each view is stored once in a
     * final field, and _localFieldCount goes to the base class unchanged.
     */
    protected PresentationElevator1280x800Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgCityaddress
        , ImageView imgElevatorcall
        , ImageView imgWeatherIcon
        , LinearLayout layoutFloor
        , FrameLayout layoutFrame
        , RelativeLayout layoutPlay
        , LinearLayout layoutPlayElevator
        , LinearLayout lyCityaddress
        , TextView txtAqi
        , TextView txtElevatorReturncountExp
        , TextView txtSafetytip1
        , TextView txtSafetytip2
        , TextView txtTemperature
        , TextView txtWeather
        , ImageView viewCoutdown
        ) {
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
        this.viewCoutdown = viewCoutdown;
    }
    /**
     * A subclass implements this; the getter below only returns what that implementation stored in
     * mElevatorInfoViewModel.
     */
    public abstract void setElevatorInfoViewModel(@Nullable ElevatorInfoViewModel ElevatorInfoViewModel);
    @Nullable
    public ElevatorInfoViewModel getElevatorInfoViewModel() {
        return mElevatorInfoViewModel;
    }
    /**
     * Temperature, weather, city and aqi follow the same pattern: an abstract setter and a getter
     * that reads back the matching protected field, null if never set.
     */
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
    @NonNull
    public static PresentationElevator1280x800Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PresentationElevator1280x800Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the result is not
        // added to it.
        return ViewDataBinding.<PresentationElevator1280x800Binding>inflateInternal(inflater, R.layout.presentation_elevator_1280x800, root, attachToRoot, component);
    }
    @NonNull
    public static PresentationElevator1280x800Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PresentationElevator1280x800Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller must add the returned binding's root view to a
        // hierarchy itself.
        return ViewDataBinding.<PresentationElevator1280x800Binding>inflateInternal(inflater, R.layout.presentation_elevator_1280x800, null, false, component);
    }
    @NonNull
    public static PresentationElevator1280x800Binding bind(@NonNull View view) {
        // Uses the default component so that callers need not pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PresentationElevator1280x800Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind producing this binding for the
        // presentation_elevator_1280x800 layout id.
        return (PresentationElevator1280x800Binding)bind(component, view, R.layout.presentation_elevator_1280x800);
    }
}
