package com.cytadex.timing.databinding;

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

import com.cytadex.timing.R;
import com.cytadex.viewmodel.TimingViewModel;

/**
 * Abstract binding for timing_item_week. It exposes arrow, chooseText and linearLayout and holds
 * the week item view model. The rebinding logic is in the concrete subclass.
 */
public abstract class TimingItemWeekBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView chooseText;
    @NonNull
    public final LinearLayout linearLayout;
    @Bindable
    protected TimingViewModel.TimingWeekPageViewModel.TimingWeekItemViewModel mTimingWeekItemViewModel;
    /**
     * _localFieldCount is the number of observables the subclass may register.
     */
    protected TimingItemWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView arrow, TextView chooseText, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.chooseText = chooseText;
        this.linearLayout = linearLayout;
    }
    public abstract void setTimingWeekItemViewModel(@Nullable TimingViewModel.TimingWeekPageViewModel.TimingWeekItemViewModel timingWeekItemViewModel);
    @Nullable
    public TimingViewModel.TimingWeekPageViewModel.TimingWeekItemViewModel getTimingWeekItemViewModel() {
        // Returns the last model set, or null if none has been set yet.
        return mTimingWeekItemViewModel;
    }
    @NonNull
    public static TimingItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingItemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a view that is not attached to any parent.
        return inflate(inflater, null, false, component);
    }
    @NonNull
    public static TimingItemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingItemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding type is created, so this cast depends on that id
        // mapping to this class.
        return (TimingItemWeekBinding)ViewDataBinding.<TimingItemWeekBinding>inflateInternal(inflater, R.layout.timing_item_week, root, attachToRoot, component);
    }
    @NonNull
    public static TimingItemWeekBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingItemWeekBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is looked up by the timing_item_week layout id to pick this binding type.
        return (TimingItemWeekBinding)bind(component, view, R.layout.timing_item_week);
    }
}
