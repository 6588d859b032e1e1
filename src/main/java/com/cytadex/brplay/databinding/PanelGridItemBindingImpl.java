/*
 * Connects a PanelGridModel's three observable string fields to the grid item's three value text
 * views. The setter and the field-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock, re-registers
 * listeners on whichever fields it re-reads, and writes only the views whose bits were set. Bits
 * 0x1, 0x2 and 0x4 mark value3, value2 and value1 as changed, 0x8 marks a new model, and 0x10
 * forces every view.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cytadex.brplay.R;
import com.cytadex.widget.PanelGridAdapter;

public class PanelGridItemBindingImpl extends PanelGridItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have ids but no bound expressions get slots 4 to 8 of the bindings array. Slots 1
    // to 3 hold the bound value views and slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.grid_icon, 4);
    sViewsWithIds.put(R.id.grid_toptitle, 5);
    sViewsWithIds.put(R.id.txt_grid_name1, 6);
    sViewsWithIds.put(R.id.txt_grid_name2, 7);
    sViewsWithIds.put(R.id.txt_grid_name3, 8);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
   */
  private long mDirtyFlags = -1L;

  public PanelGridItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 9 slots: the root, three bound text views and five id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PanelGridItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of observed fields, with local ids 0, 1 and 2 matching the
    // updateRegistration calls in executeBindings.
    super(bindingComponent, root, 3
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tags that mapBindings used to locate these views, leaving getTag free for other
    // use.
    this.mboundView0.setTag(null);
    this.txtGridValue1.setTag(null);
    this.txtGridValue2.setTag(null);
    this.txtGridValue3.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills all three value views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of every mask in executeBindings (0x19, 0x1a and 0x1c), so all three views
      // are rewritten.
      mDirtyFlags = 0x10L;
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
    // 32 is the panelGridModel variable id. Any other id returns false so the caller knows the
    // variable does not belong here.
    if (32 == variableId) {
      setPanelGridModel((PanelGridAdapter.PanelGridModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPanelGridModel(@Nullable PanelGridAdapter.PanelGridModel PanelGridModel) {
    this.mPanelGridModel = PanelGridModel;
    synchronized(this) {
      // 0x8 appears in all three masks, so swapping the model refreshes all three values.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes each change by registration slot: 0 is value3, 1 is value2 and 2 is value1.
    switch (localFieldId) {
      case 0 :
        return onChangePanelGridModelValue3((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangePanelGridModelValue2((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangePanelGridModelValue1((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangePanelGridModelValue3(ObservableField<java.lang.String> PanelGridModelValue3, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the whole-object change reported by ObservableField.set. Other ids are
      // ignored and return false.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangePanelGridModelValue2(ObservableField<java.lang.String> PanelGridModelValue2, int fieldId) {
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
  private boolean onChangePanelGridModelValue1(ObservableField<java.lang.String> PanelGridModelValue1, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock lets changes that arrive during binding set
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String panelGridModelValue3 = null;
    java.lang.String panelGridModelValue2 = null;
    com.cytadex.widget.PanelGridAdapter.PanelGridModel panelGridModel = mPanelGridModel;
    java.lang.String panelGridModelValue1 = null;

    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x19 combines value3's own bit, the new-model bit and the full bit. If only value1
        // changes (0x4), this block is skipped and txtGridValue3 is left as it is.
        if ((dirtyFlags & 0x19L) != 0) {
          ObservableField<java.lang.String> value3 = null;
          if (panelGridModel != null) {
            // read PanelGridModel.value3
            value3 = panelGridModel.value3;
          }
          // Moves the listener in slot 0 from the previous field to this one, or drops it when the
          // field is null.
          updateRegistration(0, value3);
          if (value3 != null) {
            panelGridModelValue3 = value3.get();
          }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
          ObservableField<java.lang.String> value2 = null;
          if (panelGridModel != null) {
            // read PanelGridModel.value2
            value2 = panelGridModel.value2;
          }
          updateRegistration(1, value2);
          if (value2 != null) {
            panelGridModelValue2 = value2.get();
          }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
          ObservableField<java.lang.String> value1 = null;
          if (panelGridModel != null) {
            // read PanelGridModel.value1
            value1 = panelGridModel.value1;
          }
          updateRegistration(2, value1);
          if (value1 != null) {
            panelGridModelValue1 = value1.get();
          }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x1cL) != 0) {
      TextViewBindingAdapter.setText(this.txtGridValue1, panelGridModelValue1);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.txtGridValue2, panelGridModelValue2);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.txtGridValue3, panelGridModelValue3);
    }
  }
}
