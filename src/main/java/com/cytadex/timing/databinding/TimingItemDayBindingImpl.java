package com.cytadex.timing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.timing.BR;

/**
 * Dirty bits: 0x1 endTimeStr goes to mboundView3 text, 0x2 startTimeStr to mboundView2 text, 0x4
 * means the view model was replaced, and 0x8 forces a full refresh.
 */
public class TimingItemDayBindingImpl extends TimingItemDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public TimingItemDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 tagged views at indices 0..3, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TimingItemDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, 0 for endTimeStr and 1 for startTimeStr, matching onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask (0xc, 0xd, 0xe), so every branch of executeBindings
                // runs.
                mDirtyFlags = 0x8L;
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
        // BR.timingDayItemViewModel is the only accepted variable id. Any other id returns false.
        if (BR.timingDayItemViewModel == variableId) {
            setTimingDayItemViewModel((com.cytadex.viewmodel.TimingViewModel.TimingDayPageViewModel.TimingDayItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimingDayItemViewModel(@Nullable com.cytadex.viewmodel.TimingViewModel.TimingDayPageViewModel.TimingDayItemViewModel TimingDayItemViewModel) {
        this.mTimingDayItemViewModel = TimingDayItemViewModel;
        synchronized(this) {
            // 0x4 is also in every mask, so a new model rereads both observables and re-registers
            // them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.timingDayItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimingDayItemViewModelEndTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTimingDayItemViewModelStartTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimingDayItemViewModelEndTimeStr(androidx.databinding.ObservableField<java.lang.String> TimingDayItemViewModelEndTimeStr, int fieldId) {
        // Only BR._all marks the bit. Any other id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingDayItemViewModelStartTimeStr(androidx.databinding.ObservableField<java.lang.String> TimingDayItemViewModelStartTimeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed atomically, so a change during the pass sets a new bit
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener timingDayItemViewModelEndTimeOnClick = null;
        com.cytadex.viewmodel.TimingViewModel.TimingDayPageViewModel.TimingDayItemViewModel timingDayItemViewModel = mTimingDayItemViewModel;
        androidx.databinding.ObservableField<java.lang.String> timingDayItemViewModelEndTimeStr = null;
        android.view.View.OnClickListener timingDayItemViewModelStartTimeOnClick = null;
        androidx.databinding.ObservableField<java.lang.String> timingDayItemViewModelStartTimeStr = null;
        java.lang.String timingDayItemViewModelStartTimeStrGet = null;
        java.lang.String timingDayItemViewModelContent = null;
        java.lang.String timingDayItemViewModelEndTimeStrGet = null;

        // content and the click handlers are plain fields. They refresh only on a model swap or
        // full refresh, and a null model clears them.
        if ((dirtyFlags & 0xcL) != 0) {

                if (timingDayItemViewModel != null) {
                    // read timingDayItemViewModel.content
                    timingDayItemViewModelContent = timingDayItemViewModel.content;
                    // read timingDayItemViewModel.startTimeOnClick
                    timingDayItemViewModelStartTimeOnClick = timingDayItemViewModel.startTimeOnClick;
                    // read timingDayItemViewModel.endTimeOnClick
                    timingDayItemViewModelEndTimeOnClick = timingDayItemViewModel.endTimeOnClick;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {


                if (timingDayItemViewModel != null) {
                    // read timingDayItemViewModel.endTimeStr
                    timingDayItemViewModelEndTimeStr = timingDayItemViewModel.endTimeStr;
                }
                // This runs with null too, so the old model's endTimeStr stops triggering this
                // binding.
                updateRegistration(0, timingDayItemViewModelEndTimeStr);


                if (timingDayItemViewModelEndTimeStr != null) {
                    // read timingDayItemViewModel.endTimeStr.get()
                    timingDayItemViewModelEndTimeStrGet = timingDayItemViewModelEndTimeStr.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (timingDayItemViewModel != null) {
                    // read timingDayItemViewModel.startTimeStr
                    timingDayItemViewModelStartTimeStr = timingDayItemViewModel.startTimeStr;
                }
                updateRegistration(1, timingDayItemViewModelStartTimeStr);


                if (timingDayItemViewModelStartTimeStr != null) {
                    // read timingDayItemViewModel.startTimeStr.get()
                    timingDayItemViewModelStartTimeStrGet = timingDayItemViewModelStartTimeStr.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timingDayItemViewModelContent);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView2, timingDayItemViewModelStartTimeOnClick);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView3, timingDayItemViewModelEndTimeOnClick);
        }
        // mboundView2 holds both the start-time click handler (0xc) and this text. Each is
        // rewritten only by its own branch.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, timingDayItemViewModelStartTimeStrGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, timingDayItemViewModelEndTimeStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
