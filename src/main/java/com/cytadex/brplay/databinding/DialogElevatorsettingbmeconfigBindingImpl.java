package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.brplay.R;

/**
 * No expressions: the views are found by id and read and written by the fragment.
 */
public class DialogElevatorsettingbmeconfigBindingImpl extends DialogElevatorsettingbmeconfigBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_project_name, 1);
        sViewsWithIds.put(R.id.edit_maintenance_co_name, 2);
        sViewsWithIds.put(R.id.edit_device_num, 3);
        sViewsWithIds.put(R.id.edit_registration_code, 4);
        sViewsWithIds.put(R.id.edit_examine_entities, 5);
        sViewsWithIds.put(R.id.edit_property_co_name, 6);
        sViewsWithIds.put(R.id.edit_run_all_time, 7);
        sViewsWithIds.put(R.id.edit_rescue_mobile, 8);
        sViewsWithIds.put(R.id.edit_ele_device_no, 9);
        sViewsWithIds.put(R.id.edit_next_examine_date, 10);
        sViewsWithIds.put(R.id.edit_next_maintenance_date, 11);
        sViewsWithIds.put(R.id.edit_last_maintenance_date, 12);
        sViewsWithIds.put(R.id.edit_address_code, 13);
        sViewsWithIds.put(R.id.edit_run_all_len, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogElevatorsettingbmeconfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogElevatorsettingbmeconfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
