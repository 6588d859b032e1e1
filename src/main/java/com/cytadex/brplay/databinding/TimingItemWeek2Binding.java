/*
 * Abstract binding for the timing_item_week2 layout, exposing its arrow ImageView, chooseText
 * TextView and LinearLayout and holding a TimingWeekItemViewModel variable whose setter a subclass
 * provides. The static inflate and bind overloads all funnel into either inflateInternal or the
 * base bind with R.layout.timing_item_week2, filling in DataBindingUtil's default component when
 * the caller gives none.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.TimingViewModel2;

public abstract class TimingItemWeek2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView chooseText;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Assigned by the subclass setter, which also marks it dirty; read back through
     * getTimingWeekItemViewModel.
     */
    @Bindable
    protected TimingViewModel2.TimingWeekPageViewModel.TimingWeekItemViewModel mTimingWeekItemViewModel;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register;
     * the three views are kept as public final fields for direct access.
     */
    protected TimingItemWeek2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView arrow, TextView chooseText, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.chooseText = chooseText;
        this.linearLayout = linearLayout;
    }
    public abstract void setTimingWeekItemViewModel(@Nullable TimingViewModel2.TimingWeekPageViewModel.TimingWeekItemViewModel timingWeekItemViewModel);
    @Nullable
    public TimingViewModel2.TimingWeekPageViewModel.TimingWeekItemViewModel getTimingWeekItemViewModel() {
        // Null until a model is set, and again after null is passed to the setter.
        return mTimingWeekItemViewModel;
    }
    @NonNull
    public static TimingItemWeek2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and, through the two-argument overload, inflates without a
        // parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingItemWeek2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the inflated view is returned unattached and
        // its layout params are not resolved against a parent.
        return inflate(inflater, null, false, component);
    }
    @NonNull
    public static TimingItemWeek2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingItemWeek2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for R.layout.timing_item_week2 is of this type.
        return (TimingItemWeek2Binding)ViewDataBinding.<TimingItemWeek2Binding>inflateInternal(inflater, R.layout.timing_item_week2, root, attachToRoot, component);
    }
    @NonNull
    public static TimingItemWeek2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingItemWeek2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from R.layout.timing_item_week2 for this to yield the
        // matching binding.
        return (TimingItemWeek2Binding)bind(component, view, R.layout.timing_item_week2);
    }
}
