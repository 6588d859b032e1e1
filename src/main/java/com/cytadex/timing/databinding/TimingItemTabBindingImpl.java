package com.cytadex.timing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytadex.timing.BR;
import com.cytadex.viewmodel.TimingViewModel;

/**
 * Binds a single Button root to a TimingTabViewModel, setting its background colour, click
 * listener and text. Pending work is tracked in a two-bit dirty mask.
 */
public class TimingItemTabBindingImpl extends TimingItemTabBinding {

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
    private final android.widget.Button mboundView0;

    public TimingItemTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, so the bindings array has length 1 and index 0 is the
        // root Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TimingItemTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are declared, because the view model's values are plain fields and not
        // observables. That is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "refresh everything". executeBindings tests 0x3, so this bit alone
                // forces a full rebind without marking the view model as replaced.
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
        // Any id other than BR.timingTabViewModel returns false so the caller knows
        // the variable was not taken.
        if (BR.timingTabViewModel == variableId) {
            setTimingTabViewModel((TimingViewModel.TimingTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimingTabViewModel(@Nullable TimingViewModel.TimingTabViewModel TimingTabViewModel) {
        this.mTimingTabViewModel = TimingTabViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timingTabViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backgroundColorTimingTabViewModel = 0;
        android.view.View.OnClickListener onClickTimingTabViewModelOnClickListener = null;
        com.cytadex.viewmodel.TimingViewModel.TimingTabViewModel timingTabViewModel = mTimingTabViewModel;
        java.lang.String contentTimingTabViewModel = null;

        // With a null view model the defaults are applied: colour 0, a null listener and null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (timingTabViewModel != null) {
                    // read timingTabViewModel.backgroundColor
                    backgroundColorTimingTabViewModel = timingTabViewModel.backgroundColor;
                    // read timingTabViewModel.onClickListener
                    onClickTimingTabViewModelOnClickListener = timingTabViewModel.onClickListener;
                    // read timingTabViewModel.content
                    contentTimingTabViewModel = timingTabViewModel.content;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColorTimingTabViewModel));
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView0, onClickTimingTabViewModelOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, contentTimingTabViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timingTabViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
