/*
 * Implements the timing activity binding. The frame in slot 0 and the included panel3 in slot 1
 * are found in one tree walk, and both view models set on this binding are forwarded into the
 * panel3 binding when a pass runs. Changes are tracked as bits in mDirtyFlags, which
 * executeBindings takes and clears at its start. Invalidation, pending checks and the lifecycle
 * owner also reach the include.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTimingBindingImpl extends ActivityTimingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two binding slots: the root in 0 and the panel3 include in 1. No other view
        // needs mapping by id, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"panel3"},
            new int[] {1},
            new int[] {com.cytadex.brplay.R.layout.panel3});
        sViewsWithIds = null;
    }

    public ActivityTimingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityTimingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the include, which matches the single case in
        // onFieldChange. Both casts must match the slots that mapBindings filled.
        super(bindingComponent, root, 1
            , (com.cytadex.brplay.databinding.Panel3Binding) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Routes the include's rebind requests through this binding.
        setContainedBinding(this.includePanel3);
        this.layoutFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit 0x8 alone satisfies both masks in executeBindings, so the first pass
                // sets both view models on the include, even if they are null.
                mDirtyFlags = 0x8L;
        }
        includePanel3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock; after that, a pending include also counts as
        // pending.
        if (includePanel3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The ids 55 and 36 select the two setters. Any other id returns false, and a value of
            // the wrong type throws ClassCastException.
            if (55 == variableId) {
                setTimingViewModel2((com.cytadex.viewmodel.TimingViewModel2) variable);
            }
            else if (36 == variableId) {
                setPanelViewModel2((com.cytadex.viewmodel.PanelViewModel2) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTimingViewModel2(@Nullable com.cytadex.viewmodel.TimingViewModel2 TimingViewModel2) {
        this.mTimingViewModel2 = TimingViewModel2;
        synchronized(this) {
            // Unlike in the main activity binding, both setters here mark a bit and schedule a
            // rebind, because both values are passed down to the include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setPanelViewModel2(@Nullable com.cytadex.viewmodel.PanelViewModel2 PanelViewModel2) {
        this.mPanelViewModel2 = PanelViewModel2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares this owner, so LiveData it observes follows the same lifecycle.
        includePanel3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePanel3((com.cytadex.brplay.databinding.Panel3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePanel3(com.cytadex.brplay.databinding.Panel3Binding IncludePanel3, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other fieldId returns false and asks
        // for no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps the bits that setters set during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.TimingViewModel2 timingViewModel2 = mTimingViewModel2;
        com.cytadex.viewmodel.PanelViewModel2 panelViewModel2 = mPanelViewModel2;
        // 0xc is the panelViewModel2 bit 0x4 plus the full-invalidate bit 0x8, and 0xa is the
        // timingViewModel2 bit 0x2 plus 0x8. For example, flags of 0x4 pass only the first test,
        // so the include gets a new panel view model and keeps its current timing one.
        if ((dirtyFlags & 0xcL) != 0) {
            this.includePanel3.setPanelViewModel2(panelViewModel2);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.includePanel3.setTimingViewModel2(timingViewModel2);
        }
        // Runs the include's pending bindings right away, after both values have been set.
        executeBindingsOn(includePanel3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includePanel3
        flag 1 (0x2L): timingViewModel2
        flag 2 (0x4L): panelViewModel2
        flag 3 (0x8L): null
    flag mapping end*/
}
