/*
 * Gives typed access to the password dialog's single TextInputEditText and to the MainViewModel
 * bound to it, and offers static ways to inflate that layout or attach to a view already inflated
 * from it. Every inflate and bind overload ends in a base class helper keyed by
 * R.layout.dialog_password1, which returns the concrete subclass. The caller then supplies a model
 * through setMainViewModel, and getMainViewModel reads it back.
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
import com.cytadex.viewmodel.MainViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogPassword1Binding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText editPwd;

    @Bindable
    protected MainViewModel mMainViewModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass may register
     * listeners for.
     */
    protected DialogPassword1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText editPwd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editPwd = editPwd;
    }

    /**
     * The concrete subclass stores the value in mMainViewModel, flags it dirty and schedules a
     * rebind.
     */
    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @NonNull
    public static DialogPassword1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns whatever component was set as default, or
        // null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPassword1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPassword1Binding>inflateInternal(inflater, R.layout.dialog_password1, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPassword1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPassword1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the new root is neither attached nor given layout params from a
        // container.
        return ViewDataBinding.<DialogPassword1Binding>inflateInternal(inflater, R.layout.dialog_password1, null, false, component);
    }

    public static DialogPassword1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPassword1Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from a dialog_password1 layout for the cast to this type to hold.
        return (DialogPassword1Binding)bind(component, view, R.layout.dialog_password1);
    }
}
