/*
 * Binds a layout to a TimingViewModel2. Model fields are pushed into an EditText, four CheckBoxes,
 * several buttons, a ViewPager2 and a RecyclerView, and edits in the EditText and CheckBoxes are
 * written back through inverse listeners. Each of the model's seven observables owns one bit in
 * mDirtyFlags, the model reference owns 0x100 and full invalidation owns 0x200. onFieldChange and
 * the setters set bits and request a rebind. executeBindings then takes and clears the bits under
 * the lock and refreshes only the views whose mask matches.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelViewModel2;
import com.cytadex.viewmodel.TimingViewModel2;

public class Porcelain1Body2BindingPortImpl extends Porcelain1Body2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to binding slots 13 to 15. These views have ids but no bound
     * expressions, so mapBindings only stores them in those slots for the base class fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_fragment, 13);
        sViewsWithIds.put(R.id.ly_beforepower, 14);
        sViewsWithIds.put(R.id.ly_keeptimingopen, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView3 is the EditText tied two-way to beforePower. mboundView4, 6, 7 and 8 are
     * CheckBoxes tied two-way to keepAliveEnable, timingEnable, realTimingEnable and
     * keepTimingOpenEnable, and mboundView5 is a Button given onClickListener.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.CheckBox mboundView6;
    @NonNull
    private final android.widget.CheckBox mboundView7;
    @NonNull
    private final android.widget.CheckBox mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to timingViewModel2.beforePower
            String text = TextViewBindingAdapter.getTextString(mboundView3);
            // The model is read when the event fires, so the text goes to whichever model is bound
            // now; with no model or a null beforePower field, the edit is dropped.
            TimingViewModel2 timingViewModel2 = mTimingViewModel2;
            if (timingViewModel2 != null) {
                ObservableField<String> timingViewModel2BeforePower = timingViewModel2.beforePower;
                if (timingViewModel2BeforePower != null) {
                    // Setting the field raises onFieldChange for slot 0, which marks 0x1 and
                    // schedules a pass that feeds the text back to mboundView3.
                    timingViewModel2BeforePower.set(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state back to timingViewModel2.keepAliveEnable
            boolean checked = mboundView4.isChecked();
            // As with the text listener, a missing model or a missing keepAliveEnable field leaves
            // the click unrecorded.
            TimingViewModel2 timingViewModel2 = mTimingViewModel2;
            if (timingViewModel2 != null) {
                ObservableBoolean timingViewModel2KeepAliveEnable = timingViewModel2.keepAliveEnable;
                if (timingViewModel2KeepAliveEnable != null) {
                    // The write marks bit 0x40 through slot 6, so the next pass re-runs setChecked
                    // on mboundView4 with the value just stored.
                    timingViewModel2KeepAliveEnable.set(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView6androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state back to timingViewModel2.timingEnable
            boolean checked = mboundView6.isChecked();
            // Uses the model current at click time rather than one captured when the listener was
            // attached.
            TimingViewModel2 timingViewModel2 = mTimingViewModel2;
            if (timingViewModel2 != null) {
                ObservableBoolean timingViewModel2TimingEnable = timingViewModel2.timingEnable;
                if (timingViewModel2TimingEnable != null) {
                    // Marks bit 0x2 through slot 1, bringing mboundView6 back into the next pass.
                    timingViewModel2TimingEnable.set(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView7androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state back to timingViewModel2.realTimingEnable
            boolean checked = mboundView7.isChecked();
            // Nothing is written when the model or its realTimingEnable field is null.
            TimingViewModel2 timingViewModel2 = mTimingViewModel2;
            if (timingViewModel2 != null) {
                ObservableBoolean timingViewModel2RealTimingEnable = timingViewModel2.realTimingEnable;
                if (timingViewModel2RealTimingEnable != null) {
                    // Marks bit 0x10 through slot 4, so mboundView7 is refreshed on the next pass.
                    timingViewModel2RealTimingEnable.set(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView8androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state back to timingViewModel2.keepTimingOpenEnable
            boolean checked = mboundView8.isChecked();
            // The model is looked up per event, so swapping models never requires re-attaching
            // this listener.
            TimingViewModel2 timingViewModel2 = mTimingViewModel2;
            if (timingViewModel2 != null) {
                ObservableBoolean timingViewModel2KeepTimingOpenEnable = timingViewModel2.keepTimingOpenEnable;
                if (timingViewModel2KeepTimingOpenEnable != null) {
                    // Marks bit 0x8 through slot 3, bringing mboundView8 back into the next pass.
                    timingViewModel2KeepTimingOpenEnable.set(checked);
                }
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x200, so
     * the first pass refreshes every view and attaches the inverse listeners.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public Porcelain1Body2BindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the number of binding slots: 0 to 12 are the bound views and 13 to 15 come from
        // sViewsWithIds. sIncludes is null, so no included binding is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private Porcelain1Body2BindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots, matching onFieldChange cases 0 to 6 and the
        // updateRegistration ids. Slots 9 to 12 are the four buttons, 1 is the RecyclerView and 2
        // is the ViewPager2.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views once they are held in
        // fields.
        this.btnCancel.setTag(null);
        this.btnClear.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnRefresh.setTag(null);
        this.dialogTimingPager.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.timingTab.setTag(null);
        // Links this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first pass to bind every view and attach the inverse listeners before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 lies inside every mask that executeBindings
                // tests, so any bits already pending are covered anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x200 from invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 36 and 55 are handled. A value of the wrong type throws ClassCastException from
        // the cast, and any other id returns false so the caller knows it was not taken.
        if (36 == variableId) {
            setPanelViewModel2((PanelViewModel2) variable);
        }
        else if (55 == variableId) {
            setTimingViewModel2((TimingViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPanelViewModel2(@Nullable PanelViewModel2 PanelViewModel2) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from this model.
        this.mPanelViewModel2 = PanelViewModel2;
    }
    public void setTimingViewModel2(@Nullable TimingViewModel2 TimingViewModel2) {
        this.mTimingViewModel2 = TimingViewModel2;
        // Bit 0x100 lies inside every read mask, so all model values are re-read and re-registered
        // on the next pass; with a null model they all fall back to null or false.
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Uses id 55, the same id setVariable maps to this model, so listeners on the bindable
        // property learn of the new value.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 beforePower, 1 timingEnable, 2
        // timingTabList, 3 keepTimingOpenEnable, 4 realTimingEnable, 5 timingPageList, 6
        // keepAliveEnable. A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTimingViewModel2BeforePower((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTimingViewModel2TimingEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTimingViewModel2TimingTabList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 3 :
                return onChangeTimingViewModel2KeepTimingOpenEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTimingViewModel2RealTimingEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeTimingViewModel2TimingPageList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 6 :
                return onChangeTimingViewModel2KeepAliveEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimingViewModel2BeforePower(androidx.databinding.ObservableField<java.lang.String> TimingViewModel2BeforePower, int fieldId) {
        // fieldId 0 is the whole-value notification that set() raises. Any other property id is
        // ignored and returns false, so no pass is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingViewModel2TimingEnable(androidx.databinding.ObservableBoolean TimingViewModel2TimingEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingViewModel2TimingTabList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> TimingViewModel2TimingTabList, int fieldId) {
        // List changes also arrive with fieldId 0, so any change to the tab list marks 0x4 and
        // re-runs setAdapter on timingTab.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingViewModel2KeepTimingOpenEnable(androidx.databinding.ObservableBoolean TimingViewModel2KeepTimingOpenEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingViewModel2RealTimingEnable(androidx.databinding.ObservableBoolean TimingViewModel2RealTimingEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingViewModel2TimingPageList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> TimingViewModel2TimingPageList, int fieldId) {
        // Marks 0x20, so the next pass reapplies the ViewPager2 adapter with the current page
        // list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingViewModel2KeepAliveEnable(androidx.databinding.ObservableBoolean TimingViewModel2KeepAliveEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change during the view
            // updates sets fresh bits and brings another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timingViewModel2BeforePowerGet = null;
        boolean timingViewModel2KeepAliveEnableGet = false;
        androidx.databinding.ObservableField<java.lang.String> timingViewModel2BeforePower = null;
        boolean timingViewModel2TimingEnableGet = false;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> TimingViewModel2OnItemBind1 = null;
        androidx.databinding.ObservableBoolean timingViewModel2TimingEnable = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> timingViewModel2TimingTabList = null;
        android.view.View.OnClickListener timingViewModel2OnClickListener = null;
        android.view.View.OnClickListener timingViewModel2OnClickListener1 = null;
        android.view.View.OnClickListener timingViewModel2OnClickListener3 = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> timingViewModel2TimingPageList = null;
        androidx.databinding.ObservableBoolean timingViewModel2KeepTimingOpenEnable = null;
        android.view.View.OnClickListener timingViewModel2OnClickListener4 = null;
        android.view.View.OnClickListener timingViewModel2OnClickListener2 = null;
        androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback timingViewModel2OnPageChangeCallback = null;
        boolean timingViewModel2RealTimingEnableGet = false;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> TimingViewModel2OnItemBind22 = null;
        androidx.recyclerview.widget.LinearLayoutManager timingViewModel2LinearLayoutManager = null;
        androidx.databinding.ObservableBoolean timingViewModel2RealTimingEnable = null;
        // Read once into a local, so every block in this pass works on the same model even if the
        // setter runs meanwhile.
        com.cytadex.viewmodel.TimingViewModel2 timingViewModel2 = mTimingViewModel2;
        boolean timingViewModel2KeepTimingOpenEnableGet = false;
        androidx.databinding.ObservableBoolean timingViewModel2KeepAliveEnable = null;

        // 0x37f joins every bit any read block tests; if none is set, all model reads are skipped.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Example: a beforePower change sets only 0x1, so 0x301 matches here and at setText
            // while every other block is skipped; 0x100 or 0x200 make all blocks run.
            if ((dirtyFlags & 0x301L) != 0) {


                    if (timingViewModel2 != null) {
                        // read timingViewModel2.beforePower
                        timingViewModel2BeforePower = timingViewModel2.beforePower;
                    }
                    // Re-points slot 0 at the current field, so after a model swap the old field
                    // stops driving this binding; a null field leaves the slot unregistered.
                    updateRegistration(0, timingViewModel2BeforePower);


                    if (timingViewModel2BeforePower != null) {
                        // read timingViewModel2.beforePower.get()
                        timingViewModel2BeforePowerGet = timingViewModel2BeforePower.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {


                    if (timingViewModel2 != null) {
                        // read timingViewModel2.timingEnable
                        timingViewModel2TimingEnable = timingViewModel2.timingEnable;
                    }
                    updateRegistration(1, timingViewModel2TimingEnable);


                    if (timingViewModel2TimingEnable != null) {
                        // read timingViewModel2.timingEnable.get()
                        timingViewModel2TimingEnableGet = timingViewModel2TimingEnable.get();
                    }
            }
            // The item binder and the page list are read together because the ViewPager2
            // setAdapter call needs both.
            if ((dirtyFlags & 0x320L) != 0) {


                    if (timingViewModel2 != null) {
                        // read timingViewModel2.onItemBind2
                        TimingViewModel2OnItemBind22 = timingViewModel2.onItemBind2;
                        // read timingViewModel2.timingPageList
                        timingViewModel2TimingPageList = timingViewModel2.timingPageList;
                    }
                    // Only the list is observed, so onItemBind2 is read again only when 0x20,
                    // 0x100 or 0x200 is set.
                    updateRegistration(5, timingViewModel2TimingPageList);
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    if (timingViewModel2 != null) {
                        // read timingViewModel2.onItemBind1
                        TimingViewModel2OnItemBind1 = timingViewModel2.onItemBind1;
                        // read timingViewModel2.timingTabList
                        timingViewModel2TimingTabList = timingViewModel2.timingTabList;
                    }
                    updateRegistration(2, timingViewModel2TimingTabList);
            }
            // Listeners, layout manager and page callback are plain fields, not observables, so
            // they refresh only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {


                    if (timingViewModel2 != null) {
                        // read timingViewModel2.onClickListener4
                        timingViewModel2OnClickListener4 = timingViewModel2.onClickListener4;
                        // read timingViewModel2.linearLayoutManager
                        timingViewModel2LinearLayoutManager = timingViewModel2.linearLayoutManager;
                        // read timingViewModel2.onClickListener1
                        timingViewModel2OnClickListener1 = timingViewModel2.onClickListener1;
                        // read timingViewModel2.onClickListener3
                        timingViewModel2OnClickListener3 = timingViewModel2.onClickListener3;
                        // read timingViewModel2.onClickListener2
                        timingViewModel2OnClickListener2 = timingViewModel2.onClickListener2;
                        // read timingViewModel2.onPageChangeCallback
                        timingViewModel2OnPageChangeCallback = timingViewModel2.onPageChangeCallback;
                        // read timingViewModel2.onClickListener
                        timingViewModel2OnClickListener = timingViewModel2.onClickListener;
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    if (timingViewModel2 != null) {
                        // read timingViewModel2.keepTimingOpenEnable
                        timingViewModel2KeepTimingOpenEnable = timingViewModel2.keepTimingOpenEnable;
                    }
                    updateRegistration(3, timingViewModel2KeepTimingOpenEnable);


                    if (timingViewModel2KeepTimingOpenEnable != null) {
                        // read timingViewModel2.keepTimingOpenEnable.get()
                        timingViewModel2KeepTimingOpenEnableGet = timingViewModel2KeepTimingOpenEnable.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {


                    if (timingViewModel2 != null) {
                        // read timingViewModel2.realTimingEnable
                        timingViewModel2RealTimingEnable = timingViewModel2.realTimingEnable;
                    }
                    updateRegistration(4, timingViewModel2RealTimingEnable);


                    if (timingViewModel2RealTimingEnable != null) {
                        // read timingViewModel2.realTimingEnable.get()
                        timingViewModel2RealTimingEnableGet = timingViewModel2RealTimingEnable.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    if (timingViewModel2 != null) {
                        // read timingViewModel2.keepAliveEnable
                        timingViewModel2KeepAliveEnable = timingViewModel2.keepAliveEnable;
                    }
                    updateRegistration(6, timingViewModel2KeepAliveEnable);


                    if (timingViewModel2KeepAliveEnable != null) {
                        // read timingViewModel2.keepAliveEnable.get()
                        timingViewModel2KeepAliveEnableGet = timingViewModel2KeepAliveEnable.get();
                    }
            }
        }
        // With a null model, every call here receives null listeners and a null layout manager.
        if ((dirtyFlags & 0x300L) != 0) {

            com.cytadex.databinding.ViewAdapter.onClick(this.btnCancel, timingViewModel2OnClickListener3);
            com.cytadex.databinding.ViewAdapter.onClick(this.btnClear, timingViewModel2OnClickListener1);
            com.cytadex.databinding.ViewAdapter.onClick(this.btnConfirm, timingViewModel2OnClickListener2);
            com.cytadex.databinding.ViewAdapter.onClick(this.btnRefresh, timingViewModel2OnClickListener4);
            com.cytadex.databinding.ViewPager2Adapter.onScroll(this.dialogTimingPager, timingViewModel2OnPageChangeCallback);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView5, timingViewModel2OnClickListener);
            this.timingTab.setLayoutManager(timingViewModel2LinearLayoutManager);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The ItemBinding is built anew from onItemBind2 on each call; the four trailing nulls
            // leave the remaining setAdapter arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters.setAdapter(this.dialogTimingPager, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(TimingViewModel2OnItemBind22), timingViewModel2TimingPageList, null, null, null, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Runs on 0x1 as well as on model replacement, so text written back by the inverse
            // listener comes round to this call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, timingViewModel2BeforePowerGet);
        }
        // The text watcher and checked listeners are attached only on full invalidation, since
        // they look up the model when they fire.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            // The null second argument adds no extra OnCheckedChangeListener, only the inverse
            // listener that feeds the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, null, mboundView4androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, null, mboundView6androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, null, mboundView7androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, null, mboundView8androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // A null model or field leaves the default false, so the box is shown unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, timingViewModel2KeepAliveEnableGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, timingViewModel2TimingEnableGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, timingViewModel2RealTimingEnableGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, timingViewModel2KeepTimingOpenEnableGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Gives the RecyclerView its adapter from onItemBind1 and the tab list; its layout
            // manager is set in the 0x300 block.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.timingTab, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(TimingViewModel2OnItemBind1), timingViewModel2TimingTabList, null, null, null, null);
        }
    }
}
