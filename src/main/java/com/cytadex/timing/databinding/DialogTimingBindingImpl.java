/*
 * Keeps the timing dialog's views in step with a TimingViewModel in both directions. Six
 * observable fields of the model each get a listener slot; a change in one sets a bit in
 * mDirtyFlags, and a new model or a full refresh sets further bits. executeBindings then rereads
 * and reapplies only what is flagged. The EditText and three check boxes also write user edits
 * back through InverseBindingListeners. These listeners are attached on a full refresh. Both the
 * pager and the tab list get adapters built from the model's item binders and merged lists.
 */
package com.cytadex.timing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cytadex.timing.BR;
import com.cytadex.timing.R;
import com.cytadex.viewmodel.TimingViewModel;

import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class DialogTimingBindingImpl extends DialogTimingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These views have ids but no bindings. They land in slots 7, 8 and 9 of the ten-slot array
    // built in the public constructor. Slots 0 to 6 hold the root and the views that carry
    // bindings.
    sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_panel, 7);
        sViewsWithIds.put(R.id.ly_beforepower, 8);
        sViewsWithIds.put(R.id.ly_keeptimingopen, 9);
  }

  /**
   * Filled from slots 0 and 3 to 6 of the mapped array. They are the root, the EditText bound both
   * ways to beforePower, and three check boxes bound both ways to timingEnable, realTimingEnable
   * and keepTimingOpenEnable.
   */
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final EditText mboundView3;

  @NonNull
  private final CheckBox mboundView4;

  @NonNull
  private final CheckBox mboundView5;

  @NonNull
  private final CheckBox mboundView6;
  /**
   * Runs when the EditText's text changes. It reads the current text and writes it into
   * beforePower, and does nothing if the model or that field is null. The write notifies slot 3,
   * which sets bit 0x8, and the next pass sets that same text back into the view.
   */
  private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of beforePower.get()
      //         is beforePower.set((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
      // timingViewModel
      com.cytadex.viewmodel.TimingViewModel timingViewModel = mTimingViewModel;
      // timingViewModel.beforePower != null
      boolean timingViewModelBeforePowerJavaLangObjectNull = false;
      // timingViewModel.beforePower
      androidx.databinding.ObservableField<java.lang.String> timingViewModelBeforePower = null;
      // timingViewModel != null
      boolean timingViewModelJavaLangObjectNull = false;



      timingViewModelJavaLangObjectNull = (timingViewModel) != (null);
      if (timingViewModelJavaLangObjectNull) {


        timingViewModelBeforePower = timingViewModel.beforePower;

        timingViewModelBeforePowerJavaLangObjectNull = (timingViewModelBeforePower) != (null);
        if (timingViewModelBeforePowerJavaLangObjectNull) {




          timingViewModelBeforePower.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Does the same write-back for the first check box into timingEnable. The change sets bit 0x1.
   */
  private InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of timingEnable.get()
      //         is timingEnable.set((boolean) mboundView4.isChecked())
      boolean callbackArg_0 = mboundView4.isChecked();
      // timingViewModel.timingEnable != null
      boolean timingViewModelTimingEnableJavaLangObjectNull = false;
      // timingViewModel
      com.cytadex.viewmodel.TimingViewModel timingViewModel = mTimingViewModel;
      // timingViewModel.timingEnable
      androidx.databinding.ObservableBoolean timingViewModelTimingEnable = null;
      // timingViewModel != null
      boolean timingViewModelJavaLangObjectNull = false;



      timingViewModelJavaLangObjectNull = (timingViewModel) != (null);
      if (timingViewModelJavaLangObjectNull) {


        timingViewModelTimingEnable = timingViewModel.timingEnable;

        timingViewModelTimingEnableJavaLangObjectNull = (timingViewModelTimingEnable) != (null);
        if (timingViewModelTimingEnableJavaLangObjectNull) {




          timingViewModelTimingEnable.set(((boolean) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Check box 5 writes into realTimingEnable, whose change sets bit 0x10.
   */
  private InverseBindingListener mboundView5androidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of realTimingEnable.get()
      //         is realTimingEnable.set((boolean) mboundView5.isChecked())
      boolean callbackArg_0 = mboundView5.isChecked();
      // timingViewModel
      com.cytadex.viewmodel.TimingViewModel timingViewModel = mTimingViewModel;
      // timingViewModel.realTimingEnable
      androidx.databinding.ObservableBoolean timingViewModelRealTimingEnable = null;
      // timingViewModel != null
      boolean timingViewModelJavaLangObjectNull = false;
      // timingViewModel.realTimingEnable != null
      boolean timingViewModelRealTimingEnableJavaLangObjectNull = false;



      timingViewModelJavaLangObjectNull = (timingViewModel) != (null);
      if (timingViewModelJavaLangObjectNull) {


        timingViewModelRealTimingEnable = timingViewModel.realTimingEnable;

        timingViewModelRealTimingEnableJavaLangObjectNull = (timingViewModelRealTimingEnable) != (null);
        if (timingViewModelRealTimingEnableJavaLangObjectNull) {




          timingViewModelRealTimingEnable.set(((boolean) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Check box 6 writes into keepTimingOpenEnable, whose change sets bit 0x4.
   */
  private InverseBindingListener mboundView6androidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of keepTimingOpenEnable.get()
      //         is keepTimingOpenEnable.set((boolean) mboundView6.isChecked())
      boolean callbackArg_0 = mboundView6.isChecked();
      // timingViewModel
      com.cytadex.viewmodel.TimingViewModel timingViewModel = mTimingViewModel;
      // timingViewModel.keepTimingOpenEnable != null
      boolean timingViewModelKeepTimingOpenEnableJavaLangObjectNull = false;
      // timingViewModel != null
      boolean timingViewModelJavaLangObjectNull = false;
      // timingViewModel.keepTimingOpenEnable
      androidx.databinding.ObservableBoolean timingViewModelKeepTimingOpenEnable = null;



      timingViewModelJavaLangObjectNull = (timingViewModel) != (null);
      if (timingViewModelJavaLangObjectNull) {


        timingViewModelKeepTimingOpenEnable = timingViewModel.keepTimingOpenEnable;

        timingViewModelKeepTimingOpenEnableJavaLangObjectNull = (timingViewModelKeepTimingOpenEnable) != (null);
        if (timingViewModelKeepTimingOpenEnableJavaLangObjectNull) {




          timingViewModelKeepTimingOpenEnable.set(((boolean) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * Bits still to bind. 0x1 is timingEnable, 0x2 timingTabList, 0x4 keepTimingOpenEnable, 0x8
   * beforePower, 0x10 realTimingEnable and 0x20 timingPageList (slots 0 to 5). 0x40 means a new
   * model and 0x80 a full refresh. The field starts as all ones, but the constructor's
   * invalidateAll replaces that with 0x80.
   */
  private long mDirtyFlags = -1L;

  public DialogTimingBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps the ten views of the tree into an array, which the private constructor then reads by
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogTimingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 6 reserves one observable slot for each watched model field, matching the cases in
    // onFieldChange. Indices 2, 7, 8, 9 and 1 are the pager, the three panels and the tab list.
    super(bindingComponent, root, 6
        , (ViewPager2) bindings[2]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[9]
        , (RecyclerView) bindings[1]
        );
    // The tags of the bound views are cleared here, and setRootTag stores this binding on the
    // root.
    this.dialogTimingPager.setTag(null);
    // initialize mboundView0
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // initialize mboundView3
    this.mboundView3 = (EditText) bindings[3];
    this.mboundView3.setTag(null);
    // initialize mboundView4
    this.mboundView4 = (CheckBox) bindings[4];
    this.mboundView4.setTag(null);
    // initialize mboundView5
    this.mboundView5 = (CheckBox) bindings[5];
    this.mboundView5.setTag(null);
    // initialize mboundView6
    this.mboundView6 = (CheckBox) bindings[6];
    this.mboundView6.setTag(null);
    this.timingTab.setTag(null);
    setRootTag(root);
    // Queues the first full pass, which also attaches the write-back listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing in. 0x80 alone matches every mask in executeBindings, so the
        // next pass rewrites each view and reattaches the listeners.
        mDirtyFlags = 128L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is still waiting for executeBindings, including right after
      // construction.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the timingViewModel id is handled. Any other id returns false and changes nothing. A
    // value of the wrong type fails the cast with ClassCastException.
    if (BR.timingViewModel == variableId) {
      setTimingViewModel((TimingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTimingViewModel(@Nullable TimingViewModel TimingViewModel) {
    // Sets bit 0x40, which is in every mask except the listener-only 0x80 one. The next pass
    // therefore rereads each field of the new model and moves every slot's registration to it.
    // With null, the reads stay null or false, so the boxes are unchecked and the text and lists
    // are cleared.
    this.mTimingViewModel = TimingViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.timingViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration in executeBindings, and each
    // case casts to the type registered there. An unknown slot returns false, so no rebind
    // follows.
    switch (localFieldId) {
      case 0 :
        return onChangeTimingViewModelTimingEnable((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeTimingViewModelTimingTabList((MergeObservableList<Object>) object, fieldId);
      case 2 :
        return onChangeTimingViewModelKeepTimingOpenEnable((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeTimingViewModelBeforePower((ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeTimingViewModelRealTimingEnable((ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeTimingViewModelTimingPageList((MergeObservableList<Object>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTimingViewModelTimingEnable(ObservableBoolean TimingViewModelTimingEnable,
      int fieldId) {
    // Only a whole-object change (BR._all) sets the bit and returns true, which lets the base
    // class schedule a rebind. Every handler below follows this rule, and any other field id is
    // ignored.
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTimingViewModelTimingTabList(
      MergeObservableList<Object> TimingViewModelTimingTabList, int fieldId) {
    // A changed tab list sets 0x2, so the next pass redoes only the tab list's registration and
    // adapter.
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTimingViewModelKeepTimingOpenEnable(
      ObservableBoolean TimingViewModelKeepTimingOpenEnable, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTimingViewModelBeforePower(ObservableField<java.lang.String> TimingViewModelBeforePower,
      int fieldId) {
    // Bit 0x8 leads only to the EditText text being reset.
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTimingViewModelRealTimingEnable(
      ObservableBoolean TimingViewModelRealTimingEnable, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTimingViewModelTimingPageList(
      MergeObservableList<Object> TimingViewModelTimingPageList, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the flags under the lock. A change that arrives during this pass sets fresh
    // bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These locals start as null or false and keep those values when the model is null. Each view
    // update below uses the same mask as its read, so it never sees a value that was not read.
    boolean timingViewModelTimingEnableGet = false;
    androidx.databinding.ObservableField<java.lang.String> timingViewModelBeforePower = null;
    androidx.recyclerview.widget.LinearLayoutManager timingViewModelLinearLayoutManager = null;
    androidx.databinding.ObservableBoolean timingViewModelRealTimingEnable = null;
    me.tatarka.bindingcollectionadapter2.OnItemBind timingViewModelOnItemBind1 = null;
    androidx.databinding.ObservableBoolean timingViewModelTimingEnable1 = null;
    boolean timingViewModelRealTimingEnableGet1 = false;
    boolean timingViewModelKeepTimingOpenEnableGet = false;
    me.tatarka.bindingcollectionadapter2.collections.MergeObservableList timingViewModelTimingTabList = null;
    com.cytadex.viewmodel.TimingViewModel timingViewModel = mTimingViewModel;
    androidx.databinding.ObservableBoolean timingViewModelKeepTimingOpenEnable = null;
    me.tatarka.bindingcollectionadapter2.collections.MergeObservableList timingViewModelTimingPageList = null;
    java.lang.String timingViewModelBeforePowerGet = null;
    me.tatarka.bindingcollectionadapter2.OnItemBind timingViewModelOnItemBind2 = null;
    androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback timingViewModelOnPageChangeCallback = null;

    // 0xff covers all eight bits, so every read is skipped when nothing is dirty.
    if ((dirtyFlags & 0xffL) != 0) {


      // Mask 0xc2 means a full refresh, a new model or a tab list change. updateRegistration moves
      // slot 1's listener to the current list, or drops it when the list is null.
      if ((dirtyFlags & 0xc2L) != 0) {

          if (timingViewModel != null) {
            // read timingViewModel.onItemBind1
            timingViewModelOnItemBind1 = timingViewModel.onItemBind1;
            // read timingViewModel.timingTabList
            timingViewModelTimingTabList = timingViewModel.timingTabList;
          }
        updateRegistration(1, timingViewModelTimingTabList);
      }
      // Example: timingEnable flips, so the flags are 0x1. 0x1 & 0xc1 is nonzero, while 0x1
      // matches no other mask but 0xff. So only this read and the matching setChecked below run.
      if ((dirtyFlags & 0xc1L) != 0) {

          if (timingViewModel != null) {
            // read timingViewModel.timingEnable
            timingViewModelTimingEnable1 = timingViewModel.timingEnable;
          }
        updateRegistration(0, timingViewModelTimingEnable1);


        if (timingViewModelTimingEnable1 != null) {
          // read timingViewModel.timingEnable.get()
          timingViewModelTimingEnableGet = timingViewModelTimingEnable1.get();
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {

          if (timingViewModel != null) {
            // read timingViewModel.keepTimingOpenEnable
            timingViewModelKeepTimingOpenEnable = timingViewModel.keepTimingOpenEnable;
          }
        updateRegistration(2, timingViewModelKeepTimingOpenEnable);


        if (timingViewModelKeepTimingOpenEnable != null) {
          // read timingViewModel.keepTimingOpenEnable.get()
          timingViewModelKeepTimingOpenEnableGet = timingViewModelKeepTimingOpenEnable.get();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {

          if (timingViewModel != null) {
            // read timingViewModel.beforePower
            timingViewModelBeforePower = timingViewModel.beforePower;
          }
        updateRegistration(3, timingViewModelBeforePower);


        if (timingViewModelBeforePower != null) {
          // read timingViewModel.beforePower.get()
          timingViewModelBeforePowerGet = timingViewModelBeforePower.get();
        }
      }
      if ((dirtyFlags & 0xd0L) != 0) {

          if (timingViewModel != null) {
            // read timingViewModel.realTimingEnable
            timingViewModelRealTimingEnable = timingViewModel.realTimingEnable;
          }
        updateRegistration(4, timingViewModelRealTimingEnable);


        if (timingViewModelRealTimingEnable != null) {
          // read timingViewModel.realTimingEnable.get()
          timingViewModelRealTimingEnableGet1 = timingViewModelRealTimingEnable.get();
        }
      }
      // Bit 0x20 rereads the page binder and the page list together, since both feed one adapter.
      if ((dirtyFlags & 0xe0L) != 0) {

          if (timingViewModel != null) {
            // read timingViewModel.onItemBind2
            timingViewModelOnItemBind2 = timingViewModel.onItemBind2;
            // read timingViewModel.timingPageList
            timingViewModelTimingPageList = timingViewModel.timingPageList;
          }
        updateRegistration(5, timingViewModelTimingPageList);
      }
      // The layout manager and page callback are read only on a full refresh or a new model. They
      // have no observable slot, so changing them alone triggers nothing.
      if ((dirtyFlags & 0xc0L) != 0) {

          if (timingViewModel != null) {
            // read timingViewModel.linearLayoutManager
            timingViewModelLinearLayoutManager = timingViewModel.linearLayoutManager;
            // read timingViewModel.onPageChangeCallback
            timingViewModelOnPageChangeCallback = timingViewModel.onPageChangeCallback;
          }
      }
    }
    // Applies the pager callback and the tab list's layout manager. With a null model, both
    // receive null.
    if ((dirtyFlags & 0xc0L) != 0) {

      com.cytadex.databinding.ViewPager2Adapter.onScroll(this.dialogTimingPager, timingViewModelOnPageChangeCallback);
      this.timingTab.setLayoutManager(timingViewModelLinearLayoutManager);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      // Rebuilds the pager adapter from onItemBind2 and the page list. The four trailing nulls
      // leave the remaining adapter options unset.
      me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters.setAdapter(this.dialogTimingPager, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(timingViewModelOnItemBind2), timingViewModelTimingPageList, null, null, null, null);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, timingViewModelBeforePowerGet);
    }
    // Only bit 0x80 attaches the write-back listeners, so they are set once per full refresh and
    // not on each value change.
    if ((dirtyFlags & 0x80L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView5androidCheckedAttrChanged);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView6androidCheckedAttrChanged);
    }
    // Each box is set under the same mask its value was read under: its own bit plus the model and
    // refresh bits.
    if ((dirtyFlags & 0xc1L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, timingViewModelTimingEnableGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, timingViewModelRealTimingEnableGet1);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, timingViewModelKeepTimingOpenEnableGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      // Builds the tab list adapter from onItemBind1, under the same mask as the read and
      // registration above.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.timingTab, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(timingViewModelOnItemBind1), timingViewModelTimingTabList, null, null, null, null);
    }
  }
}
