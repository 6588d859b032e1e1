/*
 * Declares the abstract binding for the porcelain_body_2 layout: it holds the FrameLayout and
 * RadioGroup views that have ids, plus the bindable PanelViewModel2 reference, and supplies static
 * inflate and bind factories. Each factory that takes no component passes DataBindingUtil's
 * default component to its sibling overload. That overload hands the porcelain_body_2 layout id to
 * inflateInternal or bind. Subclasses must implement setPanelViewModel2.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.viewmodel.PanelViewModel2;

public abstract class PorcelainBody2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout logTab2;
    @NonNull
    public final android.widget.RadioGroup rgTabBar;
    @Bindable
    protected PanelViewModel2 mPanelViewModel2;

    protected PorcelainBody2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout logTab2
            , android.widget.RadioGroup rgTabBar
    ) {
        // _localFieldCount is the number of observable listener slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.logTab2 = logTab2;
        this.rgTabBar = rgTabBar;
    }

    public static PorcelainBody2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; when it is false, root
        // may still be used for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PorcelainBody2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PorcelainBody2Binding>inflateInternal(inflater, com.cytadex.brplay.R.layout.porcelain_body_2, root, attachToRoot, component);
    }

    public static PorcelainBody2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PorcelainBody2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PorcelainBody2Binding>inflateInternal(inflater, com.cytadex.brplay.R.layout.porcelain_body_2, null, false, component);
    }

    public static PorcelainBody2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PorcelainBody2Binding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up or created for porcelain_body_2 and then cast to this type.
        return (PorcelainBody2Binding)bind(component, view, com.cytadex.brplay.R.layout.porcelain_body_2);
    }

    public PanelViewModel2 getPanelViewModel2() {
        return mPanelViewModel2;
    }

    public abstract void setPanelViewModel2(@Nullable com.cytadex.viewmodel.PanelViewModel2 panelViewModel2);
}
