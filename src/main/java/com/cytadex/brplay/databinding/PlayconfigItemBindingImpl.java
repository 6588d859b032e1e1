/*
 * Keeps a checkbox row in two-way sync with a PlayConfigItemViewModel: a TextView shows its
 * playConfigName and the CheckBox mirrors its enable ObservableBoolean. A new view model arrives
 * through setPlayConfigItemViewModel, and a change to enable arrives through onFieldChange; each
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and touches only the affected views. User taps flow back through
 * checkandroidCheckedAttrChanged, which writes the new state into enable.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cytadex.viewmodel.PlayConfigViewModel;

public class PlayconfigItemBindingImpl extends PlayconfigItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bit 1 means enable changed, bit 2 means the view model was replaced, and bit 4 means full
     * invalidation. Every read and write is made under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public PlayconfigItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of mapped views: bindings[0] is the root RelativeLayout, [1] is the name
        // TextView and [2] is the CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PlayconfigItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CheckBox) bindings[2]);
        this.check.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.setRootTag(root);
        // Forces the first executeBindings to run every branch, including the one that installs
        // the checkbox listener.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 4 on its own matches masks 7, 6 and 4, so the next pass
            // rebinds everything.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 is the same id announced by notifyPropertyChanged below; any other id returns false,
        // telling the caller this layout has no such variable.
        if (37 == variableId) {
            this.setPlayConfigItemViewModel((PlayConfigViewModel.PlayConfigItemViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPlayConfigItemViewModel(@Nullable PlayConfigViewModel.PlayConfigItemViewModel PlayConfigItemViewModel) {
        this.mPlayConfigItemViewModel = PlayConfigItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangePlayConfigItemViewModelEnable((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePlayConfigItemViewModelEnable(ObservableBoolean PlayConfigItemViewModelEnable, int fieldId) {
        // Only fieldId 0, a whole-observable notification as ObservableBoolean.set sends, counts
        // as a change; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // Snapshot and reset under the lock, so a flag raised while views are being updated
            // schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        PlayConfigViewModel.PlayConfigItemViewModel playconfigitemviewmodel = this.mPlayConfigItemViewModel;
        boolean playconfigitemviewmodelEnable = false;
        String playconfigitemviewmodelPlayConfigName = null;
        // Example: if only enable toggled, flags is 1. 7&1 is nonzero, so the checkbox is
        // refreshed, but 6&1 is 0, so the name is neither read nor written.
        long enableMask = 7L & mDirtyFlags;
        if (enableMask != 0L) {
            if ((mDirtyFlags & 6L) != 0L && playconfigitemviewmodel != null) {
                playconfigitemviewmodelPlayConfigName = playconfigitemviewmodel.playConfigName;
            }

            ObservableBoolean Enable = null;
            if (playconfigitemviewmodel != null) {
                Enable = playconfigitemviewmodel.enable;
            }

            // Points listener slot 0 at the current enable observable and drops the one from any
            // previous view model; a null value only unregisters.
            this.updateRegistration(0, Enable);
            if (Enable != null) {
                playconfigitemviewmodelEnable = Enable.get();
            }
        }

        if (enableMask != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.check, playconfigitemviewmodelEnable);
        }

        if ((4L & mDirtyFlags) != 0L) {
            // Runs only on full invalidation (bit 4), so the inverse listener is attached once
            // rather than on every toggle.
            CompoundButtonBindingAdapter.setListeners(this.check, (CompoundButton.OnCheckedChangeListener) null, this.checkandroidCheckedAttrChanged);
        }

        if ((6L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, playconfigitemviewmodelPlayConfigName);
        }

    }

    private InverseBindingListener checkandroidCheckedAttrChanged = new InverseBindingListener() {
        public void onChange() {
            // Called when the checkbox state changes; without a view model or an enable field the
            // new state is simply not stored. Setting enable fires onFieldChange, which schedules
            // a rebind that pushes the same value back to the checkbox.
            boolean checkandroidChecked = PlayconfigItemBindingImpl.this.check.isChecked();
            PlayConfigViewModel.PlayConfigItemViewModel playconfigitemviewmodel = PlayconfigItemBindingImpl.this.mPlayConfigItemViewModel;
            boolean playconfigitemviewmodelJavaLangObjectNull = false;
            playconfigitemviewmodelJavaLangObjectNull = playconfigitemviewmodel != null;
            if (playconfigitemviewmodelJavaLangObjectNull) {
                ObservableBoolean Enable = playconfigitemviewmodel.enable;
                playconfigitemviewmodelJavaLangObjectNull = Enable != null;
                if (playconfigitemviewmodelJavaLangObjectNull) {
                    Enable.set(checkandroidChecked);
                }
            }

        }
    };
}
