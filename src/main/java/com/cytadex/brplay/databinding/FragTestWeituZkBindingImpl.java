/*
 * Binds the frag_test_weitu_zk screen. It collects the root, the seventeen views listed in
 * sViewsWithIds and two status TextViews, and shows two observable String fields of a
 * WeiTuStatusViewModel in txtGpio1value and txtGpio2value. Setting the model, or a change in
 * gpio1Status or gpio2Status, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then snapshots the bits, re-registers listeners on the fields and rewrites only the TextViews
 * whose masks match. onFieldChange maps listener callbacks from slots 0 and 1 back to bits 0x1 and
 * 0x2.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.widget.test.TestWeiTuZKFragment;

public class FragTestWeituZkBindingImpl extends FragTestWeituZkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3–19 come from view ids. Slot 0 (the root) and slots 1–2 (the two value TextViews)
        // are found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_weitu_opendoor, 3);
        sViewsWithIds.put(R.id.btn_weitu_closedoor, 4);
        sViewsWithIds.put(R.id.btn_weitu_openlight, 5);
        sViewsWithIds.put(R.id.btn_weitu_closelight, 6);
        sViewsWithIds.put(R.id.btn_weitu_openfan, 7);
        sViewsWithIds.put(R.id.btn_weitu_closefan, 8);
        sViewsWithIds.put(R.id.btn_weitu_opendisinfect, 9);
        sViewsWithIds.put(R.id.btn_weitu_closedisinfect, 10);
        sViewsWithIds.put(R.id.txt_gpio1name, 11);
        sViewsWithIds.put(R.id.txt_gpio2name, 12);
        sViewsWithIds.put(R.id.txt_gpio3nv, 13);
        sViewsWithIds.put(R.id.txt_gpio4nv, 14);
        sViewsWithIds.put(R.id.tp_weitu_comport, 15);
        sViewsWithIds.put(R.id.btn_weitu_tprun, 16);
        sViewsWithIds.put(R.id.btn_weitu_tpclear, 17);
        sViewsWithIds.put(R.id.swh_interact, 18);
        sViewsWithIds.put(R.id.btn_weitu_tpview, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragTestWeituZkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots hold indices 0–19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragTestWeituZkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, gpio1Status and gpio2Status. The arguments
        // follow the superclass order: close buttons (slots 10, 4, 8, 6), open buttons (9, 3, 7,
        // 5), tpclear, tprun, tpview, the switch and the comport layout. The name and value
        // TextViews come last, with the values at slots 1 and 2.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Switch) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the two value TextViews were found by tag, and those tags are cleared
        // before the binding is attached to root.
        this.txtGpio1value.setTag(null);
        this.txtGpio2value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both display masks 0xd and 0xe, so the first pass fills both
                // TextViews.
                mDirtyFlags = 0x8L;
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
        // Only id 61 is accepted; other ids return false and change nothing.
        if (61 == variableId) {
            setWeituStatusViewModel((TestWeiTuZKFragment.WeiTuStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeituStatusViewModel(@Nullable TestWeiTuZKFragment.WeiTuStatusViewModel WeituStatusViewModel) {
        this.mWeituStatusViewModel = WeituStatusViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new or null model refreshes both TextViews and
            // re-registers both listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 is gpio1Status and 1 is gpio2Status.
        switch (localFieldId) {
            case 0 :
                return onChangeWeituStatusViewModelGpio1Status((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeWeituStatusViewModelGpio2Status((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeituStatusViewModelGpio1Status(androidx.databinding.ObservableField<java.lang.String> WeituStatusViewModelGpio1Status, int fieldId) {
        // Only fieldId 0, which an ObservableField sends when it is set, marks the field dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWeituStatusViewModelGpio2Status(androidx.databinding.ObservableField<java.lang.String> WeituStatusViewModelGpio2Status, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during the pass schedules another pass
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String weituStatusViewModelGpio1StatusGet = null;
        java.lang.String weituStatusViewModelGpio2StatusGet = null;
        com.cytadex.widget.test.TestWeiTuZKFragment.WeiTuStatusViewModel weituStatusViewModel = mWeituStatusViewModel;
        androidx.databinding.ObservableField<java.lang.String> weituStatusViewModelGpio1Status = null;
        androidx.databinding.ObservableField<java.lang.String> weituStatusViewModelGpio2Status = null;

        // For example, setting gpio2Status alone gives 0x2, so 0xd misses and only the second
        // block and txtGpio2value run. A new model gives 0x4, and both blocks run.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (weituStatusViewModel != null) {
                        // read weituStatusViewModel.gpio1Status
                        weituStatusViewModelGpio1Status = weituStatusViewModel.gpio1Status;
                    }
                    // A null field, which results from a null model, unregisters slot 0, and the
                    // text below becomes null.
                    updateRegistration(0, weituStatusViewModelGpio1Status);


                    if (weituStatusViewModelGpio1Status != null) {
                        // read weituStatusViewModel.gpio1Status.get()
                        weituStatusViewModelGpio1StatusGet = weituStatusViewModelGpio1Status.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (weituStatusViewModel != null) {
                        // read weituStatusViewModel.gpio2Status
                        weituStatusViewModelGpio2Status = weituStatusViewModel.gpio2Status;
                    }
                    updateRegistration(1, weituStatusViewModelGpio2Status);


                    if (weituStatusViewModelGpio2Status != null) {
                        // read weituStatusViewModel.gpio2Status.get()
                        weituStatusViewModelGpio2StatusGet = weituStatusViewModelGpio2Status.get();
                    }
            }
        }
        // Written only under the masks that triggered the matching reads: txtGpio1value shows
        // gpio1Status and txtGpio2value shows gpio2Status.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGpio1value, weituStatusViewModelGpio1StatusGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGpio2value, weituStatusViewModelGpio2StatusGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weituStatusViewModel.gpio1Status
        flag 1 (0x2L): weituStatusViewModel.gpio2Status
        flag 2 (0x4L): weituStatusViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
