/*
 * Binds a ConfigClickableViewModel to a clickable row: a RelativeLayout root that takes click and
 * hover listeners, a TextView showing the header, and a CheckBox that follows the model's
 * ObservableBoolean enable. User toggles of the CheckBox are written back to enable. Three dirty
 * bits steer executeBindings: 0x1 means enable fired, 0x2 means the model was replaced, and 0x4
 * means full invalidation. enable is registered as observable slot 0 on each pass, so its changes
 * arrive through onFieldChange and refresh only the CheckBox. The inverse listener is attached
 * only on an invalidation pass.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ConfigItemClickableBindingImpl extends ConfigItemClickableBinding  {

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
    private final android.widget.TextView mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enable.get()
            //         is viewModel.enable.set((boolean) callbackArg_0)
            boolean callbackArg_0 = check.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.enable
            androidx.databinding.ObservableBoolean viewModelEnable = null;
            // viewModel
            com.cytadex.viewmodel.ConfigViewModel.ConfigClickableViewModel viewModel = mConfigClickableViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Reads enable when the toggle happens, so writes go to whichever model is bound
                // at that moment.
                viewModelEnable = viewModel.enable;

                if (viewModelEnable != null) {
                    // If the value differs, ObservableBoolean notifies its observers. This binding
                    // is one of them through slot 0, so bit 0x1 is set and a rebind follows.
                    viewModelEnable.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ConfigItemClickableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: index 0 is the RelativeLayout root, 1 is the header TextView and 2
        // is the CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConfigItemClickableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the model's enable field.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.check.setTag(null);
        this.layoutPanel.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the inverse listener gets attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own satisfies the 0x7, 0x4 and 0x6 masks, so one invalidation runs
                // every branch of executeBindings.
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
        // 12 is this model's variable id. Other ids return false.
        if (12 == variableId) {
            setConfigClickableViewModel((com.cytadex.viewmodel.ConfigViewModel.ConfigClickableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfigClickableViewModel(@Nullable com.cytadex.viewmodel.ConfigViewModel.ConfigClickableViewModel ConfigClickableViewModel) {
        this.mConfigClickableViewModel = ConfigClickableViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read header and listeners and re-register enable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the enable boolean, is tracked. Any other slot returns false, and nothing
        // is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeConfigClickableViewModelEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigClickableViewModelEnable(androidx.databinding.ObservableBoolean ConfigClickableViewModelEnable, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports its changes with fieldId 0. Marking 0x1 and returning true
            // lets the base class schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // localize variables for thread safety
        // configClickableViewModel.header
        java.lang.String configClickableViewModelHeader = null;
        // configClickableViewModel
        com.cytadex.viewmodel.ConfigViewModel.ConfigClickableViewModel configClickableViewModel = mConfigClickableViewModel;
        // configClickableViewModel.enable
        androidx.databinding.ObservableBoolean configClickableViewModelEnable = null;
        // configClickableViewModel.onClickListener
        android.view.View.OnClickListener configClickableViewModelOnClickListener = null;
        // configClickableViewModel.onHoverListener
        android.view.View.OnHoverListener configClickableViewModelOnHoverListener = null;
        // configClickableViewModel.enable.get()
        boolean configClickableViewModelEnableGet = false;

        // Any of the three bits starts the read phase.
        if ((dirtyFlags & 0x7L) != 0) {



                // Header and listeners are re-read only for 0x2 or 0x4. For an enable-only change
                // (flags 0x1, 0x1 & 0x6 = 0), they stay null locally, but they are not applied
                // either, because the panel branch needs 0x6 too.
                if ((dirtyFlags & 0x6L) != 0 && configClickableViewModel != null) {
                    // read configClickableViewModel.header
                    configClickableViewModelHeader = configClickableViewModel.header;
                    // read configClickableViewModel.onClickListener
                    configClickableViewModelOnClickListener = configClickableViewModel.onClickListener;
                    // read configClickableViewModel.onHoverListener
                    configClickableViewModelOnHoverListener = configClickableViewModel.onHoverListener;
                }
                // Moves slot 0 to the current model's enable. The previous boolean stops driving
                // this view, and null only unregisters.
                updateRegistration(0, configClickableViewModel != null ? configClickableViewModel.enable : null);


                if (configClickableViewModel != null) {
                    // read configClickableViewModel.enable
                    configClickableViewModelEnable = configClickableViewModel.enable;
                }
                // read configClickableViewModel.enable.get()
                configClickableViewModelEnableGet = configClickableViewModelEnable != null ? configClickableViewModelEnable.get() : false;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied for every dirty bit, since a model swap, an invalidation or an enable change
            // can each alter the checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check, configClickableViewModelEnableGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The checked-change listener is passed as null, and the inverse listener is
            // installed. This happens only when 0x4 is set, so repeated model swaps do not
            // re-install it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.check, null, checkandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Null listeners, from a null model, are passed through to the panel adapters.
            com.cytadex.databinding.ViewAdapter.onHover(this.layoutPanel, configClickableViewModelOnHoverListener);
            com.cytadex.databinding.ViewAdapter.onClick(this.layoutPanel, configClickableViewModelOnClickListener);
            // A null header clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, configClickableViewModelHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configClickableViewModel.enable
        flag 1 (0x2L): configClickableViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
