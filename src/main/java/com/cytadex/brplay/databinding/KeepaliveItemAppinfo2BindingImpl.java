/*
 * Keeps one app-list row in step with a Keepalive2ConfigViewModel.AppInfoViewModel. The model's
 * icon, name and click listener go to an image view, a text view and the checkbox, and its
 * observable enable flag drives the checkbox state. Dirty bits record what changed:
 * setAppInfoViewModel sets 0x2, a change of the watched enable observable sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings takes the bits under the lock and
 * refreshes only the views they cover. An inverse listener on the checkbox carries user toggles
 * back into the flag.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class KeepaliveItemAppinfo2BindingImpl extends KeepaliveItemAppinfo2Binding  {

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
     * Installed on the checkbox, this listener writes the checked state into viewModel.enable. If
     * the view model or its enable observable is null, the toggle is dropped.
     */
    private InverseBindingListener checkandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.enable.get()
                //         is viewModel.enable.set((boolean) callbackArg_0)
                boolean callbackArg_0 = check.isChecked();
                // viewModel.enable != null
                boolean viewModelEnableJavaLangObjectNull = false;
                // viewModel.enable
                androidx.databinding.ObservableBoolean viewModelEnable = null;
                // viewModel
                com.cytadex.viewmodel.Keepalive2ConfigViewModel.AppInfoViewModel viewModel = mAppInfoViewModel;



                viewModelEnableJavaLangObjectNull = (viewModel) != (null);
                if (viewModelEnableJavaLangObjectNull) {


                    viewModelEnable = viewModel.enable;

                    viewModelEnableJavaLangObjectNull = (viewModelEnable) != (null);
                    if (viewModelEnableJavaLangObjectNull) {
                        // When the value changes, the observable notifies the registration made in
                        // executeBindings. That marks bit 0x1 and leads to a pass that sets the
                        // checkbox to the state it already shows.
                        viewModelEnable.set((callbackArg_0) ? (true) : (false));
                    }
                }
            }
        };

    public KeepaliveItemAppinfo2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private KeepaliveItemAppinfo2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and slot 0 holds the enable flag.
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
                // On the first pass the lone bit 0x4 passes every mask below (0x7, 0x6 and 0x4).
                // So all views are filled and the checkbox listener is installed.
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
        // Only variable id 4 is handled, and any other id returns false and leaves the binding
        // untouched.
        if (4 == variableId) {
            setAppInfoViewModel((com.cytadex.viewmodel.Keepalive2ConfigViewModel.AppInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppInfoViewModel(@Nullable com.cytadex.viewmodel.Keepalive2ConfigViewModel.AppInfoViewModel AppInfoViewModel) {
        this.mAppInfoViewModel = AppInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAppInfoViewModelEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppInfoViewModelEnable(androidx.databinding.ObservableBoolean AppInfoViewModelEnable, int fieldId) {
        // A change reported with field id 0 sets bit 0x1 and returns true, so the base class
        // schedules a rebind. Other ids return false and change nothing.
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
            // Swapping the bits out inside the lock means a change arriving during this pass sets
            // them again for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.Keepalive2ConfigViewModel.AppInfoViewModel appInfoViewModel = mAppInfoViewModel;
        android.graphics.drawable.Drawable appInfoViewModelIcon = null;
        java.lang.String appName = null;
        boolean appInfoViewModelEnableGet = false;
        android.view.View.OnClickListener appInfoViewModelOnClickListener = null;
        androidx.databinding.ObservableBoolean appInfoViewModelEnable = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read appInfoViewModel != null
                    boolean appInfoViewModelJavaLangObjectNull = (appInfoViewModel) != (null);
                // Bit 0x1 alone fails this mask, so a mere enable change does not re-read icon,
                // name or click listener.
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

                        // Moves slot 0's listener to the current enable observable, so after a
                        // view model swap the old model's flag no longer causes rebinds. Passing
                        // null only unregisters.
                        updateRegistration(0, appInfoViewModelEnable);


                        // With no view model or no enable observable, the checkbox is set
                        // unchecked.
                        if (appInfoViewModelEnable != null) {
                            // read appInfoViewModel.enable.get()
                            appInfoViewModelEnableGet = appInfoViewModelEnable.get();
                        }
                }
        }
        // Example: a toggle of enable gives dirtyFlags 0x1, which passes 0x7 here but fails 0x6
        // and 0x4, so only the checked state is rewritten.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check, appInfoViewModelEnableGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model clears the click listener, the icon and the text.
            this.check.setOnClickListener(appInfoViewModelOnClickListener);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, appInfoViewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, appName);
        }
        // Runs only when bit 0x4 is set, so the inverse listener is installed on the first pass
        // and on later invalidateAll calls, not on a view model swap.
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
