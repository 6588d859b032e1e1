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
 * Abstract binding for timing_page_week2. It exposes the timingTab RecyclerView and holds the
 * TimingWeekPageViewModel variable.
 */
public abstract class TimingPageWeek2Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView timingTab;
    @Bindable
    protected TimingViewModel2.TimingWeekPageViewModel mTimingWeekPageViewModel;
    protected TimingPageWeek2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView timingTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timingTab = timingTab;
    }
    /**
     * The concrete subclass stores the model and schedules a rebind.
     */
    public abstract void setTimingWeekPageViewModel(@Nullable TimingViewModel2.TimingWeekPageViewModel timingWeekPageViewModel);
    @Nullable
    public TimingViewModel2.TimingWeekPageViewModel getTimingWeekPageViewModel() {
        // Returns the last model set, or null before any has been set.
        return mTimingWeekPageViewModel;
    }
    @NonNull
    public static TimingPageWeek2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingPageWeek2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a view that is not attached to any parent.
        return inflate(inflater, null, false, component);
    }
    @NonNull
    public static TimingPageWeek2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingPageWeek2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The timing_page_week2 layout id decides which binding type is created. The cast relies
        // on that id mapping to this class.
        return (TimingPageWeek2Binding)ViewDataBinding.<TimingPageWeek2Binding>inflateInternal(inflater, R.layout.timing_page_week2, root, attachToRoot, component);
    }
    @NonNull
    public static TimingPageWeek2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingPageWeek2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view is matched by the timing_page_week2 layout id to pick the binding type.
        return (TimingPageWeek2Binding)bind(component, view, R.layout.timing_page_week2);
    }
}
