package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.BR;
import com.cytadex.brplay.R;

public class ActivityDaemBindingImpl extends ActivityDaemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"panel2"},
            new int[] {2},
            new int[] { com.cytadex.brplay.R.layout.panel2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_screentest, 3);
    }

    public ActivityDaemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDaemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.cytadex.brplay.databinding.Panel2Binding) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.btnPaneltrigger.setTag(null);
        setContainedBinding(this.includePanel2);
        this.layoutFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includePanel2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePanel2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setPanelViewModel2((com.cytadex.viewmodel.PanelViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPanelViewModel2(@Nullable com.cytadex.viewmodel.PanelViewModel2 PanelViewModel2) {
        this.mPanelViewModel2 = PanelViewModel2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePanel2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePanel2((com.cytadex.brplay.databinding.Panel2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePanel2(Panel2Binding IncludePanel2, int fieldId) {
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.PanelViewModel2 panelViewModel2 = mPanelViewModel2;
        android.view.View.OnClickListener panelViewModel2OnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (panelViewModel2 != null) {
                    // read panelViewModel2.onClickListener
                    panelViewModel2OnClickListener = panelViewModel2.onClickListener;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.cytadex.databinding.ViewAdapter.onClick(this.btnPaneltrigger, panelViewModel2OnClickListener);
            this.includePanel2.setPanelViewModel2(panelViewModel2);
        }
        executeBindingsOn(includePanel2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includePanel2
        flag 1 (0x2L): panelViewModel2
        flag 2 (0x4L): null
    flag mapping end*/
}
