/*
 * Shows a ClockContentViewModel's name in the layout's single bound text view. The name is read as
 * a plain field rather than an observable, so the text is refreshed only when
 * setClockContentViewModel or invalidateAll marks the binding dirty. Changing name on the same
 * model object leaves the view as it is until one of those runs again.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cytadex.viewmodel.PanelViewModel;

public class PanelItemClockBindingImpl extends PanelItemClockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Having no id-only views, mapBindings fills a two-slot array with the root and the text view.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  private long mDirtyFlags = -1L;

  public PanelItemClockBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private PanelItemClockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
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
      // 0x2 is the full-rebind bit. Together with the model bit 0x1 it forms the 0x3 mask.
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
    // 9 is the clockContentViewModel variable id. Any other id is reported as not set.
    if (9 == variableId) {
      setClockContentViewModel((PanelViewModel.ClockContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClockContentViewModel(@Nullable PanelViewModel.ClockContentViewModel ClockContentViewModel) {
    this.mClockContentViewModel = ClockContentViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no field change can mark this binding dirty.
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.cytadex.viewmodel.PanelViewModel.ClockContentViewModel clockContentViewModel = mClockContentViewModel;
    java.lang.String panelViewModelClockContentViewModelName = null;

    // Either bit recomputes the text. With a null model the name stays null and the view gets null
    // text.
    if ((dirtyFlags & 0x3L) != 0) {

        if (clockContentViewModel != null) {
          // read clockContentViewModel.name
          panelViewModelClockContentViewModelName = clockContentViewModel.name;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, panelViewModelClockContentViewModelName);
    }
  }
}
