/*
 * Binds the porcelain_header_3 layout to a PanelViewModel2: the close image takes the view model's
 * onClickListener5, and no other view gets a bound value. With no observable to watch, the only
 * triggers are setPanelViewModel2 and invalidateAll. Each sets a bit in mDirtyFlags and requests a
 * rebind, which executeBindings then performs.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public class PorcelainHeader3BindingImpl extends PorcelainHeader3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // textclock1 has an id but no binding tag, so mapBindings finds it by id and places it in
        // slot 2 of the three-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textclock1, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PorcelainHeader3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PorcelainHeader3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is ever registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextClock) bindings[2]
            );
        this.imgClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 so the first pass sets the close listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Accepts only id 36, the id passed to notifyPropertyChanged below; other ids return false
        // and change nothing.
        if (36 == variableId) {
            setPanelViewModel2((com.cytadex.viewmodel.PanelViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPanelViewModel2(@Nullable com.cytadex.viewmodel.PanelViewModel2 PanelViewModel2) {
        this.mPanelViewModel2 = PanelViewModel2;
        synchronized(this) {
            // Bit 0x1 marks a new view model; the stored reference is written first, so the rebind
            // sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener panelViewModel2Onclicklistener5 = null;
        com.cytadex.viewmodel.PanelViewModel2 panelViewModel2 = mPanelViewModel2;

        // Both bits lead to the same work, so the single mask 0x3 guards both the read and the
        // assignment.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the listener null, and the close image then loses any
                // click listener it had.
                if (panelViewModel2 != null) {
                    // read panelViewModel2.onClickListener5
                    panelViewModel2Onclicklistener5 = panelViewModel2.onClickListener5;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgClose.setOnClickListener(panelViewModel2Onclicklistener5);
        }
    }
    // bit 0: panelViewModel2 set, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
