/*
 * Fills the server-config dialog from a ServerConfigViewModel: its configTitle goes into the title
 * view, and its configList together with onItemBind1 becomes the RecyclerView adapter. Three dirty
 * bits track what changed: 0x1 for the list's contents, 0x2 for a new view model and 0x4 for a
 * full invalidation. Setting the model, or a change to the list, sets a bit and schedules a pass.
 * executeBindings then rereads the model and watches the current list as local field 0, so later
 * edits to the list trigger the next pass.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogServerconfigBindingImpl extends DialogServerconfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the three views are found only through the binding markers in the
        // layout, which fill slots 0 to 2.
        sViewsWithIds = null;
    }

    public DialogServerconfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogServerconfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed config list.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.configTitle.setTag(null);
        this.layoutPanel.setTag(null);
        this.recyclerServersetting.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings, 0x7 and 0x6, so a full
                // invalidation refreshes both the title and the adapter.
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
        // 43 is the generated id of the serverconfigViewModel variable
        if (43 == variableId) {
            setServerconfigViewModel((com.cytadex.viewmodel.ServerConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setServerconfigViewModel(@Nullable com.cytadex.viewmodel.ServerConfigViewModel ServerconfigViewModel) {
        this.mServerconfigViewModel = ServerconfigViewModel;
        synchronized(this) {
            // Sets bit 0x2 before notifying property 43 and scheduling the pass, so the pass sees
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the list registered by updateRegistration(0, ...) in executeBindings.
                return onChangeServerconfigViewModelConfigList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServerconfigViewModelConfigList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ServerconfigViewModelConfigList, int fieldId) {
        // Only field id 0 marks the list dirty; any other id returns false and schedules nothing.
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
        // Flags are copied and cleared under the lock, so bits set during this pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serverconfigViewModelConfigTitle = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> serverconfigViewModelOnItemBind1 = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> serverconfigViewModelConfigList = null;
        com.cytadex.viewmodel.ServerConfigViewModel serverconfigViewModel = mServerconfigViewModel;

        // Example: a list change alone gives 0x1. Since 0x1 & 0x7 is nonzero, the fields are
        // reread and the adapter is reset; since 0x1 & 0x6 is zero, the title is left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, all three values stay null, so the title is set to null and
                // the adapter gets a null list.
                if (serverconfigViewModel != null) {
                    // read serverconfigViewModel.configTitle
                    serverconfigViewModelConfigTitle = serverconfigViewModel.configTitle;
                    // read serverconfigViewModel.onItemBind1
                    serverconfigViewModelOnItemBind1 = serverconfigViewModel.onItemBind1;
                    // read serverconfigViewModel.configList
                    serverconfigViewModelConfigList = serverconfigViewModel.configList;
                }
                // Moves the watch to the current list and drops the one taken from the previous
                // model.
                updateRegistration(0, serverconfigViewModelConfigList);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.configTitle, serverconfigViewModelConfigTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // onItemBind1 is wrapped into an item binding; the last four arguments are always null
            // here.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerServersetting, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(serverconfigViewModelOnItemBind1), serverconfigViewModelConfigList, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serverconfigViewModel.configList
        flag 1 (0x2L): serverconfigViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
