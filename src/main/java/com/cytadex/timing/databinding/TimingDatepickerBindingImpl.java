/*
 * Connects the date picker layout to a dateStr holder and reserves one observable slot for it. The
 * constructor maps the single root view, clears its tag and requests a full bind. setDateStr only
 * stores the reference, and onFieldChange marks flag 0x1 for changes in slot 0. executeBindings
 * clears the flags without writing anything to the DatePicker.
 */
package com.cytadex.timing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytadex.timing.BR;

public class TimingDatepickerBindingImpl extends TimingDatepickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TimingDatepickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped and it is the root itself, so bindings[0] is the DatePicker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TimingDatepickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, slot 0, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.DatePicker) bindings[0]
            );
        this.datePicker.setTag(null);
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
        if (BR.dateStr == variableId) {
            setDateStr((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDateStr(@Nullable androidx.databinding.ObservableField DateStr) {
        // Only stores the reference: no dirty flag is set, no observer is notified and no rebind
        // is requested.
        this.mDateStr = DateStr;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the dateStr field; any other slot falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDateStr((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateStr(androidx.databinding.ObservableField DateStr, int fieldId) {
        // Only whole-object changes (BR._all, which ObservableField.set reports) mark flag 0x1 and
        // return true; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets every flag, so hasPendingBindings turns false; no view is touched.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateStr
        flag 1 (0x2L): null
    flag mapping end*/
}
