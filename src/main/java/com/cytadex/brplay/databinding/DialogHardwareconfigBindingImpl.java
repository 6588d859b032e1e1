/*
 * Binds the hardware-configuration dialog layout to a HardwareConfigViewModel: a title, two
 * clickable rows (card reader and HD board) that each show a type string and an arrow image, and a
 * checkbox two-way bound to isCardReaderEnabled. Setting the view model, or a change in any of the
 * five registered observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then copies and clears those bits and refreshes only the views whose mask matches. The checkbox
 * listener carries data the other way, writing the checked state back into the view model. Every
 * method reads and writes mDirtyFlags inside synchronized(this).
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Views that the base class does not expose are kept as private mboundViewN fields, named by their
 * index in the array that mapBindings returns.
 */
public class DialogHardwareconfigBindingImpl extends DialogHardwareconfigBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views that are found by
        // id alone, so each of the nine slots comes from a view carrying a binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.CheckBox mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs each time the user toggles the checkbox. If the view model or its
        // isCardReaderEnabled field is null, the new state is dropped and only the view keeps it.
        @Override
        public void onChange() {
            // Inverse of viewModel.isCardReaderEnabled
            //         is viewModel.isCardReaderEnabled.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView2.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cytadex.viewmodel.HardwareConfigViewModel viewModel = mHardwareconfigViewModel;
            // viewModel.isCardReaderEnabled != null
            boolean viewModelIsCardReaderEnabledJavaLangObjectNull = false;
            // viewModel.isCardReaderEnabled
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCardReaderEnabled = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsCardReaderEnabled = viewModel.isCardReaderEnabled;

                viewModelIsCardReaderEnabledJavaLangObjectNull = (viewModelIsCardReaderEnabled) != (null);
                if (viewModelIsCardReaderEnabledJavaLangObjectNull) {

                    // set() notifies this binding's own slot 2 registration, so flag 0x4 is raised
                    // and the checkbox is bound again from the stored value.
                    viewModelIsCardReaderEnabled.set(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a nine-element array, one entry per indexed view,
     * which the private constructor then casts.
     */
    public DialogHardwareconfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogHardwareconfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding may register (0 to 4, matching
        // onFieldChange). bindings[1] and bindings[0] become the base class's configTitle and
        // layoutPanel.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clearing each tag removes the marker that was used to find the view during mapping.
        this.configTitle.setTag(null);
        this.layoutPanel.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll queues the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because every mask tested in
                // executeBindings includes 0x40. One pass therefore refreshes all views and
                // installs the checkbox listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit means a pending pass, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the only variable id this binding accepts. Any other id returns false and leaves
        // the binding unchanged, so the caller can tell the variable was not applied.
        if (23 == variableId) {
            setHardwareconfigViewModel((com.cytadex.viewmodel.HardwareConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHardwareconfigViewModel(@Nullable com.cytadex.viewmodel.HardwareConfigViewModel HardwareconfigViewModel) {
        this.mHardwareconfigViewModel = HardwareconfigViewModel;
        synchronized(this) {
            // Flag 0x20 makes the next pass re-read every path from the new view model and move
            // all five registrations onto its observables.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of this binding that its view model property changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each case casts to the type
        // registered in that slot, so these numbers and the ones in executeBindings must stay in
        // step.
        switch (localFieldId) {
            case 0 :
                return onChangeHardwareconfigViewModelCardReaderTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHardwareconfigViewModelCardReaderArrowRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeHardwareconfigViewModelIsCardReaderEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeHardwareconfigViewModelHdBoardArrowRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeHardwareconfigViewModelHdBoardTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHardwareconfigViewModelCardReaderTypeStr(androidx.databinding.ObservableField<java.lang.String> HardwareconfigViewModelCardReaderTypeStr, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what set() on an ObservableField
        // or ObservableInt reports. Returning true lets the base class schedule a rebind; any
        // other id returns false and causes none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHardwareconfigViewModelCardReaderArrowRotation(androidx.databinding.ObservableInt HardwareconfigViewModelCardReaderArrowRotation, int fieldId) {
        // Same rule as the handler above; flag 0x2 redraws only the card reader arrow.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHardwareconfigViewModelIsCardReaderEnabled(androidx.databinding.ObservableField<java.lang.Boolean> HardwareconfigViewModelIsCardReaderEnabled, int fieldId) {
        // Flag 0x4 refreshes only the checkbox state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHardwareconfigViewModelHdBoardArrowRotation(androidx.databinding.ObservableInt HardwareconfigViewModelHdBoardArrowRotation, int fieldId) {
        // Flag 0x8 redraws only the HD board arrow.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHardwareconfigViewModelHdBoardTypeStr(androidx.databinding.ObservableField<java.lang.String> HardwareconfigViewModelHdBoardTypeStr, int fieldId) {
        // Flag 0x10 refreshes only the HD board type text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false. A skipped path, or a null anywhere along a chain,
        // leaves it that way, and the view setters below then receive null or false.
        java.lang.String javaLangStringHdBoardTypeStr = null;
        java.lang.String javaLangStringCardReaderTypeStr = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHardwareconfigViewModelIsCardReaderEnabledGet = false;
        java.lang.Boolean HardwareconfigViewModelIsCardReaderEnabledGet = null;
        java.lang.String HardwareconfigViewModelConfigTitle = null;
        com.cytadex.viewmodel.HardwareConfigViewModel HardwareconfigViewModel = mHardwareconfigViewModel;
        com.cytadex.viewmodel.HardwareConfigViewModel.HardwareConfigMultichoiceViewModel HardwareconfigViewModelCardReader = null;
        com.cytadex.viewmodel.HardwareConfigViewModel.HardwareConfigMultichoiceViewModel HardwareconfigViewModelHdBoard = null;
        androidx.databinding.ObservableField<java.lang.String> HardwareconfigViewModelCardReaderTypeStr = null;
        androidx.databinding.ObservableInt HardwareconfigViewModelCardReaderArrowRotation = null;
        androidx.databinding.ObservableField<java.lang.Boolean> HardwareconfigViewModelIsCardReaderEnabled = null;
        android.view.View.OnClickListener HardwareconfigViewModelHdBoardOnClickListener = null;
        androidx.databinding.ObservableInt HardwareconfigViewModelHdBoardArrowRotation = null;
        androidx.databinding.ObservableField<java.lang.String> HardwareconfigViewModelHdBoardTypeStr = null;
        android.view.View.OnClickListener HardwareconfigViewModelCardReaderOnClickListener = null;

        // 0x7f covers all seven flags. Example: if only cardReader.typeStr fires, dirtyFlags is
        // 0x1. The 0x60 test misses, 0x63 and 0x61 hit, so cardReader and its typeStr are re-read,
        // and 0x62, 0x78 and 0x64 miss. Of the view updates, only mboundView4's text (mask 0x61)
        // runs.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x60 means the view model was replaced or everything was invalidated. configTitle
            // and both onClickListener fields are plain fields, not observables, so reassigning
            // them inside the view model only shows after one of those two events.
            if ((dirtyFlags & 0x60L) != 0) {
                if (HardwareconfigViewModel != null) {
                    // read hardwareconfigViewModel.configTitle
                    HardwareconfigViewModelConfigTitle = HardwareconfigViewModel.configTitle;
                }
            }
            // 0x63 is the 0x60 bits plus typeStr (0x1) and arrowRotation (0x2). cardReader itself
            // is re-read whenever any value under it needs refreshing.
            if ((dirtyFlags & 0x63L) != 0) {
                if (HardwareconfigViewModel != null) {
                    // read hardwareconfigViewModel.cardReader
                    HardwareconfigViewModelCardReader = HardwareconfigViewModel.cardReader;
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (HardwareconfigViewModelCardReader != null) {
                        // read hardwareconfigViewModelCardReader.typeStr
                        HardwareconfigViewModelCardReaderTypeStr = HardwareconfigViewModelCardReader.typeStr;
                    }
                    // This runs even when the field is null. Registering null drops the listener
                    // on whatever observable slot 0 held before, so a replaced card reader's old
                    // typeStr no longer triggers rebinds.
                    updateRegistration(0, HardwareconfigViewModelCardReaderTypeStr);
                    if (HardwareconfigViewModelCardReaderTypeStr != null) {
                        // read hardwareconfigViewModelCardReader.typeStr.get()
                        javaLangStringCardReaderTypeStr = HardwareconfigViewModelCardReaderTypeStr.get();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (HardwareconfigViewModelCardReader != null) {
                        // read hardwareconfigViewModelCardReader.arrowRotation
                        HardwareconfigViewModelCardReaderArrowRotation = HardwareconfigViewModelCardReader.arrowRotation;
                    }
                    // Slot 1 follows the same rule for the card reader's arrowRotation.
                    updateRegistration(1, HardwareconfigViewModelCardReaderArrowRotation);
                    if (HardwareconfigViewModelCardReaderArrowRotation != null) {
                        // read hardwareconfigViewModelCardReader.arrowRotation.get()
                        HardwareconfigViewModelCardReaderArrowRotation.get();
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (HardwareconfigViewModelCardReader != null) {
                        // read hardwareconfigViewModelCardReader.onClickListener
                        HardwareconfigViewModelCardReaderOnClickListener = HardwareconfigViewModelCardReader.onClickListener;
                    }
                }
            }
            // 0x78 is the 0x60 bits plus hdBoard's arrowRotation (0x8) and typeStr (0x10). This
            // block mirrors the card reader block, using slots 3 and 4.
            if ((dirtyFlags & 0x78L) != 0) {
                if (HardwareconfigViewModel != null) {
                    // read hardwareconfigViewModel.hdBoard
                    HardwareconfigViewModelHdBoard = HardwareconfigViewModel.hdBoard;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (HardwareconfigViewModelHdBoard != null) {
                        // read hardwareconfigViewModelHdBoard.onClickListener
                        HardwareconfigViewModelHdBoardOnClickListener = HardwareconfigViewModelHdBoard.onClickListener;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (HardwareconfigViewModelHdBoard != null) {
                        // read hardwareconfigViewModelHdBoard.arrowRotation
                        HardwareconfigViewModelHdBoardArrowRotation = HardwareconfigViewModelHdBoard.arrowRotation;
                    }
                    updateRegistration(3, HardwareconfigViewModelHdBoardArrowRotation);
                    if (HardwareconfigViewModelHdBoardArrowRotation != null) {
                        // read hardwareconfigViewModelHdBoard.arrowRotation.get()
                        HardwareconfigViewModelHdBoardArrowRotation.get();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (HardwareconfigViewModelHdBoard != null) {
                        // read hardwareconfigViewModelHdBoard.typeStr
                        HardwareconfigViewModelHdBoardTypeStr = HardwareconfigViewModelHdBoard.typeStr;
                    }
                    updateRegistration(4, HardwareconfigViewModelHdBoardTypeStr);
                    if (HardwareconfigViewModelHdBoardTypeStr != null) {
                        // read hardwareconfigViewModelHdBoard.typeStr.get()
                        javaLangStringHdBoardTypeStr = HardwareconfigViewModelHdBoardTypeStr.get();
                    }
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (HardwareconfigViewModel != null) {
                    // read hardwareconfigViewModel.isCardReaderEnabled
                    HardwareconfigViewModelIsCardReaderEnabled = HardwareconfigViewModel.isCardReaderEnabled;
                }
                // Slot 2 sits on the view model's own field. Slots 0, 1, 3 and 4 are one level
                // down, on cardReader or hdBoard.
                updateRegistration(2, HardwareconfigViewModelIsCardReaderEnabled);
                if (HardwareconfigViewModelIsCardReaderEnabled != null) {
                    // read hardwareconfigViewModel.isCardReaderEnabled.get()
                    HardwareconfigViewModelIsCardReaderEnabledGet = HardwareconfigViewModelIsCardReaderEnabled.get();
                }

                // safeUnbox turns a null Boolean into false, so a missing view model, field or
                // value shows the checkbox unchecked.
                androidxDatabindingViewDataBindingSafeUnboxHardwareconfigViewModelIsCardReaderEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(HardwareconfigViewModelIsCardReaderEnabledGet);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.configTitle, HardwareconfigViewModelConfigTitle);
            // A null listener here replaces any click listener set on an earlier pass.
            this.mboundView3.setOnClickListener(HardwareconfigViewModelCardReaderOnClickListener);
            this.mboundView6.setOnClickListener(HardwareconfigViewModelHdBoardOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxHardwareconfigViewModelIsCardReaderEnabledGet);
        }
        // This is installed only on invalidateAll, that is, once after construction. The listener
        // looks up mHardwareconfigViewModel when it fires, so replacing the view model needs no
        // reinstall.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringCardReaderTypeStr);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // onRotate is handed the ObservableInt object itself, not its current value.
            com.cytadex.databinding.ViewAdapter.onRotate(this.mboundView5, HardwareconfigViewModelCardReaderArrowRotation);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, javaLangStringHdBoardTypeStr);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Same call for the HD board arrow, refreshed on flag 0x8 or the 0x60 bits.
            com.cytadex.databinding.ViewAdapter.onRotate(this.mboundView8, HardwareconfigViewModelHdBoardArrowRotation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardReader.typeStr
        flag 1 (0x2L): cardReader.arrowRotation
        flag 2 (0x4L): isCardReaderEnabled
        flag 3 (0x8L): hdBoard.arrowRotation
        flag 4 (0x10L): hdBoard.typeStr
        flag 5 (0x20L): hardwareconfigViewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
