/*
 * Connects a layout made of a LinearLayout root and one RecyclerView to a ConfigViewModel. The
 * RecyclerView is filled from the view model's viewModelObservableList3, with item layouts picked
 * by onItemBind3. Setting the view model, or a change notice from the observed list, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits under the
 * object lock, rereads both fields, moves the list observation to the current list and reinstalls
 * the adapter. The constructor calls invalidateAll so that a first pass is scheduled before any
 * variable is set.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class Config2BindingImpl extends Config2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts and no id-only views, mapBindings fills only the views the
        // layout tags for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public Config2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root LinearLayout and index 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private Config2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is reserved, local id 0, which holds the merged list watched
        // through updateRegistration.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags once the views are mapped leaves them free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x4 alone already passes
                // the 0x7 mask that drives the whole bind.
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
        // Only variable id 15 is accepted. Any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (15 == variableId) {
            setConfigViewModel((com.cytadex.viewmodel.ConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setConfigViewModel(@Nullable com.cytadex.viewmodel.ConfigViewModel ConfigViewModel) {
        this.mConfigViewModel = ConfigViewModel;
        synchronized(this) {
            // Bit 0x2 records a new or null view model, so the next pass rereads both of its
            // fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfigViewModelViewModelObservableList3((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigViewModelViewModelObservableList3(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ConfigViewModelViewModelObservableList3, int fieldId) {
        // Only notices with field id 0 mark the list dirty. Returning true lets the base class
        // schedule a rebind, while any other id is ignored.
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
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and gets its own pass, rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.ConfigViewModel configViewModel = mConfigViewModel;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> configViewModelViewModelOnItemBind3 = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> configViewModelViewModelObservableList3 = null;

        // Any of the three bits leads to a full reread. For example, a list notice alone gives
        // 0x1, and 0x1 & 0x7 = 0x1, so the adapter is rebuilt.
        if ((dirtyFlags & 0x7L) != 0) {



                if (configViewModel != null) {
                    // read configViewModel.onItemBind3
                    configViewModelViewModelOnItemBind3 = configViewModel.onItemBind3;
                    // read configViewModel.viewModelObservableList3
                    configViewModelViewModelObservableList3 = configViewModel.viewModelObservableList3;
                }
            // Observation is moved to whichever list is current. If the view model is null, the
            // list is null and any previous list stops being watched.
            updateRegistration(0, configViewModelViewModelObservableList3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each pass builds a new item binding from onItemBind3. With a null view model, both
            // the item binding source and the list are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(configViewModelViewModelOnItemBind3), configViewModelViewModelObservableList3, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configViewModel.viewModelObservableList3
        flag 1 (0x2L): configViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
