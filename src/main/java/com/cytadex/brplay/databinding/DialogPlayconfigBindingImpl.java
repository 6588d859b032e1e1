/*
 * Pushes PlayConfigViewModel state into the dialog: the title text goes into configTitle, and the
 * item list with its onItemBind1 goes into a RecyclerView adapter. Updates set bits in mDirtyFlags
 * and schedule a rebind: 0x1 when the observed playConfigViewModelList reports a change, 0x2 when
 * a model is set, and 0x4 from invalidateAll. executeBindings consumes these bits under the lock.
 * The title is refreshed only for 0x2 or 0x4, while the adapter is reset on any of the three bits.
 */
package com.cytadex.brplay.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogPlayconfigBindingImpl extends DialogPlayconfigBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    private long mDirtyFlags = -1L;
    public DialogPlayconfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 3 views: the RelativeLayout at index 0, the title at 1 and the
        // RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private DialogPlayconfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because the list is the only observable watched, at id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.configTitle.setTag(null);
        this.layoutPanel.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass sets the title and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough, because 0x4 passes both the 0x6 and 0x7 tests below.
                mDirtyFlags = 0x4L;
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
        // Only this id maps to setPlayconfigViewModel, matching the id notified there. Other ids
        // return false.
        if (39 == variableId) {
            setPlayconfigViewModel((com.cytadex.viewmodel.PlayConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayconfigViewModel(@Nullable com.cytadex.viewmodel.PlayConfigViewModel PlayconfigViewModel) {
        this.mPlayconfigViewModel = PlayconfigViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the title and the adapter, and moves the list registration to the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayconfigViewModelPlayConfigViewModelList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayconfigViewModelPlayConfigViewModelList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> PlayconfigViewModelPlayConfigViewModelList, int fieldId) {
        // A list change reported with fieldId 0 sets 0x1. Other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Zeroing under the lock means a change that arrives during this pass leads to another
            // pass.
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.PlayConfigViewModel mPlayconfigViewModel = this.mPlayconfigViewModel;
        java.lang.String configTitleGet = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> playconfigViewModelPlayConfigViewModelList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> playconfigViewModelOnItemBind1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // configTitle is read directly and not observed, so a list-only change (flags 0x1)
                // skips it. Only a new model or invalidation refreshes the title.
                if ((dirtyFlags & 0x6L) != 0 && mPlayconfigViewModel != null) {
                    // read mPlayconfigViewModel.configTitle
                    configTitleGet = mPlayconfigViewModel.configTitle;
                }
                if (mPlayconfigViewModel != null) {
                    // read mPlayconfigViewModel.playConfigViewModelList
                    playconfigViewModelPlayConfigViewModelList = mPlayconfigViewModel.playConfigViewModelList;
                    // read mPlayconfigViewModel.onItemBind1
                    playconfigViewModelOnItemBind1 = mPlayconfigViewModel.onItemBind1;
                }
                // Points local registration 0 at the current list and drops the one on any earlier
                // list. A null model leaves null here, which only unregisters.
                updateRegistration(0, playconfigViewModelPlayConfigViewModelList);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.configTitle, configTitleGet);
        }
        // Runs for list changes too. For example, flags 0x1 re-reads the list and onItemBind1 and
        // calls setAdapter again, while the title stays as it is.
        if ((dirtyFlags & 0x7L) != 0) {

            // The item binding is built from onItemBind1, and the remaining four arguments are
            // passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(playconfigViewModelOnItemBind1), playconfigViewModelPlayConfigViewModelList, null, null, null, null);
        }
    }
}
