/*
 * Abstract binding for the info layout, holding a single bindable String and no view fields.
 * Subclasses implement setInfo, and getInfo returns the stored value. The non-deprecated inflate
 * and bind factories pass DataBindingUtil's default component to their deprecated counterparts.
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

public abstract class InfoBinding extends ViewDataBinding {
    @Bindable
    protected String mInfo;

    /**
     * No view references are passed, so callers reach the layout through the root view.
     */
    protected InfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store info; null is accepted.
     */
    public abstract void setInfo(@Nullable String info);

    @Nullable
    public String getInfo() {
        return mInfo;
    }

    @NonNull
    public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InfoBinding>inflateInternal(inflater, R.layout.info, root, attachToRoot, component);
    }

    @NonNull
    public static InfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is not attached anywhere.
        return ViewDataBinding.<InfoBinding>inflateInternal(inflater, R.layout.info, null, false, component);
    }

    public static InfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from the info layout and casts the base ViewDataBinding
        // result to this type.
        return (InfoBinding) bind(component, view, R.layout.info);
    }

}
