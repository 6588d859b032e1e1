/*
 * Concrete binding for the floating layout that maps its two views and otherwise binds nothing. It
 * watches no observable fields, stores an AreaViewModel without reading it, and its
 * executeBindings only clears the dirty bits. The constructor chain maps the views, tags the root
 * and calls invalidateAll, which sets bit 0x2 and requests a first pass.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.AreaViewModel;

public class FloatingBindingImpl extends FloatingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has an id but no expression, so it is listed here to be placed in slot
        // 1. The root FrameLayout takes slot 0.
        sViewsWithIds.put(R.id.recycle_rotatingmenu, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FloatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FloatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set; executeBindings clears it without reading anything.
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
        // Only variable id 6 is accepted; any other id returns false and changes nothing.
        if (6 == variableId) {
            setAreaViewModel((AreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAreaViewModel(@Nullable AreaViewModel AreaViewModel) {
        // Only the reference is stored. No dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from the model.
        this.mAreaViewModel = AreaViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is all a pass does, so hasPendingBindings becomes false after the
        // first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): areaViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
