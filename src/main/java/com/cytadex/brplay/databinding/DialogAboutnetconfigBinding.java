/*
 * Base type for the dialog_aboutnetconfig layout binding. It holds the AboutNetConfigViewModel
 * variable and offers static inflate and bind entry points. Each inflate overload ends in
 * inflateInternal with that layout, and the overloads without a component argument fill in
 * DataBindingUtil's default component. The concrete subclass implements the setter and performs
 * the view updates.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.viewmodel.AboutNetConfigViewModel;

public abstract class DialogAboutnetconfigBinding extends ViewDataBinding {
    protected DialogAboutnetconfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the value in mAboutnetconfigViewModel and schedule a rebind.
     */
    public abstract void setAboutnetconfigViewModel(@Nullable AboutNetConfigViewModel aboutnetconfigViewModel);

    @Nullable
    public AboutNetConfigViewModel getAboutnetconfigViewModel() {
        return mAboutnetconfigViewModel;
    }

    @Deprecated
    @NonNull
    public static DialogAboutnetconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAboutnetconfigBinding>inflateInternal(inflater, com.cytadex.brplay.R.layout.dialog_aboutnetconfig, root, attachToRoot, component);
    }
    @NonNull
    public static DialogAboutnetconfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and attachToRoot false, so the caller must add the
        // returned root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogAboutnetconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAboutnetconfigBinding>inflateInternal(inflater, com.cytadex.brplay.R.layout.dialog_aboutnetconfig, null, false, component);
    }
    @NonNull
    public static DialogAboutnetconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false uses the parent only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogAboutnetconfigBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAboutnetconfigBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The cast assumes the view was inflated from
        // dialog_aboutnetconfig.
        return (DialogAboutnetconfigBinding)bind(component, view, com.cytadex.brplay.R.layout.dialog_aboutnetconfig);
    }

    @Nullable
    @Bindable
    protected AboutNetConfigViewModel mAboutnetconfigViewModel;
}
