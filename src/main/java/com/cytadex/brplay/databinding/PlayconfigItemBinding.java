/*
 * Base type for the binding of the playconfig_item layout, a row with a CheckBox exposed as check
 * and a PlayConfigItemViewModel it displays. It holds the bound view model, and its static inflate
 * and bind factories all resolve to R.layout.playconfig_item. PlayconfigItemBindingImpl implements
 * the setter and does the actual view updates.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PlayConfigViewModel;

public abstract class PlayconfigItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox check;

    /**
     * Written only through setPlayConfigItemViewModel in the subclass, which also flags a rebind;
     * assigning the field directly would leave the views stale.
     */
    @Bindable
    protected PlayConfigViewModel.PlayConfigItemViewModel mPlayConfigItemViewModel;

    protected PlayconfigItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CheckBox check) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
    }

    public abstract void setPlayConfigItemViewModel(@Nullable PlayConfigViewModel.PlayConfigItemViewModel playConfigItemViewModel);

    @Nullable
    public PlayConfigViewModel.PlayConfigItemViewModel getPlayConfigItemViewModel() {
        // Returns null until a view model has been set.
        return mPlayConfigItemViewModel;
    }

    @NonNull
    public static PlayconfigItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayconfigItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PlayconfigItemBinding)inflateInternal(inflater, R.layout.playconfig_item, root, attachToRoot, component);
    }

    @NonNull
    public static PlayconfigItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayconfigItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached anywhere and the
        // caller must add getRoot() itself.
        return (PlayconfigItemBinding)inflateInternal(inflater, R.layout.playconfig_item, null, false, component);
    }

    public static PlayconfigItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayconfigItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated playconfig_item root instead of inflating a new one; the
        // result is cast to this type.
        return (PlayconfigItemBinding)bind(component, view, R.layout.playconfig_item);
    }
}
