/*
 * Binds a dialog layout to a TimingViewModel2: one text field, four check boxes, five buttons, a
 * tab RecyclerView and a ViewPager2. Seven observables on the view model each own one bit of
 * mDirtyFlags (bits 0 to 6); bit 8 marks a new view model and bit 9 a full invalidation. Change
 * callbacks and setters set bits and request a rebind. executeBindings later takes and clears
 * those bits under the same lock and refreshes only the views tied to them. The five
 * InverseBindingListener fields work in the other direction, copying what the user typed or
 * checked back into the matching observable of whichever view model is current at that moment.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cytadex.brplay.R;

public class Porcelain1Body2BindingImpl extends Porcelain1Body2Binding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // These views are found by resource id instead of a binding tag. Each value is the view's
        // slot in the 16-entry bindings array, which is why the constructor casts bindings[13],
        // [14] and [15] to the frame and the two linear layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_fragment, 13);
        sViewsWithIds.put(R.id.ly_beforepower, 14);
        sViewsWithIds.put(R.id.ly_keeptimingopen, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * These views are kept only here: slot 0 is the root frame, slot 3 the text field, slots 4 and
     * 6 to 8 the check boxes, and slot 5 a button. Their values are applied inside this class.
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
        // Runs on each text change of mboundView3 once setTextWatcher attaches it. It reads
        // mTimingViewModel2 at call time, so it follows whichever view model was set last without
        // being reattached.
        @Override
        public void onChange() {
            //         is viewModel.beforePower != null
            boolean viewModelBeforePowerJavaLangObjectNull = false;
            //         is TextViewBindingAdapter.getTextString(mboundView3)
            java.lang.String boundViewAndroidTextTextViewMboundView3 = null;
            //         is viewModel
            com.cytadex.viewmodel.TimingViewModel2 viewModel = mTimingViewModel2;
            //         is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            //         is viewModel.beforePower
            androidx.databinding.ObservableField<java.lang.String> viewModelBeforePower = null;



            // The text is read before the null checks. If the view model or its beforePower field
            // is null, the edit is not stored anywhere.
            boundViewAndroidTextTextViewMboundView3 = TextViewBindingAdapter.getTextString(mboundView3);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelBeforePower = viewModel.beforePower;

                viewModelBeforePowerJavaLangObjectNull = (viewModelBeforePower) != (null);
                if (viewModelBeforePowerJavaLangObjectNull) {




                    // Setting the field fires its change callback, which marks bit 0x1 and
                    // rebinds. setText in executeBindings then gets the same text, and the
                    // androidx adapter skips unchanged text, so the echo does not reset the cursor
                    // or start a loop.
                    viewModelBeforePower.set(((java.lang.String) (boundViewAndroidTextTextViewMboundView3)));
                }
            }
        }
    };
    /**
     * Pushes mboundView4's checked state into keepAliveEnable. setListeners attaches it in the
     * 0x200 step of executeBindings.
     */
    private InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel
            com.cytadex.viewmodel.TimingViewModel2 viewModel = mTimingViewModel2;
            //         is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            //         is mboundView4.isChecked()
            boolean boundViewMboundView4Checked = false;
            //         is viewModel.keepAliveEnable
            androidx.databinding.ObservableBoolean viewModelKeepAliveEnable = null;
            //         is viewModel.keepAliveEnable != null
            boolean viewModelKeepAliveEnableJavaLangObjectNull = false;



            // Same order as the text listener: take the view state first, then write only when
            // both the view model and keepAliveEnable exist.
            boundViewMboundView4Checked = mboundView4.isChecked();
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelKeepAliveEnable = viewModel.keepAliveEnable;

                viewModelKeepAliveEnableJavaLangObjectNull = (viewModelKeepAliveEnable) != (null);
                if (viewModelKeepAliveEnableJavaLangObjectNull) {




                    // The write comes back through onChangeTimingViewModel2KeepAliveEnable as bit
                    // 0x40, and the later setChecked call finds the box already in that state.
                    viewModelKeepAliveEnable.set(boundViewMboundView4Checked);
                }
            }
        }
    };
    /**
     * Mirrors the keepAliveEnable listener for mboundView6 and timingEnable; the resulting field
     * change sets bit 0x2.
     */
    private InverseBindingListener mboundView6androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            //         is mboundView6.isChecked()
            boolean boundViewMboundView6Checked = false;
            //         is viewModel.timingEnable != null
            boolean viewModelTimingEnableJavaLangObjectNull = false;
            //         is viewModel
            com.cytadex.viewmodel.TimingViewModel2 viewModel = mTimingViewModel2;
            //         is viewModel.timingEnable
            androidx.databinding.ObservableBoolean viewModelTimingEnable = null;


            boundViewMboundView6Checked = mboundView6.isChecked();
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTimingEnable = viewModel.timingEnable;

                viewModelTimingEnableJavaLangObjectNull = (viewModelTimingEnable) != (null);
                if (viewModelTimingEnableJavaLangObjectNull) {




                    viewModelTimingEnable.set(boundViewMboundView6Checked);
                }
            }
        }
    };
    /**
     * Mirrors it for mboundView7 and realTimingEnable; the write comes back as bit 0x10.
     */
    private InverseBindingListener mboundView7androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is mboundView7.isChecked()
            boolean boundViewMboundView7Checked = false;
            //         is viewModel.realTimingEnable
            androidx.databinding.ObservableBoolean viewModelRealTimingEnable = null;
            //         is viewModel
            com.cytadex.viewmodel.TimingViewModel2 viewModel = mTimingViewModel2;
            //         is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            //         is viewModel.realTimingEnable != null
            boolean viewModelRealTimingEnableJavaLangObjectNull = false;



            boundViewMboundView7Checked = mboundView7.isChecked();
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelRealTimingEnable = viewModel.realTimingEnable;

                viewModelRealTimingEnableJavaLangObjectNull = (viewModelRealTimingEnable) != (null);
                if (viewModelRealTimingEnableJavaLangObjectNull) {




                    viewModelRealTimingEnable.set(boundViewMboundView7Checked);
                }
            }
        }
    };
    /**
     * Mirrors it for mboundView8 and keepTimingOpenEnable; the write comes back as bit 0x8.
     */
    private InverseBindingListener mboundView8androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            //         is mboundView8.isChecked()
            boolean boundViewMboundView8Checked = false;
            //         is viewModel.keepTimingOpenEnable
            androidx.databinding.ObservableBoolean viewModelKeepTimingOpenEnable = null;
            //         is viewModel.keepTimingOpenEnable != null
            boolean viewModelKeepTimingOpenEnableJavaLangObjectNull = false;
            //         is viewModel
            com.cytadex.viewmodel.TimingViewModel2 viewModel = mTimingViewModel2;



            boundViewMboundView8Checked = mboundView8.isChecked();
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelKeepTimingOpenEnable = viewModel.keepTimingOpenEnable;

                viewModelKeepTimingOpenEnableJavaLangObjectNull = (viewModelKeepTimingOpenEnable) != (null);
                if (viewModelKeepTimingOpenEnableJavaLangObjectNull) {




                    // If keepTimingOpenEnable is null, the click leaves the view model untouched.
                    // The box keeps its new state until a pass with bit 0x8, 8 or 9 sets it back
                    // to false.
                    viewModelKeepTimingOpenEnable.set(boundViewMboundView8Checked);
                }
            }
        }
    };

    /**
     * Pending-work bits, one per entry in the flag mapping at the end of the class. The field
     * starts at -1 (every bit set), but invalidateAll in the constructor replaces it with 0x200.
     * It is touched only inside synchronized(this), so bits set by callbacks and setters are not
     * lost against the read-and-clear in executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the inflated root, fills a 16-slot array with the
     * tagged views plus the three listed in sViewsWithIds, and passes the array to the private
     * constructor.
     */
    public Porcelain1Body2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private Porcelain1Body2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots (local field ids 0 to 6) that updateRegistration
        // and onFieldChange share. The superclass views come from slots 1, 2 and 9 to 15.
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
        // Clearing the tags removes the markers mapBindings used to locate each view, which leaves
        // the views' tags free for other use.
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
        // setRootTag links the root view to this binding so the binding can be found again from
        // the view. invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x200. Bit 9 is inside every mask tested in executeBindings, so this
     * single bit rebinds every view and reattaches the five inverse listeners, which makes any
     * other pending bits redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work. The lock keeps this read
        // consistent with setters and callbacks.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its binding id: 36 goes to setPanelViewModel2 and 55 to
     * setTimingViewModel2. A wrongly typed object throws ClassCastException at the cast, and null
     * passes through as a cleared variable. Any other id returns false, telling the caller this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36: panelViewModel2
        if (36 == variableId) {
            setPanelViewModel2((com.cytadex.viewmodel.PanelViewModel2) variable);
        }
        // 55: timingViewModel2
        else if (55 == variableId) {
            setTimingViewModel2((com.cytadex.viewmodel.TimingViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the panel view model. No dirty bit is set, no rebind is requested, and
     * executeBindings does not read mPanelViewModel2, so setting it changes no view.
     */
    @Override
    public void setPanelViewModel2(@Nullable com.cytadex.viewmodel.PanelViewModel2 PanelViewModel2) {
        this.mPanelViewModel2 = PanelViewModel2;
    }
    /**
     * Bit 0x100 is in every mask in executeBindings except the 0x200-only listener step. A new
     * view model therefore re-reads all seven observables, moves their registrations from the old
     * model's objects to the new ones, and re-applies click listeners, layout manager and
     * adapters. notifyPropertyChanged(55) tells observers of this binding that the variable
     * changed, and requestRebind schedules executeBindings instead of running it now.
     */
    @Override
    public void setTimingViewModel2(@Nullable com.cytadex.viewmodel.TimingViewModel2 TimingViewModel2) {
        this.mTimingViewModel2 = TimingViewModel2;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Dispatches a change callback by the local field id given to updateRegistration in
     * executeBindings. Id n calls the handler that sets bit 1 << n; for example, id 5 sets 0x20
     * for timingPageList. Returning true asks for a rebind, and an unknown id returns false. The
     * casts hold only while each id stays registered with the same observable type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    // fieldId 0 means the whole observable changed
    private boolean onChangeTimingViewModel2BeforePower(androidx.databinding.ObservableField<java.lang.String> TimingViewModel2BeforePower, int fieldId) {
        // Only id 0 marks bit 0x1 so that the text field is rewritten; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingViewModel2TimingEnable(androidx.databinding.ObservableBoolean TimingViewModel2TimingEnable, int fieldId) {
        // timingEnable maps to bit 0x2, which reruns only the 0x302 read and the setChecked on
        // mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingViewModel2TimingTabList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> TimingViewModel2TimingTabList, int fieldId) {
        // List changes of timingTabList also arrive as field id 0. Any insert, removal or
        // replacement sets 0x4, and the 0x304 step re-reads the list and onItemBind1 before
        // calling setAdapter on timingTab.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingViewModel2KeepTimingOpenEnable(androidx.databinding.ObservableBoolean TimingViewModel2KeepTimingOpenEnable, int fieldId) {
        // keepTimingOpenEnable maps to bit 0x8, which feeds mboundView8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingViewModel2RealTimingEnable(androidx.databinding.ObservableBoolean TimingViewModel2RealTimingEnable, int fieldId) {
        // realTimingEnable maps to bit 0x10, which feeds mboundView7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingViewModel2TimingPageList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> TimingViewModel2TimingPageList, int fieldId) {
        // timingPageList maps to bit 0x20. The 0x320 step re-reads it together with onItemBind2
        // and hands both to the pager adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimingViewModel2KeepAliveEnable(androidx.databinding.ObservableBoolean TimingViewModel2KeepAliveEnable, int fieldId) {
        // keepAliveEnable maps to bit 0x40, which feeds mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits, reads only the view model members those bits cover, then
     * applies each group to its views. Every local starts as null or false. With no view model,
     * the text is set to null, the boxes are unchecked, and the lists and listeners are set to
     * null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock. A change that arrives while the views are
        // being updated then sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.realTimingEnable
        androidx.databinding.ObservableBoolean viewModelRealTimingEnable = null;
        // viewModel.keepAliveEnable.get
        boolean viewModelKeepAliveEnableGet = false;
        // viewModel.keepAliveEnable
        androidx.databinding.ObservableBoolean viewModelKeepAliveEnable = null;
        // viewModel.timingEnable.get
        boolean viewModelTimingEnableGet = false;
        // viewModel.keepAliveEnable != null
        boolean viewModelKeepAliveEnableJavaLangObjectNull = false;
        // viewModel.timingPageList
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelTimingPageList = null;
        // viewModel.onClickListener
        android.view.View.OnClickListener viewModelOnClickListener = null;
        // viewModel.keepTimingOpenEnable != null
        boolean viewModelKeepTimingOpenEnableJavaLangObjectNull = false;
        // viewModel.onClickListener4
        android.view.View.OnClickListener viewModelOnClickListener4 = null;
        // viewModel.keepTimingOpenEnable.get
        boolean viewModelKeepTimingOpenEnableGet = false;
        // viewModel.linearLayoutManager
        androidx.recyclerview.widget.LinearLayoutManager viewModelLinearLayoutManager = null;
        // viewModel.keepTimingOpenEnable
        androidx.databinding.ObservableBoolean viewModelKeepTimingOpenEnable = null;
        // viewModel
        com.cytadex.viewmodel.TimingViewModel2 viewModel = mTimingViewModel2;
        // viewModel.onClickListener3
        android.view.View.OnClickListener viewModelOnClickListener3 = null;
        // viewModel.beforePower.get
        java.lang.String viewModelBeforePowerGet = null;
        // viewModel.realTimingEnable != null
        boolean viewModelRealTimingEnableJavaLangObjectNull = false;
        // viewModel.realTimingEnable.get
        boolean viewModelRealTimingEnableGet = false;
        // viewModel.onPageChangeCallback
        androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback viewModelOnPageChangeCallback = null;
        // viewModel.onItemBind1
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> viewModelOnItemBind1 = null;
        // viewModel.onItemBind2
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> viewModelOnItemBind2 = null;
        // viewModel.timingEnable != null
        boolean viewModelTimingEnableJavaLangObjectNull = false;
        // viewModel.timingTabList
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelTimingTabList = null;
        // viewModel.beforePower
        androidx.databinding.ObservableField<java.lang.String> viewModelBeforePower = null;
        // viewModel.timingEnable
        androidx.databinding.ObservableBoolean viewModelTimingEnable = null;
        // viewModel.onClickListener2
        android.view.View.OnClickListener viewModelOnClickListener2 = null;
        // viewModel.onClickListener1
        android.view.View.OnClickListener viewModelOnClickListener1 = null;

        // 0x37f covers bits 0 to 6, 8 and 9. Example: a timingEnable change alone gives dirtyFlags
        // 0x2. 0x2 & 0x37f and 0x2 & 0x302 are nonzero while every other group mask gives zero, so
        // only timingEnable is read and only mboundView6 is updated.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each group reruns on its own bit or on bit 8 or 9. updateRegistration runs even when
            // the field is null, so the listener on a previous model's beforePower is removed and
            // bit 0x1 tracks only the current object.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.beforePower
                        viewModelBeforePower = viewModel.beforePower;
                    }
                    // Registering before the read means a change made after the read still sets
                    // bit 0x1 for another pass.
                    updateRegistration(0, viewModelBeforePower);


                    // A null field leaves viewModelBeforePowerGet at null, which empties the text
                    // field below.
                    if (viewModelBeforePower != null) {
                        // read viewModel.beforePower.get()
                        viewModelBeforePowerGet = viewModelBeforePower.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timingEnable
                        viewModelTimingEnable = viewModel.timingEnable;
                    }
                    updateRegistration(1, viewModelTimingEnable);


                    // read viewModel.timingEnable != null
                    viewModelTimingEnableJavaLangObjectNull = (viewModelTimingEnable) != (null);
                    // The null flag keeps the checked value at false when timingEnable is missing.
                    if (viewModelTimingEnableJavaLangObjectNull) {


                        // read viewModel.timingEnable.get()
                        viewModelTimingEnableGet = viewModelTimingEnable.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keepTimingOpenEnable
                        viewModelKeepTimingOpenEnable = viewModel.keepTimingOpenEnable;
                    }
                    updateRegistration(3, viewModelKeepTimingOpenEnable);


                    // read viewModel.keepTimingOpenEnable != null
                    viewModelKeepTimingOpenEnableJavaLangObjectNull = (viewModelKeepTimingOpenEnable) != (null);
                    if (viewModelKeepTimingOpenEnableJavaLangObjectNull) {


                        // read viewModel.keepTimingOpenEnable.get()
                        viewModelKeepTimingOpenEnableGet = viewModelKeepTimingOpenEnable.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.realTimingEnable
                        viewModelRealTimingEnable = viewModel.realTimingEnable;
                    }
                    updateRegistration(4, viewModelRealTimingEnable);


                    // read viewModel.realTimingEnable != null
                    viewModelRealTimingEnableJavaLangObjectNull = (viewModelRealTimingEnable) != (null);
                    if (viewModelRealTimingEnableJavaLangObjectNull) {


                        // read viewModel.realTimingEnable.get()
                        viewModelRealTimingEnableGet = viewModelRealTimingEnable.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keepAliveEnable
                        viewModelKeepAliveEnable = viewModel.keepAliveEnable;
                    }
                    updateRegistration(6, viewModelKeepAliveEnable);


                    // read viewModel.keepAliveEnable != null
                    viewModelKeepAliveEnableJavaLangObjectNull = (viewModelKeepAliveEnable) != (null);
                    if (viewModelKeepAliveEnableJavaLangObjectNull) {


                        // read viewModel.keepAliveEnable.get()
                        viewModelKeepAliveEnableGet = viewModelKeepAliveEnable.get();
                    }
            }
            // onItemBind1 is a plain field read under the list's bit, so a list change also picks
            // up the current item binding. A new onItemBind1 alone is not noticed until bit 8 or 9
            // is set.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemBind1
                        viewModelOnItemBind1 = viewModel.onItemBind1;
                        // read viewModel.timingTabList
                        viewModelTimingTabList = viewModel.timingTabList;
                    }
                    updateRegistration(2, viewModelTimingTabList);
            }
            // Same pairing for the pager: timingPageList is observed, and onItemBind2 is read
            // alongside it.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemBind2
                        viewModelOnItemBind2 = viewModel.onItemBind2;
                        // read viewModel.timingPageList
                        viewModelTimingPageList = viewModel.timingPageList;
                    }
                    updateRegistration(5, viewModelTimingPageList);
            }
            // Click listeners, the layout manager and the page callback are read only on bits 8
            // and 9. They have no registration, so replacing them on the same view model takes
            // effect only after setTimingViewModel2 or invalidateAll.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClickListener
                        viewModelOnClickListener = viewModel.onClickListener;
                        // read viewModel.onClickListener3
                        viewModelOnClickListener3 = viewModel.onClickListener3;
                        // read viewModel.onClickListener2
                        viewModelOnClickListener2 = viewModel.onClickListener2;
                        // read viewModel.onClickListener4
                        viewModelOnClickListener4 = viewModel.onClickListener4;
                        // read viewModel.linearLayoutManager
                        viewModelLinearLayoutManager = viewModel.linearLayoutManager;
                        // read viewModel.onPageChangeCallback
                        viewModelOnPageChangeCallback = viewModel.onPageChangeCallback;
                        // read viewModel.onClickListener1
                        viewModelOnClickListener1 = viewModel.onClickListener1;
                    }
            }
        }
        // Each listener goes to ViewAdapter.onClick and the page callback to
        // ViewPager2Adapter.onScroll. mboundView5 gets the plain onClickListener, while cancel,
        // clear, confirm and refresh take listeners 3, 1, 2 and 4.
        if ((dirtyFlags & 0x300L) != 0) {

            com.cytadex.databinding.ViewAdapter.onClick(this.btnCancel, viewModelOnClickListener3);
            com.cytadex.databinding.ViewAdapter.onClick(this.btnClear, viewModelOnClickListener1);
            com.cytadex.databinding.ViewAdapter.onClick(this.btnConfirm, viewModelOnClickListener2);
            com.cytadex.databinding.ViewAdapter.onClick(this.btnRefresh, viewModelOnClickListener4);
            com.cytadex.databinding.ViewPager2Adapter.onScroll(this.dialogTimingPager, viewModelOnPageChangeCallback);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView5, viewModelOnClickListener);
            // In a pass with bit 8 or 9, timingTab gets its layout manager here, before the 0x304
            // step below gives it an adapter.
            this.timingTab.setLayoutManager(viewModelLinearLayoutManager);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // toItemBinding wraps onItemBind2 so each item selects its layout. The binding and
            // list go to the pager, with the remaining arguments passed as null.
            me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters.setAdapter(this.dialogTimingPager, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelOnItemBind2), viewModelTimingPageList, null, null, null, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Runs on bit 0x1, 8 or 9. A null value from a missing view model or field empties the
            // text field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBeforePowerGet);
        }
        // Only bit 9 reaches this step, so the listeners are attached on the first pass and after
        // invalidateAll, not on every view model change. That is enough because each listener
        // looks up mTimingViewModel2 when it fires.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, null, mboundView4androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, null, mboundView6androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, null, mboundView7androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, null, mboundView8androidCheckedAttrChanged);
        }
        // setChecked follows the listener step, so when the state differs the inverse listener
        // fires and writes the same value back. ObservableBoolean ignores a set to its current
        // value, so the write stops there.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelKeepAliveEnableGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, viewModelTimingEnableGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelRealTimingEnableGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelKeepTimingOpenEnableGet);
        }
        // Gives timingTab its item binding and tab list on bit 0x4, 8 or 9. With no view model or
        // no list, the adapter receives null.
        if ((dirtyFlags & 0x304L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.timingTab, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelOnItemBind1), viewModelTimingTabList, null, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.beforePower
        flag 1 (0x2L): viewModel.timingEnable
        flag 2 (0x4L): viewModel.timingTabList
        flag 3 (0x8L): viewModel.keepTimingOpenEnable
        flag 4 (0x10L): viewModel.realTimingEnable
        flag 5 (0x20L): viewModel.timingPageList
        flag 6 (0x40L): viewModel.keepAliveEnable
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
