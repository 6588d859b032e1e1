/*
 * Concrete binding for the keep-alive dialog that keeps an EditText and a RecyclerView in step
 * with KeepaliveConfigViewModel. Each of these sets a bit in mDirtyFlags and requests a rebind:
 * setting the model, a change in its appInfoViewModelList or keepAliveTime, or invalidateAll.
 * executeBindings then takes and clears the bits under the lock and refreshes only the views those
 * bits select. Text flows both ways: keepAliveTime fills the EditText, and edits in the EditText
 * are written back through an inverse listener installed on the first pass.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.KeepaliveConfigViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class DialogKeepaliveconfigBindingImpl extends DialogKeepaliveconfigBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to slots in the bindings array. Slots 0 to 2 are found through binding tags
    // instead, giving the six slots passed to mapBindings.
    sViewsWithIds.put(R.id.layout_panel, 3);
    sViewsWithIds.put(R.id.config_title, 4);
    sViewsWithIds.put(R.id.layout_tip, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final EditText keepAliveTimeView;

  @NonNull
  private final RecyclerView appInfoRecyclerView;

  /**
   * Runs from the text watcher on each edit and copies the EditText text into keepAliveTime. With
   * no model or no field, the edit is dropped. The field change then sets bit 0x2 and rebinds, and
   * TextViewBindingAdapter.setText skips text that is equal, so this round trip does not loop.
   */
  private InverseBindingListener keepAliveTimeAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String keepAliveTimeViewText = TextViewBindingAdapter.getTextString(keepAliveTimeView);
      KeepaliveConfigViewModel keepaliveConfigViewModel = mKeepaliveConfigViewModel;
      if (keepaliveConfigViewModel != null) {
        ObservableField<String> keepAliveTime = keepaliveConfigViewModel.keepAliveTime;
        if (keepAliveTime != null) {
          // Push the edited text back into the view model
          keepAliveTime.set(keepAliveTimeViewText);
        }
      }
    }
  };

  /**
   * Bits are 0x1 for a list change, 0x2 for a keepAliveTime change, 0x4 for a replaced model and
   * 0x8 for a full refresh. The constructor's invalidateAll overwrites the initial all-ones value
   * with 0x8.
   */
  private long mDirtyFlags = -1L;

  public DialogKeepaliveconfigBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogKeepaliveconfigBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields are observed: slot 0 for the app info list and slot 1 for keepAliveTime,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (TextView) bindings[4]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[5]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tags that mapBindings used to find each view. setRootTag then ties this binding
    // to the root so bind() can find it.
    this.rootLayout.setTag(null);
    this.keepAliveTimeView = (EditText) bindings[1];
    this.keepAliveTimeView.setTag(null);
    this.appInfoRecyclerView = (RecyclerView) bindings[2];
    this.appInfoRecyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flags are assigned rather than OR-ed because 0x8 alone passes every mask in
      // executeBindings (0xf, 0xd, 0xe and 0x8), and it also installs the text watcher.
      mDirtyFlags = 0x8L;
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
    // Only this variable id is handled. Any other id returns false so the caller knows nothing was
    // set.
    if (27 == variableId) {
      setKeepaliveConfigViewModel((com.cytadex.viewmodel.KeepaliveConfigViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setKeepaliveConfigViewModel(
      @Nullable com.cytadex.viewmodel.KeepaliveConfigViewModel KeepaliveConfigViewModel) {
    this.mKeepaliveConfigViewModel = KeepaliveConfigViewModel;
    synchronized(this) {
      // Bit 0x4 refreshes both the list and the text but not the watcher, since 0x4 & 0x8 is 0.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Called when an observable registered through updateRegistration reports a change.
        // Returning true asks for a rebind.
        return onAppInfoListChanged((MergeObservableList<Object>) object, fieldId);
      case 1 :
        return onKeepAliveTimeChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onAppInfoListChanged(
      MergeObservableList<Object> AppInfoList,
      int fieldId) {
    // Only fieldId 0 sets the dirty bit. Changes reported with any other property id are ignored.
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
  private boolean onKeepAliveTimeChanged(
      ObservableField<String> KeepAliveTime,
      int fieldId) {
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

  @Override
  protected void executeBindings() {
    // Taking and clearing the flags under the lock means a change arriving during this pass sets
    // new bits for a later rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String keepAliveTimeViewModelKeepAliveTimeGet = null;
    KeepaliveConfigViewModel keepaliveConfigViewModel = mKeepaliveConfigViewModel;
    MergeObservableList<Object> AppInfoList = null;
    OnItemBind<Object> keepaliveConfigViewModelOnItemBind1 = null;
    ObservableField<String> keepaliveConfigViewModelKeepAliveTime = null;

    if ((dirtyFlags & 0xfL) != 0) {

      // The mask 0xd is 0x1|0x4|0x8, so the list is re-read after a list change, a new model or a
      // full refresh, but not when only keepAliveTime changed.
      if ((dirtyFlags & 0xdL) != 0) {

        if (keepaliveConfigViewModel != null) {
          // read keepaliveConfigViewModel.appInfoViewModelList
          AppInfoList = keepaliveConfigViewModel.appInfoViewModelList;
          // read keepaliveConfigViewModel.onItemBind1
          keepaliveConfigViewModelOnItemBind1 = keepaliveConfigViewModel.onItemBind1;
        }
        // Moves the slot-0 listener to the current list, or removes it when the model is null.
        // This way the old list of a replaced model stops marking this binding dirty.
        updateRegistration(0, AppInfoList);
      }
      // The mask 0xe is 0x2|0x4|0x8. For example, if keepAliveTime changes alone the flags are
      // 0x2: 0x2 & 0xe is nonzero, so the text is reset, while 0x2 & 0xd is 0, so the adapter is
      // left alone.
      if ((dirtyFlags & 0xeL) != 0) {

        // read keepaliveConfigViewModel.keepAliveTime
        keepaliveConfigViewModelKeepAliveTime = null;
        if (keepaliveConfigViewModel != null) {
          keepaliveConfigViewModelKeepAliveTime = keepaliveConfigViewModel.keepAliveTime;
        }
        updateRegistration(1, keepaliveConfigViewModelKeepAliveTime);

        if (keepaliveConfigViewModelKeepAliveTime != null) {
          // read keepaliveConfigViewModel.keepAliveTime.get()
          keepAliveTimeViewModelKeepAliveTimeGet = keepaliveConfigViewModelKeepAliveTime.get();
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      TextViewBindingAdapter.setText(this.keepAliveTimeView, keepAliveTimeViewModelKeepAliveTimeGet);
    }
    // Runs only on a full refresh, normally the first pass after the constructor, so the watcher
    // is not added again on every change.
    if ((dirtyFlags & 0x8L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.keepAliveTimeView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, keepAliveTimeAttrChanged);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // The item layout choice comes from the model's onItemBind1. Both it and the list are null
      // when no model is set.
      BindingRecyclerViewAdapters.setAdapter(this.appInfoRecyclerView, BindingCollectionAdapters.toItemBinding(keepaliveConfigViewModelOnItemBind1), AppInfoList, null, null, null, null);
    }
  }
}
