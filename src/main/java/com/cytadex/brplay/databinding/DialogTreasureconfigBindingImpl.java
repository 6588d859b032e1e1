package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the treasure settings: the button grid, the TPA and H5 refresh sections (edited both ways)
 * and the read-only guard sections, each shown by its visibility field.
 */
public class DialogTreasureconfigBindingImpl extends DialogTreasureconfigBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.CheckBox mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    private androidx.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of treasureconfigViewModel.tpaSettingEnabled.get()
            //         is treasureconfigViewModel.tpaSettingEnabled.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView3.isChecked();
            com.cytadex.viewmodel.TreasureConfigViewModel treasureconfigViewModel = mTreasureconfigViewModel;
            if (treasureconfigViewModel != null) {
                androidx.databinding.ObservableBoolean treasureconfigViewModelTpaSettingEnabled = treasureconfigViewModel.tpaSettingEnabled;
                if (treasureconfigViewModelTpaSettingEnabled != null) {
                    treasureconfigViewModelTpaSettingEnabled.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of treasureconfigViewModel.tpaPackageName.get()
            //         is treasureconfigViewModel.tpaPackageName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            com.cytadex.viewmodel.TreasureConfigViewModel treasureconfigViewModel = mTreasureconfigViewModel;
            if (treasureconfigViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> treasureconfigViewModelTpaPackageName = treasureconfigViewModel.tpaPackageName;
                if (treasureconfigViewModelTpaPackageName != null) {
                    treasureconfigViewModelTpaPackageName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of treasureconfigViewModel.tpaDuring.get()
            //         is treasureconfigViewModel.tpaDuring.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            com.cytadex.viewmodel.TreasureConfigViewModel treasureconfigViewModel = mTreasureconfigViewModel;
            if (treasureconfigViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> treasureconfigViewModelTpaDuring = treasureconfigViewModel.tpaDuring;
                if (treasureconfigViewModelTpaDuring != null) {
                    treasureconfigViewModelTpaDuring.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView7androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of treasureconfigViewModel.h5errorRefreshEnabled.get()
            //         is treasureconfigViewModel.h5errorRefreshEnabled.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView7.isChecked();
            com.cytadex.viewmodel.TreasureConfigViewModel treasureconfigViewModel = mTreasureconfigViewModel;
            if (treasureconfigViewModel != null) {
                androidx.databinding.ObservableBoolean treasureconfigViewModelH5errorRefreshEnabled = treasureconfigViewModel.h5errorRefreshEnabled;
                if (treasureconfigViewModelH5errorRefreshEnabled != null) {
                    treasureconfigViewModelH5errorRefreshEnabled.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public DialogTreasureconfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogTreasureconfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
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
        if (59 == variableId) {
            setTreasureconfigViewModel((com.cytadex.viewmodel.TreasureConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTreasureconfigViewModel(@Nullable com.cytadex.viewmodel.TreasureConfigViewModel TreasureconfigViewModel) {
        this.mTreasureconfigViewModel = TreasureconfigViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTreasureBtnList(fieldId);
            case 1 :
                return onChangeTpaVisibility(fieldId);
            case 2 :
                return onChangeTpaSettingEnabled(fieldId);
            case 3 :
                return onChangeTpaPackageName(fieldId);
            case 4 :
                return onChangeTpaDuring(fieldId);
            case 5 :
                return onChangeH5refreshVisibility(fieldId);
            case 6 :
                return onChangeH5errorRefreshEnabled(fieldId);
            case 7 :
                return onChangeCxinfVisibility(fieldId);
            case 8 :
                return onChangeCxinfAppKey(fieldId);
            case 9 :
                return onChangeCxinfAppSecret(fieldId);
            case 10 :
                return onChangeCxinfHost(fieldId);
            case 11 :
                return onChangeCxinfInterface(fieldId);
            case 12 :
                return onChangeWatchersettingVisibility(fieldId);
            case 13 :
                return onChangeGCodeDelay(fieldId);
            case 14 :
                return onChangeRCodeDelay(fieldId);
            case 15 :
                return onChangeNickname(fieldId);
        }
        return false;
    }
    private boolean onChangeTreasureBtnList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTpaVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTpaSettingEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTpaPackageName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTpaDuring(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeH5refreshVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeH5errorRefreshEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCxinfVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCxinfAppKey(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCxinfAppSecret(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCxinfHost(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCxinfInterface(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWatchersettingVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGCodeDelay(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRCodeDelay(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNickname(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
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
        com.cytadex.viewmodel.TreasureConfigViewModel treasureconfigViewModel = mTreasureconfigViewModel;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> treasureconfigViewModelTreasureBtnList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> treasureconfigViewModelOnItemBind1 = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager treasureconfigViewModelGridLayoutManager = null;
        if ((dirtyFlags & 0x30001L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.treasureBtnList
                treasureconfigViewModelTreasureBtnList = treasureconfigViewModel.treasureBtnList;
                treasureconfigViewModelOnItemBind1 = treasureconfigViewModel.onItemBind1;
                treasureconfigViewModelGridLayoutManager = treasureconfigViewModel.gridLayoutManager;
            }
            updateRegistration(0, treasureconfigViewModelTreasureBtnList);
            if ((dirtyFlags & 0x30000L) != 0) {
                this.mboundView1.setLayoutManager(treasureconfigViewModelGridLayoutManager);
            }
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(treasureconfigViewModelOnItemBind1), treasureconfigViewModelTreasureBtnList, null, null, null, null);
        }
        androidx.databinding.ObservableInt treasureconfigViewModelTpaVisibility = null;
        int treasureconfigViewModelTpaVisibilityGet = 0;
        if ((dirtyFlags & 0x30002L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.tpaVisibility
                treasureconfigViewModelTpaVisibility = treasureconfigViewModel.tpaVisibility;
            }
            updateRegistration(1, treasureconfigViewModelTpaVisibility);
            if (treasureconfigViewModelTpaVisibility != null) {
                // read treasureconfigViewModel.tpaVisibility.get()
                treasureconfigViewModelTpaVisibilityGet = treasureconfigViewModelTpaVisibility.get();
            }
            this.mboundView2.setVisibility(treasureconfigViewModelTpaVisibilityGet);
        }
        androidx.databinding.ObservableBoolean treasureconfigViewModelTpaSettingEnabled = null;
        boolean treasureconfigViewModelTpaSettingEnabledGet = false;
        if ((dirtyFlags & 0x30004L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.tpaSettingEnabled
                treasureconfigViewModelTpaSettingEnabled = treasureconfigViewModel.tpaSettingEnabled;
            }
            updateRegistration(2, treasureconfigViewModelTpaSettingEnabled);
            if (treasureconfigViewModelTpaSettingEnabled != null) {
                // read treasureconfigViewModel.tpaSettingEnabled.get()
                treasureconfigViewModelTpaSettingEnabledGet = treasureconfigViewModelTpaSettingEnabled.get();
            }
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, treasureconfigViewModelTpaSettingEnabledGet);
        }
        androidx.databinding.ObservableField<java.lang.String> treasureconfigViewModelTpaPackageName = null;
        java.lang.String treasureconfigViewModelTpaPackageNameGet = null;
        if ((dirtyFlags & 0x30008L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.tpaPackageName
                treasureconfigViewModelTpaPackageName = treasureconfigViewModel.tpaPackageName;
            }
            updateRegistration(3, treasureconfigViewModelTpaPackageName);
            if (treasureconfigViewModelTpaPackageName != null) {
                // read treasureconfigViewModel.tpaPackageName.get()
                treasureconfigViewModelTpaPackageNameGet = treasureconfigViewModelTpaPackageName.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, treasureconfigViewModelTpaPackageNameGet);
        }
        androidx.databinding.ObservableField<java.lang.String> treasureconfigViewModelTpaDuring = null;
        java.lang.String treasureconfigViewModelTpaDuringGet = null;
        if ((dirtyFlags & 0x30010L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.tpaDuring
                treasureconfigViewModelTpaDuring = treasureconfigViewModel.tpaDuring;
            }
            updateRegistration(4, treasureconfigViewModelTpaDuring);
            if (treasureconfigViewModelTpaDuring != null) {
                // read treasureconfigViewModel.tpaDuring.get()
                treasureconfigViewModelTpaDuringGet = treasureconfigViewModelTpaDuring.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, treasureconfigViewModelTpaDuringGet);
        }
        androidx.databinding.ObservableInt treasureconfigViewModelH5refreshVisibility = null;
        int treasureconfigViewModelH5refreshVisibilityGet = 0;
        if ((dirtyFlags & 0x30020L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.h5refreshVisibility
                treasureconfigViewModelH5refreshVisibility = treasureconfigViewModel.h5refreshVisibility;
            }
            updateRegistration(5, treasureconfigViewModelH5refreshVisibility);
            if (treasureconfigViewModelH5refreshVisibility != null) {
                // read treasureconfigViewModel.h5refreshVisibility.get()
                treasureconfigViewModelH5refreshVisibilityGet = treasureconfigViewModelH5refreshVisibility.get();
            }
            this.mboundView6.setVisibility(treasureconfigViewModelH5refreshVisibilityGet);
        }
        androidx.databinding.ObservableBoolean treasureconfigViewModelH5errorRefreshEnabled = null;
        boolean treasureconfigViewModelH5errorRefreshEnabledGet = false;
        if ((dirtyFlags & 0x30040L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.h5errorRefreshEnabled
                treasureconfigViewModelH5errorRefreshEnabled = treasureconfigViewModel.h5errorRefreshEnabled;
            }
            updateRegistration(6, treasureconfigViewModelH5errorRefreshEnabled);
            if (treasureconfigViewModelH5errorRefreshEnabled != null) {
                // read treasureconfigViewModel.h5errorRefreshEnabled.get()
                treasureconfigViewModelH5errorRefreshEnabledGet = treasureconfigViewModelH5errorRefreshEnabled.get();
            }
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, treasureconfigViewModelH5errorRefreshEnabledGet);
        }
        androidx.databinding.ObservableInt treasureconfigViewModelCxinfVisibility = null;
        int treasureconfigViewModelCxinfVisibilityGet = 0;
        if ((dirtyFlags & 0x30080L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.cxinfVisibility
                treasureconfigViewModelCxinfVisibility = treasureconfigViewModel.cxinfVisibility;
            }
            updateRegistration(7, treasureconfigViewModelCxinfVisibility);
            if (treasureconfigViewModelCxinfVisibility != null) {
                // read treasureconfigViewModel.cxinfVisibility.get()
                treasureconfigViewModelCxinfVisibilityGet = treasureconfigViewModelCxinfVisibility.get();
            }
            this.mboundView8.setVisibility(treasureconfigViewModelCxinfVisibilityGet);
        }
        androidx.databinding.ObservableField<java.lang.String> treasureconfigViewModelCxinfAppKey = null;
        java.lang.String treasureconfigViewModelCxinfAppKeyGet = null;
        if ((dirtyFlags & 0x30100L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.cxinfAppKey
                treasureconfigViewModelCxinfAppKey = treasureconfigViewModel.cxinfAppKey;
            }
            updateRegistration(8, treasureconfigViewModelCxinfAppKey);
            if (treasureconfigViewModelCxinfAppKey != null) {
                // read treasureconfigViewModel.cxinfAppKey.get()
                treasureconfigViewModelCxinfAppKeyGet = treasureconfigViewModelCxinfAppKey.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, treasureconfigViewModelCxinfAppKeyGet);
        }
        androidx.databinding.ObservableField<java.lang.String> treasureconfigViewModelCxinfAppSecret = null;
        java.lang.String treasureconfigViewModelCxinfAppSecretGet = null;
        if ((dirtyFlags & 0x30200L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.cxinfAppSecret
                treasureconfigViewModelCxinfAppSecret = treasureconfigViewModel.cxinfAppSecret;
            }
            updateRegistration(9, treasureconfigViewModelCxinfAppSecret);
            if (treasureconfigViewModelCxinfAppSecret != null) {
                // read treasureconfigViewModel.cxinfAppSecret.get()
                treasureconfigViewModelCxinfAppSecretGet = treasureconfigViewModelCxinfAppSecret.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, treasureconfigViewModelCxinfAppSecretGet);
        }
        androidx.databinding.ObservableField<java.lang.String> treasureconfigViewModelCxinfHost = null;
        java.lang.String treasureconfigViewModelCxinfHostGet = null;
        if ((dirtyFlags & 0x30400L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.cxinfHost
                treasureconfigViewModelCxinfHost = treasureconfigViewModel.cxinfHost;
            }
            updateRegistration(10, treasureconfigViewModelCxinfHost);
            if (treasureconfigViewModelCxinfHost != null) {
                // read treasureconfigViewModel.cxinfHost.get()
                treasureconfigViewModelCxinfHostGet = treasureconfigViewModelCxinfHost.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, treasureconfigViewModelCxinfHostGet);
        }
        androidx.databinding.ObservableField<java.lang.String> treasureconfigViewModelCxinfInterface = null;
        java.lang.String treasureconfigViewModelCxinfInterfaceGet = null;
        if ((dirtyFlags & 0x30800L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.cxinfInterface
                treasureconfigViewModelCxinfInterface = treasureconfigViewModel.cxinfInterface;
            }
            updateRegistration(11, treasureconfigViewModelCxinfInterface);
            if (treasureconfigViewModelCxinfInterface != null) {
                // read treasureconfigViewModel.cxinfInterface.get()
                treasureconfigViewModelCxinfInterfaceGet = treasureconfigViewModelCxinfInterface.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, treasureconfigViewModelCxinfInterfaceGet);
        }
        androidx.databinding.ObservableInt treasureconfigViewModelWatchersettingVisibility = null;
        int treasureconfigViewModelWatchersettingVisibilityGet = 0;
        if ((dirtyFlags & 0x31000L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.watchersettingVisibility
                treasureconfigViewModelWatchersettingVisibility = treasureconfigViewModel.watchersettingVisibility;
            }
            updateRegistration(12, treasureconfigViewModelWatchersettingVisibility);
            if (treasureconfigViewModelWatchersettingVisibility != null) {
                // read treasureconfigViewModel.watchersettingVisibility.get()
                treasureconfigViewModelWatchersettingVisibilityGet = treasureconfigViewModelWatchersettingVisibility.get();
            }
            this.mboundView13.setVisibility(treasureconfigViewModelWatchersettingVisibilityGet);
        }
        androidx.databinding.ObservableField<java.lang.String> treasureconfigViewModelGCodeDelay = null;
        java.lang.String treasureconfigViewModelGCodeDelayGet = null;
        if ((dirtyFlags & 0x32000L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.gCodeDelay
                treasureconfigViewModelGCodeDelay = treasureconfigViewModel.gCodeDelay;
            }
            updateRegistration(13, treasureconfigViewModelGCodeDelay);
            if (treasureconfigViewModelGCodeDelay != null) {
                // read treasureconfigViewModel.gCodeDelay.get()
                treasureconfigViewModelGCodeDelayGet = treasureconfigViewModelGCodeDelay.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, treasureconfigViewModelGCodeDelayGet);
        }
        androidx.databinding.ObservableField<java.lang.String> treasureconfigViewModelRCodeDelay = null;
        java.lang.String treasureconfigViewModelRCodeDelayGet = null;
        if ((dirtyFlags & 0x34000L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.rCodeDelay
                treasureconfigViewModelRCodeDelay = treasureconfigViewModel.rCodeDelay;
            }
            updateRegistration(14, treasureconfigViewModelRCodeDelay);
            if (treasureconfigViewModelRCodeDelay != null) {
                // read treasureconfigViewModel.rCodeDelay.get()
                treasureconfigViewModelRCodeDelayGet = treasureconfigViewModelRCodeDelay.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, treasureconfigViewModelRCodeDelayGet);
        }
        androidx.databinding.ObservableField<java.lang.String> treasureconfigViewModelNickname = null;
        java.lang.String treasureconfigViewModelNicknameGet = null;
        if ((dirtyFlags & 0x38000L) != 0) {
            if (treasureconfigViewModel != null) {
                // read treasureconfigViewModel.nickname
                treasureconfigViewModelNickname = treasureconfigViewModel.nickname;
            }
            updateRegistration(15, treasureconfigViewModelNickname);
            if (treasureconfigViewModelNickname != null) {
                // read treasureconfigViewModel.nickname.get()
                treasureconfigViewModelNicknameGet = treasureconfigViewModelNickname.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, treasureconfigViewModelNicknameGet);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView7androidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
