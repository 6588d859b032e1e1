/*
 * Declares the binding type for the floating layout. It exposes that layout's RecyclerView and
 * keeps a bindable AreaViewModel that a subclass sets. All static inflate and bind methods go
 * through ViewDataBinding with the same layout. The shorter forms pass DataBindingUtil's default
 * component to the deprecated forms that take one explicitly.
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
import com.cytadex.viewmodel.AreaViewModel;

public abstract class FloatingBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycleRotatingmenu;
    @Bindable
    protected AreaViewModel mAreaViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches. The recycler view
     * comes from the subclass's mapped views.
     */
    protected FloatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recycleRotatingmenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleRotatingmenu = recycleRotatingmenu;
    }

    /**
     * Whether setting the model schedules a rebind is left to the subclass.
     */
    public abstract void setAreaViewModel(@Nullable AreaViewModel areaViewModel);

    @Nullable
    public AreaViewModel getAreaViewModel() {
        return mAreaViewModel;
    }

    @NonNull
    public static FloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards to the four-argument form, adding the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FloatingBinding>inflateInternal(inflater, R.layout.floating, root, attachToRoot, component);
    }

    @NonNull
    public static FloatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no root and false to the component form, so the view is created detached and no
        // parent layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FloatingBinding>inflateInternal(inflater, R.layout.floating, null, false, component);
    }

    @NonNull
    public static FloatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FloatingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of the floating layout and casts the result to this type.
        return (FloatingBinding)bind(component, view, R.layout.floating);
    }
}
