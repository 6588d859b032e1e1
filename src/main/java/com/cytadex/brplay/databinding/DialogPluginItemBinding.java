/*
 * Holds typed references to the four views of the dialog_plugin_item layout, a LinearLayout and
 * three TextViews, and provides static helpers that inflate that layout or attach to a view
 * already inflated from it. It declares no bindable variable, so callers set the texts on these
 * fields directly. Every inflate and bind overload ends in a base class helper keyed by
 * R.layout.dialog_plugin_item, which builds the concrete binding.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public abstract class DialogPluginItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lyPlugininfo;

    @NonNull
    public final TextView txtPlugaction;

    @NonNull
    public final TextView txtPlugname;

    @NonNull
    public final TextView txtPlugversion;

    /**
     * _localFieldCount is how many observables a subclass may register listeners for. The four
     * views arrive already located and are stored as given.
     */
    protected DialogPluginItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout lyPlugininfo, TextView txtPlugaction, TextView txtPlugname, TextView txtPlugversion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyPlugininfo = lyPlugininfo;
        this.txtPlugaction = txtPlugaction;
        this.txtPlugname = txtPlugname;
        this.txtPlugversion = txtPlugversion;
    }

    @NonNull
    public static DialogPluginItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPluginItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Passing an explicit component lets the binding use it instead of the default one.
        return ViewDataBinding.<DialogPluginItemBinding>inflateInternal(inflater, R.layout.dialog_plugin_item, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPluginItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPluginItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return ViewDataBinding.<DialogPluginItemBinding>inflateInternal(inflater, R.layout.dialog_plugin_item, null, false, component);
    }

    public static DialogPluginItemBinding bind(@NonNull View view) {
        // Routes through the default component to the base class lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPluginItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from a dialog_plugin_item layout; otherwise the cast to this type
        // does not hold.
        return (DialogPluginItemBinding)bind(component, view, R.layout.dialog_plugin_item);
    }
}
