/*
 * Binds a ConfigContentViewModel to a LinearLayout root and its TextView: the root gets the
 * model's hover and click listeners, and the TextView shows header. Setting the model marks bit
 * 0x1, and invalidateAll marks 0x2. Both bits fall in executeBindings' 0x3 mask, so either one
 * refreshes all three bindings in a single pass. No observable fields are tracked, so a change
 * inside the model after it is set shows only after the model is set again or invalidateAll is
 * called.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConfigItemContentBindingImpl extends ConfigItemContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ConfigItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped: index 0 is the LinearLayout root and index 1 is the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ConfigItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces one pass so the views start with null text and listeners before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other pending bit, which is harmless because 0x2 alone
                // already triggers the full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id for this model. Other ids return false.
        if (13 == variableId) {
            setConfigContentViewModel((com.cytadex.viewmodel.ConfigViewModel.ConfigContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfigContentViewModel(@Nullable com.cytadex.viewmodel.ConfigViewModel.ConfigContentViewModel ConfigContentViewModel) {
        this.mConfigContentViewModel = ConfigContentViewModel;
        synchronized(this) {
            // ORing keeps a pending invalidation. For example, 0x2 | 0x1 = 0x3, and one pass
            // handles both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 13 to listeners, then schedules executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a concurrent setter re-marks them
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // configContentViewModel.header
        java.lang.String configContentViewModelHeader = null;
        // configContentViewModel.onHoverListener
        android.view.View.OnHoverListener configContentViewModelOnHoverListener = null;
        // configContentViewModel
        com.cytadex.viewmodel.ConfigViewModel.ConfigContentViewModel configContentViewModel = mConfigContentViewModel;
        // configContentViewModel.onClickListener
        android.view.View.OnClickListener configContentViewModelOnClickListener = null;

        // Either bit selects the read. After only the setter, 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three values null, which clears the text and listeners
                // below.
                if (configContentViewModel != null) {
                    // read configContentViewModel.header
                    configContentViewModelHeader = configContentViewModel.header;
                    // read configContentViewModel.onHoverListener
                    configContentViewModelOnHoverListener = configContentViewModel.onHoverListener;
                    // read configContentViewModel.onClickListener
                    configContentViewModelOnClickListener = configContentViewModel.onClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Hover and click listeners go to the root layout, while the text goes to the child
            // TextView.
            com.cytadex.databinding.ViewAdapter.onHover(this.mboundView0, configContentViewModelOnHoverListener);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView0, configContentViewModelOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, configContentViewModelHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configContentViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
