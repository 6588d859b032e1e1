/*
 * Builds the switch-config binding by finding the root LinearLayout and twenty-three checkboxes
 * once through an id-to-slot table, then handing the checkboxes to the base constructor. The
 * layout has no variables and no observed fields, so binding passes only clear the dirty flag.
 * setVariable accepts any id without storing anything.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public class DialogSwitchconfigBindingImpl extends DialogSwitchconfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 23 hold one checkbox each; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, checkbox_elevator lands in slot 1, which the constructor passes fifth, as
        // checkboxElevator.
        sViewsWithIds.put(R.id.checkbox_elevator, 1);
        sViewsWithIds.put(R.id.checkbox_elevator3, 2);
        sViewsWithIds.put(R.id.checkbox_elevator2, 3);
        sViewsWithIds.put(R.id.checkbox_elevator4, 4);
        sViewsWithIds.put(R.id.checkbox_bodysense, 5);
        sViewsWithIds.put(R.id.checkbox_bodysense2, 6);
        sViewsWithIds.put(R.id.checkbox_xhpcc, 7);
        sViewsWithIds.put(R.id.checkbox_h5error, 8);
        sViewsWithIds.put(R.id.checkbox_checkmd5, 9);
        sViewsWithIds.put(R.id.checkbox_play02, 10);
        sViewsWithIds.put(R.id.checkbox_syncplay, 11);
        sViewsWithIds.put(R.id.checkbox_extplay, 12);
        sViewsWithIds.put(R.id.checkbox_usbplay, 13);
        sViewsWithIds.put(R.id.checkbox_vocalenable, 14);
        sViewsWithIds.put(R.id.checkbox_tbsenable, 15);
        sViewsWithIds.put(R.id.checkbox_epubenable, 16);
        sViewsWithIds.put(R.id.checkbox_ttsenable, 17);
        sViewsWithIds.put(R.id.checkbox_bootdelay, 18);
        sViewsWithIds.put(R.id.checkbox_sysreset, 19);
        sViewsWithIds.put(R.id.checkbox_syslog, 20);
        sViewsWithIds.put(R.id.checkbox_h5interfacecx02, 21);
        sViewsWithIds.put(R.id.checkbox_hardwarewatchdogenable, 22);
        sViewsWithIds.put(R.id.checkbox_ipv6enable, 23);
    }
    /**
     * The root is kept here because the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSwitchconfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root plus the twenty-three mapped ids, one more than the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogSwitchconfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameters, not slot order. For
        // example, bindings[5] (checkbox_bodysense) comes first because checkboxBodysense is the
        // first parameter.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit used; any nonzero value makes hasPendingBindings return
                // true.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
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
