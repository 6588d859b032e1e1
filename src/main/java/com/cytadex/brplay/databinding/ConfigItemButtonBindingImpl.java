/*
 * Binds a ConfigButtonViewModel to a layout whose root is a single TextView, showing the model's
 * name and handing its click listener on. Setting the model marks dirty bit 0x1 and schedules a
 * rebind; invalidateAll marks bit 0x2. executeBindings later takes a snapshot of the bits, clears
 * them, reads both fields and applies them whenever either bit is set. No observable fields are
 * watched, so a change made inside the model after it is set only shows after the model is set
 * again or invalidateAll is called.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConfigItemButtonBindingImpl extends ConfigItemButtonBinding  {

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
    private final android.widget.TextView mboundView0;

    public ConfigItemButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the one tagged view into an array for the private constructor;
        // index 0 is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ConfigItemButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the base class watches no observable objects for this
        // binding.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so a row drawn before any model is set still gets
        // null text and a null listener applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces any pending bits with 0x2, which
                // executeBindings' 0x3 mask still catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including the starting all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id for this model. Any other id returns false, so the caller knows
        // the variable was not taken.
        if (10 == variableId) {
            setConfigButtonViewModel((com.cytadex.viewmodel.ConfigViewModel.ConfigButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfigButtonViewModel(@Nullable com.cytadex.viewmodel.ConfigViewModel.ConfigButtonViewModel ConfigButtonViewModel) {
        this.mConfigButtonViewModel = ConfigButtonViewModel;
        synchronized(this) {
            // OR keeps a pending invalidation bit. For example, 0x2 becomes 0x3, and one pass
            // handles both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 10 before requestRebind schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under the lock means a setter running during the pass
            // re-marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // configButtonViewModel
        com.cytadex.viewmodel.ConfigViewModel.ConfigButtonViewModel configButtonViewModel = mConfigButtonViewModel;
        // configButtonViewModel.name
        java.lang.String configButtonViewModelName = null;
        // configButtonViewModel.onClickListener
        android.view.View.OnClickListener configButtonViewModelOnClickListener = null;

        // The 0x3 mask covers the model bit and the invalidation bit. After only
        // setConfigButtonViewModel, flags are 0x1, 0x1 & 0x3 = 1, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, name and listener stay null, and the view's text and listener
                // are cleared below.
                if (configButtonViewModel != null) {
                    // read configButtonViewModel.name
                    configButtonViewModelName = configButtonViewModel.name;
                    // read configButtonViewModel.onClickListener
                    configButtonViewModelOnClickListener = configButtonViewModel.onClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, configButtonViewModelName);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView0, configButtonViewModelOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configButtonViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
