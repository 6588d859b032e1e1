/*
 * Binds the config layout to a ConfigViewModel. Two RecyclerViews are filled from
 * viewModelObservableList and viewModelObservableList2, with item layouts from onItemBind and
 * onItemBind2. Both config LinearLayouts get the model's touch listener through
 * ViewAdapter.onBindConfig, and txtReturn gets its click listener through ViewAdapter.onClick.
 * Each source has its own bit in mDirtyFlags, so executeBindings redoes only what a change
 * affects. A list notice resets just its own RecyclerView, while a new view model or invalidateAll
 * redoes everything. The two dialog FrameLayouts are only looked up, never bound.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.databinding.ViewAdapter;

public class ConfigBindingImpl extends ConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by resource id rather than by binding tag. Slots 6 and 7 sit
        // after the six tagged views (0 to 5).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_fragment, 6);
        sViewsWithIds.put(R.id.dialog_fragment_sub, 7);
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;

    public ConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: six tagged views plus the two dialog FrameLayouts looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields are reserved: id 0 for the first merged list and id 1 for
        // the second. The array slots are passed in the order the base constructor expects.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.layoutFrame.setTag(null);
        this.lyConfig.setTag(null);
        this.lyMoreconfig.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.txtReturn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is covered by all three masks 0xd, 0xe and 0xc,
                // so every part binds on the first pass.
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
            // 0x4 marks a replaced view model. It is also in every mask, so the listeners and both
            // lists are rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 is
        // viewModelObservableList and 1 is viewModelObservableList2.
        switch (localFieldId) {
            case 0 :
                return onChangeConfigViewModelViewModelObservableList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeConfigViewModelViewModelObservableList2((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigViewModelViewModelObservableList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ConfigViewModelViewModelObservableList, int fieldId) {
        // Only field id 0 sets bit 0x1. Other ids return false and leave the first RecyclerView as
        // it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigViewModelViewModelObservableList2(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ConfigViewModelViewModelObservableList2, int fieldId) {
        // The same rule applies to the second list, which uses its own bit 0x2 so the two
        // RecyclerViews refresh separately.
        if (fieldId == 0) {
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
        // The flags are copied and cleared under the lock, so a change landing mid-pass keeps its
        // bit for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.ConfigViewModel configViewModel = mConfigViewModel;
        android.view.View.OnTouchListener configViewModelOnTouchListener = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> configViewModelViewModelOnItemBind = null;
        android.view.View.OnClickListener configViewModelOnClickListener = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> configViewModelViewModelOnItemBind2 = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> configViewModelViewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> configViewModelViewModelObservableList2 = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // The listeners are read whenever any bit is set, but they are applied below only
                // under 0xc.
                if (configViewModel != null) {
                    // read configViewModel.onTouchListener
                    configViewModelOnTouchListener = configViewModel.onTouchListener;
                    // read configViewModel.onClickListener
                    configViewModelOnClickListener = configViewModel.onClickListener;
                }
                // 0xd is 0x1 | 0x4 | 0x8. For example, a lone change to the second list (0x2)
                // gives 0x2 & 0xd = 0, so this list is skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (configViewModel != null) {
                            // read configViewModel.onItemBind
                            configViewModelViewModelOnItemBind = configViewModel.onItemBind;
                            // read configViewModel.viewModelObservableList
                            configViewModelViewModelObservableList = configViewModel.viewModelObservableList;
                        }
                    // Observation follows the current first list. A null view model leaves it null
                    // and ends watching of the old list.
                    updateRegistration(0, configViewModelViewModelObservableList);
                }
                // 0xe is 0x2 | 0x4 | 0x8, so the second list responds to its own notice, a new
                // view model or a full refresh.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (configViewModel != null) {
                            // read configViewModel.onItemBind2
                            configViewModelViewModelOnItemBind2 = configViewModel.onItemBind2;
                            // read configViewModel.viewModelObservableList2
                            configViewModelViewModelObservableList2 = configViewModel.viewModelObservableList2;
                        }
                    updateRegistration(1, configViewModelViewModelObservableList2);
                }
        }
        // 0xc is 0x4 | 0x8: the listeners are reapplied only when the view model changes or on a
        // full refresh, never on a list notice alone.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onBindConfig(this.lyConfig, configViewModelOnTouchListener);
            ViewAdapter.onBindConfig(this.lyMoreconfig, configViewModelOnTouchListener);
            ViewAdapter.onClick(this.txtReturn, configViewModelOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With dirtyFlags of 0x1, only this adapter is reinstalled. 0x1 & 0xe = 0, so
            // mboundView5 is left alone.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(configViewModelViewModelOnItemBind), configViewModelViewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The second RecyclerView is handled the same way, using onItemBind2 and the second
            // merged list. A null view model passes null for both.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(configViewModelViewModelOnItemBind2), configViewModelViewModelObservableList2, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configViewModel.viewModelObservableList
        flag 1 (0x2L): configViewModel.viewModelObservableList2
        flag 2 (0x4L): configViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
