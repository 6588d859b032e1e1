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
import com.cytadex.viewmodel.TreasureConfigViewModel;

/**
 * Base type for the treasure_item_btn layout. It holds a TreasureBtnViewModel as a bindable property
 * and exposes no views.
 */
public abstract class TreasureItemBtnBinding extends ViewDataBinding {
    @Bindable
    protected TreasureConfigViewModel.TreasureBtnViewModel mTreasureBtnViewModel;

    /**
     * No views are passed in. A subclass keeps its own bound views.
     */
    protected TreasureItemBtnBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTreasureBtnViewModel(@Nullable TreasureConfigViewModel.TreasureBtnViewModel treasureBtnViewModel);

    @Nullable
    public TreasureConfigViewModel.TreasureBtnViewModel getTreasureBtnViewModel() {
        return mTreasureBtnViewModel;
    }

    /**
     * Inflates treasure_item_btn with the default binding component. The overloads taking a
     * component are deprecated.
     */
    @NonNull
    public static TreasureItemBtnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TreasureItemBtnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TreasureItemBtnBinding>inflateInternal(inflater, R.layout.treasure_item_btn, root, attachToRoot, component);
    }

    @NonNull
    public static TreasureItemBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TreasureItemBtnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view is neither attached nor given parent layout params.
        return ViewDataBinding.<TreasureItemBtnBinding>inflateInternal(inflater, R.layout.treasure_item_btn, null, false, component);
    }

    public static TreasureItemBtnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TreasureItemBtnBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from treasure_item_btn instead of inflating a new one.
        return (TreasureItemBtnBinding)bind(component, view, R.layout.treasure_item_btn);
    }
}
