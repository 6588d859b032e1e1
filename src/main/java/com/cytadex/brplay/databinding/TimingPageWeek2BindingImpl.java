package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytadex.viewmodel.TimingViewModel2.TimingWeekPageViewModel;

/**
 * Keeps the RecyclerView adapter in step with the week page view model. Dirty bits: 0b1 means the
 * item list changed, 0b10 means the view model was replaced, 0b100 means a full invalidate.
 */
public class TimingPageWeek2BindingImpl extends TimingPageWeek2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0b100.
     */
    private long mDirtyFlags = -1L;

    public TimingPageWeek2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 views are mapped: index 0 is the root LinearLayout and index 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TimingPageWeek2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used in executeBindings for the item list listener.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tags so the views keep no binding markers.
        this.mboundView0.setTag(null);
        this.timingTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, and 0b100 alone still passes the 0b111 mask in
                // executeBindings.
                mDirtyFlags = 0b100L;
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
        // 57 is timingWeekPageViewModel. Returns false for any other id, so the caller knows the
        // variable was not applied.
        if (57 == variableId) {
            setTimingWeekPageViewModel((com.cytadex.viewmodel.TimingViewModel2.TimingWeekPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimingWeekPageViewModel(@Nullable TimingWeekPageViewModel TimingWeekPageViewModel) {
        this.mTimingWeekPageViewModel = TimingWeekPageViewModel;
        synchronized(this) {
            // The bit is set before the rebind request, so the next pass sees the new model.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimingWeekPageViewModelTimingWeekItemList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimingWeekPageViewModelTimingWeekItemList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> TimingWeekPageViewModelTimingWeekItemList, int fieldId) {
        // Only a whole-object notification marks the list dirty. Any other field id returns false
        // and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Changes that arrive during binding set fresh bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> TimingWeekPageViewModelOnItemBindValue = null;
        com.cytadex.viewmodel.TimingViewModel2.TimingWeekPageViewModel TimingWeekPageViewModel = mTimingWeekPageViewModel;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> timingWeekPageViewModelTimingWeekItemList = null;

        if ((dirtyFlags & 0b111L) != 0) {



                // A null model leaves both the list and the item binding null, and both are passed
                // on as null.
                if (TimingWeekPageViewModel != null) {
                    // read TimingWeekPageViewModel.timingWeekItemList
                    timingWeekPageViewModelTimingWeekItemList = TimingWeekPageViewModel.timingWeekItemList;
                    // read TimingWeekPageViewModel.onItemBind
                    TimingWeekPageViewModelOnItemBindValue = TimingWeekPageViewModel.onItemBind;
                }
            // Moves slot 0's listener to the current list and drops the old one. A null list just
            // unregisters.
            updateRegistration(0, timingWeekPageViewModelTimingWeekItemList);
        }
        if ((dirtyFlags & 0b111L) != 0) {
            // Any of the three bits rebuilds the adapter from the current list and onItemBind.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.timingTab, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(TimingWeekPageViewModelOnItemBindValue), timingWeekPageViewModelTimingWeekItemList, null, null, null, null);
        }
    }
}
