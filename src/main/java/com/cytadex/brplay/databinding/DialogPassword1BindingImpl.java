/*
 * Keeps the password field and MainViewModel.editTextStr in step in both directions. Each change
 * sets a bit in mDirtyFlags and schedules a rebind: 0x1 when the observed editTextStr reports a
 * change, 0x2 when a new model is set, and 0x4 on full invalidation. executeBindings later takes
 * and clears the bits under the lock. It pushes the field's value into the EditText, and on a 0x4
 * pass it also installs the text watcher. Typing flows back the other way, through
 * editPwdandroidTextAttrChanged into editTextStr.
 */
package com.cytadex.brplay.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogPassword1BindingImpl extends DialogPassword1Binding  {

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
     * Runs through the text watcher when the EditText's text changes and copies the text into
     * editTextStr. If the model or its field is null, the typed text is dropped.
     */
    private androidx.databinding.InverseBindingListener editPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMainViewModel.editTextStr.get()
            //         is mMainViewModel.editTextStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPwd);
            // mMainViewModel
            com.cytadex.viewmodel.MainViewModel mMainViewModel = DialogPassword1BindingImpl.this.mMainViewModel;
            // mMainViewModel.editTextStr != null
            boolean mMainViewModelEditTextStrJavaLangObjectNull = false;
            // mMainViewModel != null
            boolean mMainViewModelJavaLangObjectNull = false;
            // mMainViewModel.editTextStr
            androidx.databinding.ObservableField<java.lang.String> mMainViewModelEditTextStr = null;

            mMainViewModelJavaLangObjectNull = (mMainViewModel) != (null);
            if (mMainViewModelJavaLangObjectNull) {



                mMainViewModelEditTextStr = mMainViewModel.editTextStr;

                mMainViewModelEditTextStrJavaLangObjectNull = (mMainViewModelEditTextStr) != (null);
                if (mMainViewModelEditTextStrJavaLangObjectNull) {




                    // If the stored value changes, the field notifies this binding's registration
                    // at local id 0, which marks 0x1 and schedules a rebind.
                    mMainViewModelEditTextStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;
    public DialogPassword1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 2 views: index 0 is the TextInputLayout and index 1 the
        // EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private DialogPassword1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because editTextStr is the only observable watched, under local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        // Clears the tag mapBindings used to locate this view.
        this.editPwd.setTag(null);
        this.mboundView0 = (com.google.android.material.textfield.TextInputLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so a later bind call on the same root finds it.
        setRootTag(root);
        // Sets 0x4, so the first executeBindings both sets the text and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is enough because 0x4 alone selects every
                // update in executeBindings: the text update tests 0x7 and the watcher tests 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a rebind has been requested but executeBindings has not yet taken the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id maps to setMainViewModel, and it matches the id notified below.
        // Any other id is ignored and reported as false.
        if (28 == variableId) {
            // A value of another type throws ClassCastException here.
            setMainViewModel((com.cytadex.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.cytadex.viewmodel.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read editTextStr from the new model and move the
            // registration onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the editTextStr registration made in executeBindings. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelEditTextStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelEditTextStr(androidx.databinding.ObservableField<java.lang.String> MainViewModelEditTextStr, int fieldId) {
        // ObservableField reports a set with fieldId 0. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMainViewModelEditTextStrGet = null;
        com.cytadex.viewmodel.MainViewModel mMainViewModel = this.mMainViewModel;
        androidx.databinding.ObservableField<java.lang.String> mMainViewModelEditTextStr = null;

        // Any of the three bits re-reads the field. For example, after setMainViewModel(null) the
        // flags are 0x2, the field stays null, registration 0 is dropped and the EditText receives
        // null text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mMainViewModel != null) {
                    // read mMainViewModel.editTextStr
                    mMainViewModelEditTextStr = mMainViewModel.editTextStr;
                }
                // Moves local registration 0 to the current field and removes the listener from
                // any earlier field. Passing null only unregisters.
                updateRegistration(0, mMainViewModelEditTextStr);


                if (mMainViewModelEditTextStr != null) {
                    // read mMainViewModel.editTextStr.get()
                    mMainViewModelEditTextStrGet = mMainViewModelEditTextStr.get();
                }
        }
        // Tests the same mask as the read above, so the view gets exactly the value just read.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPwd, mMainViewModelEditTextStrGet);
        }
        // Only invalidateAll sets 0x4, so the watcher is installed after construction and on each
        // invalidateAll, but not on model or field changes.
        if ((dirtyFlags & 0x4L) != 0) {

            // With all three callbacks null, the inverse listener is the only code that reacts to
            // edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPwdandroidTextAttrChanged);
        }
    }
}
