/*
 * Binds one Button, the layout's only bound view, to a TimingTabViewModel, pushing its
 * backgroundColor into the background, its onClickListener into the click handler and its content
 * into the text. Storing the model sets bit 0x1 and invalidating sets bit 0x2; both only schedule
 * a rebind. executeBindings later clears the bits under the lock and, when 0x1 or 0x2 is set,
 * reads the model's three fields once and writes them to the button. Nothing on the model is
 * observed, so changes to those fields surface only when the model is set again or the binding is
 * invalidated.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytadex.viewmodel.TimingViewModel2;

public class TimingItemTab2BindingPortImpl extends TimingItemTab2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id-only views, so the single mapped view is the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.Button mboundView0;

    public TimingItemTab2BindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asking mapBindings for 1 bound view yields an array whose slot 0 is the root, cast to
        // Button in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TimingItemTab2BindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are declared, so no field registration can ever call
        // onFieldChange with work to do.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits; this overwrite leaves only 0x2, enough
        // for the first executeBindings to apply everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing may discard a pending 0x1, but 0x2 alone satisfies
                // the 0x3 check, so nothing is skipped.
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
        // Any id other than 53 returns false without touching the binding; a non-null object of
        // another type under 53 throws ClassCastException at the cast.
        if (53 == variableId) {
            setTimingTabViewModel((TimingViewModel2.TimingTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimingTabViewModel(@Nullable TimingViewModel2.TimingTabViewModel TimingTabViewModel) {
        this.mTimingTabViewModel = TimingTabViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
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
            // Snapshot and reset happen under one lock, so a bit set concurrently lands on zero
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backgroundColorTimingTabViewModel = 0;
        android.view.View.OnClickListener onClickTimingTabViewModelOnClickListener = null;
        com.cytadex.viewmodel.TimingViewModel2.TimingTabViewModel timingTabViewModel = mTimingTabViewModel;
        java.lang.String contentTimingTabViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model keeps the defaults: color 0 converts to a transparent
                // ColorDrawable, and both listener and text become null.
                if (timingTabViewModel != null) {
                    // read timingTabViewModel.backgroundColor
                    backgroundColorTimingTabViewModel = timingTabViewModel.backgroundColor;
                    // read timingTabViewModel.onClickListener
                    onClickTimingTabViewModelOnClickListener = timingTabViewModel.onClickListener;
                    // read timingTabViewModel.content
                    contentTimingTabViewModel = timingTabViewModel.content;
                }
        }
        // Uses the reads' 0x3 mask, so writes happen only after a read; flags 0x2 from
        // invalidateAll give 0x2 & 0x3 = 0x2 and pass.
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
