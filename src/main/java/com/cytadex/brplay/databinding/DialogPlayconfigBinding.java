/*
 * Exposes the play-configuration dialog's title TextView and RelativeLayout panel, along with the
 * PlayConfigViewModel bound to the layout. Static inflate and bind overloads all end in base class
 * helpers keyed by R.layout.dialog_playconfig, which produce the concrete subclass. A model is
 * then supplied with setPlayconfigViewModel. The list view in this layout is not exposed here; the
 * subclass binds it privately.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PlayConfigViewModel;

public abstract class DialogPlayconfigBinding extends ViewDataBinding {
    @NonNull
    public final TextView configTitle;

    @NonNull
    public final RelativeLayout layoutPanel;

    @Bindable
    protected PlayConfigViewModel mPlayconfigViewModel;

    /**
     * _localFieldCount is how many observables the subclass may register listeners for. The two
     * views arrive already located by the subclass.
     */
    protected DialogPlayconfigBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView configTitle,
        RelativeLayout layoutPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.configTitle = configTitle;
        this.layoutPanel = layoutPanel;
    }

    /**
     * The concrete subclass stores the model, sets a dirty bit and schedules a rebind.
     */
    public abstract void setPlayconfigViewModel(@Nullable PlayConfigViewModel playconfigViewModel);

    @Nullable
    public PlayConfigViewModel getPlayconfigViewModel() {
        return mPlayconfigViewModel;
    }

    @NonNull
    public static DialogPlayconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Takes the default component from DataBindingUtil, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPlayconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPlayconfigBinding>inflateInternal(inflater, R.layout.dialog_playconfig, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPlayconfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPlayconfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is left unattached and gets no layout params from a
        // container.
        return ViewDataBinding.<DialogPlayconfigBinding>inflateInternal(inflater, R.layout.dialog_playconfig, null, false, component);
    }

    public static DialogPlayconfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPlayconfigBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires a view inflated from dialog_playconfig; for any other view the cast does not
        // hold.
        return (DialogPlayconfigBinding)bind(component, view, R.layout.dialog_playconfig);
    }
}
