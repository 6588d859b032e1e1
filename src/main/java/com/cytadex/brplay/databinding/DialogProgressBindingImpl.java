/*
 * Binds a ProgressViewModel to a dialog whose root LinearLayout holds a file-name TextView, a
 * ProgressBar, a percent TextView and a count TextView. Each of the model's four observables gets
 * a local-field slot and a dirty bit (0 to 3). Setting the model sets bit 4, and invalidateAll
 * sets bit 5. executeBindings tests masks that combine one field's bit with bits 4 and 5 to choose
 * which values to re-read and which views to update. Registrations are refreshed on every read, so
 * swapping the model or one of its observables moves the listener to the new object.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogProgressBindingImpl extends DialogProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: all five views are bound by slot index 0 to 4.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public DialogProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout and its four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one each for completeNumber, completeNumberStr, percent and
        // copyFileName, in that slot order.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 5 (0x20); every mask tested in executeBindings contains 0x20, so a
                // full invalidation re-reads and rewrites all four outputs.
                mDirtyFlags = 0x20L;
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
        // 40 is the variable id of progressViewModel
        if (40 == variableId) {
            setProgressViewModel((com.cytadex.viewmodel.ProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressViewModel(@Nullable com.cytadex.viewmodel.ProgressViewModel ProgressViewModel) {
        this.mProgressViewModel = ProgressViewModel;
        synchronized(this) {
            // Bit 4 is in every mask, so a new model causes all fields to be re-read;
            // notifyPropertyChanged then tells observers of this binding that property 40 changed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot number given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressViewModelCompleteNumber((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeProgressViewModelCompleteNumberStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeProgressViewModelPercent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeProgressViewModelCopyFileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an ObservableInt sends on set; it sets bit 0, which
     * drives the progress value through mask 0x31.
     */
    private boolean onChangeProgressViewModelCompleteNumber(androidx.databinding.ObservableInt ProgressViewModelCompleteNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 1, which mask 0x32 uses to rebuild the count text.
     */
    private boolean onChangeProgressViewModelCompleteNumberStr(androidx.databinding.ObservableField<java.lang.String> ProgressViewModelCompleteNumberStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 2, which mask 0x34 uses to rebuild the percent text.
     */
    private boolean onChangeProgressViewModelPercent(androidx.databinding.ObservableField<java.lang.String> ProgressViewModelPercent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 3, which mask 0x38 uses to refresh the file-name text.
     */
    private boolean onChangeProgressViewModelCopyFileName(androidx.databinding.ObservableField<java.lang.String> ProgressViewModelCopyFileName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits and schedule another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the model or a field is null: 0 for numbers, null for strings.
        int progressViewModelCompleteNumberInt = 0;
        java.lang.String progressViewModelTotalNumberCompleteNumberStr = null;
        com.cytadex.viewmodel.ProgressViewModel progressViewModel = mProgressViewModel;
        androidx.databinding.ObservableField<java.lang.String> progressViewModelCopyFileNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> progressViewModelPercent = null;
        androidx.databinding.ObservableInt progressViewModelCompleteNumber = null;
        java.lang.String progressViewModelCopyFileName = null;
        java.lang.String progressViewModelPercentGet = null;
        java.lang.String progressViewModelPercentStr = null;
        int progressViewModelTotalNumber = 0;
        androidx.databinding.ObservableField<java.lang.String> progressViewModelCompleteNumberStr = null;
        java.lang.String progressViewModelCompleteNumberStrGet = null;

        // 0x3f covers all six bits; if none is set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bit 0 plus the model bit 4 and the invalidate bit 5.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (progressViewModel != null) {
                        // read progressViewModel.completeNumber
                        progressViewModelCompleteNumber = progressViewModel.completeNumber;
                    }
                    // Called even when the value is null, so any listener on a replaced or cleared
                    // observable is dropped and the new one, if any, is watched.
                    updateRegistration(0, progressViewModelCompleteNumber);


                    if (progressViewModelCompleteNumber != null) {
                        // read progressViewModel.completeNumber.get()
                        progressViewModelCompleteNumberInt = progressViewModelCompleteNumber.get();
                    }
            }
            // totalNumber is a plain int read only here and never observed; its change shows only
            // when bit 1, 4 or 5 is set.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (progressViewModel != null) {
                        // read progressViewModel.totalNumber
                        progressViewModelTotalNumber = progressViewModel.totalNumber;
                        // read progressViewModel.completeNumberStr
                        progressViewModelCompleteNumberStr = progressViewModel.completeNumberStr;
                    }
                    updateRegistration(1, progressViewModelCompleteNumberStr);


                    if (progressViewModelCompleteNumberStr != null) {
                        // read progressViewModel.completeNumberStr.get()
                        progressViewModelCompleteNumberStrGet = progressViewModelCompleteNumberStr.get();
                    }

                // Builds text such as "3/10" from completeNumberStr "3" and totalNumber 10; with a
                // null model this gives "null" + "/" + 0 = "null/0".
                progressViewModelTotalNumberCompleteNumberStr = "" + progressViewModelCompleteNumberStrGet+"/";


                    progressViewModelTotalNumberCompleteNumberStr += progressViewModelTotalNumber;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (progressViewModel != null) {
                        // read progressViewModel.percent
                        progressViewModelPercent = progressViewModel.percent;
                    }
                    updateRegistration(2, progressViewModelPercent);


                    if (progressViewModelPercent != null) {
                        // read progressViewModel.percent.get()
                        progressViewModelPercentGet = progressViewModelPercent.get();
                    }

                // Appends a percent sign, so "45" becomes "45%"; a null value yields "null%".
                progressViewModelPercentStr = "" + progressViewModelPercentGet+"%";
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (progressViewModel != null) {
                        // read progressViewModel.copyFileName
                        progressViewModelCopyFileNameGet = progressViewModel.copyFileName;
                    }
                    // Here the local ending in Get holds the observable itself, and the
                    // plain-named local receives its string value.
                    updateRegistration(3, progressViewModelCopyFileNameGet);


                    if (progressViewModelCopyFileNameGet != null) {
                        // read progressViewModel.copyFileName.get()
                        progressViewModelCopyFileName = progressViewModelCopyFileNameGet.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // Writes run after all reads, and each uses the same mask as its read block, so a view
            // is touched only when its input may have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, progressViewModelCopyFileName);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Mask 0x30 omits bit 1 because max depends only on totalNumber, which is not
            // observable; it changes only with a new model or full invalidation.
            this.mboundView2.setMax(progressViewModelTotalNumber);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs after setMax in the same pass, so the progress is clamped against the updated
            // maximum.
            this.mboundView2.setProgress(progressViewModelCompleteNumberInt);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, progressViewModelPercentStr);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, progressViewModelTotalNumberCompleteNumberStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressViewModel.completeNumber
        flag 1 (0x2L): progressViewModel.completeNumberStr
        flag 2 (0x4L): progressViewModel.percent
        flag 3 (0x8L): progressViewModel.copyFileName
        flag 4 (0x10L): progressViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
