/*
 * Binds one date-item row to a TimingDateItemViewModel. The item's content text, row click
 * listener and four per-field click handlers, plus six observable fields (start/end date,
 * start/end time, mode text and arrow rotation), are pushed into nine tagged views. Each
 * observable owns one bit in mDirtyFlags, bit 0x40 marks a new view model and bit 0x80 marks a
 * full invalidation. Setters and observable callbacks only set bits and call requestRebind.
 * executeBindings later reads and clears the bits under the lock and updates only the views whose
 * mask matches.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TimingItemDate2BindingImpl extends TimingItemDate2Binding {

    /**
     * Both tables are null: the layout has no included layouts and no views found by id alone, so
     * every bound view is found through its binding tag in mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Views with no id in the layout, reachable only through these fields; the number in each name
     * is the view's index in the bindings array.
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

    public TimingItemDate2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot per tagged view, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TimingItemDate2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots and matches the six cases in onFieldChange;
        // bindings 4, 3 and 2 become the parent's arrow, chooseText and linearLayout fields.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The tags were only needed so mapBindings could find each view; clearing them leaves the
        // views' tags free for other use.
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
        // Links the root view back to this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // Sets the full-invalidate bit, so the first executeBindings fills every view even before
        // a view model is set.
        invalidateAll();
    }

    /**
     * 0x80 is included in every mask tested in executeBindings (0xc0, 0xc1, 0xc2, 0xc4, 0xc8,
     * 0xd0, 0xe0), so assigning it rather than OR-ing still refreshes every view and re-registers
     * every observable.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a change has been recorded that executeBindings has not
     * yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 49 is accepted, cast to the date item view model; any other id leaves the
     * binding unchanged and returns false. A value of another type throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setTimingDateItemViewModel((com.cytadex.viewmodel.TimingViewModel2.TimingDatePageViewModel.TimingDateItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is also in every mask, so a new or null view model re-reads all fields and moves
     * all six observable registrations to the new object's fields. notifyPropertyChanged(49) tells
     * listeners of this binding that the variable changed, and requestRebind schedules the pass
     * that applies it.
     */
    public void setTimingDateItemViewModel(@Nullable com.cytadex.viewmodel.TimingViewModel2.TimingDatePageViewModel.TimingDateItemViewModel TimingDateItemViewModel) {
        this.mTimingDateItemViewModel = TimingDateItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Maps each local field slot to its dirty bit: 0 startDateStr to 0x1, 1 arrowRotation to 0x2,
     * 2 endTimeStr to 0x4, 3 modeStr to 0x8, 4 startTimeStr to 0x10, 5 endDateStr to 0x20. A true
     * result means a bit was set and a rebind is wanted; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Only fieldId 0, the id an observable field reports when its whole value changes, marks the
     * bit. Any other id returns false and causes no rebind. The five methods below follow the same
     * pattern with their own bits.
     */
    private boolean onChangeTimingDateItemViewModelStartDateStr(androidx.databinding.ObservableField<java.lang.String> TimingDateItemViewModelStartDateStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingDateItemViewModelArrowRotation(androidx.databinding.ObservableInt TimingDateItemViewModelArrowRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingDateItemViewModelEndTimeStr(androidx.databinding.ObservableField<java.lang.String> TimingDateItemViewModelEndTimeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingDateItemViewModelModeStr(androidx.databinding.ObservableField<java.lang.String> TimingDateItemViewModelModeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingDateItemViewModelStartTimeStr(androidx.databinding.ObservableField<java.lang.String> TimingDateItemViewModelStartTimeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingDateItemViewModelEndDateStr(androidx.databinding.ObservableField<java.lang.String> TimingDateItemViewModelEndDateStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags inside the lock, so a change that arrives during this pass sets
     * fresh bits for the next pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timingDateItemViewModelStartDateStrGet = null;
        androidx.databinding.ObservableInt timingDateItemViewModelArrowRotation = null;
        java.lang.String timingDateItemViewModelEndTimeStrGet = null;
        java.lang.String timingDateItemViewModelModeStrGet = null;
        // The view model is read once into a local, so every block in this pass sees the same
        // object even if the setter runs meanwhile. When it is null, every value below stays null,
        // and texts and click listeners are set to null.
        com.cytadex.viewmodel.TimingViewModel2.TimingDatePageViewModel.TimingDateItemViewModel timingDateItemViewModel = mTimingDateItemViewModel;
        java.lang.String timingDateItemViewModelStartTimeStrGet = null;
        java.lang.String timingDateItemViewModelEndDateStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> timingDateItemViewModelStartDateStr = null;
        android.view.View.OnClickListener timingDateItemViewModelOnClickListener = null;
        android.view.View.OnClickListener timingDateItemViewModelStartTimeOnClick = null;
        androidx.databinding.ObservableField<java.lang.String> timingDateItemViewModelEndTimeStr = null;
        java.lang.String timingDateItemViewModelContent = null;
        androidx.databinding.ObservableField<java.lang.String> timingDateItemViewModelModeStr = null;
        androidx.databinding.ObservableField<java.lang.String> timingDateItemViewModelStartTimeStr = null;
        android.view.View.OnClickListener timingDateItemViewModelStartDateOnClick = null;
        androidx.databinding.ObservableField<java.lang.String> timingDateItemViewModelEndDateStr = null;
        android.view.View.OnClickListener timingDateItemViewModelEndDateOnClick = null;
        android.view.View.OnClickListener timingDateItemViewModelEndTimeOnClick = null;

        // Plain fields have no registration, so they are re-read only when the view model is
        // replaced or all is invalidated; changing them on the same view model object does not
        // show until then.
        if ((dirtyFlags & 0xc0L) != 0) {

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
        // Example: startDateStr.set(...) sets only 0x1; 0x1 & 0xc1 is non-zero, but 0x1 masked
        // with 0xc0, 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 is zero, so only mboundView5's text is
        // rewritten.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (timingDateItemViewModel != null) {
                    // read timingDateItemViewModel.startDateStr
                    timingDateItemViewModelStartDateStr = timingDateItemViewModel.startDateStr;
                }
                // Points slot 0's listener at the current observable, or drops it when null, so a
                // replaced view model's field no longer marks this binding dirty.
                updateRegistration(0, timingDateItemViewModelStartDateStr);


                if (timingDateItemViewModelStartDateStr != null) {
                    // read timingDateItemViewModel.startDateStr.get()
                    timingDateItemViewModelStartDateStrGet = timingDateItemViewModelStartDateStr.get();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {


                if (timingDateItemViewModel != null) {
                    // read timingDateItemViewModel.arrowRotation
                    timingDateItemViewModelArrowRotation = timingDateItemViewModel.arrowRotation;
                }
                // The ObservableInt object itself, not its int value, is what the apply step
                // passes to ViewAdapter.onRotate.
                updateRegistration(1, timingDateItemViewModelArrowRotation);


                if (timingDateItemViewModelArrowRotation != null) {
                    // read timingDateItemViewModel.arrowRotation.get()
                    timingDateItemViewModelArrowRotation.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {


                if (timingDateItemViewModel != null) {
                    // read timingDateItemViewModel.endTimeStr
                    timingDateItemViewModelEndTimeStr = timingDateItemViewModel.endTimeStr;
                }
                updateRegistration(2, timingDateItemViewModelEndTimeStr);


                if (timingDateItemViewModelEndTimeStr != null) {
                    // read timingDateItemViewModel.endTimeStr.get()
                    timingDateItemViewModelEndTimeStrGet = timingDateItemViewModelEndTimeStr.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {


                if (timingDateItemViewModel != null) {
                    // read timingDateItemViewModel.modeStr
                    timingDateItemViewModelModeStr = timingDateItemViewModel.modeStr;
                }
                updateRegistration(3, timingDateItemViewModelModeStr);


                if (timingDateItemViewModelModeStr != null) {
                    // read timingDateItemViewModel.modeStr.get()
                    timingDateItemViewModelModeStrGet = timingDateItemViewModelModeStr.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {


                if (timingDateItemViewModel != null) {
                    // read timingDateItemViewModel.startTimeStr
                    timingDateItemViewModelStartTimeStr = timingDateItemViewModel.startTimeStr;
                }
                updateRegistration(4, timingDateItemViewModelStartTimeStr);


                if (timingDateItemViewModelStartTimeStr != null) {
                    // read timingDateItemViewModel.startTimeStr.get()
                    timingDateItemViewModelStartTimeStrGet = timingDateItemViewModelStartTimeStr.get();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {


                if (timingDateItemViewModel != null) {
                    // read timingDateItemViewModel.endDateStr
                    timingDateItemViewModelEndDateStr = timingDateItemViewModel.endDateStr;
                }
                updateRegistration(5, timingDateItemViewModelEndDateStr);


                if (timingDateItemViewModelEndDateStr != null) {
                    // read timingDateItemViewModel.endDateStr.get()
                    timingDateItemViewModelEndDateStrGet = timingDateItemViewModelEndDateStr.get();
                }
        }
        // The apply steps reuse the read masks, so each view is touched only when its source bit,
        // the view model bit or the invalidate bit is set.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.cytadex.databinding.ViewAdapter.onRotate(this.arrow, timingDateItemViewModelArrowRotation);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chooseText, timingDateItemViewModelModeStrGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // linearLayout gets the row-wide listener and mboundView1 the content text;
            // mboundView5 to 8 get their click handlers here, while their texts are set below from
            // their own observables.
            this.linearLayout.setOnClickListener(timingDateItemViewModelOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timingDateItemViewModelContent);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView5, timingDateItemViewModelStartDateOnClick);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView6, timingDateItemViewModelStartTimeOnClick);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView7, timingDateItemViewModelEndDateOnClick);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView8, timingDateItemViewModelEndTimeOnClick);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // mboundView5 is the start-date view: click handler from startDateOnClick, text from
            // startDateStr.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, timingDateItemViewModelStartDateStrGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // mboundView6 pairs with startTimeStr and startTimeOnClick, mboundView7 with
            // endDateStr and endDateOnClick, mboundView8 with endTimeStr and endTimeOnClick.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, timingDateItemViewModelStartTimeStrGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, timingDateItemViewModelEndDateStrGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, timingDateItemViewModelEndTimeStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
