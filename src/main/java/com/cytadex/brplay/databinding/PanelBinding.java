/*
 * Declares the typed view fields and the bindable PanelViewModel reference for the panel layout,
 * leaving setPanelViewModel to a subclass. Every inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.panel. The overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout layoutPanel;
    @NonNull
    public final android.widget.FrameLayout logTab;
    @NonNull
    public final android.widget.RadioButton rgCommunicate;
    @NonNull
    public final android.widget.RadioButton rgDownload;
    @NonNull
    public final android.widget.RadioButton rgPlay;
    @NonNull
    public final android.widget.RadioGroup rgTabBar;
    /**
     * Read by getPanelViewModel and written by the subclass setter, so it is null until a model is
     * set.
     */
    @Bindable
    protected com.cytadex.viewmodel.PanelViewModel mPanelViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve. The views arrive
     * already looked up by the subclass and are stored as given.
     */
    protected PanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout layoutPanel
        , android.widget.FrameLayout logTab
        , android.widget.RadioButton rgCommunicate
        , android.widget.RadioButton rgDownload
        , android.widget.RadioButton rgPlay
        , android.widget.RadioGroup rgTabBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPanel = layoutPanel;
        this.logTab = logTab;
        this.rgCommunicate = rgCommunicate;
        this.rgDownload = rgDownload;
        this.rgPlay = rgPlay;
        this.rgTabBar = rgTabBar;
    }
    public abstract void setPanelViewModel(@Nullable com.cytadex.viewmodel.PanelViewModel panelViewModel);
    @Nullable
    public com.cytadex.viewmodel.PanelViewModel getPanelViewModel() {
        return mPanelViewModel;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static PanelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PanelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PanelBinding>inflateInternal(inflater, com.cytadex.brplay.R.layout.panel, root, attachToRoot, component);
    }
    /**
     * This inflates with no parent and without attaching, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    public static PanelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PanelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PanelBinding>inflateInternal(inflater, com.cytadex.brplay.R.layout.panel, null, false, component);
    }
    /**
     * The view must be the root of an inflated panel layout, since the result is cast to
     * PanelBinding.
     */
    @NonNull
    public static PanelBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PanelBinding bind(@NonNull View view, @Nullable Object component) {
        return (PanelBinding)bind(component, view, com.cytadex.brplay.R.layout.panel);
    }
}
