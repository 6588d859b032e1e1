/*
 * Binds one nullable string to the text of a TextView inside a LinearLayout root. Setting the
 * string records dirty flag 0x1 and schedules a rebind, while invalidateAll records flag 0x2
 * instead. executeBindings later takes and clears the flags under the object lock, and pushes the
 * text only when either bit is set. No observable fields are watched, so the view changes only
 * when the string is set again or the whole binding is invalidated.
 */
package com.cytadex.timing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytadex.timing.BR;

public class SpinnerItemEmptyBindingImpl extends SpinnerItemEmptyBinding  {

    /**
     * Both stay null: the layout has no included layouts and no views that are looked up by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SpinnerItemEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and returns two views: index 0 is the root LinearLayout and
        // index 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SpinnerItemEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched observable slots, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the views, then tags the root with this
        // binding and forces a first full bind.
        this.mboundView0.setTag(null);
        this.spinnerItemStr.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2, the full-refresh bit, rather than OR-ing it in.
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
        // Accepts only BR.spinnerStr. Any other id leaves the binding untouched and returns false,
        // and a non-String value fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.spinnerStr == variableId) {
            setSpinnerStr((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpinnerStr(@Nullable java.lang.String SpinnerStr) {
        this.mSpinnerStr = SpinnerStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.spinnerStr);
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
        java.lang.String spinnerStr = mSpinnerStr;
        // Mask 0x3 covers both bits. After setSpinnerStr("Mon") the flags are 0x1, and 0x1 & 0x3
        // is nonzero, so the text becomes "Mon"; a null string is passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spinnerItemStr, spinnerStr);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spinnerStr
        flag 1 (0x2L): null
    flag mapping end*/
}
