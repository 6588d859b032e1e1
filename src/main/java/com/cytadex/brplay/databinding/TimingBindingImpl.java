/*
 * Connects the timing screen to a TimingViewModel: a tab RecyclerView and a ViewPager2 fed from
 * two merged observable lists, three buttons, and an EditText and a CheckBox bound both ways to
 * beforePower and keepTimingOpenEnable. Each watched observable owns one dirty bit, setting the
 * view model owns another and a full invalidation a third. executeBindings snapshots the bits and
 * updates only the views whose mask overlaps them. The inverse listeners push user edits into the
 * model, and that change comes back through onFieldChange as a rebind.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.brplay.R;

public class TimingBindingImpl extends TimingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression get slots 8 to 10, after the tagged slots 0
        // to 7, giving the 11 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_panel, 8);
        sViewsWithIds.put(R.id.ly_beforepower, 9);
        sViewsWithIds.put(R.id.ly_keeptimingopen, 10);
    }
    // views
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into timingViewModel.beforePower
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // The model is read at the moment of the edit, so text typed while no model is set, or
            // while beforePower is null, goes nowhere.
            com.cytadex.viewmodel.TimingViewModel timingViewModel = mTimingViewModel;
            if (timingViewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> timingViewModelBeforePower = timingViewModel.beforePower;
                if (timingViewModelBeforePower != null) {
                    timingViewModelBeforePower.set(textString);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state back into timingViewModel.keepTimingOpenEnable
            boolean checked = mboundView4.isChecked();
            com.cytadex.viewmodel.TimingViewModel timingViewModel = mTimingViewModel;
            if (timingViewModel != null) {
                androidx.databinding.ObservableBoolean timingViewModelKeepTimingOpenEnable = timingViewModel.keepTimingOpenEnable;
                if (timingViewModelKeepTimingOpenEnable != null) {
                    timingViewModelKeepTimingOpenEnable.set(checked);
                }
            }
        }
    };

    public TimingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TimingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 matches the four watch slots in onFieldChange; each cast relies on the layout placing
        // that view at its slot, e.g. slot 0 is the root RelativeLayout and slot 7 the cancel
        // button.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.btnCancel.setTag(null);
        this.btnClear.setTag(null);
        this.btnConfirm.setTag(null);
        this.dialogTimingPager.setTag(null);
        this.layoutPlay.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.timingTab.setTag(null);
        setRootTag(root);
        // Sets only bit 0x40, which every mask in executeBindings contains, so the first pass
        // binds every view and attaches both inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, since a full pass covers any bits already pending.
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
        // Ids 54 and 38 are the only variables accepted; any other id returns false.
        if (54 == variableId) {
            setTimingViewModel((com.cytadex.viewmodel.TimingViewModel) variable);
        }
        else if (38 == variableId) {
            setPlayViewModel((com.cytadex.viewmodel.PlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimingViewModel(@Nullable com.cytadex.viewmodel.TimingViewModel TimingViewModel) {
        this.mTimingViewModel = TimingViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every read mask in executeBindings, so a new model has all its
            // fields re-read and all watch slots re-pointed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setPlayViewModel(@Nullable com.cytadex.viewmodel.PlayViewModel PlayViewModel) {
        // Only stores the reference: no dirty bit, notification or rebind follows, and
        // executeBindings never reads it.
        this.mPlayViewModel = PlayViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 tab list, 1 check flag, 2
        // before-power text, 3 page list.
        switch (localFieldId) {
            case 0 :
                return onChangeTimingViewModelTimingTabList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeTimingViewModelKeepTimingOpenEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTimingViewModelBeforePower((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTimingViewModelTimingPageList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimingViewModelTimingTabList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> TimingViewModelTimingTabList, int fieldId) {
        // List changes and single-value changes both arrive with fieldId 0; any other id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingViewModelKeepTimingOpenEnable(androidx.databinding.ObservableBoolean TimingViewModelKeepTimingOpenEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingViewModelBeforePower(androidx.databinding.ObservableField<java.lang.String> TimingViewModelBeforePower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingViewModelTimingPageList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> TimingViewModelTimingPageList, int fieldId) {
        // Bit 0x8 reaches only the pager adapter, through mask 0x58.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.TimingViewModel timingViewModel = mTimingViewModel;
        boolean timingViewModelKeepTimingOpenEnableGet = false;
        java.lang.String timingViewModelBeforePowerGet = null;
        androidx.databinding.ObservableField<java.lang.String> timingViewModelBeforePower = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> timingViewModelTimingTabList = null;
        android.view.View.OnClickListener timingViewModelOnClickListener2 = null;
        androidx.databinding.ObservableBoolean timingViewModelKeepTimingOpenEnable = null;
        androidx.recyclerview.widget.LinearLayoutManager timingViewModelLinearLayoutManager = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> timingViewModelTimingPageList = null;
        android.view.View.OnClickListener timingViewModelOnClickListener1 = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> timingViewModelOnItemBind1 = null;
        androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback timingViewModelOnPageChangeCallback = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> timingViewModelOnItemBind2 = null;
        android.view.View.OnClickListener timingViewModelOnClickListener3 = null;

        // 0x5f is the union of every bit that the reads below depend on, so with none pending all
        // locals keep their null or false defaults.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: keepTimingOpenEnable.set(true) sets only 0x2; 0x2&0x51 is zero, so the tab
            // list is not re-read, while 0x2&0x52 is nonzero, so only the check box block runs.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (timingViewModel != null) {
                        // read TimingViewModel.onItemBind1
                        timingViewModelOnItemBind1 = timingViewModel.onItemBind1;
                        // read TimingViewModel.timingTabList
                        timingViewModelTimingTabList = timingViewModel.timingTabList;
                    }
                    // Re-points slot 0 at the current tab list, or at nothing when it is null, so
                    // a list the model no longer holds stops reaching this binding.
                    updateRegistration(0, timingViewModelTimingTabList);
            }
            // Listeners, layout manager and page callback are plain fields with no observable bit,
            // so only a new model or a full pass re-reads them.
            if ((dirtyFlags & 0x50L) != 0) {

                    if (timingViewModel != null) {
                        // read TimingViewModel.onClickListener2
                        timingViewModelOnClickListener2 = timingViewModel.onClickListener2;
                        // read TimingViewModel.onClickListener3
                        timingViewModelOnClickListener3 = timingViewModel.onClickListener3;
                        // read TimingViewModel.onClickListener1
                        timingViewModelOnClickListener1 = timingViewModel.onClickListener1;
                        // read TimingViewModel.linearLayoutManager
                        timingViewModelLinearLayoutManager = timingViewModel.linearLayoutManager;
                        // read TimingViewModel.onPageChangeCallback
                        timingViewModelOnPageChangeCallback = timingViewModel.onPageChangeCallback;
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (timingViewModel != null) {
                        // read TimingViewModel.onItemBind2
                        timingViewModelOnItemBind2 = timingViewModel.onItemBind2;
                        // read TimingViewModel.timingPageList
                        timingViewModelTimingPageList = timingViewModel.timingPageList;
                    }
                    updateRegistration(3, timingViewModelTimingPageList);
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (timingViewModel != null) {
                        // read TimingViewModel.keepTimingOpenEnable
                        timingViewModelKeepTimingOpenEnable = timingViewModel.keepTimingOpenEnable;
                    }
                    updateRegistration(1, timingViewModelKeepTimingOpenEnable);


                // Left false when the model or the ObservableBoolean is null.
                if (timingViewModelKeepTimingOpenEnable != null) {
                    // read TimingViewModel.keepTimingOpenEnable.get()
                    timingViewModelKeepTimingOpenEnableGet = timingViewModelKeepTimingOpenEnable.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (timingViewModel != null) {
                        // read TimingViewModel.beforePower
                        timingViewModelBeforePower = timingViewModel.beforePower;
                    }
                    updateRegistration(2, timingViewModelBeforePower);


                // Left null in the same case, and the EditText then receives null text.
                if (timingViewModelBeforePower != null) {
                    // read TimingViewModel.beforePower.get()
                    timingViewModelBeforePowerGet = timingViewModelBeforePower.get();
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Cancel gets onClickListener3, clear gets onClickListener1 and confirm gets
            // onClickListener2; with no model all three receive null.
            com.cytadex.databinding.ViewAdapter.onClick(this.btnCancel, timingViewModelOnClickListener3);
            com.cytadex.databinding.ViewAdapter.onClick(this.btnClear, timingViewModelOnClickListener1);
            com.cytadex.databinding.ViewAdapter.onClick(this.btnConfirm, timingViewModelOnClickListener2);
            com.cytadex.databinding.ViewPager2Adapter.onScroll(this.dialogTimingPager, timingViewModelOnPageChangeCallback);
            this.timingTab.setLayoutManager(timingViewModelLinearLayoutManager);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // toItemBinding wraps the model's onItemBind2 so the pager picks the binding for each
            // page item from timingPageList.
            me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters.setAdapter(this.dialogTimingPager, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(timingViewModelOnItemBind2), timingViewModelTimingPageList, null, null, null, null);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // setText leaves the view alone when the text already matches, so text written back by
            // the inverse listener does not reset the field or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, timingViewModelBeforePowerGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Gated only on the full-invalidation bit, so these listeners are attached once per
            // invalidateAll; they need no re-attaching on a model change because they read
            // mTimingViewModel when they fire.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // setChecked does nothing when the state already matches, so a toggle echoed back
            // through the model does not bounce.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, timingViewModelKeepTimingOpenEnableGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Tabs are bound like the pages, but through onItemBind1 over timingTabList.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.timingTab, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(timingViewModelOnItemBind1), timingViewModelTimingTabList, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timingViewModel.timingTabList
        flag 1 (0x2L): timingViewModel.keepTimingOpenEnable
        flag 2 (0x4L): timingViewModel.beforePower
        flag 3 (0x8L): timingViewModel.timingPageList
        flag 4 (0x10L): timingViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
