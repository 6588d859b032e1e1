/*
 * Declares the binding for the config_item_content layout: it holds only the bindable
 * ConfigContentViewModel and leaves the setter to the implementing class. Each static inflate and
 * bind overload reaches ViewDataBinding.inflateInternal or bind with R.layout.config_item_content.
 * The default DataBindingComponent is used when none is passed.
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

public abstract class ConfigItemContentBinding extends ViewDataBinding {
    /**
     * Stays null until the subclass setter assigns it; read back through the getter.
     */
    @Bindable
    protected ConfigViewModel.ConfigContentViewModel mConfigContentViewModel;

    protected ConfigItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // _localFieldCount is the number of observable slots; the implementing class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setConfigContentViewModel(@Nullable ConfigViewModel.ConfigContentViewModel configContentViewModel);

    @Nullable
    public ConfigViewModel.ConfigContentViewModel getConfigContentViewModel() {
        return mConfigContentViewModel;
    }

    @NonNull
    public static ConfigItemContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component through the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfigItemContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding; attachToRoot controls whether the view
        // joins root.
        return ViewDataBinding.<ConfigItemContentBinding>inflateInternal(inflater, R.layout.config_item_content, root, attachToRoot, component);
    }

    @NonNull
    public static ConfigItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfigItemContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null root and no attach give a detached view with no parent-derived layout params.
        return ViewDataBinding.<ConfigItemContentBinding>inflateInternal(inflater, R.layout.config_item_content, null, false, component);
    }

    public static ConfigItemContentBinding bind(@NonNull View view) {
        // Binds a view that already exists, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfigItemContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id to the base bind and casts the result to this type.
        return (ConfigItemContentBinding)bind(component, view, R.layout.config_item_content);
    }
}
