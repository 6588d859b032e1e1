package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.viewmodel.WifihotspotConfigViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

/**
 * Dirty bits are 0x1 when configList content changes, 0x2 when the view model is replaced, and 0x4
 * on full invalidation.
 */
public class DialogWifihotspotconfigBindingImpl extends DialogWifihotspotconfigBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every view here is found through binding tags, so no id-only lookup table is needed.
    sViewsWithIds = null;
  }

  @NonNull
  private final RecyclerView configRecyclerView;

  private long mDirtyFlags = -1L;

  public DialogWifihotspotconfigBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogWifihotspotconfigBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one observed field, slot 0, which is configList. bindings[0] is the root, and it
    // also serves as layoutPanel.
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    this.configTitle.setTag(null);
    this.layoutPanel.setTag(null);
    this.configRecyclerView = (RecyclerView) bindings[2];
    this.configRecyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside both masks, 0x7 and 0x6, so the title and the adapter are both bound.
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
    // 63 is the variable id for wifihotspotconfigViewModel, the same id passed to
    // notifyPropertyChanged.
    if (63 == variableId) {
      setWifihotspotconfigViewModel((com.cytadex.viewmodel.WifihotspotConfigViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWifihotspotconfigViewModel(
      @Nullable com.cytadex.viewmodel.WifihotspotConfigViewModel WifihotspotconfigViewModel) {
    this.mWifihotspotconfigViewModel = WifihotspotconfigViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onConfigListChanged((MergeObservableList<Object>) object, fieldId);
    }
    return false;
  }
  private boolean onConfigListChanged(
      MergeObservableList<Object> configList,
      int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String wifihotspotconfigViewModelConfigTitle = null;
    WifihotspotConfigViewModel wifihotspotconfigViewModel = mWifihotspotconfigViewModel;
    MergeObservableList<Object> configList = null;
    OnItemBind<Object> wifihotspotconfigViewModelOnItemBind1 = null;

    if ((dirtyFlags & 0x7L) != 0) {

      if (wifihotspotconfigViewModel != null) {
        // read wifihotspotconfigViewModel.configList
        configList = wifihotspotconfigViewModel.configList;
        // read wifihotspotconfigViewModel.onItemBind1
        wifihotspotconfigViewModelOnItemBind1 = wifihotspotconfigViewModel.onItemBind1;
      }
      // Re-registers slot 0 with the current list, or with null, so a replaced list stops
      // triggering rebinds.
      updateRegistration(0, configList);

      // The title is a plain String read only when the view model is replaced or on full
      // invalidation. Later changes to it are not observed.
      if ((dirtyFlags & 0x6L) != 0) {
        // read wifihotspotconfigViewModel.configTitle
        if (wifihotspotconfigViewModel != null) {
          wifihotspotconfigViewModelConfigTitle = wifihotspotconfigViewModel.configTitle;
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.configTitle, wifihotspotconfigViewModelConfigTitle);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Runs on any dirty bit. A null view model passes a null list and a null item binding.
      BindingRecyclerViewAdapters.setAdapter(this.configRecyclerView, BindingCollectionAdapters.toItemBinding(wifihotspotconfigViewModelOnItemBind1), configList, null, null, null, null);
    }
  }
}
