/*
 * Binds a GPIO test screen: it finds the root layout, twenty buttons and four value TextViews in
 * the inflated layout, and keeps each TextView's text in step with one of four observable String
 * fields on a GpioViewModel. Setting the model, or a change in any observed field, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears those bits and
 * refreshes only the TextViews whose masks match. Listeners are re-registered per field with
 * updateRegistration, and onFieldChange routes their callbacks back to the matching bit. The
 * constructor ends with invalidateAll so that the first pass writes every TextView.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public class FragTestGpioBindingImpl extends FragTestGpioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array. Slot 0 (the root) and slots 1–4
        // (the value TextViews) do not appear here because they are found by their layout tags,
        // which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_lower1, 5);
        sViewsWithIds.put(R.id.btn_upper1, 6);
        sViewsWithIds.put(R.id.btn_up1, 7);
        sViewsWithIds.put(R.id.btn_down1, 8);
        sViewsWithIds.put(R.id.btn_switchInput1, 9);
        sViewsWithIds.put(R.id.btn_lower2, 10);
        sViewsWithIds.put(R.id.btn_upper2, 11);
        sViewsWithIds.put(R.id.btn_up2, 12);
        sViewsWithIds.put(R.id.btn_down2, 13);
        sViewsWithIds.put(R.id.btn_switchInput2, 14);
        sViewsWithIds.put(R.id.btn_lower3, 15);
        sViewsWithIds.put(R.id.btn_upper3, 16);
        sViewsWithIds.put(R.id.btn_up3, 17);
        sViewsWithIds.put(R.id.btn_down3, 18);
        sViewsWithIds.put(R.id.btn_switchInput3, 19);
        sViewsWithIds.put(R.id.btn_lower4, 20);
        sViewsWithIds.put(R.id.btn_upper4, 21);
        sViewsWithIds.put(R.id.btn_up4, 22);
        sViewsWithIds.put(R.id.btn_down4, 23);
        sViewsWithIds.put(R.id.btn_switchInput4, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragTestGpioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 25-slot array. That count must cover the highest slot
        // in sViewsWithIds (24) as well as the tagged slots 0–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragTestGpioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, one per gpioNValue, matching ids 0–3 in
        // onFieldChange and updateRegistration. The views follow the superclass parameter order,
        // which groups them by kind: down 1–4 (slots 8, 13, 18, 23), then lower, switchInput, up
        // and upper, then the value TextViews at slots 1–4. Reordering these casts would hand the
        // wrong button to each field.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the value TextViews were located by their tags, and clearing those tags
        // leaves the tag free on each view.
        this.mboundView0.setTag(null);
        this.txtGpio0value.setTag(null);
        this.txtGpio1value.setTag(null);
        this.txtGpio2value.setTag(null);
        this.txtGpio3value.setTag(null);
        // setRootTag attaches this binding to root; invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x20 alone matches every display mask in
                // executeBindings (0x31, 0x32, 0x34, 0x38), so all four TextViews are refreshed.
                // It also replaces the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit not yet consumed by executeBindings counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted; any other id returns false and leaves the binding untouched. A
        // value that is not a GpioViewModel fails the cast with ClassCastException.
        if (22 == variableId) {
            setGpioViewModel((com.cytadex.widget.test.TestGpioFragment.GpioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGpioViewModel(@Nullable com.cytadex.widget.test.TestGpioFragment.GpioViewModel GpioViewModel) {
        // The field is written outside the lock. Bit 0x10 then marks all four TextViews for
        // refresh, because every mask includes it. A null model is allowed and ends up clearing
        // the texts and dropping the listeners.
        this.mGpioViewModel = GpioViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding under the same id that setVariable accepts, before
        // the rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings (0–3 for
        // gpio0Value to gpio3Value). Returning true tells the base class a rebind is needed;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeGpioViewModelGpio0Value((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeGpioViewModelGpio1Value((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeGpioViewModelGpio2Value((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeGpioViewModelGpio3Value((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGpioViewModelGpio0Value(androidx.databinding.ObservableField<java.lang.String> GpioViewModelGpio0Value, int fieldId) {
        // Only fieldId 0, the whole-object notification that ObservableField sends from set(),
        // marks bit 0x1. Other ids are ignored and return false.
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
    private boolean onChangeGpioViewModelGpio1Value(androidx.databinding.ObservableField<java.lang.String> GpioViewModelGpio1Value, int fieldId) {
        // Same handling as gpio0, but with bit 0x2, which feeds txtGpio1value.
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
    private boolean onChangeGpioViewModelGpio2Value(androidx.databinding.ObservableField<java.lang.String> GpioViewModelGpio2Value, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGpioViewModelGpio3Value(androidx.databinding.ObservableField<java.lang.String> GpioViewModelGpio3Value, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gpioViewModelGpio0ValueGet = null;
        java.lang.String gpioViewModelGpio2ValueGet = null;
        java.lang.String gpioViewModelGpio1ValueGet = null;
        java.lang.String gpioViewModelGpio3ValueGet = null;
        com.cytadex.widget.test.TestGpioFragment.GpioViewModel gpioViewModel = mGpioViewModel;
        androidx.databinding.ObservableField<java.lang.String> gpioViewModelGpio0Value = null;
        androidx.databinding.ObservableField<java.lang.String> gpioViewModelGpio2Value = null;
        androidx.databinding.ObservableField<java.lang.String> gpioViewModelGpio1Value = null;
        androidx.databinding.ObservableField<java.lang.String> gpioViewModelGpio3Value = null;

        // 0x3f covers all six flags. Each inner mask combines one field bit with the model bit
        // 0x10 and the full-refresh bit 0x20. For example, a new model plus a gpio2 change gives
        // 0x14, which matches every mask because of 0x10; a lone gpio1 change (0x2) matches only
        // 0x32.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (gpioViewModel != null) {
                        // read gpioViewModel.gpio0Value
                        gpioViewModelGpio0Value = gpioViewModel.gpio0Value;
                    }
                    // Registering before the read means later set() calls on this field reach
                    // onFieldChange as slot 0. When the model is null, passing null drops the
                    // previous listener.
                    updateRegistration(0, gpioViewModelGpio0Value);


                    // With no model or no field, the text stays null and the TextView is cleared.
                    if (gpioViewModelGpio0Value != null) {
                        // read gpioViewModel.gpio0Value.get()
                        gpioViewModelGpio0ValueGet = gpioViewModelGpio0Value.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (gpioViewModel != null) {
                        // read gpioViewModel.gpio1Value
                        gpioViewModelGpio1Value = gpioViewModel.gpio1Value;
                    }
                    updateRegistration(1, gpioViewModelGpio1Value);


                    if (gpioViewModelGpio1Value != null) {
                        // read gpioViewModel.gpio1Value.get()
                        gpioViewModelGpio1ValueGet = gpioViewModelGpio1Value.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (gpioViewModel != null) {
                        // read gpioViewModel.gpio2Value
                        gpioViewModelGpio2Value = gpioViewModel.gpio2Value;
                    }
                    updateRegistration(2, gpioViewModelGpio2Value);


                    if (gpioViewModelGpio2Value != null) {
                        // read gpioViewModel.gpio2Value.get()
                        gpioViewModelGpio2ValueGet = gpioViewModelGpio2Value.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (gpioViewModel != null) {
                        // read gpioViewModel.gpio3Value
                        gpioViewModelGpio3Value = gpioViewModel.gpio3Value;
                    }
                    updateRegistration(3, gpioViewModelGpio3Value);


                    if (gpioViewModelGpio3Value != null) {
                        // read gpioViewModel.gpio3Value.get()
                        gpioViewModelGpio3ValueGet = gpioViewModelGpio3Value.get();
                    }
            }
        }
        // Uses the same masks as the reads above, so a TextView is written only when its value was
        // re-read. TextViewBindingAdapter.setText skips the write when the text is unchanged.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGpio0value, gpioViewModelGpio0ValueGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGpio1value, gpioViewModelGpio1ValueGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGpio2value, gpioViewModelGpio2ValueGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGpio3value, gpioViewModelGpio3ValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gpioViewModel.gpio0Value
        flag 1 (0x2L): gpioViewModel.gpio1Value
        flag 2 (0x4L): gpioViewModel.gpio2Value
        flag 3 (0x8L): gpioViewModel.gpio3Value
        flag 4 (0x10L): gpioViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
