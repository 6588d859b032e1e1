/*
 * Keeps nine views of a date item in step with a TimingDateItemViewModel: a content label, a mode
 * label, a rotated arrow, four date and time labels, and click handlers on the row and on each of
 * those labels. Dirty bits 0 to 5 stand for six observable fields of the view model, bit 6 for
 * replacing the view model and bit 7 for a full refresh. onFieldChange sets one bit per field
 * change and setTimingDateItemViewModel sets bit 6. executeBindings then takes and clears the
 * bits, rereads only the values whose mask matches, re-registers each observable it reads and
 * writes the views.
 */
package com.cytadex.timing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytadex.timing.BR;

public class TimingItemDateBindingImpl extends TimingItemDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Views with no field in the base class: index 0 is the root, 1 the content text, and 5 to 8
     * the start date, start time, end date and end time labels.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public TimingItemDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views: 0 root, 1 content, 2 the clickable row, 3 mode text, 4 arrow, 5 to 8 the
        // date and time labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TimingItemDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable slots, numbered the same as the first six dirty bits and the
        // onFieldChange cases.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears each tag that mapBindings used to find a view, then tags the root and requests
        // the first full bind.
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
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so the next pass rereads and
                // rewrites everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.timingDateItemViewModel is accepted. Other ids return false with no change, and a
     * value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.timingDateItemViewModel == variableId) {
            setTimingDateItemViewModel((com.cytadex.viewmodel.TimingViewModel.TimingDatePageViewModel.TimingDateItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimingDateItemViewModel(@Nullable com.cytadex.viewmodel.TimingViewModel.TimingDatePageViewModel.TimingDateItemViewModel TimingDateItemViewModel) {
        this.mTimingDateItemViewModel = TimingDateItemViewModel;
        synchronized(this) {
            // Every mask includes 0x40, so the next pass reads the new view model's fields and
            // registers its observables in place of the old ones.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.timingDateItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number equals the updateRegistration index in executeBindings and the bit that
        // gets set; for example, slot 2 (endTimeStr) sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeTimingDateItemViewModelStartDateStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTimingDateItemViewModelArrowRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeTimingDateItemViewModelEndTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTimingDateItemViewModelModeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTimingDateItemViewModelStartTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTimingDateItemViewModelEndDateStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimingDateItemViewModelStartDateStr(androidx.databinding.ObservableField<java.lang.String> TimingDateItemViewModelStartDateStr, int fieldId) {
        // Only BR._all, which ObservableField and ObservableInt report on set, marks the bit;
        // other field ids return false with flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingDateItemViewModelArrowRotation(androidx.databinding.ObservableInt TimingDateItemViewModelArrowRotation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The field object passed in is not used; only its bit, 0x4, is recorded.
     */
    private boolean onChangeTimingDateItemViewModelEndTimeStr(androidx.databinding.ObservableField<java.lang.String> TimingDateItemViewModelEndTimeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingDateItemViewModelModeStr(androidx.databinding.ObservableField<java.lang.String> TimingDateItemViewModelModeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingDateItemViewModelStartTimeStr(androidx.databinding.ObservableField<java.lang.String> TimingDateItemViewModelStartTimeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingDateItemViewModelEndDateStr(androidx.databinding.ObservableField<java.lang.String> TimingDateItemViewModelEndDateStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under the lock, so a change that arrives during
            // the bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so all reads in this pass use the same
        // instance.
        com.cytadex.viewmodel.TimingViewModel.TimingDatePageViewModel.TimingDateItemViewModel timingDateItemViewModel = mTimingDateItemViewModel;
        androidx.databinding.ObservableField<java.lang.String> timingDateItemViewModelStartTimeStr = null;
        androidx.databinding.ObservableInt timingDateItemViewModelArrowRotation = null;
        android.view.View.OnClickListener timingDateItemViewModelStartTimeOnClick = null;
        androidx.databinding.ObservableField<java.lang.String> timingDateItemViewModelModeStr = null;
        android.view.View.OnClickListener timingDateItemViewModelEndDateOnClick = null;
        androidx.databinding.ObservableField<java.lang.String> timingDateItemViewModelEndDateStr = null;
        android.view.View.OnClickListener timingDateItemViewModelEndTimeOnClick = null;
        androidx.databinding.ObservableField<java.lang.String> timingDateItemViewModelEndTimeStr = null;
        java.lang.String timingDateItemViewModelEndTimeStr1 = null;
        android.view.View.OnClickListener timingDateItemViewModelOnClickListener = null;
        android.view.View.OnClickListener timingDateItemViewModelStartDateOnClick = null;
        java.lang.String timingDateItemViewModelContent = null;
        java.lang.String timingDateItemViewModelStartTimeStr1 = null;
        java.lang.String timingDateItemViewModelModeStr1 = null;
        java.lang.String timingDateItemViewModelEndDateStr1 = null;
        androidx.databinding.ObservableField<java.lang.String> timingDateItemViewModelStartDateStr = null;
        java.lang.String timingDateItemViewModelStartDateStrGet = null;

        // 0xff covers all eight bits; with none set, nothing is read and no value is prepared.
        if ((dirtyFlags & 0xffL) != 0) {


            // These are plain fields, not observables, so they are reread only on bit 6 or 7.
            // Assigning a new onClickListener on the same view model changes nothing until the
            // view model is set again or invalidateAll runs.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // With a null view model every local stays null, so the views receive null
                    // text and null listeners.
                    if (timingDateItemViewModel != null) {
                        // read timingDateItemViewModel.onClickListener
                        timingDateItemViewModelOnClickListener = timingDateItemViewModel.onClickListener;
                        // read timingDateItemViewModel.startTimeOnClick
                        timingDateItemViewModelStartTimeOnClick = timingDateItemViewModel.startTimeOnClick;
                        // read timingDateItemViewModel.content
                        timingDateItemViewModelContent = timingDateItemViewModel.content;
                        // read timingDateItemViewModel.startDateOnClick
                        timingDateItemViewModelStartDateOnClick = timingDateItemViewModel.startDateOnClick;
                        // read timingDateItemViewModel.endDateOnClick
                        timingDateItemViewModelEndDateOnClick = timingDateItemViewModel.endDateOnClick;
                        // read timingDateItemViewModel.endTimeOnClick
                        timingDateItemViewModelEndTimeOnClick = timingDateItemViewModel.endTimeOnClick;
                    }
            }
            // Example: a set on startDateStr leaves flags at 0x1. 0x1 & 0xc1 is nonzero, so this
            // block and the setText on mboundView5 run; 0x1 & 0xc0 is zero, so the listeners are
            // left alone.
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (timingDateItemViewModel != null) {
                        // read timingDateItemViewModel.startDateStr
                        timingDateItemViewModelStartDateStr = timingDateItemViewModel.startDateStr;
                    }
                    // Points slot 0's listener at the current field, or drops it when the field is
                    // null, so later set() calls reach onFieldChange with slot 0.
                    updateRegistration(0, timingDateItemViewModelStartDateStr);


                    if (timingDateItemViewModelStartDateStr != null) {
                        // read timingDateItemViewModel.startDateStr.get()
                        timingDateItemViewModelStartDateStrGet = timingDateItemViewModelStartDateStr.get();
                    }
            }
            // arrowRotation uses slot 1 and bit 0x2, giving mask 0xc2.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (timingDateItemViewModel != null) {
                        // read timingDateItemViewModel.arrowRotation
                        timingDateItemViewModelArrowRotation = timingDateItemViewModel.arrowRotation;
                    }
                    updateRegistration(1, timingDateItemViewModelArrowRotation);


                    // The int returned by get() is discarded; the ObservableInt object itself is
                    // what ViewAdapter.onRotate receives below.
                    if (timingDateItemViewModelArrowRotation != null) {
                        // read timingDateItemViewModel.arrowRotation.get()
                        timingDateItemViewModelArrowRotation.get();
                    }
            }
            // endTimeStr uses slot 2 and bit 0x4; its value feeds the end time label.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (timingDateItemViewModel != null) {
                        // read timingDateItemViewModel.endTimeStr
                        timingDateItemViewModelEndTimeStr = timingDateItemViewModel.endTimeStr;
                    }
                    updateRegistration(2, timingDateItemViewModelEndTimeStr);


                    if (timingDateItemViewModelEndTimeStr != null) {
                        // read timingDateItemViewModel.endTimeStr.get()
                        timingDateItemViewModelEndTimeStr1 = timingDateItemViewModelEndTimeStr.get();
                    }
            }
            // modeStr uses slot 3 and bit 0x8; its value is shown in chooseText.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (timingDateItemViewModel != null) {
                        // read timingDateItemViewModel.modeStr
                        timingDateItemViewModelModeStr = timingDateItemViewModel.modeStr;
                    }
                    updateRegistration(3, timingDateItemViewModelModeStr);


                    if (timingDateItemViewModelModeStr != null) {
                        // read timingDateItemViewModel.modeStr.get()
                        timingDateItemViewModelModeStr1 = timingDateItemViewModelModeStr.get();
                    }
            }
            // startTimeStr uses slot 4 and bit 0x10, giving mask 0xd0.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (timingDateItemViewModel != null) {
                        // read timingDateItemViewModel.startTimeStr
                        timingDateItemViewModelStartTimeStr = timingDateItemViewModel.startTimeStr;
                    }
                    updateRegistration(4, timingDateItemViewModelStartTimeStr);


                    if (timingDateItemViewModelStartTimeStr != null) {
                        // read timingDateItemViewModel.startTimeStr.get()
                        timingDateItemViewModelStartTimeStr1 = timingDateItemViewModelStartTimeStr.get();
                    }
            }
            // endDateStr uses slot 5 and bit 0x20, giving mask 0xe0.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (timingDateItemViewModel != null) {
                        // read timingDateItemViewModel.endDateStr
                        timingDateItemViewModelEndDateStr = timingDateItemViewModel.endDateStr;
                    }
                    updateRegistration(5, timingDateItemViewModelEndDateStr);


                    if (timingDateItemViewModelEndDateStr != null) {
                        // read timingDateItemViewModel.endDateStr.get()
                        timingDateItemViewModelEndDateStr1 = timingDateItemViewModelEndDateStr.get();
                    }
            }
        }
        // View writes begin only after all reads, each guarded by the same mask as the read that
        // fed it.
        if ((dirtyFlags & 0xc2L) != 0) {

            // The arrow gets the ObservableInt itself, which is null when there is no view model.
            com.cytadex.databinding.ViewAdapter.onRotate(this.arrow, timingDateItemViewModelArrowRotation);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Null text when either the view model or its modeStr field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chooseText, timingDateItemViewModelModeStr1);
        }
        // mboundView5 to 8 get their click handlers here and their text in the blocks below, so
        // the two refresh independently.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.linearLayout.setOnClickListener(timingDateItemViewModelOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timingDateItemViewModelContent);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView5, timingDateItemViewModelStartDateOnClick);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView6, timingDateItemViewModelStartTimeOnClick);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView7, timingDateItemViewModelEndDateOnClick);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView8, timingDateItemViewModelEndTimeOnClick);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The start date label refreshes on bit 0x1 or on bits 6 and 7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, timingDateItemViewModelStartDateStrGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, timingDateItemViewModelStartTimeStr1);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, timingDateItemViewModelEndDateStr1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The end time label refreshes on bit 0x4 or on bits 6 and 7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, timingDateItemViewModelEndTimeStr1);
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces the value with
     * 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timingDateItemViewModel.startDateStr
        flag 1 (0x2L): timingDateItemViewModel.arrowRotation
        flag 2 (0x4L): timingDateItemViewModel.endTimeStr
        flag 3 (0x8L): timingDateItemViewModel.modeStr
        flag 4 (0x10L): timingDateItemViewModel.startTimeStr
        flag 5 (0x20L): timingDateItemViewModel.endDateStr
        flag 6 (0x40L): timingDateItemViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
