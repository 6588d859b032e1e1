/*
 * Locates the test_gpio views and hands them to TestGpioBinding's fields. A static table maps each
 * view id to a slot in the array that mapBindings fills, with slot 0 holding the root
 * LinearLayout. The private constructor then casts the slots in the order the parent constructor
 * expects. There are no variables or observables, so the dirty-flag methods only track whether the
 * initial pass has run, and executeBindings clears that flag without touching any view.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public class TestGpioBindingImpl extends TestGpioBinding  {

    /**
     * No included layouts exist, so mapBindings walks only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views are found by id through this table, using slots 1 to 46 and leaving 0 for the
        // root.
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order, and each numbered group takes six slots; for example,
        // txt_gpio1value is at 7 and btn_switchInput2 is at 12.
        sViewsWithIds.put(R.id.txt_gpio0value, 1);
        sViewsWithIds.put(R.id.btn_lower1, 2);
        sViewsWithIds.put(R.id.btn_upper1, 3);
        sViewsWithIds.put(R.id.btn_up1, 4);
        sViewsWithIds.put(R.id.btn_down1, 5);
        sViewsWithIds.put(R.id.btn_switchInput1, 6);
        sViewsWithIds.put(R.id.txt_gpio1value, 7);
        sViewsWithIds.put(R.id.btn_lower2, 8);
        sViewsWithIds.put(R.id.btn_upper2, 9);
        sViewsWithIds.put(R.id.btn_up2, 10);
        sViewsWithIds.put(R.id.btn_down2, 11);
        sViewsWithIds.put(R.id.btn_switchInput2, 12);
        sViewsWithIds.put(R.id.txt_gpio2value, 13);
        sViewsWithIds.put(R.id.btn_lower3, 14);
        sViewsWithIds.put(R.id.btn_upper3, 15);
        sViewsWithIds.put(R.id.btn_up3, 16);
        sViewsWithIds.put(R.id.btn_down3, 17);
        sViewsWithIds.put(R.id.btn_switchInput3, 18);
        sViewsWithIds.put(R.id.txt_gpio3value, 19);
        sViewsWithIds.put(R.id.btn_lower4, 20);
        sViewsWithIds.put(R.id.btn_upper4, 21);
        sViewsWithIds.put(R.id.btn_up4, 22);
        sViewsWithIds.put(R.id.btn_down4, 23);
        sViewsWithIds.put(R.id.btn_switchInput4, 24);
        // The spinner and btn_openclose sit between the fourth group and the point, keepopen,
        // keepclose, delay and delayMilli rows, which take five slots per number starting at 27.
        sViewsWithIds.put(R.id.spinner, 25);
        sViewsWithIds.put(R.id.btn_openclose, 26);
        sViewsWithIds.put(R.id.btn_point1, 27);
        sViewsWithIds.put(R.id.btn_keepopen1, 28);
        sViewsWithIds.put(R.id.btn_keepclose1, 29);
        sViewsWithIds.put(R.id.btn_delay1, 30);
        sViewsWithIds.put(R.id.edit_delayMilli1, 31);
        sViewsWithIds.put(R.id.btn_point2, 32);
        sViewsWithIds.put(R.id.btn_keepopen2, 33);
        sViewsWithIds.put(R.id.btn_keepclose2, 34);
        sViewsWithIds.put(R.id.btn_delay2, 35);
        sViewsWithIds.put(R.id.edit_delayMilli2, 36);
        sViewsWithIds.put(R.id.btn_point3, 37);
        sViewsWithIds.put(R.id.btn_keepopen3, 38);
        sViewsWithIds.put(R.id.btn_keepclose3, 39);
        sViewsWithIds.put(R.id.btn_delay3, 40);
        sViewsWithIds.put(R.id.edit_delayMilli3, 41);
        sViewsWithIds.put(R.id.btn_point4, 42);
        sViewsWithIds.put(R.id.btn_keepopen4, 43);
        sViewsWithIds.put(R.id.btn_keepclose4, 44);
        sViewsWithIds.put(R.id.btn_delay4, 45);
        sViewsWithIds.put(R.id.edit_delayMilli4, 46);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then lowers it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public TestGpioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 slots: the root at 0 plus the 46 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private TestGpioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. Arguments follow the parent's parameter
        // order, not slot order: for example, btnDelay1 comes from slot 30 and txtGpio0value from
        // slot 1. A wrong index here fails the cast or wires the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[21]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[46]
            , (android.widget.Spinner) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            );
        // The root LinearLayout is held here because the parent has no field for it; its tag is
        // cleared once it has been located.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit exists, and it marks the pending initial pass.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables: the id and value are ignored, and true is returned for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bit; hasPendingBindings returns false afterwards until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
