package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.TimingViewModel2;

/**
 * Abstract binding for timing_page_day2. It exposes the timingTab RecyclerView and holds the
 * TimingDayPageViewModel variable.
 */
public abstract class TimingPageDay2Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView timingTab;
    @Bindable
    protected TimingViewModel2.TimingDayPageViewModel mTimingDayPageViewModel;
    protected TimingPageDay2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView timingTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timingTab = timingTab;
    }
    /**
     * The concrete subclass stores the model and schedules a rebind.
     */
    public abstract void setTimingDayPageViewModel(@Nullable TimingViewModel2.TimingDayPageViewModel timingDayPageViewModel);
    @Nullable
    public TimingViewModel2.TimingDayPageViewModel getTimingDayPageViewModel() {
        // Returns the last model set, or null before any has been set.
        return mTimingDayPageViewModel;
    }
    @NonNull
    public static TimingPageDay2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingPageDay2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a view that is not attached to any parent.
        return inflate(inflater, null, false, component);
    }
    @NonNull
    public static TimingPageDay2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingPageDay2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The timing_page_day2 layout id decides which binding type is created. The cast relies
        // on that id mapping to this class.
        return (TimingPageDay2Binding)ViewDataBinding.<TimingPageDay2Binding>inflateInternal(inflater, R.layout.timing_page_day2, root, attachToRoot, component);
    }
    @NonNull
    public static TimingPageDay2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingPageDay2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view is matched by the timing_page_day2 layout id to pick the binding type.
        return (TimingPageDay2Binding)bind(component, view, R.layout.timing_page_day2);
    }
}
