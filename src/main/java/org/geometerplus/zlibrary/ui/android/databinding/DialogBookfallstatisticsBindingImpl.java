package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.geometerplus.zlibrary.ui.android.R;

public class DialogBookfallstatisticsBindingImpl extends DialogBookfallstatisticsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These indexes must match the bindings[] casts in the constructor. Index 0 is the root.
        sViewsWithIds.put(R.id.ly_ss1, 1);
        sViewsWithIds.put(R.id.ly_ss2, 2);
        sViewsWithIds.put(R.id.ly_ss3, 3);
        sViewsWithIds.put(R.id.ly_ss4, 4);
        sViewsWithIds.put(R.id.ly_ss5, 5);
        sViewsWithIds.put(R.id.ly_ss6, 6);
        sViewsWithIds.put(R.id.ly_ss7, 7);
        sViewsWithIds.put(R.id.ly_ss8, 8);
        sViewsWithIds.put(R.id.txt_ss_data1, 9);
        sViewsWithIds.put(R.id.txt_ss_data2, 10);
        sViewsWithIds.put(R.id.txt_ss_data3, 11);
        sViewsWithIds.put(R.id.txt_ss_data4, 12);
        sViewsWithIds.put(R.id.txt_ss_data5, 13);
        sViewsWithIds.put(R.id.txt_ss_data6, 14);
        sViewsWithIds.put(R.id.txt_ss_data7, 15);
        sViewsWithIds.put(R.id.txt_ss_data8, 16);
        sViewsWithIds.put(R.id.txt_ss_title1, 17);
        sViewsWithIds.put(R.id.txt_ss_title2, 18);
        sViewsWithIds.put(R.id.txt_ss_title3, 19);
        sViewsWithIds.put(R.id.txt_ss_title4, 20);
        sViewsWithIds.put(R.id.txt_ss_title5, 21);
        sViewsWithIds.put(R.id.txt_ss_title6, 22);
        sViewsWithIds.put(R.id.txt_ss_title7, 23);
        sViewsWithIds.put(R.id.txt_ss_title8, 24);
    }
    // views
    @NonNull
    private final android.widget.GridLayout mboundView0;

    public DialogBookfallstatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogBookfallstatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views, so a pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
