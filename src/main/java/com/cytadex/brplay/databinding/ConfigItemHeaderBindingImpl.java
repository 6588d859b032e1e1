/*
 * Binds a ConfigHeaderViewModel's header string to a TextView inside a LinearLayout root; only the
 * text is set. Setting the model marks bit 0x1, and invalidateAll marks 0x2. executeBindings takes
 * a snapshot of both bits, clears them and rewrites the text when either is set. No observable
 * fields are tracked, so editing header inside an already-set model is not shown until the model
 * is set again.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConfigItemHeaderBindingImpl extends ConfigItemHeaderBinding  {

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

    public ConfigItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two tagged views: index 0 is the root LinearLayout and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ConfigItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is kept only to clear its tag; no binding writes to it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass gives the TextView null text until a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x2, which still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is this model's variable id. Other ids return false.
        if (14 == variableId) {
            setConfigHeaderViewModel((com.cytadex.viewmodel.ConfigViewModel.ConfigHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfigHeaderViewModel(@Nullable com.cytadex.viewmodel.ConfigViewModel.ConfigHeaderViewModel ConfigHeaderViewModel) {
        this.mConfigHeaderViewModel = ConfigHeaderViewModel;
        synchronized(this) {
            // The OR keeps a pending invalidation bit alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 14, then schedules the rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock so bits set by a setter during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // configHeaderViewModel.header
        java.lang.String configHeaderViewModelHeader = null;
        // configHeaderViewModel
        com.cytadex.viewmodel.ConfigViewModel.ConfigHeaderViewModel configHeaderViewModel = mConfigHeaderViewModel;

        // 0x3 covers both bits. For example, flags 0x1 after a setter pass the test because 0x1 &
        // 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves header null, which clears the TextView.
                if (configHeaderViewModel != null) {
                    // read configHeaderViewModel.header
                    configHeaderViewModelHeader = configHeaderViewModel.header;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, configHeaderViewModelHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configHeaderViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
