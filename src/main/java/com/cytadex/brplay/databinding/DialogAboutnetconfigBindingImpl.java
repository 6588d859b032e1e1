/*
 * Binds the about-net-config dialog: a LinearLayout root holding a RecyclerView whose layout
 * manager, item list and per-item layout choice come from AboutNetConfigViewModel. The setter and
 * the list's change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later applies whatever the bits call for: 0x1 means the observed aboutnetBtnList changed, 0x2
 * means a new view model, and 0x4 means a full invalidation.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogAboutnetconfigBindingImpl extends DialogAboutnetconfigBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public DialogAboutnetconfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped without an id table: slot 0 is the LinearLayout root and slot 1 is
        // the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogAboutnetconfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, index 0, is reserved for the button list.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass sets both the layout
        // manager and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only this variable id is stored. Any other id returns false.
        if (2 == variableId) {
            setAboutnetconfigViewModel((com.cytadex.viewmodel.AboutNetConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutnetconfigViewModel(@Nullable com.cytadex.viewmodel.AboutNetConfigViewModel AboutnetconfigViewModel) {
        this.mAboutnetconfigViewModel = AboutnetconfigViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new or null view model resets both the layout manager
            // and the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAboutnetconfigViewModelAboutnetBtnList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutnetconfigViewModelAboutnetBtnList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> AboutnetconfigViewModelAboutnetBtnList, int fieldId) {
        // List edits arrive with fieldId 0. Any other id is ignored and returns false.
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
            // The flags are taken and cleared together under the lock, so changes arriving
            // mid-pass set new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.AboutNetConfigViewModel aboutnetconfigViewModel = mAboutnetconfigViewModel;
        androidx.recyclerview.widget.GridLayoutManager aboutnetconfigViewModelGridLayoutManager = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> aboutnetconfigViewModelAboutnetBtnList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> aboutnetconfigViewModelOnItemBind1 = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (aboutnetconfigViewModel != null) {
                    // read aboutnetconfigViewModel.aboutnetBtnList
                    aboutnetconfigViewModelAboutnetBtnList = aboutnetconfigViewModel.aboutnetBtnList;
                    // read aboutnetconfigViewModel.onItemBind1
                    aboutnetconfigViewModelOnItemBind1 = aboutnetconfigViewModel.onItemBind1;
                }
                // Moves the slot 0 observer onto the current list so that its edits set bit 0x1.
                // With a null view model nothing is observed.
                updateRegistration(0, aboutnetconfigViewModelAboutnetBtnList);


                // The layout manager is read only for 0x2 or 0x4. A list change alone (0x1) keeps
                // the current one.
                if((dirtyFlags & 0x6L) != 0) {
                    if(aboutnetconfigViewModel != null) {
                        // read aboutnetconfigViewModel.gridLayoutManager
                        aboutnetconfigViewModelGridLayoutManager = aboutnetconfigViewModel.gridLayoutManager;
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setLayoutManager(aboutnetconfigViewModelGridLayoutManager);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any set bit. A list edit therefore builds the item binding again from
            // onItemBind1 and hands the same list to the adapter, passing null for the remaining
            // options.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(aboutnetconfigViewModelOnItemBind1), (java.util.List<java.lang.Object>)aboutnetconfigViewModelAboutnetBtnList, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
