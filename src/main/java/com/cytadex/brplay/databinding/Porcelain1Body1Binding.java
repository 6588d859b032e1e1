/*
 * Base type for the porcelain1_body_1 panel binding. It exposes three icon ImageViews by id and
 * holds the PanelViewModel2 whose text fields the panel shows. Its static inflate and bind
 * factories are tied to R.layout.porcelain1_body_1. Porcelain1Body1BindingImpl implements the
 * setter and pushes the view model's strings into the panel's text views.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelViewModel2;

public abstract class Porcelain1Body1Binding extends ViewDataBinding {
    /**
     * Written only through setPanelViewModel2 in the subclass, which also flags a rebind; a direct
     * assignment would not refresh the views.
     */
    @Bindable
    protected PanelViewModel2 mPanelViewModel2;
    /**
     * The three icons are located by view id and handed in by the subclass constructor; no data is
     * bound to them.
     */
    @NonNull
    public final ImageView imgIconResolution;
    @NonNull
    public final ImageView imgIconSpace;
    @NonNull
    public final ImageView imgIconVersion;

    protected Porcelain1Body1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView imgIconResolution, ImageView imgIconSpace, ImageView imgIconVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIconResolution = imgIconResolution;
        this.imgIconSpace = imgIconSpace;
        this.imgIconVersion = imgIconVersion;
    }

    public abstract void setPanelViewModel2(@Nullable PanelViewModel2 panelViewModel2);

    @Nullable
    public PanelViewModel2 getPanelViewModel2() {
        // Returns null until a view model has been set.
        return mPanelViewModel2;
    }

    @NonNull
    public static Porcelain1Body1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Porcelain1Body1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (Porcelain1Body1Binding)inflateInternal(inflater, R.layout.porcelain1_body_1, root, attachToRoot, component);
    }

    @NonNull
    public static Porcelain1Body1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Porcelain1Body1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root comes back unattached and the caller has to
        // add it.
        return (Porcelain1Body1Binding)inflateInternal(inflater, R.layout.porcelain1_body_1, null, false, component);
    }

    public static Porcelain1Body1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Porcelain1Body1Binding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an already inflated porcelain1_body_1 root instead of inflating one; the result
        // is cast to this type.
        return (Porcelain1Body1Binding)bind(component, view, R.layout.porcelain1_body_1);
    }
}
