package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Binds one item view model: the TextView shows its name, and the EditText is two-way bound to its
 * content field.
 */
public class WifihotspotconfigItemBindingImpl extends WifihotspotconfigItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText text changes and writes the text back into viewModel.content. If
        // the view model or its content field is null, the edit is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel
            com.cytadex.viewmodel.WifihotspotConfigViewModel.WifihotspotConfigItemViewModel viewModel = mWifihotspotConfigItemViewModel;
            // viewModel.content
            androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    viewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /* dirty flags
        0x1L: wifihotspotConfigItemViewModel.content
        0x2L: wifihotspotConfigItemViewModel
        0x4L: full rebind
    */
    private long mDirtyFlags = -1L;
    public WifihotspotconfigItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views map to binding slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WifihotspotconfigItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used for viewModel.content.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clear the binding tags once the views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full rebind replaces all pending bits.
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
        // Only variable id 62 is accepted. Any other id returns false, so the caller can tell the
        // variable was not set.
        if (62 == variableId) {
            setWifihotspotConfigItemViewModel((com.cytadex.viewmodel.WifihotspotConfigViewModel.WifihotspotConfigItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWifihotspotConfigItemViewModel(@Nullable com.cytadex.viewmodel.WifihotspotConfigViewModel.WifihotspotConfigItemViewModel WifihotspotConfigItemViewModel) {
        // Assign before setting 0x2 so the next executeBindings reads the new view model.
        this.mWifihotspotConfigItemViewModel = WifihotspotConfigItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWifihotspotConfigItemViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWifihotspotConfigItemViewModelContent(androidx.databinding.ObservableField<java.lang.String> WifihotspotConfigItemViewModelContent, int fieldId) {
        // Only fieldId 0, a whole-value change of the ObservableField, marks content dirty. Any
        // other id returns false and does not trigger a rebind.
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
        // Take the flags and clear them under the lock. A change arriving during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxWifihotspotConfigItemViewModelContentGet = null;
        java.lang.String wifihotspotConfigItemViewModelName = null;
        com.cytadex.viewmodel.WifihotspotConfigViewModel.WifihotspotConfigItemViewModel wifihotspotConfigItemViewModel = mWifihotspotConfigItemViewModel;
        androidx.databinding.ObservableField<java.lang.String> wifihotspotConfigItemViewModelContent = null;

        // 0x7 covers every flag, so content is re-read on any change.
        if ((dirtyFlags & 0x7L) != 0) {



                if (wifihotspotConfigItemViewModel != null) {
                    // read wifihotspotConfigItemViewModel.content
                    wifihotspotConfigItemViewModelContent = wifihotspotConfigItemViewModel.content;
                }
                // Moves listener slot 0 to the current content field. Passing null drops the old
                // registration, so a replaced view model's field stops triggering rebinds.
                updateRegistration(0, wifihotspotConfigItemViewModelContent);


                if (wifihotspotConfigItemViewModelContent != null) {
                    // read wifihotspotConfigItemViewModel.content.get()
                    androidxDatabindingViewDataBindingSafeUnboxWifihotspotConfigItemViewModelContentGet = wifihotspotConfigItemViewModelContent.get();
                }
        }
        // name is a plain field with no registration, so it is re-read only when the view model is
        // replaced or fully rebound (0x6). Changing name in place does not update the TextView.
        if ((dirtyFlags & 0x6L) != 0) {

                if (wifihotspotConfigItemViewModel != null) {
                    // read wifihotspotConfigItemViewModel.name
                    wifihotspotConfigItemViewModelName = wifihotspotConfigItemViewModel.name;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wifihotspotConfigItemViewModelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxWifihotspotConfigItemViewModelContentGet);
        }
        // The text watcher is attached only on a full rebind (0x4), so it is added once after
        // construction or invalidateAll, not on each data change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
}
