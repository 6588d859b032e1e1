/*
 * Binds a layout of a relative-layout root, four buttons, a RecyclerView and a radio tab bar to
 * one PanelViewModel. Setting the model, or a change in one of its three observables (a merged
 * item list, the panel visibility and the close-button visibility), only ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes the bits and, mask by mask,
 * rewires click listeners and the grid layout manager, re-registers observables, applies
 * visibilities and rebuilds the RecyclerView adapter. With no includes, all pending state is in
 * mDirtyFlags.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public class PanelBindingImpl extends PanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes. Slots 6 to 10 hold the tab bar, its three radio buttons and the
        // log tab, which have ids but no bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_tab_bar, 6);
        sViewsWithIds.put(R.id.rg_play, 7);
        sViewsWithIds.put(R.id.rg_download, 8);
        sViewsWithIds.put(R.id.rg_communicate, 9);
        sViewsWithIds.put(R.id.log_tab, 10);
    }
    /**
     * Slots 1 to 5 are the views with bound values that are not in sViewsWithIds, and they are
     * reached only through these fields.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;

    /**
     * Bits: 0x1 item list, 0x2 panel visibility, 0x4 close-button visibility, 0x8 model, 0x10 full
     * refresh. The field starts with every bit set until the constructor's invalidateAll sets
     * 0x10.
     */
    private long mDirtyFlags = -1L;


    public PanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The eleven slots are: 0 the root, 1 to 5 the bound views, and 6 to 10 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observable slots in onFieldChange. The base class takes the
        // views in its own order, for example the log tab from slot 10 and the tab bar from slot
        // 6.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[6]
            );
        this.layoutPanel.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 lies in every mask (0x1f, 0x18, 0x19, 0x1a, 0x1c), so one full pass rewrites every
     * bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags count, since it holds no child bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 35 is accepted. Any other id is ignored and reported with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setPanelViewModel((com.cytadex.viewmodel.PanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every mask, so a new or null model re-reads all its fields and moves all three
     * observable registrations to the new instance.
     */
    @Override
    public void setPanelViewModel(@Nullable com.cytadex.viewmodel.PanelViewModel PanelViewModel) {
        this.mPanelViewModel = PanelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot used in updateRegistration: 0 the merged list, 1 panel visibility,
     * 2 close-button visibility.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePanelViewModelViewModelObservableList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangePanelViewModelVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangePanelViewModelCloseBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * A list change sets 0x1, which enters only the 0x19 branch. The list and onItemBind are
     * re-read and the adapter call repeated, while listeners and the layout manager are left as
     * they are.
     */
    private boolean onChangePanelViewModelViewModelObservableList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> PanelViewModelViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelViewModelVisibility(androidx.databinding.ObservableInt PanelViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A close-button change (0x4) reaches only the 0x1c path, which updates the fourth button's
     * visibility and nothing else.
     */
    private boolean onChangePanelViewModelCloseBtnVisibility(androidx.databinding.ObservableInt PanelViewModelCloseBtnVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are swapped out under the lock before view work, so changes raised during this
     * pass set new bits and schedule another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList panelViewModelViewModelObservableList = null;
        androidx.databinding.ObservableInt panelViewModelVisibility = null;
        com.cytadex.viewmodel.PanelViewModel panelViewModel = mPanelViewModel;
        // Both visibility ints default to 0, which equals View.VISIBLE. A null model therefore
        // leaves the panel and the fourth button shown.
        int panelViewModelVisibilityGet = 0;
        int panelViewModelCloseBtnVisibilityGet = 0;
        androidx.databinding.ObservableInt panelViewModelCloseBtnVisibility = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> panelViewModelOnItemBind = null;
        android.view.View.OnClickListener panelViewModelOnClickListener5 = null;
        android.view.View.OnClickListener panelViewModelOnClickListener4 = null;
        android.view.View.OnClickListener panelViewModelOnClickListener3 = null;
        android.view.View.OnClickListener panelViewModelOnClickListener2 = null;
        androidx.recyclerview.widget.GridLayoutManager panelViewModelGridLayoutManager = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Listeners and the grid layout manager are plain fields, not observables, so they
            // refresh only on a new model or a full refresh (0x18).
            if ((dirtyFlags & 0x18L) != 0) {
                if (panelViewModel != null) {
                    // read panelViewModel.onClickListener5
                    panelViewModelOnClickListener5 = panelViewModel.onClickListener5;
                    // read panelViewModel.onClickListener4
                    panelViewModelOnClickListener4 = panelViewModel.onClickListener4;
                    // read panelViewModel.onClickListener3
                    panelViewModelOnClickListener3 = panelViewModel.onClickListener3;
                    // read panelViewModel.onClickListener2
                    panelViewModelOnClickListener2 = panelViewModel.onClickListener2;
                    // read panelViewModel.gridLayoutManager
                    panelViewModelGridLayoutManager = panelViewModel.gridLayoutManager;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (panelViewModel != null) {
                    // read panelViewModel.viewModelObservableList
                    panelViewModelViewModelObservableList = panelViewModel.viewModelObservableList;
                    // read panelViewModel.onItemBind
                    panelViewModelOnItemBind = panelViewModel.onItemBind;
                }
                // This moves slot 0 to the current list, or drops it when it is null, so a
                // replaced model's list stops triggering rebinds.
                updateRegistration(0, panelViewModelViewModelObservableList);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (panelViewModel != null) {
                    // read panelViewModel.visibility
                    panelViewModelVisibility = panelViewModel.visibility;
                }
                updateRegistration(1, panelViewModelVisibility);


                if (panelViewModelVisibility != null) {
                    // read panelViewModel.visibility.get()
                    panelViewModelVisibilityGet = panelViewModelVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (panelViewModel != null) {
                    // read panelViewModel.closeBtnVisibility
                    panelViewModelCloseBtnVisibility = panelViewModel.closeBtnVisibility;
                }
                updateRegistration(2, panelViewModelCloseBtnVisibility);


                if (panelViewModelCloseBtnVisibility != null) {
                    // read panelViewModel.closeBtnVisibility.get()
                    panelViewModelCloseBtnVisibilityGet = panelViewModelCloseBtnVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.layoutPanel.setVisibility(panelViewModelVisibilityGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Listeners pair with buttons as 1 to 5, 2 to 4, 3 to 2 and 4 to 3, each passed
            // through ViewAdapter.onClick.
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView1, panelViewModelOnClickListener5);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView2, panelViewModelOnClickListener4);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView3, panelViewModelOnClickListener2);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView4, panelViewModelOnClickListener3);
            // When both masks fire, as on a full pass, the layout manager is set here before the
            // adapter call below.
            this.mboundView5.setLayoutManager(panelViewModelGridLayoutManager);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The fourth button also follows closeBtnVisibility, independent of the panel's own
            // visibility.
            this.mboundView4.setVisibility(panelViewModelCloseBtnVisibilityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // toItemBinding wraps the model's onItemBind. The list and binder both come from the
            // 0x19 branch, and the remaining arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(panelViewModelOnItemBind), panelViewModelViewModelObservableList, null, null, null, null);
        }
    }
}
