/*
 * Concrete binding for timing_timepicker, whose single bound view, the TimePicker, is also the
 * root. It keeps lock-guarded dirty flags in the same way as the page bindings. Here, though,
 * executeBindings only clears mDirtyFlags and writes nothing to the TimePicker, and setTimeStr
 * only stores the reference.
 */
package com.cytadex.timing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.cytadex.timing.BR;

public class TimingTimepickerBindingImpl extends TimingTimepickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0 marks a timeStr change and bit 1 a full invalidation. The starting value of -1 sets
     * every bit.
     */
    private long mDirtyFlags = -1L;

    public TimingTimepickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is collected: the TimePicker at index 0, which is the root passed in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TimingTimepickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TimePicker) bindings[0]
            );
        this.timePicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is used here, because this layout tracks just the one variable.
                mDirtyFlags = 0b10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.timeStr == variableId) {
            setTimeStr((androidx.databinding.ObservableField) variable);
        }
        else {
            // Any id other than BR.timeStr returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeStr(@Nullable ObservableField TimeStr) {
        // No dirty bit, property notification or rebind request follows this assignment, so this
        // call leaves hasPendingBindings unchanged.
        this.mTimeStr = TimeStr;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled, and it is cast to ObservableField.
        switch (localFieldId) {
            case 0 :
                return onChangeTimeStr((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeStr(androidx.databinding.ObservableField TimeStr, int fieldId) {
        // Sets bit 0 and returns true only for BR._all. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass, after which hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
}
