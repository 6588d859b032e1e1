package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.geometerplus.zlibrary.ui.android.R;

public class DialogBookfallzwzxBindingImpl extends DialogBookfallzwzxBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These indexes must match the bindings[] casts in the constructor. Index 0 is the root.
        sViewsWithIds.put(R.id.btn_read, 1);
        sViewsWithIds.put(R.id.image_zwzx_qrocde1, 2);
        sViewsWithIds.put(R.id.image_zwzx_qrocde21, 3);
        sViewsWithIds.put(R.id.image_zwzx_qrocde22, 4);
        sViewsWithIds.put(R.id.img_cover, 5);
        sViewsWithIds.put(R.id.ly_custom_detail, 6);
        sViewsWithIds.put(R.id.ly_custom_epubview, 7);
        sViewsWithIds.put(R.id.ly_custom_guiding, 8);
        sViewsWithIds.put(R.id.ly_custom_guiding_up, 9);
        sViewsWithIds.put(R.id.ly_custom_show, 10);
        sViewsWithIds.put(R.id.txt_author, 11);
        sViewsWithIds.put(R.id.txt_bookfallqrcode1, 12);
        sViewsWithIds.put(R.id.txt_description, 13);
        sViewsWithIds.put(R.id.txt_descriptiontitle, 14);
        sViewsWithIds.put(R.id.txt_name, 15);
        sViewsWithIds.put(R.id.txt_zwzx_qrcode21, 16);
        sViewsWithIds.put(R.id.txt_zwzx_qrcode22, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogBookfallzwzxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogBookfallzwzxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
