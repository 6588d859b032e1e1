/*
 * Binds the presentation_vice layout without writing to any of its views. The constructor maps two
 * views, moves the root's tag to this binding and marks it dirty. executeBindings only clears that
 * flag, and the model setter just stores the value without scheduling a pass.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PlayViewModel;

public class PresentationViceBindingImpl extends PresentationViceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layout_play is found by id at index 1. Index 0 is the root FrameLayout, found by its
        // tag, which gives the 2 slots passed to mapBindings.
        sViewsWithIds.put(R.id.layout_play, 1);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public PresentationViceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PresentationViceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.layoutFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used. Any nonzero value makes hasPendingBindings return true
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 38 belongs here. Other ids return false, and a value that is not a
        // PlayViewModel throws ClassCastException.
        if (38 == variableId) {
            setPlayViewModel((PlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayViewModel(@Nullable PlayViewModel PlayViewModel) {
        // Only stores the model: it sets no dirty bit, sends no notifyPropertyChanged and requests
        // no rebind. getPlayViewModel returns it, but no view changes.
        this.mPlayViewModel = PlayViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every event is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }
}
