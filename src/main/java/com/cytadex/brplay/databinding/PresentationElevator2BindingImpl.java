/*
 * Binds an ElevatorInfoViewModel2 to a RecyclerView, supplying its grid layout manager, its merged
 * list and its item-binding callback. Only the view model and its list are tracked, with bits 0x8
 * and 0x1 in mDirtyFlags plus 0x40 for invalidate-all. Setting the view model or a change in the
 * list marks a bit and requests a rebind, and executeBindings later takes the bits and rebinds the
 * RecyclerView. The four string setters only store their values, since no view here reads them.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.ElevatorInfoViewModel2;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class PresentationElevator2BindingImpl extends PresentationElevator2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 2 to 5 are found by id; slot 0 (the root FrameLayout) and slot 1 (the RecyclerView) come
   * from binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_playElevator, 2);
    sViewsWithIds.put(R.id.txt_safetytip1, 3);
    sViewsWithIds.put(R.id.img_elevatorcall, 4);
    sViewsWithIds.put(R.id.txt_safetytip2, 5);
  }
  // views
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  /**
   * mapBindings fills a 6-slot array, indices 0 to 5.
   */
  public PresentationElevator2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PresentationElevator2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for the view model's list; the root at slot 0 doubles as
    // layoutFrame.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.layoutFrame.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets bit 0x40 so the first pass applies both the layout manager and the adapter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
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
    // Returns false for any id outside these five, leaving state unchanged.
    if (45 == variableId) {
      setTemperature((String) variable);
    }
    else if (8 == variableId) {
      setCity((String) variable);
    }
    else if (19 == variableId) {
      setElevatorInfoViewModel((ElevatorInfoViewModel2) variable);
    }
    else if (60 == variableId) {
      setWeather((String) variable);
    }
    else if (5 == variableId) {
      setAqi((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the value only, with no bit, no notify and no rebind, and executeBindings never reads
   * it; setCity, setWeather and setAqi behave the same way.
   */
  public void setTemperature(@Nullable String Temperature) {
    this.mTemperature = Temperature;
  }
  public void setCity(@Nullable String City) {
    this.mCity = City;
  }
  /**
   * Bit 0x8 is in both masks 0x48 and 0x49, so the next pass reapplies the layout manager and the
   * adapter.
   */
  public void setElevatorInfoViewModel(@Nullable ElevatorInfoViewModel2 ElevatorInfoViewModel) {
    this.mElevatorInfoViewModel = ElevatorInfoViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  public void setWeather(@Nullable String Weather) {
    this.mWeather = Weather;
  }
  public void setAqi(@Nullable String Aqi) {
    this.mAqi = Aqi;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeElevatorInfoViewModelElevatorPropertyList((MergeObservableList<Object>) object, fieldId);
    }
    return false;
  }
  /**
   * A list change reported with field id 0 sets 0x1; the next pass then passes 0x49 but not 0x48,
   * rebinding the adapter while leaving the layout manager as it is.
   */
  private boolean onChangeElevatorInfoViewModelElevatorPropertyList(MergeObservableList<Object> ElevatorInfoViewModelElevatorPropertyList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Flags are copied and cleared under the lock, so changes made during this pass mark bits for
   * the next one.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ElevatorInfoViewModel2 elevatorInfoViewModel = mElevatorInfoViewModel;
    GridLayoutManager elevatorInfoViewModelGridLayoutManager = null;
    MergeObservableList<Object> elevatorInfoViewModelElevatorPropertyList = null;
    OnItemBind elevatorInfoViewModelOnItemBind2 = null;

    if ((dirtyFlags & 0x4fL) != 0) {


      // gridLayoutManager has no observable slot, so it is re-read only when the view model is
      // replaced or everything is invalidated.
      if ((dirtyFlags & 0x48L) != 0) {

          if (elevatorInfoViewModel != null) {
            // read ViewModel.gridLayoutManager
            elevatorInfoViewModelGridLayoutManager = elevatorInfoViewModel.gridLayoutManager;
          }
      }
      if ((dirtyFlags & 0x49L) != 0) {

          if (elevatorInfoViewModel != null) {
            // read ViewModel.elevatorPropertyList
            elevatorInfoViewModelElevatorPropertyList = elevatorInfoViewModel.elevatorPropertyList;
            // read ViewModel.onItemBind2
            elevatorInfoViewModelOnItemBind2 = elevatorInfoViewModel.onItemBind2;
          }
          // Slot 0 is re-pointed at the current list, or cleared when the view model is null, so a
          // replaced list stops marking bit 0x1.
          updateRegistration(0, elevatorInfoViewModelElevatorPropertyList);
      }
    }
    if ((dirtyFlags & 0x48L) != 0) {

      this.mboundView1.setLayoutManager(elevatorInfoViewModelGridLayoutManager);
    }
    if ((dirtyFlags & 0x49L) != 0) {

      // Builds an item binding from onItemBind2 and binds the list; with no view model both are
      // null.
      BindingRecyclerViewAdapters.setAdapter(this.mboundView1, BindingCollectionAdapters.toItemBinding(elevatorInfoViewModelOnItemBind2), elevatorInfoViewModelElevatorPropertyList, null, null, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): elevatorInfoViewModel.elevatorPropertyList
      flag 3 (0x8L): elevatorInfoViewModel
      flag 6 (0x40L): invalidate all
  flag mapping end*/
}
