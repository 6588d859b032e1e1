package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.BR;

public class AboutnetItemBtnBindingImpl extends AboutnetItemBtnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.Button mboundView0;

    public AboutnetItemBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AboutnetItemBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        if (1 == variableId) {
            setAboutnetBtnViewModel((com.cytadex.viewmodel.AboutNetConfigViewModel.AboutNetBtnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAboutnetBtnViewModel(@Nullable com.cytadex.viewmodel.AboutNetConfigViewModel.AboutNetBtnViewModel AboutnetBtnViewModel) {
        this.mAboutnetBtnViewModel = AboutnetBtnViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAboutnetBtnViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutnetBtnViewModelContent(androidx.databinding.ObservableField<java.lang.String> AboutnetBtnViewModelContent, int fieldId) {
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
        java.lang.String aboutnetBtnViewModelContentGet = null;
        com.cytadex.viewmodel.AboutNetConfigViewModel.AboutNetBtnViewModel aboutnetBtnViewModel = mAboutnetBtnViewModel;
        androidx.databinding.ObservableField<java.lang.String> aboutnetBtnViewModelContent = null;
        android.view.View.OnClickListener aboutnetBtnViewModelOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x6L) != 0) {

                        if (aboutnetBtnViewModel != null) {
                            // read aboutnetBtnViewModel.onClickListener
                            aboutnetBtnViewModelOnClickListener = aboutnetBtnViewModel.onClickListener;
                        }
                }

                if (aboutnetBtnViewModel != null) {
                    // read aboutnetBtnViewModel.content
                    aboutnetBtnViewModelContent = aboutnetBtnViewModel.content;
                }
                updateRegistration(0, aboutnetBtnViewModelContent);


                if (aboutnetBtnViewModelContent != null) {
                    // read aboutnetBtnViewModel.content.get()
                    aboutnetBtnViewModelContentGet = aboutnetBtnViewModelContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, aboutnetBtnViewModelContentGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView0, aboutnetBtnViewModelOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutnetBtnViewModel.content
        flag 1 (0x2L): aboutnetBtnViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
