/*
 * Typed binding for the timing_page_date layout. It exposes the layout's RecyclerView as timingTab
 * and holds a TimingDatePageViewModel for the concrete subclass to bind. Its static inflate and
 * bind methods are the ways to create it. The overloads without a component pass DataBindingUtil's
 * default component, so every path ends in inflateInternal or bind with R.layout.timing_page_date.
 */
package com.cytadex.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.timing.R;
import com.cytadex.viewmodel.TimingViewModel.TimingDatePageViewModel;

public abstract class TimingPageDateBinding extends ViewDataBinding {

    /**
     * The RecyclerView from the layout. It is final and assigned once by the constructor, so it
     * cannot change after construction.
     */
    @NonNull
    public final RecyclerView timingTab;

    /**
     * Holds the current page model, which the subclass setter writes and the getter and binding
     * pass read back. It stays null until a model is set.
     */
    @Bindable
    protected TimingDatePageViewModel mTimingDatePageViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will keep
     * listener slots for.
     */
    protected TimingPageDateBinding(Object _bindingComponent, View _root, int _localFieldCount
    , RecyclerView timingTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timingTab = timingTab;
    }

    /**
     * The implementation stores the model and schedules a rebind. A null model leads to a null
     * list and item binding on the next pass.
     */
    public abstract void setTimingDatePageViewModel(@Nullable TimingDatePageViewModel timingDatePageViewModel);

    @Nullable
    public TimingDatePageViewModel getTimingDatePageViewModel() {
        return mTimingDatePageViewModel;
    }

    @NonNull
    public static TimingPageDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingPageDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TimingPageDateBinding>inflateInternal(inflater, R.layout.timing_page_date, root, attachToRoot, component);
    }

    @NonNull
    public static TimingPageDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    @Deprecated
    public static TimingPageDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TimingPageDateBinding>inflateInternal(inflater, R.layout.timing_page_date, null, false, component);

    }

    @NonNull
    public static TimingPageDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimingPageDateBinding bind(@NonNull View view, @Nullable Object component) {
        return (TimingPageDateBinding)bind(component, view, R.layout.timing_page_date);
    }
}
