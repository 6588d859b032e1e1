/*
 * Binds the keep-alive configuration dialog to a Keepalive2ConfigViewModel: an EditText two-way
 * bound to the keepAliveTime string, and a RecyclerView filled from appInfoViewModelList using the
 * view model's onItemBind1. Setting the view model, or a change in either registered observable,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings consumes those bits and updates
 * only the views whose mask matches. Text the user types flows back into keepAliveTime through
 * mboundView1androidTextAttrChanged.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.cytadex.brplay.R;

public class DialogKeepalive2configBindingImpl extends DialogKeepalive2configBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 3 to 5 in the array
        // mapBindings returns. Slots 0 to 2 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_panel, 3);
        sViewsWithIds.put(R.id.config_title, 4);
        sViewsWithIds.put(R.id.layout_tip, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the EditText. The text is stored only when both the view
        // model and its keepAliveTime field are non-null; otherwise the edit stays in the view
        // alone.
        @Override
        public void onChange() {
            // Inverse of keepalive2ConfigViewModel.keepAliveTime.get()
            //         is keepalive2ConfigViewModel.keepAliveTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // keepalive2ConfigViewModel
            com.cytadex.viewmodel.Keepalive2ConfigViewModel keepalive2ConfigViewModel = mKeepalive2ConfigViewModel;
            // keepalive2ConfigViewModel.keepAliveTime
            androidx.databinding.ObservableField<java.lang.String> keepalive2ConfigViewModelKeepAliveTime = null;

            if (keepalive2ConfigViewModel != null) {

                keepalive2ConfigViewModelKeepAliveTime = keepalive2ConfigViewModel.keepAliveTime;

                if (keepalive2ConfigViewModelKeepAliveTime != null) {

                    keepalive2ConfigViewModelKeepAliveTime.set(callbackArg_0);
                }
            }
        }
    };

    public DialogKeepalive2configBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the three bound views plus the three id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogKeepalive2configBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: keepAliveTime (0) and appInfoViewModelList (1). The
        // base class's fields come from the id-only slots 4, 3 and 5.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x8, so the first pass sets the text, the
                // text watcher and the list adapter.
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
        // 26 is the only variable id accepted; any other id returns false and changes nothing.
        if (26 == variableId) {
            setKeepalive2ConfigViewModel((com.cytadex.viewmodel.Keepalive2ConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeepalive2ConfigViewModel(@Nullable com.cytadex.viewmodel.Keepalive2ConfigViewModel Keepalive2ConfigViewModel) {
        this.mKeepalive2ConfigViewModel = Keepalive2ConfigViewModel;
        synchronized(this) {
            // Flag 0x4 makes both the text path (mask 0xd) and the list path (mask 0xe) re-read
            // from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings, because each
        // case casts to the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeKeepalive2ConfigViewModelKeepAliveTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeKeepalive2ConfigViewModelAppInfoViewModelList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeepalive2ConfigViewModelKeepAliveTime(androidx.databinding.ObservableField<java.lang.String> Keepalive2ConfigViewModelKeepAliveTime, int fieldId) {
        // fieldId 0 means the whole observable changed; returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeepalive2ConfigViewModelAppInfoViewModelList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> Keepalive2ConfigViewModelAppInfoViewModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets a
        // fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keepalive2ConfigViewModelKeepAliveTimeGet = null;
        com.cytadex.viewmodel.Keepalive2ConfigViewModel keepalive2ConfigViewModel = mKeepalive2ConfigViewModel;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> keepalive2ConfigViewModelAppInfoViewModelList = null;
        androidx.databinding.ObservableField<java.lang.String> keepalive2ConfigViewModelKeepAliveTime = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> keepalive2ConfigViewModelOnItemBind1 = null;

        // Example: after the user types, slot 0 fires and dirtyFlags is 0x1. The 0xd test matches,
        // so keepAliveTime is re-read and the text set again, while 0xe and 0x8 miss and leave the
        // adapter and watcher untouched.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    // read keepalive2ConfigViewModel.keepAliveTime
                    keepalive2ConfigViewModelKeepAliveTime = (keepalive2ConfigViewModel != null) ? keepalive2ConfigViewModel.keepAliveTime : null;
                // This runs even with a null field, so the listener on a previous view model's
                // keepAliveTime is dropped.
                updateRegistration(0, keepalive2ConfigViewModelKeepAliveTime);

                    if (keepalive2ConfigViewModelKeepAliveTime != null) {
                        // read keepalive2ConfigViewModel.keepAliveTime.get()
                        keepalive2ConfigViewModelKeepAliveTimeGet = keepalive2ConfigViewModelKeepAliveTime.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // onItemBind1 is a plain field, so it is picked up only when flag 0x2, 0x4 or
                    // 0x8 is set.
                    if (keepalive2ConfigViewModel != null) {
                        // read keepalive2ConfigViewModel.appInfoViewModelList
                        keepalive2ConfigViewModelAppInfoViewModelList = keepalive2ConfigViewModel.appInfoViewModelList;
                        // read keepalive2ConfigViewModel.onItemBind1
                        keepalive2ConfigViewModelOnItemBind1 = keepalive2ConfigViewModel.onItemBind1;
                    }
                updateRegistration(1, keepalive2ConfigViewModelAppInfoViewModelList);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, keepalive2ConfigViewModelKeepAliveTimeGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on invalidateAll. The watcher looks up mKeepalive2ConfigViewModel when
            // the text changes, so a new view model needs no new watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter is set again whenever the list reports a change, the view model is
            // replaced or everything is invalidated, with an item binding rebuilt from onItemBind1
            // each time.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(keepalive2ConfigViewModelOnItemBind1), keepalive2ConfigViewModelAppInfoViewModelList, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keepalive2ConfigViewModel.keepAliveTime
        flag 1 (0x2L): keepalive2ConfigViewModel.appInfoViewModelList
        flag 2 (0x4L): keepalive2ConfigViewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
