/*
 * Base type for the dialog_backtemporaryconfig layout. It exposes two check boxes and a delay text
 * field as public final views, together with static inflate and bind entry points. The layout
 * declares no binding variables, so callers read and write these views directly. Overloads without
 * a component argument use DataBindingUtil's default component.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBacktemporaryconfigBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkboxBootenable;

    @NonNull
    public final CheckBox checkboxEnable;

    @NonNull
    public final EditText editDelay;
    /**
     * The three views are supplied by the concrete subclass from the slots it maps by id, and they
     * stay fixed for the life of the binding.
     */
    protected DialogBacktemporaryconfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull CheckBox checkboxBootenable,@NonNull CheckBox checkboxEnable,@NonNull EditText editDelay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxBootenable = checkboxBootenable;
        this.checkboxEnable = checkboxEnable;
        this.editDelay = editDelay;
    }
    @Deprecated
    @NonNull
    public static DialogBacktemporaryconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBacktemporaryconfigBinding>inflateInternal(inflater, com.cytadex.brplay.R.layout.dialog_backtemporaryconfig, root, attachToRoot, component);
    }
    @NonNull
    public static DialogBacktemporaryconfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogBacktemporaryconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogBacktemporaryconfigBinding>inflateInternal(inflater, com.cytadex.brplay.R.layout.dialog_backtemporaryconfig, null, false, component);
    }
    @NonNull
    public static DialogBacktemporaryconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A parent given with attachToRoot false only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogBacktemporaryconfigBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogBacktemporaryconfigBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view must have been inflated from dialog_backtemporaryconfig.
        return (DialogBacktemporaryconfigBinding)bind(component, view, com.cytadex.brplay.R.layout.dialog_backtemporaryconfig);
    }
}
