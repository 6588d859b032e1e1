/*
 * Declares the binding for the config_item_clickable layout: a CheckBox, a RelativeLayout panel
 * and a bindable ConfigClickableViewModel, with the setter left to the implementing class. Each
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.config_item_clickable. When no component is given, DataBindingUtil's default component
 * is used.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.ConfigViewModel;

public abstract class ConfigItemClickableBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox check;
    @NonNull
    public final RelativeLayout layoutPanel;
    /**
     * Stays null until the subclass setter stores a model; the getter returns it unchanged.
     */
    @Bindable
    protected ConfigViewModel.ConfigClickableViewModel mConfigClickableViewModel;

    /**
     * _localFieldCount sets how many observable slots the base class keeps; the implementing class
     * passes 1.
     */
    protected ConfigItemClickableBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox check, RelativeLayout layoutPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.layoutPanel = layoutPanel;
    }

    public abstract void setConfigClickableViewModel(@Nullable ConfigViewModel.ConfigClickableViewModel configClickableViewModel);

    @Nullable
    public ConfigViewModel.ConfigClickableViewModel getConfigClickableViewModel() {
        return mConfigClickableViewModel;
    }

    @NonNull
    public static ConfigItemClickableBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfigItemClickableBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding; attachToRoot decides whether the new view
        // is added to root.
        return ViewDataBinding.<ConfigItemClickableBinding>inflateInternal(inflater, R.layout.config_item_clickable, root, attachToRoot, component);
    }

    @NonNull
    public static ConfigItemClickableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfigItemClickableBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and no attach, the view comes back detached, and LayoutInflater does
        // not build layout params from a parent.
        return ViewDataBinding.<ConfigItemClickableBinding>inflateInternal(inflater, R.layout.config_item_clickable, null, false, component);
    }

    public static ConfigItemClickableBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfigItemClickableBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the base bind can build the binding for this layout; the
        // result is cast to this type.
        return (ConfigItemClickableBinding)bind(component, view, R.layout.config_item_clickable);
    }
}
