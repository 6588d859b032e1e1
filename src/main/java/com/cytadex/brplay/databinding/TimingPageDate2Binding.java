/*
 * Abstract binding for the timing_page_date2 layout, exposing its RecyclerView as timingTab and
 * holding a TimingDatePageViewModel variable whose setter is left to a subclass. The static
 * inflate and bind overloads resolve to inflateInternal or the base bind with
 * R.layout.timing_page_date2, substituting DataBindingUtil's default component when the caller
 * passes none.
 */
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

public abstract class TimingPageDate2Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView timingTab;
    /**
     * Written only through the subclass's setter and read back by getTimingDatePageViewModel,
     * which returns null until a model is set.
     */
    @Bindable
    protected TimingViewModel2.TimingDatePageViewModel mTimingDatePageViewModel;
    protected TimingPageDate2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView timingTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timingTab = timingTab;
    }
    public abstract void setTimingDatePageViewModel(@Nullable TimingViewModel2.TimingDatePageViewModel timingDatePageViewModel);
    @Nullable
    public TimingViewModel2.TimingDatePageViewModel getTimingDatePageViewModel() {
        return mTimingDatePageViewModel;
    }
    @NonNull
    public static TimingPageDate2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, which in turn inflates with no parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingPageDate2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }
    @NonNull
    public static TimingPageDate2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingPageDate2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here; the cast assumes the binding made for
        // R.layout.timing_page_date2 is of this type.
        return (TimingPageDate2Binding)ViewDataBinding.<TimingPageDate2Binding>inflateInternal(inflater, R.layout.timing_page_date2, root, attachToRoot, component);
    }
    @NonNull
    public static TimingPageDate2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingPageDate2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be inflated from R.layout.timing_page_date2 for the matching
        // binding to be returned.
        return (TimingPageDate2Binding)bind(component, view, R.layout.timing_page_date2);
    }
}
