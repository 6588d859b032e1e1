/*
 * Binds the password EditText two ways to PwdViewModel.editTextStr. Each update sets a bit in
 * mDirtyFlags and schedules a rebind: 0x1 when editTextStr reports a change, 0x2 when
 * setPwdViewModel runs, and 0x4 from invalidateAll. executeBindings takes the bits under the lock,
 * re-reads the field, writes the text into the view, and installs the watcher only when 0x4 is
 * present. Edits by the user reach editTextStr through editPwdandroidTextAttrChanged.
 */
package com.cytadex.brplay.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogPassword2BindingImpl extends DialogPassword2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView0;
    /**
     * Called through the text watcher whenever the EditText's text changes, and copies the text
     * into editTextStr. When the model or its field is null, the new text goes nowhere.
     */
    private androidx.databinding.InverseBindingListener editPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mPwdViewModel.editTextStr.get()
            //         is mPwdViewModel.editTextStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPwd);
            // mPwdViewModel.editTextStr != null
            boolean mPwdViewModelEditTextStrJavaLangObjectNull = false;
            // mPwdViewModel
            com.cytadex.viewmodel.PwdViewModel mPwdViewModel = DialogPassword2BindingImpl.this.mPwdViewModel;
            // mPwdViewModel.editTextStr
            androidx.databinding.ObservableField<java.lang.String> mPwdViewModelEditTextStr = null;
            // mPwdViewModel != null
            boolean mPwdViewModelJavaLangObjectNull = false;

            mPwdViewModelJavaLangObjectNull = (mPwdViewModel) != (null);
            if (mPwdViewModelJavaLangObjectNull) {


                mPwdViewModelEditTextStr = mPwdViewModel.editTextStr;

                mPwdViewModelEditTextStrJavaLangObjectNull = (mPwdViewModelEditTextStr) != (null);
                if (mPwdViewModelEditTextStrJavaLangObjectNull) {


                    // When the value changes, the field notifies registration 0 here, which sets
                    // 0x1 and leads to a rebind.
                    mPwdViewModelEditTextStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * All bits are set at first, but invalidateAll in the constructor replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    public DialogPassword2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 entries: the TextInputLayout at index 0 and the EditText at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private DialogPassword2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field, because editTextStr is the only watched observable, registered at
        // id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        // Clears the tag that mapBindings used to find this view.
        this.editPwd.setTag(null);
        this.mboundView0 = (com.google.android.material.textfield.TextInputLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root with this binding, so later bind calls on the same root return it.
        setRootTag(root);
        // Sets 0x4, so the first pass writes the text and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because 0x4 by itself satisfies both the 0x7 text
                // test and the 0x4 watcher test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a requested rebind that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id routes to setPwdViewModel, and it is the same id passed to
        // notifyPropertyChanged. Any other id returns false without effect.
        if (41 == variableId) {
            // An object of another type throws ClassCastException here.
            setPwdViewModel((com.cytadex.viewmodel.PwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPwdViewModel(@Nullable com.cytadex.viewmodel.PwdViewModel PwdViewModel) {
        this.mPwdViewModel = PwdViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read editTextStr from the new model and re-register on
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the editTextStr registration. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePwdViewModelEditTextStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePwdViewModelEditTextStr(androidx.databinding.ObservableField<java.lang.String> PwdViewModelEditTextStr, int fieldId) {
        // fieldId 0 is how ObservableField signals a set. Other ids do not mark the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // A true result makes the base class request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving mid-pass sets
            // new bits and causes a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.PwdViewModel mPwdViewModel = this.mPwdViewModel;
        java.lang.String mPwdViewModelEditTextStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> mPwdViewModelEditTextStr = null;

        // Any bit re-reads the field. For example, with flags 0x2 after setPwdViewModel(null), the
        // field stays null, registration 0 is removed and setText receives null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mPwdViewModel != null) {
                    // read mPwdViewModel.editTextStr
                    mPwdViewModelEditTextStr = mPwdViewModel.editTextStr;
                }
                // Points local registration 0 at the current field and drops the listener on any
                // earlier field. Passing null just unregisters.
                updateRegistration(0, mPwdViewModelEditTextStr);


                if (mPwdViewModelEditTextStr != null) {
                    // read mPwdViewModel.editTextStr.get()
                    mPwdViewModelEditTextStrGet = mPwdViewModelEditTextStr.get();
                }
        }
        // Uses the same mask as the read, so the text written is always the value just fetched.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPwd, mPwdViewModelEditTextStrGet);
        }
        // Only invalidateAll produces 0x4, so ordinary model or field changes do not reinstall the
        // watcher.
        if ((dirtyFlags & 0x4L) != 0) {

            // The null before, on and after callbacks leave the inverse listener as the only
            // reaction to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPwdandroidTextAttrChanged);
        }
    }
}
