package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one elevator property row: mboundView1 shows the fixed label str and mboundView2 follows
 * the observable value. Dirty bits: 0x1 value changed, 0x2 the row was replaced, 0x4 a full invalidate.
 */
public class ElevatorProperty2ItemBindingImpl extends ElevatorProperty2ItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ElevatorProperty2ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ElevatorProperty2ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (20 == variableId) {
            setElevatorProperty((com.cytadex.viewmodel.ElevatorInfoViewModel2.ElevatorProperty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setElevatorProperty(@Nullable com.cytadex.viewmodel.ElevatorInfoViewModel2.ElevatorProperty ElevatorProperty) {
        this.mElevatorProperty = ElevatorProperty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeValue(fieldId);
        }
        return false;
    }
    private boolean onChangeValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.ElevatorInfoViewModel2.ElevatorProperty elevatorProperty = mElevatorProperty;
        androidx.databinding.ObservableField<java.lang.String> elevatorPropertyValue = null;
        java.lang.String elevatorPropertyValueGet = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (elevatorProperty != null) {
                // read elevatorProperty.value
                elevatorPropertyValue = elevatorProperty.value;
            }
            updateRegistration(0, elevatorPropertyValue);
            if (elevatorPropertyValue != null) {
                // read elevatorProperty.value.get()
                elevatorPropertyValueGet = elevatorPropertyValue.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, elevatorPropertyValueGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String elevatorPropertyStr = null;
            if (elevatorProperty != null) {
                // read elevatorProperty.str
                elevatorPropertyStr = elevatorProperty.str;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, elevatorPropertyStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
