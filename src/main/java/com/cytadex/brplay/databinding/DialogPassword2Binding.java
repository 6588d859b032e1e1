/*
 * Gives typed access to the second password dialog's TextInputEditText and to the PwdViewModel
 * bound to it, with static helpers to inflate the layout or bind an existing view. All overloads
 * route to base class helpers keyed by R.layout.dialog_password2, which build the concrete
 * subclass. Callers then hand over a model through setPwdViewModel and can read it back with
 * getPwdViewModel.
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
import com.cytadex.viewmodel.PwdViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogPassword2Binding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText editPwd;

    @Bindable
    protected PwdViewModel mPwdViewModel;

    /**
     * _localFieldCount is the number of observables the subclass can register listeners for.
     */
    protected DialogPassword2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText editPwd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editPwd = editPwd;
    }

    /**
     * The concrete subclass stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setPwdViewModel(@Nullable PwdViewModel pwdViewModel);

    @Nullable
    public PwdViewModel getPwdViewModel() {
        return mPwdViewModel;
    }

    @NonNull
    public static DialogPassword2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set on DataBindingUtil, or null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPassword2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPassword2Binding>inflateInternal(inflater, R.layout.dialog_password2, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPassword2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPassword2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent leaves the inflated root unattached and without a container's layout
        // params.
        return ViewDataBinding.<DialogPassword2Binding>inflateInternal(inflater, R.layout.dialog_password2, null, false, component);
    }

    public static DialogPassword2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPassword2Binding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from dialog_password2; otherwise the cast does not hold.
        return (DialogPassword2Binding)bind(component, view, R.layout.dialog_password2);
    }
}
