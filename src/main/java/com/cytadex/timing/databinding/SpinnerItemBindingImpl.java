/*
 * Binds one string into the spinner item's TextView. Setting the string sets bit 0x1 and schedules
 * a rebind, and invalidateAll sets bit 0x2. executeBindings copies the current string into the
 * view when either bit is set. No observable field is watched, so the view changes only through
 * setSpinnerStr or a full refresh.
 */
package com.cytadex.timing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytadex.timing.BR;

public class SpinnerItemBindingImpl extends SpinnerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are found by id. The two mapped slots are the root (0) and the bound TextView (1).
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 means a new string and bit 0x2 means a full refresh. The field starts as all ones
   * until invalidateAll sets it to 2.
   */
  private long mDirtyFlags = -1L;

  public SpinnerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SpinnerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable slots, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    // views
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.spinnerItemStr.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 matches the 0x3 mask in executeBindings, so the next pass writes the current string
        // even if it was never set.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.spinnerStr == variableId) {
      setSpinnerStr((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Also notifies listeners of BR.spinnerStr before asking for a rebind.
   */
  @Override
  public void setSpinnerStr(@Nullable String SpinnerStr) {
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
    // 0x3 covers both bits. A null string is passed to setText as is.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spinnerItemStr, spinnerStr);
    }
  }
}
