/*
 * Shows a single line built from an InfoContentViewModel: its name, a space, then the current
 * value. It watches the model's value ObservableField, so setting the value refreshes the text.
 * The name is read only during a rebind caused by a new model, a value change or invalidateAll.
 * All three dirty bits lead to the same recomputation, because there is only one view to write.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cytadex.viewmodel.PanelViewModel;

public class PanelItemInfoBindingImpl extends PanelItemInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  private long mDirtyFlags = -1L;

  public PanelItemInfoBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root layout and the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private PanelItemInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field, the model's value, registered at local id 0.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit. With 0x1 for a value change and 0x2 for a new model, the mask
      // is 0x7.
      mDirtyFlags = 0x4L;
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
    // 25 is the infoContentViewModel variable id. Any other id returns false.
    if (25 == variableId) {
      setInfoContentViewModel((PanelViewModel.InfoContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfoContentViewModel(
      @Nullable PanelViewModel.InfoContentViewModel InfoContentViewModel) {
    this.mInfoContentViewModel = InfoContentViewModel;
    synchronized(this) {
      // Marks a new model so the next pass re-reads both name and value and re-registers the value
      // listener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInfoContentViewModelValue((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInfoContentViewModelValue(
      ObservableField<java.lang.String> InfoContentViewModelValue, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the whole-object change that ObservableField.set sends. Other ids are
      // ignored.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String infoContentViewModelValue = null;
    com.cytadex.viewmodel.PanelViewModel.InfoContentViewModel infoContentViewModel = mInfoContentViewModel;
    java.lang.String infoContentViewModelName = null;
    java.lang.String stringValue = null;
    java.lang.String infoContentViewModelValueGetName = null;

    if ((dirtyFlags & 0x7L) != 0) {

        ObservableField<java.lang.String> valueField = null;
        if (infoContentViewModel != null) {
          // read infoContentViewModel.value
          valueField = infoContentViewModel.value;
          // read infoContentViewModel.name
          infoContentViewModelName = infoContentViewModel.name;
        }
        // Keeps slot 0 listening to the current model's value field, or drops the listener when
        // there is none.
        updateRegistration(0, valueField);
        if (valueField != null) {
          infoContentViewModelValue = valueField.get();
        }

        // name followed by a space, then the current value
        infoContentViewModelValueGetName = infoContentViewModelName + " ";


        // Java string concatenation turns null into the text "null". A name of "Speed" with value
        // "12" gives "Speed 12". A null model gives "null null".
        stringValue = infoContentViewModelValueGetName + infoContentViewModelValue;
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, stringValue);
    }
  }
}
