package com.cytadex.timing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.cytadex.timing.BR;
import com.cytadex.viewmodel.TimingViewModel;

/**
 * Binds seven views to a TimingWeekItemViewModel. Four observables are registered as local fields
 * 0 to 3. The mask has six bits: 0x1 to 0x8 for those fields, 0x10 for the view model and 0x20 for
 * invalidateAll.
 */
public class TimingItemWeekBindingImpl extends TimingItemWeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TimingItemWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 bound views. Index 0 is the root LinearLayout, 2 is linearLayout, 3 is
        // chooseText and 4 is arrow. Indexes 1, 5 and 6 are the unnamed TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TimingItemWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here must match the registration slots 0 to 3 used in onFieldChange and
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.arrow.setTag(null);
        this.chooseText.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask used in executeBindings (0x31, 0x32, 0x34, 0x38 and
                // 0x30), so this rebinds every view.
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
        if (BR.timingWeekItemViewModel == variableId) {
            setTimingWeekItemViewModel((TimingViewModel.TimingWeekPageViewModel.TimingWeekItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimingWeekItemViewModel(@Nullable TimingViewModel.TimingWeekPageViewModel.TimingWeekItemViewModel TimingWeekItemViewModel) {
        this.mTimingWeekItemViewModel = TimingWeekItemViewModel;
        synchronized(this) {
            // 0x10 is also in every mask, so a new view model re-reads and re-registers all four
            // observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.timingWeekItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 startTimeStr, 1 endTimeStr, 2
        // arrowRotation, 3 modeStr.
        switch (localFieldId) {
            case 0 :
                return onChangeTimingWeekItemViewModelStartTimeStr((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTimingWeekItemViewModelEndTimeStr((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTimingWeekItemViewModelArrowRotation((ObservableInt) object, fieldId);
            case 3 :
                return onChangeTimingWeekItemViewModelModeStr((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimingWeekItemViewModelStartTimeStr(ObservableField<java.lang.String> TimingWeekItemViewModelStartTimeStr, int fieldId) {
        // BR._all means the whole observable changed. Any other id returns false and requests no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingWeekItemViewModelEndTimeStr(ObservableField<java.lang.String> TimingWeekItemViewModelEndTimeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingWeekItemViewModelArrowRotation(ObservableInt TimingWeekItemViewModelArrowRotation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingWeekItemViewModelModeStr(ObservableField<java.lang.String> TimingWeekItemViewModelModeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        androidx.databinding.ObservableField<java.lang.String> timingWeekItemViewModelStartTimeStr = null;
        java.lang.String timingWeekItemViewModelStartTimeStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> timingWeekItemViewModelEndTimeStr = null;
        androidx.databinding.ObservableField<java.lang.String> timingWeekItemViewModelModeStr = null;
        android.view.View.OnClickListener timingWeekItemViewModelEndTimeOnClick = null;
        com.cytadex.viewmodel.TimingViewModel.TimingWeekPageViewModel.TimingWeekItemViewModel timingWeekItemViewModel = mTimingWeekItemViewModel;
        java.lang.String timingWeekItemViewModelEndTimeStrGet = null;
        int timingWeekItemViewModelArrowRotationGet = 0;
        java.lang.String timingWeekItemViewModelContent = null;
        java.lang.String timingWeekItemViewModelModeStrGet = null;
        androidx.databinding.ObservableInt timingWeekItemViewModelArrowRotation = null;
        android.view.View.OnClickListener timingWeekItemViewModelOnClickListener = null;
        android.view.View.OnClickListener timingWeekItemViewModelStartTimeOnClick = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the startTimeStr bit 0x1 plus the view model bit 0x10 plus the invalidate
            // bit 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (timingWeekItemViewModel != null) {
                        // read timingWeekItemViewModel.startTimeStr
                        timingWeekItemViewModelStartTimeStr = timingWeekItemViewModel.startTimeStr;
                    }
                    // Registering null when no view model is set drops the listener on the
                    // previous field, so an old model's startTimeStr stops marking 0x1.
                    updateRegistration(0, timingWeekItemViewModelStartTimeStr);


                    if (timingWeekItemViewModelStartTimeStr != null) {
                        // read timingWeekItemViewModel.startTimeStr.get()
                        timingWeekItemViewModelStartTimeStrGet = timingWeekItemViewModelStartTimeStr.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (timingWeekItemViewModel != null) {
                        // read timingWeekItemViewModel.endTimeStr
                        timingWeekItemViewModelEndTimeStr = timingWeekItemViewModel.endTimeStr;
                    }
                    updateRegistration(1, timingWeekItemViewModelEndTimeStr);


                    if (timingWeekItemViewModelEndTimeStr != null) {
                        // read timingWeekItemViewModel.endTimeStr.get()
                        timingWeekItemViewModelEndTimeStrGet = timingWeekItemViewModelEndTimeStr.get();
                    }
            }
            // 0x34 combines the arrowRotation bit 0x4 with 0x10 and 0x20.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (timingWeekItemViewModel != null) {
                        // read timingWeekItemViewModel.arrowRotation
                        timingWeekItemViewModelArrowRotation = timingWeekItemViewModel.arrowRotation;
                    }
                    updateRegistration(2, timingWeekItemViewModelArrowRotation);


                    if (timingWeekItemViewModelArrowRotation != null) {
                        // read timingWeekItemViewModel.arrowRotation.get()
                        timingWeekItemViewModelArrowRotationGet = timingWeekItemViewModelArrowRotation.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (timingWeekItemViewModel != null) {
                        // read timingWeekItemViewModel.modeStr
                        timingWeekItemViewModelModeStr = timingWeekItemViewModel.modeStr;
                    }
                    updateRegistration(3, timingWeekItemViewModelModeStr);


                    if (timingWeekItemViewModelModeStr != null) {
                        // read timingWeekItemViewModel.modeStr.get()
                        timingWeekItemViewModelModeStrGet = timingWeekItemViewModelModeStr.get();
                    }
            }
            // The listeners and content are plain fields with no change bit. Only a new view model
            // or invalidateAll (0x30) refreshes them.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (timingWeekItemViewModel != null) {
                        // read timingWeekItemViewModel.endTimeOnClick
                        timingWeekItemViewModelEndTimeOnClick = timingWeekItemViewModel.endTimeOnClick;
                        // read timingWeekItemViewModel.content
                        timingWeekItemViewModelContent = timingWeekItemViewModel.content;
                        // read timingWeekItemViewModel.onClickListener
                        timingWeekItemViewModelOnClickListener = timingWeekItemViewModel.onClickListener;
                        // read timingWeekItemViewModel.startTimeOnClick
                        timingWeekItemViewModelStartTimeOnClick = timingWeekItemViewModel.startTimeOnClick;
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // onRotate receives the ObservableInt itself, which is null when no view model is set.
            com.cytadex.databinding.ViewAdapter.onRotate(this.arrow, timingWeekItemViewModelArrowRotation);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chooseText, timingWeekItemViewModelModeStrGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.linearLayout.setOnClickListener(timingWeekItemViewModelOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timingWeekItemViewModelContent);
            // mboundView5 and mboundView6 get click handlers here. Their text is set separately
            // under 0x31 and 0x32.
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView5, timingWeekItemViewModelStartTimeOnClick);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView6, timingWeekItemViewModelEndTimeOnClick);
        }
        // Example: if only startTimeStr changes, the mask is 0x1. Only mboundView5's text is set,
        // and the 0x30 listener block is skipped.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, timingWeekItemViewModelStartTimeStrGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, timingWeekItemViewModelEndTimeStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timingWeekItemViewModel.startTimeStr
        flag 1 (0x2L): timingWeekItemViewModel.endTimeStr
        flag 2 (0x4L): timingWeekItemViewModel.arrowRotation
        flag 3 (0x8L): timingWeekItemViewModel.modeStr
        flag 4 (0x10L): timingWeekItemViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
