package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds panel_log: the root scrollLog holds txtLog, whose text changes call the view model's
 * afterTextChange, so the log fragment scrolls to the newest line. Dirty bits: 0x1 the view
 * model was replaced, 0x2 a full invalidate.
 */
public class PanelLogBindingImpl extends PanelLogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private AfterTextChangedImpl mPanelLogViewModelAfterTextChange;

    public PanelLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root scrollLog, slot 1 the tagged txtLog.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PanelLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.scrollLog.setTag(null);
        this.txtLog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 33 is panelLogViewModel. Any other id returns false.
        if (33 == variableId) {
            setPanelLogViewModel((com.cytadex.viewmodel.PanelLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPanelLogViewModel(@Nullable com.cytadex.viewmodel.PanelLogViewModel PanelLogViewModel) {
        this.mPanelLogViewModel = PanelLogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.PanelLogViewModel panelLogViewModel = mPanelLogViewModel;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged panelLogViewModelAfterTextChange = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model gives a null listener, which removes the watcher.
                if (panelLogViewModel != null) {
                    // read panelLogViewModel::afterTextChange
                    panelLogViewModelAfterTextChange = (((mPanelLogViewModelAfterTextChange == null) ? (mPanelLogViewModelAfterTextChange = new AfterTextChangedImpl()) : mPanelLogViewModelAfterTextChange).setValue(panelLogViewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtLog, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, panelLogViewModelAfterTextChange, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.cytadex.viewmodel.PanelLogViewModel value;
        public AfterTextChangedImpl setValue(com.cytadex.viewmodel.PanelLogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterTextChange.call();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): panelLogViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
