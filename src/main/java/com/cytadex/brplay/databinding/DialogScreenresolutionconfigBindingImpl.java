/*
 * Binds a dialog of checkboxes, spinners and a title to the fields of its base class, and holds
 * one string variable, activateCode. The constructor finds fifteen views once from the root
 * through an id-to-slot table. It casts each slot to its widget type and passes the views on in
 * the base class's parameter order. Setting activateCode only stores it and no view reads it, so
 * each binding pass just clears the dirty flags.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public class DialogScreenresolutionconfigBindingImpl extends DialogScreenresolutionconfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which
     * reaches the base class as layoutPanel.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.config_title, 1);
        sViewsWithIds.put(R.id.checkbox_dpb, 2);
        sViewsWithIds.put(R.id.resolution_spinner, 3);
        sViewsWithIds.put(R.id.checkbox_lvds, 4);
        sViewsWithIds.put(R.id.spinner_lvdsshowformat, 5);
        sViewsWithIds.put(R.id.spinner_lvdsbacklightpolarity, 6);
        sViewsWithIds.put(R.id.checkbox_vbyone, 7);
        sViewsWithIds.put(R.id.spinner_vbyoneresolution, 8);
        sViewsWithIds.put(R.id.spinner_vbyoneghostconfiguration, 9);
        sViewsWithIds.put(R.id.spinner_vbyonepatritionconfiguration, 10);
        sViewsWithIds.put(R.id.spinner_vbyonebacklightpolarity, 11);
        sViewsWithIds.put(R.id.spinner_vbyoneresetsignal, 12);
        sViewsWithIds.put(R.id.checkbox_pinjie, 13);
        sViewsWithIds.put(R.id.resolution_spinner2, 14);
    }

    public DialogScreenresolutionconfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the root slot plus the fourteen mapped ids, so it must stay one more than the
        // largest slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogScreenresolutionconfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched. Each cast must match the widget type
        // in the layout, or construction throws ClassCastException; for example, slot 1
        // (config_title) must be a TextView.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[8]
            );
        this.layoutPanel.setTag(null);
        // Records this binding on the root view, so a later bind call on the same view returns
        // this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class uses; hasPendingBindings stays true until
                // executeBindings clears it.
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
        // 3 is the generated id of the activateCode variable
        if (3 == variableId) {
            setActivateCode((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without setting a dirty flag or requesting a rebind, so a change here
     * schedules no pass.
     */
    public void setActivateCode(@Nullable java.lang.String ActivateCode) {
        this.mActivateCode = ActivateCode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
