/*
 * Binds one Button to a button view model that supplies the label through an observable string and
 * the click handler through a plain field. The setter and observed label changes each set their
 * own dirty bit. executeBindings reads those bits once under the lock, fetches only the values
 * they need and pushes the text and listener onto the button. The label field is registered inside
 * executeBindings, and that registration is what makes later label edits reach onFieldChange.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ThirdpartyappItemBtnBindingImpl extends ThirdpartyappItemBtnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.Button mboundView0;

    public ThirdpartyappItemBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a one-slot array; with no includes and no id
        // table, slot 0 is the root Button itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ThirdpartyappItemBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is how many observables this binding can watch, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, a bit that both masks 0x7 and 0x6 contain,
        // so the first pass sets both text and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because a full pass already covers any bits
                // that were pending.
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
        // 46 is the only id accepted; any other id returns false so the caller knows nothing was
        // set.
        if (46 == variableId) {
            setThirdpartyappBtnViewModel((com.cytadex.viewmodel.ThirdPartyAppConfigViewModel.ThirdPartyAppBtnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThirdpartyappBtnViewModel(@Nullable com.cytadex.viewmodel.ThirdPartyAppConfigViewModel.ThirdPartyAppBtnViewModel ThirdpartyappBtnViewModel) {
        this.mThirdpartyappBtnViewModel = ThirdpartyappBtnViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model; OR keeps any pending label bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThirdpartyappBtnViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThirdpartyappBtnViewModelContent(androidx.databinding.ObservableField<java.lang.String> ThirdpartyappBtnViewModelContent, int fieldId) {
        // fieldId 0 means the observable's whole value changed; it sets bit 0x1 and returns true
        // to schedule a rebind, while other ids are ignored.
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
            // Copy and clear under the lock, so a change arriving mid-pass sets fresh bits for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.ThirdPartyAppConfigViewModel.ThirdPartyAppBtnViewModel thirdpartyappBtnViewModel = mThirdpartyappBtnViewModel;
        java.lang.String thirdpartyappBtnViewModelContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> thirdpartyappBtnViewModelContent = null;
        android.view.View.OnClickListener thirdpartyappBtnViewModelOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The click listener has no observable bit, so only a new model (0x2) or a full pass
            // (0x4) re-reads it.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (thirdpartyappBtnViewModel != null) {
                        // read thirdpartyappBtnViewModel.onClickListener
                        thirdpartyappBtnViewModelOnClickListener = thirdpartyappBtnViewModel.onClickListener;
                    }
            }

                if (thirdpartyappBtnViewModel != null) {
                    // read thirdpartyappBtnViewModel.content
                    thirdpartyappBtnViewModelContent = thirdpartyappBtnViewModel.content;
                }
                // Points watch slot 0 at the current model's label field, or at nothing when it is
                // null, so set() on a field the model no longer holds stops triggering rebinds.
                updateRegistration(0, thirdpartyappBtnViewModelContent);


                if (thirdpartyappBtnViewModelContent != null) {
                    // read thirdpartyappBtnViewModel.content.get()
                    thirdpartyappBtnViewModelContentGet = thirdpartyappBtnViewModelContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: only 0x1 pending gives 0x1&0x7 nonzero, so the text updates, and 0x1&0x6
            // zero, so the listener is untouched; a null model or field sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, thirdpartyappBtnViewModelContentGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView0, thirdpartyappBtnViewModelOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        dirty flag 0 : ThirdpartyappBtnViewModel.content
    */
}
