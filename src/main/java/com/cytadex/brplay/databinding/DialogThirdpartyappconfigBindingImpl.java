package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a RecyclerView inside a LinearLayout root to ThirdPartyAppConfigViewModel. Dirty bits: 0x1 means
 * thirdpartyappBtnList changed, 0x2 means the model was replaced, 0x4 means a full invalidate.
 */
public class DialogThirdpartyappconfigBindingImpl extends DialogThirdpartyappconfigBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public DialogThirdpartyappconfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so the root at index 0 and the RecyclerView at index 1 are
        // located through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogThirdpartyappconfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds thirdpartyappBtnList.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // 47 is the variable id of this layout's view model. Any other id is refused with false.
        if (47 == variableId) {
            setThirdpartyappconfigViewModel((com.cytadex.viewmodel.ThirdPartyAppConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThirdpartyappconfigViewModel(@Nullable com.cytadex.viewmodel.ThirdPartyAppConfigViewModel ThirdpartyappconfigViewModel) {
        this.mThirdpartyappconfigViewModel = ThirdpartyappconfigViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThirdpartyappconfigViewModelThirdpartyappBtnList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThirdpartyappconfigViewModelThirdpartyappBtnList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ThirdpartyappconfigViewModelThirdpartyappBtnList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A list change sets only 0x1. Then 0x1 & 0x6 is 0, so the layout manager is
                    // kept, and 0x1 & 0x7 is nonzero, so the adapter is set again.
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
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.ThirdPartyAppConfigViewModel thirdpartyappconfigViewModel = mThirdpartyappconfigViewModel;
        androidx.recyclerview.widget.GridLayoutManager thirdpartyappconfigViewModelGridLayoutManager = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> thirdpartyappconfigViewModelThirdpartyappBtnList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> thirdpartyappconfigViewModelOnItemBind1 = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (thirdpartyappconfigViewModel != null) {
                    // read thirdpartyappconfigViewModel.thirdpartyappBtnList
                    thirdpartyappconfigViewModelThirdpartyappBtnList = thirdpartyappconfigViewModel.thirdpartyappBtnList;
                    // read thirdpartyappconfigViewModel.onItemBind1
                    thirdpartyappconfigViewModelOnItemBind1 = thirdpartyappconfigViewModel.onItemBind1;
                }
                // This runs even when the model is null, so slot 0 stops observing a list left
                // from an earlier model.
                updateRegistration(0, thirdpartyappconfigViewModelThirdpartyappBtnList);


                // The layout manager is read only when the model was replaced or everything was
                // invalidated, never for a plain list change.
                if((dirtyFlags & 0x6L) != 0) {
                    if(thirdpartyappconfigViewModel != null) {
                        // read thirdpartyappconfigViewModel.gridLayoutManager
                        thirdpartyappconfigViewModelGridLayoutManager = thirdpartyappconfigViewModel.gridLayoutManager;
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setLayoutManager(thirdpartyappconfigViewModelGridLayoutManager);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The item binding and the list come from the same model read. After a model swap, the
            // adapter never pairs the new list with an old OnItemBind.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(thirdpartyappconfigViewModelOnItemBind1), (java.util.List<java.lang.Object>)thirdpartyappconfigViewModelThirdpartyappBtnList, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
