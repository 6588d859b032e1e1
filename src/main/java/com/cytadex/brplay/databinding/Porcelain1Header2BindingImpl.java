package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

/**
 * Binds a PanelViewModel2 to the porcelain1_header_2 header: the network icon imgNet and its label follow
 * networkAvailable. Dirty bits: 0x1 networkAvailable changed, 0x2 the view model was replaced, 0x4
 * a full invalidate.
 */
public class Porcelain1Header2BindingImpl extends Porcelain1Header2Binding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public Porcelain1Header2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 imgNet and 2 the network label, all found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Porcelain1Header2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field slot 0 is networkAvailable.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.imgNet.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // 36 is panelViewModel2. Any other id returns false.
        if (36 == variableId) {
            setPanelViewModel2((com.cytadex.viewmodel.PanelViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPanelViewModel2(@Nullable com.cytadex.viewmodel.PanelViewModel2 PanelViewModel2) {
        this.mPanelViewModel2 = PanelViewModel2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePanelViewModel2NetworkAvailable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePanelViewModel2NetworkAvailable(androidx.databinding.ObservableInt PanelViewModel2NetworkAvailable, int fieldId) {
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
            mDirtyFlags = 0;
        }
        int panelViewModel2NetworkAvailableGet = 0;
        boolean panelViewModel2NetworkAvailableInt1 = false;
        com.cytadex.viewmodel.PanelViewModel2 panelViewModel2 = mPanelViewModel2;
        java.lang.String mboundView2AndroidStringNetConnectedMboundView2AndroidStringNetDisconnected = null;
        android.graphics.drawable.Drawable imgNetAndroidDrawableIconConnectedImgNetAndroidDrawableIconDisconnected = null;
        androidx.databinding.ObservableInt panelViewModel2NetworkAvailable = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (panelViewModel2 != null) {
                    // read panelViewModel2.networkAvailable
                    panelViewModel2NetworkAvailable = panelViewModel2.networkAvailable;
                }
                // Also with null, so an old model's observable stops triggering rebinds.
                updateRegistration(0, panelViewModel2NetworkAvailable);


                if (panelViewModel2NetworkAvailable != null) {
                    // read panelViewModel2.networkAvailable.get()
                    panelViewModel2NetworkAvailableGet = panelViewModel2NetworkAvailable.get();
                }


                // read (panelViewModel2.networkAvailable.get()) == (1)
                panelViewModel2NetworkAvailableInt1 = (panelViewModel2NetworkAvailableGet) == (1);


                // read (panelViewModel2.networkAvailable.get()) == (1) ? @drawable/icon_connected : @drawable/icon_disconnected
                imgNetAndroidDrawableIconConnectedImgNetAndroidDrawableIconDisconnected = panelViewModel2NetworkAvailableInt1 ? AppCompatResources.getDrawable(imgNet.getContext(), R.drawable.icon_connected) : AppCompatResources.getDrawable(imgNet.getContext(), R.drawable.icon_disconnected);
                // read (panelViewModel2.networkAvailable.get()) == (1) ? @string/net_connected : @string/net_disconnected
                mboundView2AndroidStringNetConnectedMboundView2AndroidStringNetDisconnected = panelViewModel2NetworkAvailableInt1 ? mboundView2.getResources().getString(R.string.net_connected) : mboundView2.getResources().getString(R.string.net_disconnected);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgNet, imgNetAndroidDrawableIconConnectedImgNetAndroidDrawableIconDisconnected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringNetConnectedMboundView2AndroidStringNetDisconnected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): panelViewModel2.networkAvailable
        flag 1 (0x2L): panelViewModel2
        flag 2 (0x4L): null
    flag mapping end*/
}
