/*
 * Ties one app-list row to a KeepaliveConfigViewModel.AppInfoViewModel in both directions. Icon,
 * name and click listener are pushed into an image view, a text view and the checkbox, and the
 * model's observable enable flag sets the checkbox state. Three dirty bits say what needs
 * refreshing: 0x1 when the watched enable observable changes, 0x2 when a new view model is set,
 * and 0x4 on invalidateAll. executeBindings claims the bits under the lock and updates only the
 * affected views. An inverse listener on the checkbox copies user toggles back into the flag.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class KeepaliveItemAppinfoBindingImpl extends KeepaliveItemAppinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Reacts to user toggles of the checkbox by copying isChecked into viewModel.enable. The write
     * is skipped when either the view model or its enable observable is missing.
     */
    private InverseBindingListener checkandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.enable.get()
                //         is viewModel.enable.set((boolean) callbackArg_0)
                boolean callbackArg_0 = check.isChecked();
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.enable != null
                boolean viewModelEnableJavaLangObjectNull = false;
                // viewModel.enable
                androidx.databinding.ObservableBoolean viewModelEnable = null;
                // viewModel
                com.cytadex.viewmodel.KeepaliveConfigViewModel.AppInfoViewModel viewModel = mAppInfoViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelEnable = viewModel.enable;

                    viewModelEnableJavaLangObjectNull = (viewModelEnable) != (null);
                    if (viewModelEnableJavaLangObjectNull) {
                        // A changed value makes the observable notify the slot-0 registration.
                        // That sets bit 0x1 and schedules a pass that reapplies the same state to
                        // the checkbox.
                        viewModelEnable.set((callbackArg_0) ? (true) : (false));
                    }
                }
            }
        };

    public KeepaliveItemAppinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views: the root, the icon and the name at indexes 0 to 2, plus
        // the checkbox at index 3, which becomes the superclass field check.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private KeepaliveItemAppinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, used for the enable flag.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[3]
            );
        this.check.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 on its own passes the 0x7, 0x6 and 0x4 masks in executeBindings, so the
                // first pass fills every view and installs the checkbox listener.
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
        // Variable id 4 is the only one accepted, and anything else returns false with no effect.
        if (4 == variableId) {
            setAppInfoViewModel((com.cytadex.viewmodel.KeepaliveConfigViewModel.AppInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppInfoViewModel(@Nullable com.cytadex.viewmodel.KeepaliveConfigViewModel.AppInfoViewModel AppInfoViewModel) {
        this.mAppInfoViewModel = AppInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAppInfoViewModelEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppInfoViewModelEnable(androidx.databinding.ObservableBoolean AppInfoViewModelEnable, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, which lets the base class schedule a rebind.
        // Any other id returns false.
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
            // Reading and zeroing the bits under one lock means a change during this pass re-marks
            // them for a later pass instead of vanishing.
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.KeepaliveConfigViewModel.AppInfoViewModel appInfoViewModel = mAppInfoViewModel;
        android.graphics.drawable.Drawable appInfoViewModelIcon = null;
        java.lang.String appName = null;
        boolean appInfoViewModelEnableGet = false;
        android.view.View.OnClickListener appInfoViewModelOnClickListener = null;
        androidx.databinding.ObservableBoolean appInfoViewModelEnable = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read appInfoViewModel != null
                    boolean appInfoViewModelJavaLangObjectNull = (appInfoViewModel) != (null);
                // A pass triggered only by the enable flag (bit 0x1) fails this mask and keeps the
                // current icon, name and listener.
                if ((dirtyFlags & 0x6L) != 0) {

                    if (appInfoViewModelJavaLangObjectNull) {
                            // read appInfoViewModel.icon
                            appInfoViewModelIcon = appInfoViewModel.icon;
                            // read appInfoViewModel.appName
                            appName = appInfoViewModel.appName;
                            // read appInfoViewModel.onClickListener
                            appInfoViewModelOnClickListener = appInfoViewModel.onClickListener;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {

                        // read appInfoViewModel != null ? appInfoViewModel.enable : null
                        appInfoViewModelEnable = ((appInfoViewModelJavaLangObjectNull) ? (appInfoViewModel.enable) : (null));

                        // Rebinds slot 0 to whichever enable observable is current, so a replaced
                        // view model's flag stops triggering updates. A null observable just
                        // removes the registration.
                        updateRegistration(0, appInfoViewModelEnable);


                        // If the view model or its enable observable is null, the checkbox is
                        // shown unchecked.
                        if (appInfoViewModelEnable != null) {
                            // read appInfoViewModel.enable.get()
                            appInfoViewModelEnableGet = appInfoViewModelEnable.get();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a view model swap leaves 0x2, which passes 0x7 and 0x6 but not 0x4. So
            // checked state, listener, icon and text are refreshed, but the inverse listener is
            // not reinstalled.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check, appInfoViewModelEnableGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model, the listener, icon and text are all set to null.
            this.check.setOnClickListener(appInfoViewModelOnClickListener);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, appInfoViewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, appName);
        }
        // Bit 0x4 is set only by invalidateAll, including the constructor's call, so this is where
        // the checkbox first gets its inverse listener.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.check, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appInfoViewModel.enable
        flag 1 (0x2L): appInfoViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
