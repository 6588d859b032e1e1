package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.databinding.ViewAdapter;

/**
 * Binds a single Button to a TreasureBtnViewModel. Its text follows the model's content field and
 * its click listener follows the model itself. Dirty bits: 0x1 means the content value changed,
 * 0x2 means the model was replaced, 0x4 means a full invalidate.
 */
public class TreasureItemBtnBindingImpl extends TreasureItemBtnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.Button mboundView0;

    public TreasureItemBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TreasureItemBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x4 is set. Both masks, 0x7 and 0x6, contain it, so the
                // next pass rewrites both the text and the click listener.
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
        // 58 is the variable id of this layout's view model. Any other id returns false, so the
        // caller knows the value was not taken.
        if (58 == variableId) {
            setTreasureBtnViewModel((com.cytadex.viewmodel.TreasureConfigViewModel.TreasureBtnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTreasureBtnViewModel(@Nullable com.cytadex.viewmodel.TreasureConfigViewModel.TreasureBtnViewModel TreasureBtnViewModel) {
        this.mTreasureBtnViewModel = TreasureBtnViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTreasureBtnViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTreasureBtnViewModelContent(androidx.databinding.ObservableField<java.lang.String> TreasureBtnViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A content change sets only 0x1. Then 0x1 & 0x7 is nonzero, so the text is
                    // refreshed, and 0x1 & 0x6 is 0, so the click listener is left as it is.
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
        com.cytadex.viewmodel.TreasureConfigViewModel.TreasureBtnViewModel treasureBtnViewModel = mTreasureBtnViewModel;
        java.lang.String treasureBtnViewModelContentGet = null;
        android.view.View.OnClickListener treasureBtnViewModelOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> treasureBtnViewModelContent = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (treasureBtnViewModel != null) {
                    // read treasureBtnViewModel.content
                    treasureBtnViewModelContent = treasureBtnViewModel.content;
                }
                // This runs even when the model or its content is null, so slot 0 stops observing
                // any content field from an earlier model.
                updateRegistration(0, treasureBtnViewModelContent);

                if((dirtyFlags & 0x6L) != 0) {
                    if(treasureBtnViewModel != null) {
                        // read treasureBtnViewModel.onClickListener
                        treasureBtnViewModelOnClickListener = treasureBtnViewModel.onClickListener;
                    }
                }

                if (treasureBtnViewModelContent != null) {
                    // read treasureBtnViewModel.content.get()
                    treasureBtnViewModelContentGet = treasureBtnViewModelContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, treasureBtnViewModelContentGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.onClick(this.mboundView0, treasureBtnViewModelOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
