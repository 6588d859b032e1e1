/*
 * Implements two-way binding of activateCode to the editActivatecode EditText. Setting the code
 * sets bit 0 and pushes the text into the field. A full pass (bit 1) also installs a text watcher
 * whose listener reads the typed text back through setActivateCode, so user edits flow into
 * mActivateCode. The title and status views are only looked up, with no expressions.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public class DialogScreencastconfigBindingImpl extends DialogScreencastconfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // config_title and txt_activateStatus have ids but no expressions, so they take slots 2
        // and 3; the panel and EditText hold slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.config_title, 2);
        sViewsWithIds.put(R.id.txt_activateStatus, 3);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editActivatecodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each text change once the watcher is installed; the resulting rebind calls
        // TextViewBindingAdapter.setText, which leaves the view alone when the text is unchanged,
        // so the round trip stops there.
        @Override
        public void onChange() {
            // Inverse of mActivateCode
            //         is mActivateCode = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editActivatecode);
            if (DialogScreencastconfigBindingImpl.this != null) {
                setActivateCode(callbackArg_0);
            }
        }
    };

    public DialogScreencastconfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogScreencastconfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, since activateCode is a plain String and nothing is observed; slots map
        // 2 to the title, 1 to the EditText, 0 to the panel and 3 to the status text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Only views bound by slot rather than by id carry binding tags, so only these two are
        // cleared.
        this.editActivatecode.setTag(null);
        this.layoutPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 1, which both installs the watcher and re-pushes the text in
                // the next pass.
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
        // 3 is the variable id of activateCode
        if (3 == variableId) {
            setActivateCode((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivateCode(@Nullable java.lang.String ActivateCode) {
        this.mActivateCode = ActivateCode;
        synchronized(this) {
            // Bit 0 triggers the text push but not the watcher install.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activateCode = mActivateCode;

        // 0x3 means bit 0 or bit 1: the text is written for a new code or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editActivatecode, activateCode);
        }
        // Installed only on full invalidation (bit 1), so setting the code alone does not
        // reinstall the watcher.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editActivatecode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editActivatecodeandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activateCode
        flag 1 (0x2L): null
    flag mapping end*/
}
