/*
 * Base type for the dialog_customconfig layout binding. It carries the CustomConfigViewModel
 * variable and static inflate and bind entry points. Every inflate overload leads to
 * inflateInternal with that layout, and the overloads without a component use DataBindingUtil's
 * default component. The subclass implements the setter and updates the views.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.viewmodel.CustomConfigViewModel;

public abstract class DialogCustomconfigBinding extends ViewDataBinding {
    protected DialogCustomconfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the value in mCustomconfigViewModel and request a rebind.
     */
    public abstract void setCustomconfigViewModel(@Nullable CustomConfigViewModel customconfigViewModel);

    @Nullable
    public CustomConfigViewModel getCustomconfigViewModel() {
        return mCustomconfigViewModel;
    }

    @Deprecated
    @NonNull
    public static DialogCustomconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCustomconfigBinding>inflateInternal(inflater, com.cytadex.brplay.R.layout.dialog_customconfig, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCustomconfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller adds the root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogCustomconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCustomconfigBinding>inflateInternal(inflater, com.cytadex.brplay.R.layout.dialog_customconfig, null, false, component);
    }
    @NonNull
    public static DialogCustomconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only provides layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogCustomconfigBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCustomconfigBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires a view inflated from dialog_customconfig.
        return (DialogCustomconfigBinding)bind(component, view, com.cytadex.brplay.R.layout.dialog_customconfig);
    }

    @Nullable
    @Bindable
    protected CustomConfigViewModel mCustomconfigViewModel;
}
