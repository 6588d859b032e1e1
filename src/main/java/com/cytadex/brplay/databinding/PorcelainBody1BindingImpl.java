/*
 * Keeps eleven text views of an inflated layout in step with eleven string observable fields of a
 * PanelViewModel2. The data-binding base class supplies listener registration and rebind
 * scheduling. setPanelViewModel2 (or setVariable) stores the model and marks it dirty, and
 * onFieldChange marks one bit per changed field. Later, executeBindings reads the dirty bits,
 * re-registers listeners on the current model's fields and pushes their values into the matching
 * text views. All of these share the mDirtyFlags bit set, which is read and written only inside
 * blocks locked on this object.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

/**
 * Holds no included layouts; the four image views are passed up to the superclass, while the root
 * and eleven text views stay private here.
 */
public class PorcelainBody1BindingImpl extends PorcelainBody1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included sub-layouts, so mapBindings gets null here and hasPendingBindings
        // has only the local flags to check.
        sIncludes = null;
        // Views found by id are stored at the index given here in the bindings array; indices 12
        // to 15 sit above the root (0) and the text views (1 to 11), which is why the array has 16
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon_version, 12);
        sViewsWithIds.put(R.id.img_icon_resolution, 13);
        sViewsWithIds.put(R.id.img_icon_state, 14);
        sViewsWithIds.put(R.id.img_icon_space, 15);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each of mboundView1 to mboundView11 shows one model field, paired in executeBindings; for
     * example mboundView1 shows cpuVersion and mboundView10 shows ipaddress, so view numbers do
     * not follow flag numbers.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the view tree under root once, filling a 16-slot array by tag or by the id
     * table, and the private constructor then takes views out of that array.
     */
    public PorcelainBody1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PorcelainBody1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable slots, matching the ids 0 to 10 used by
        // updateRegistration and onFieldChange; the image views go in the superclass's parameter
        // order, not array order, so 13, 15, 14, 12 must keep lining up with the id table.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            );
        // Each tag is cleared once the view is captured, because mapBindings has already used it
        // to locate the view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The binding is attached to the root before the first rebind is requested, so it can be
        // looked up from the root view from then on.
        setRootTag(root);
        // Starts the first full pass; invalidateAll overwrites the field's all-ones initial value
        // with 0x1000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask executeBindings tests (e.g. 0x1801, 0x1c00), so a
                // full invalidation re-reads, re-registers and rewrites all eleven fields; plain
                // assignment drops other pending bits, which 0x1000 covers anyway.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings rather than running it inline, so several
        // changes before the next pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 36 is recognised; any other id returns false so the caller can tell this
     * layout has no such variable, while a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36: binding id of panelViewModel2
        if (36 == variableId) {
            setPanelViewModel2((com.cytadex.viewmodel.PanelViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPanelViewModel2(@Nullable com.cytadex.viewmodel.PanelViewModel2 PanelViewModel2) {
        // The field is written before the dirty bit is set, so the executeBindings that this
        // change triggers reads the new model.
        this.mPanelViewModel2 = PanelViewModel2;
        synchronized(this) {
            // 0x800 is in every field mask, so replacing the model, including with null, re-reads
            // all eleven fields and moves each listener from the old model's field to the new
            // one's.
            mDirtyFlags |= 0x800L;
        }
        // Observers of the binding itself hear of property 36 before the rebind is scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so case n must stay paired with
        // updateRegistration(n, ...) in executeBindings and with dirty bit 1 << n; unknown slots
        // return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePanelViewModel2Density((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePanelViewModel2Resolution((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePanelViewModel2AppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePanelViewModel2Ipaddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePanelViewModel2Gateway((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePanelViewModel2Macaddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangePanelViewModel2CpuVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePanelViewModel2NetMode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangePanelViewModel2ConnectStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangePanelViewModel2ServerAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangePanelViewModel2NkVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePanelViewModel2Density(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2Density, int fieldId) {
        // Only notification id 0, the id ObservableField.set sends, counts; any other id returns
        // false, and returning true tells the base class to request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangePanelViewModel2Resolution(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2Resolution, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2 matches only the 0x1802 masks, so a resolution change re-reads that one
            // field and rewrites only mboundView4.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangePanelViewModel2AppVersion(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2AppVersion, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangePanelViewModel2Ipaddress(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2Ipaddress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangePanelViewModel2Gateway(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2Gateway, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x10 reaches only the gateway read and mboundView11.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangePanelViewModel2Macaddress(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2Macaddress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangePanelViewModel2CpuVersion(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2CpuVersion, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangePanelViewModel2NetMode(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2NetMode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangePanelViewModel2ConnectStatus(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2ConnectStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangePanelViewModel2ServerAddress(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2ServerAddress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangePanelViewModel2NkVersion(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2NkVersion, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x400 reaches only the 0x1c00 blocks: the nkVersion read and mboundView3.
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a field changing while views are
        // written sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so with no model each view written in this pass receives
        // null text and each slot is unregistered.
        java.lang.String panelViewModel2ResolutionGet = null;
        java.lang.String panelViewModel2NkVersionGet = null;
        java.lang.String panelViewModel2IpaddressGet = null;
        java.lang.String panelViewModel2GatewayGet = null;
        java.lang.String panelViewModel2ConnectStatusGet = null;
        java.lang.String panelViewModel2CpuVersionGet = null;
        java.lang.String panelViewModel2DensityGet = null;
        java.lang.String panelViewModel2AppVersionGet = null;
        java.lang.String panelViewModel2ServerAddressGet = null;
        java.lang.String panelViewModel2MacaddressGet = null;
        com.cytadex.viewmodel.PanelViewModel2 panelViewModel2 = mPanelViewModel2;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2Resolution = null;
        java.lang.String panelViewModel2NetModeGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2Ipaddress = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2Gateway = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2Macaddress = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2CpuVersion = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2Density = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2ConnectStatus = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2AppVersion = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2NetMode = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2ServerAddress = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2NkVersion = null;

        // 0x1fff covers all thirteen bits, so this outer test only skips the reads when nothing at
        // all is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is the density bit 0x1 plus model bit 0x800 plus full-invalidate bit 0x1000;
            // after setPanelViewModel2 the flags are 0x800, and 0x800 & 0x1801 = 0x800 is
            // non-zero, so density is re-read.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (panelViewModel2 != null) {
                        // read panelViewModel2.density
                        panelViewModel2Density = panelViewModel2.density;
                    }
                    // Called even when the field is null, so a listener left on the previous
                    // model's field is removed; with a non-null field, later changes arrive at
                    // onFieldChange as slot 0.
                    updateRegistration(0, panelViewModel2Density);


                    // get() may itself return null, and that null is passed on to the view
                    // unchanged.
                    if (panelViewModel2Density != null) {
                        // read panelViewModel2.density.get()
                        panelViewModel2DensityGet = panelViewModel2Density.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (panelViewModel2 != null) {
                        // read panelViewModel2.resolution
                        panelViewModel2Resolution = panelViewModel2.resolution;
                    }
                    updateRegistration(1, panelViewModel2Resolution);


                    if (panelViewModel2Resolution != null) {
                        // read panelViewModel2.resolution.get()
                        panelViewModel2ResolutionGet = panelViewModel2Resolution.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (panelViewModel2 != null) {
                        // read panelViewModel2.appVersion
                        panelViewModel2AppVersion = panelViewModel2.appVersion;
                    }
                    updateRegistration(2, panelViewModel2AppVersion);


                    if (panelViewModel2AppVersion != null) {
                        // read panelViewModel2.appVersion.get()
                        panelViewModel2AppVersionGet = panelViewModel2AppVersion.get();
                    }
            }
            // For example, ipaddress.set on the current model leads to onFieldChange(3, ..., 0)
            // and flag 0x8; 0x8 & 0x1808 is non-zero but 0x8 & every other mask is zero, so only
            // this block and mboundView10 run.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (panelViewModel2 != null) {
                        // read panelViewModel2.ipaddress
                        panelViewModel2Ipaddress = panelViewModel2.ipaddress;
                    }
                    updateRegistration(3, panelViewModel2Ipaddress);


                    if (panelViewModel2Ipaddress != null) {
                        // read panelViewModel2.ipaddress.get()
                        panelViewModel2IpaddressGet = panelViewModel2Ipaddress.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (panelViewModel2 != null) {
                        // read panelViewModel2.gateway
                        panelViewModel2Gateway = panelViewModel2.gateway;
                    }
                    updateRegistration(4, panelViewModel2Gateway);


                    if (panelViewModel2Gateway != null) {
                        // read panelViewModel2.gateway.get()
                        panelViewModel2GatewayGet = panelViewModel2Gateway.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (panelViewModel2 != null) {
                        // read panelViewModel2.macaddress
                        panelViewModel2Macaddress = panelViewModel2.macaddress;
                    }
                    updateRegistration(5, panelViewModel2Macaddress);


                    if (panelViewModel2Macaddress != null) {
                        // read panelViewModel2.macaddress.get()
                        panelViewModel2MacaddressGet = panelViewModel2Macaddress.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (panelViewModel2 != null) {
                        // read panelViewModel2.cpuVersion
                        panelViewModel2CpuVersion = panelViewModel2.cpuVersion;
                    }
                    updateRegistration(6, panelViewModel2CpuVersion);


                    if (panelViewModel2CpuVersion != null) {
                        // read panelViewModel2.cpuVersion.get()
                        panelViewModel2CpuVersionGet = panelViewModel2CpuVersion.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (panelViewModel2 != null) {
                        // read panelViewModel2.netMode
                        panelViewModel2NetMode = panelViewModel2.netMode;
                    }
                    updateRegistration(7, panelViewModel2NetMode);


                    if (panelViewModel2NetMode != null) {
                        // read panelViewModel2.netMode.get()
                        panelViewModel2NetModeGet = panelViewModel2NetMode.get();
                    }
            }
            // 0x1900 is the connectStatus bit 0x100 plus the model and full-invalidate bits.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (panelViewModel2 != null) {
                        // read panelViewModel2.connectStatus
                        panelViewModel2ConnectStatus = panelViewModel2.connectStatus;
                    }
                    updateRegistration(8, panelViewModel2ConnectStatus);


                    if (panelViewModel2ConnectStatus != null) {
                        // read panelViewModel2.connectStatus.get()
                        panelViewModel2ConnectStatusGet = panelViewModel2ConnectStatus.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (panelViewModel2 != null) {
                        // read panelViewModel2.serverAddress
                        panelViewModel2ServerAddress = panelViewModel2.serverAddress;
                    }
                    updateRegistration(9, panelViewModel2ServerAddress);


                    if (panelViewModel2ServerAddress != null) {
                        // read panelViewModel2.serverAddress.get()
                        panelViewModel2ServerAddressGet = panelViewModel2ServerAddress.get();
                    }
            }
            // 0x1c00 is 0x400 plus 0x800 plus 0x1000, so the nkVersion slot is refreshed on its
            // own change, a new model or a full invalidation.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (panelViewModel2 != null) {
                        // read panelViewModel2.nkVersion
                        panelViewModel2NkVersion = panelViewModel2.nkVersion;
                    }
                    updateRegistration(10, panelViewModel2NkVersion);


                    if (panelViewModel2NkVersion != null) {
                        // read panelViewModel2.nkVersion.get()
                        panelViewModel2NkVersionGet = panelViewModel2NkVersion.get();
                    }
            }
        }
        // Views are written under the same masks as their reads, so a view is only touched when
        // its value was just read in this pass; otherwise its local would still be null and
        // writing it would blank the view.
        if ((dirtyFlags & 0x1840L) != 0) {

            // The data-binding text adapter leaves the view alone when the new text equals what it
            // already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, panelViewModel2CpuVersionGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // mboundView10 pairs with bit 0x8; any renumbering must move the mask and the value
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, panelViewModel2IpaddressGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, panelViewModel2GatewayGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // mboundView2 shows appVersion, gated by the same 0x1804 mask as its read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, panelViewModel2AppVersionGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // mboundView3 shows nkVersion, gated by the same 0x1c00 mask as its read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, panelViewModel2NkVersionGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, panelViewModel2ResolutionGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // mboundView5 shows density; after a density-only change this is the single view
            // written in the pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, panelViewModel2DensityGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // mboundView6 shows connectStatus, gated by the same 0x1900 mask as its read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, panelViewModel2ConnectStatusGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, panelViewModel2ServerAddressGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // mboundView8 shows netMode; bit 0x80 reaches only this write and its read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, panelViewModel2NetModeGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // mboundView9 shows macaddress, the last view; like every write here it follows its
            // read's mask, so its text stays as it was when neither bit 0x20 nor either shared bit
            // is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, panelViewModel2MacaddressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): panelViewModel2.density
        flag 1 (0x2L): panelViewModel2.resolution
        flag 2 (0x4L): panelViewModel2.appVersion
        flag 3 (0x8L): panelViewModel2.ipaddress
        flag 4 (0x10L): panelViewModel2.gateway
        flag 5 (0x20L): panelViewModel2.macaddress
        flag 6 (0x40L): panelViewModel2.cpuVersion
        flag 7 (0x80L): panelViewModel2.netMode
        flag 8 (0x100L): panelViewModel2.connectStatus
        flag 9 (0x200L): panelViewModel2.serverAddress
        flag 10 (0x400L): panelViewModel2.nkVersion
        flag 11 (0x800L): panelViewModel2
        flag 12 (0x1000L): null
    flag mapping end*/
}
