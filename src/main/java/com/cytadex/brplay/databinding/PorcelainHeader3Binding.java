/*
 * Declares the public face of the porcelain_header_3 layout binding: two view references, a
 * nullable PanelViewModel2 variable, and static factories that inflate or bind that layout. A
 * subclass supplies the setter and the actual binding work. The factories without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelViewModel2;

public abstract class PorcelainHeader3Binding extends ViewDataBinding {
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final TextClock textclock1;
    @Bindable
    protected PanelViewModel2 mPanelViewModel2;

    /**
     * _localFieldCount goes to the base class unchanged and sets how many observable fields the
     * subclass can register.
     */
    protected PorcelainHeader3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgClose
        , TextClock textclock1
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.textclock1 = textclock1;
    }
    public abstract void setPanelViewModel2(@Nullable PanelViewModel2 PanelViewModel2);
    @Nullable
    public PanelViewModel2 getPanelViewModel2() {
        return mPanelViewModel2;
    }
    @NonNull
    public static PorcelainHeader3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PorcelainHeader3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass straight through; with attachToRoot false, the result is not
        // added to root.
        return ViewDataBinding.<PorcelainHeader3Binding>inflateInternal(inflater, R.layout.porcelain_header_3, root, attachToRoot, component);
    }
    @NonNull
    public static PorcelainHeader3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PorcelainHeader3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<PorcelainHeader3Binding>inflateInternal(inflater, R.layout.porcelain_header_3, null, false, component);
    }
    @NonNull
    public static PorcelainHeader3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PorcelainHeader3Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from porcelain_header_3 instead of inflating a new one,
        // and casts the base result to this type.
        return (PorcelainHeader3Binding)bind(component, view, R.layout.porcelain_header_3);
    }
}
