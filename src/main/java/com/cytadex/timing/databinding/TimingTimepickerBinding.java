/*
 * Typed binding for the timing_timepicker layout. It exposes the layout's TimePicker as timePicker
 * and holds an ObservableField under the variable timeStr. The inflate and bind overloads without
 * a component supply DataBindingUtil's default component. Every path ends in inflateInternal or
 * bind with R.layout.timing_timepicker, and the subclass implements the setter.
 */
package com.cytadex.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.cytadex.timing.R;

public abstract class TimingTimepickerBinding extends ViewDataBinding {

    /**
     * The TimePicker from the layout, assigned once by the constructor.
     */
    @NonNull
    public final TimePicker timePicker;

    /**
     * A raw ObservableField, so the type of value it holds is not checked at compile time. It is
     * null until setTimeStr is called.
     */
    @Bindable
    protected ObservableField mTimeStr;

    /**
     * _localFieldCount is the number of observable fields the subclass keeps listener slots for.
     */
    protected TimingTimepickerBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TimePicker timePicker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timePicker = timePicker;
    }

    /**
     * The implementation decides whether setting this field also schedules a rebind.
     */
    public abstract void setTimeStr(@Nullable ObservableField timeStr);

    @Nullable
    public ObservableField getTimeStr() {
        return mTimeStr;
    }

    @NonNull
    public static TimingTimepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingTimepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TimingTimepickerBinding>inflateInternal(inflater, R.layout.timing_timepicker, root, attachToRoot, component);
    }

    @NonNull
    public static TimingTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    @Deprecated
    public static TimingTimepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TimingTimepickerBinding>inflateInternal(inflater, R.layout.timing_timepicker, null, false, component);

    }

    @NonNull
    public static TimingTimepickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingTimepickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (TimingTimepickerBinding)bind(component, view, R.layout.timing_timepicker);
    }
}
