/*
 * Abstract data-binding base for the porcelain1_header_2 layout, holding the imgNet view and the
 * bound PanelViewModel2. The static inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the Object-typed overloads. Those hand the layout id to
 * inflateInternal or bind and cast the result, while a concrete subclass supplies the setter.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelViewModel2;

public abstract class Porcelain1Header2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgNet;
    @Bindable
    protected PanelViewModel2 mPanelViewModel2;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; imgNet comes
     * from the subclass's mapped views.
     */
    protected Porcelain1Header2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgNet
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNet = imgNet;
    }
    public abstract void setPanelViewModel2(@Nullable PanelViewModel2 PanelViewModel2);
    @Nullable
    public PanelViewModel2 getPanelViewModel2() {
        return mPanelViewModel2;
    }
    @NonNull
    public static Porcelain1Header2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull 
    public static Porcelain1Header2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (Porcelain1Header2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.porcelain1_header_2, root, attachToRoot, component);
    }
    @NonNull
    public static Porcelain1Header2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull 
    public static Porcelain1Header2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent with attachToRoot false, so the returned binding's root view is
        // unattached and the caller must add it.
        return (Porcelain1Header2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.porcelain1_header_2, null, false, component);
    }
    @NonNull
    public static Porcelain1Header2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull 
    public static Porcelain1Header2Binding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the library builds the binding for that layout; the cast holds
        // only for a view inflated from porcelain1_header_2.
        return (Porcelain1Header2Binding)bind(component, view, R.layout.porcelain1_header_2);
    }

    
}
