/*
 * Declares the binding for the config_item_header layout: a bindable ConfigHeaderViewModel field
 * with the setter left to the implementing class. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.config_item_header. DataBindingUtil's
 * default component fills in when none is given.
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

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.ConfigViewModel;

public abstract class ConfigItemHeaderBinding extends ViewDataBinding {
    /**
     * Null until the subclass setter runs; the getter returns the stored reference.
     */
    @Bindable
    protected ConfigViewModel.ConfigHeaderViewModel mConfigHeaderViewModel;

    protected ConfigItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // _localFieldCount sets the number of watched observable slots; the implementing class
        // uses 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setConfigHeaderViewModel(@Nullable ConfigViewModel.ConfigHeaderViewModel configHeaderViewModel);

    @Nullable
    public ConfigViewModel.ConfigHeaderViewModel getConfigHeaderViewModel() {
        return mConfigHeaderViewModel;
    }

    @NonNull
    public static ConfigItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component through to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfigItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the header layout and returns its binding; attachToRoot decides whether the
        // view is added to root.
        return ViewDataBinding.<ConfigItemHeaderBinding>inflateInternal(inflater, R.layout.config_item_header, root, attachToRoot, component);
    }

    @NonNull
    public static ConfigItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfigItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no root, the view is returned detached, and no parent layout params are generated.
        return ViewDataBinding.<ConfigItemHeaderBinding>inflateInternal(inflater, R.layout.config_item_header, null, false, component);
    }

    public static ConfigItemHeaderBinding bind(@NonNull View view) {
        // Binds a view that already exists, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfigItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding to create; the result is cast to this
        // type.
        return (ConfigItemHeaderBinding)bind(component, view, R.layout.config_item_header);
    }
}
