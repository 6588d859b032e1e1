/*
 * Binds a panel layout to a PanelViewModel2, copying eleven observable String fields into eleven
 * TextViews under a LinearLayout root, and hands four id-bearing ImageViews to the superclass. All
 * pending work lives in one long bitmask, mDirtyFlags: bits 0–10 mark single fields, bit 11 a new
 * view model and bit 12 a full invalidation (see the flag mapping at the end). setPanelViewModel2,
 * invalidateAll and the onChange handlers only set bits and ask for a rebind. executeBindings
 * later takes and clears the mask under the instance lock, re-registers listeners, reads the
 * changed fields and writes only the matching views. The constructor calls invalidateAll so the
 * first pass fills every view.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public class PorcelainBody1BindingPortImpl extends PorcelainBody1Binding {

    /**
     * Null tells mapBindings that the layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four view ids to their slots in the bindings array. Slots 0–11 hold the views found
     * through binding tags, and slots 12–15 hold these ImageViews.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id img_icon_version lands in bindings[12], which the constructor
        // passes to super as the last ImageView.
        sViewsWithIds.put(R.id.img_icon_version, 12);
        sViewsWithIds.put(R.id.img_icon_resolution, 13);
        sViewsWithIds.put(R.id.img_icon_state, 14);
        sViewsWithIds.put(R.id.img_icon_space, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to bit 12. It
     * is read and written only inside synchronized(this), because change callbacks and the rebind
     * pass can run on different threads.
     */
    private long mDirtyFlags = -1L;

    public PorcelainBody1BindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 16 views, one per slot: 0–11 from
        // binding tags and 12–15 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PorcelainBody1BindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable listener slots, matching cases 0–10 in onFieldChange and
        // the updateRegistration calls. The ImageView arguments are positional: bindings[13]
        // (resolution) goes first and bindings[12] (version) last, so reordering them would attach
        // the wrong icons to the superclass fields.
        super(bindingComponent, root, 11
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[12]
        );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the placeholder tag that mapBindings used to find this view, so the view carries
        // no binding tag afterwards; the same is done for each bound view below.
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
        // Stores this binding on the root view, so a later lookup on that root returns this
        // instance.
        setRootTag(root);
        // Schedules the first full pass; without it the text views stay empty until some field
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because bit 12 is part of every test mask in executeBindings
            // (0x1fff and each 0x18xx, 0x19xx, 0x1a00 or 0x1c00 mask), so it alone forces every
            // field to be re-read and every view rewritten.
            mDirtyFlags = 0x1000L;
        }
        // Only schedules executeBindings, so several invalidations before the pass collapse into
        // one update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any invalidation or change until executeBindings takes the mask and resets
            // it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 36 is the same variable id that setPanelViewModel2 passes to notifyPropertyChanged. Any
        // other id returns false, telling the caller that this layout has no such variable.
        if (36 == variableId) {
            setPanelViewModel2((com.cytadex.viewmodel.PanelViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted: the next pass then finds no fields, unregisters all eleven slots and sets
     * every text from null.
     */
    public void setPanelViewModel2(@Nullable com.cytadex.viewmodel.PanelViewModel2 PanelViewModel2) {
        this.mPanelViewModel2 = PanelViewModel2;
        synchronized (this) {
            // Bit 11 (0x800) is part of every per-field mask, so the next pass re-reads all eleven
            // fields and moves each listener from the old model's fields to the new one's.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that variable 36 changed.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration, for example 0
        // for density and 10 for nkVersion. Unknown slots return false, so no rebind is requested
        // for them.
        switch (localFieldId) {
            case 0:
                return onChangePanelViewModel2Density((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangePanelViewModel2Resolution((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangePanelViewModel2AppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangePanelViewModel2Ipaddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangePanelViewModel2Gateway((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangePanelViewModel2Macaddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangePanelViewModel2CpuVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangePanelViewModel2NetMode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangePanelViewModel2ConnectStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangePanelViewModel2ServerAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10:
                return onChangePanelViewModel2NkVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * A change counts only when fieldId is BR._all; then it marks bit 0 and returns true, so the
     * caller schedules a rebind. Any other fieldId is ignored and returns false.
     */
    private boolean onChangePanelViewModel2Density(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2Density, int fieldId) {
        if (fieldId == com.cytadex.brplay.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as density, but it marks bit 1 (0x2), which only the resolution read and
     * mboundView4 test for (mask 0x1802).
     */
    private boolean onChangePanelViewModel2Resolution(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2Resolution, int fieldId) {
        if (fieldId == com.cytadex.brplay.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 2 (0x4), which drives the appVersion read and mboundView2.
     */
    private boolean onChangePanelViewModel2AppVersion(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2AppVersion, int fieldId) {
        if (fieldId == com.cytadex.brplay.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 3 (0x8), which drives ipaddress and mboundView10.
     */
    private boolean onChangePanelViewModel2Ipaddress(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2Ipaddress, int fieldId) {
        if (fieldId == com.cytadex.brplay.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 4 (0x10), which drives gateway and mboundView11.
     */
    private boolean onChangePanelViewModel2Gateway(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2Gateway, int fieldId) {
        if (fieldId == com.cytadex.brplay.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 5 (0x20), which drives macaddress and mboundView9.
     */
    private boolean onChangePanelViewModel2Macaddress(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2Macaddress, int fieldId) {
        if (fieldId == com.cytadex.brplay.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 6 (0x40), which drives cpuVersion and mboundView1.
     */
    private boolean onChangePanelViewModel2CpuVersion(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2CpuVersion, int fieldId) {
        if (fieldId == com.cytadex.brplay.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 7 (0x80), which drives netMode and mboundView8.
     */
    private boolean onChangePanelViewModel2NetMode(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2NetMode, int fieldId) {
        if (fieldId == com.cytadex.brplay.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 8 (0x100), which drives connectStatus and mboundView6.
     */
    private boolean onChangePanelViewModel2ConnectStatus(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2ConnectStatus, int fieldId) {
        if (fieldId == com.cytadex.brplay.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 9 (0x200), which drives serverAddress and mboundView7.
     */
    private boolean onChangePanelViewModel2ServerAddress(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2ServerAddress, int fieldId) {
        if (fieldId == com.cytadex.brplay.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 10 (0x400), which drives nkVersion and mboundView3.
     */
    private boolean onChangePanelViewModel2NkVersion(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2NkVersion, int fieldId) {
        if (fieldId == com.cytadex.brplay.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A field that changes during the pass
        // sets a fresh bit and causes another pass, and its change is not wiped by this pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String panelViewModel2NkVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2Density = null;
        java.lang.String panelViewModel2DensityGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2Resolution = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2AppVersion = null;
        java.lang.String panelViewModel2Get = null;
        java.lang.String panelViewModel2ResolutionGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2Ipaddress = null;
        java.lang.String panelViewModel2CpuVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2Gateway = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2Macaddress = null;
        java.lang.String panelViewModel2IpaddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2CpuVersion = null;
        java.lang.String panelViewModel2MacaddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2NetMode = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2ConnectStatus = null;
        java.lang.String panelViewModel2NetModeGet = null;
        java.lang.String panelViewModel2GatewayGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2ServerAddress = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2NkVersion = null;
        java.lang.String panelViewModel2ServerAddressGet = null;
        // The view model is read once into a local, so one pass never mixes fields from two models
        // if the setter runs at the same time.
        com.cytadex.viewmodel.PanelViewModel2 panelViewModel2 = mPanelViewModel2;
        java.lang.String panelViewModel2ConnectStatusGet = null;

        // 0x1fff covers all 13 bits. When the mask is 0, nothing is read and every write test
        // below also fails.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is bit 0 (density), bit 11 (new model) and bit 12 (invalidateAll). Example:
            // after setPanelViewModel2 the mask is 0x800, and 0x800 & 0x1801 is not 0, so density
            // is read again. After a density-only change the mask is 0x1, and 0x1 & 0x1802 is 0,
            // so resolution is skipped.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (panelViewModel2 != null) {
                        // read PanelViewModel2.density
                        panelViewModel2Density = panelViewModel2.density;
                    }
                    // Runs even when the field is null: slot 0's listener is moved to the current
                    // ObservableField, or dropped for null, so later density changes reach
                    // onFieldChange case 0.
                    updateRegistration(0, panelViewModel2Density);


                    // When there is no model or no field, the value stays null and the view is
                    // given null.
                    if (panelViewModel2Density != null) {
                        // read PanelViewModel2.density.get()
                        panelViewModel2DensityGet = panelViewModel2Density.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (panelViewModel2 != null) {
                        // read PanelViewModel2.resolution
                        panelViewModel2Resolution = panelViewModel2.resolution;
                    }
                    updateRegistration(1, panelViewModel2Resolution);


                    if (panelViewModel2Resolution != null) {
                        // read PanelViewModel2.resolution.get()
                        panelViewModel2ResolutionGet = panelViewModel2Resolution.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (panelViewModel2 != null) {
                        // read PanelViewModel2.appVersion
                        panelViewModel2AppVersion = panelViewModel2.appVersion;
                    }
                    updateRegistration(2, panelViewModel2AppVersion);


                    // The value lands in panelViewModel2Get, which is appVersion's text for
                    // mboundView2.
                    if (panelViewModel2AppVersion != null) {
                        // read PanelViewModel2.appVersion.get()
                        panelViewModel2Get = panelViewModel2AppVersion.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (panelViewModel2 != null) {
                        // read PanelViewModel2.ipaddress
                        panelViewModel2Ipaddress = panelViewModel2.ipaddress;
                    }
                    updateRegistration(3, panelViewModel2Ipaddress);


                    if (panelViewModel2Ipaddress != null) {
                        // read PanelViewModel2.ipaddress.get()
                        panelViewModel2IpaddressGet = panelViewModel2Ipaddress.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (panelViewModel2 != null) {
                        // read PanelViewModel2.gateway
                        panelViewModel2Gateway = panelViewModel2.gateway;
                    }
                    updateRegistration(4, panelViewModel2Gateway);


                    if (panelViewModel2Gateway != null) {
                        // read PanelViewModel2.gateway.get()
                        panelViewModel2GatewayGet = panelViewModel2Gateway.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (panelViewModel2 != null) {
                        // read PanelViewModel2.macaddress
                        panelViewModel2Macaddress = panelViewModel2.macaddress;
                    }
                    updateRegistration(5, panelViewModel2Macaddress);


                    if (panelViewModel2Macaddress != null) {
                        // read PanelViewModel2.macaddress.get()
                        panelViewModel2MacaddressGet = panelViewModel2Macaddress.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (panelViewModel2 != null) {
                        // read PanelViewModel2.cpuVersion
                        panelViewModel2CpuVersion = panelViewModel2.cpuVersion;
                    }
                    updateRegistration(6, panelViewModel2CpuVersion);


                    if (panelViewModel2CpuVersion != null) {
                        // read PanelViewModel2.cpuVersion.get()
                        panelViewModel2CpuVersionGet = panelViewModel2CpuVersion.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (panelViewModel2 != null) {
                        // read PanelViewModel2.netMode
                        panelViewModel2NetMode = panelViewModel2.netMode;
                    }
                    updateRegistration(7, panelViewModel2NetMode);


                    if (panelViewModel2NetMode != null) {
                        // read PanelViewModel2.netMode.get()
                        panelViewModel2NetModeGet = panelViewModel2NetMode.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (panelViewModel2 != null) {
                        // read PanelViewModel2.connectStatus
                        panelViewModel2ConnectStatus = panelViewModel2.connectStatus;
                    }
                    updateRegistration(8, panelViewModel2ConnectStatus);


                    if (panelViewModel2ConnectStatus != null) {
                        // read PanelViewModel2.connectStatus.get()
                        panelViewModel2ConnectStatusGet = panelViewModel2ConnectStatus.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (panelViewModel2 != null) {
                        // read PanelViewModel2.serverAddress
                        panelViewModel2ServerAddress = panelViewModel2.serverAddress;
                    }
                    updateRegistration(9, panelViewModel2ServerAddress);


                    if (panelViewModel2ServerAddress != null) {
                        // read PanelViewModel2.serverAddress.get()
                        panelViewModel2ServerAddressGet = panelViewModel2ServerAddress.get();
                    }
            }
            // 0x1c00 is bit 10 (nkVersion) together with bits 11 and 12.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (panelViewModel2 != null) {
                        // read PanelViewModel2.nkVersion
                        panelViewModel2NkVersion = panelViewModel2.nkVersion;
                    }
                    updateRegistration(10, panelViewModel2NkVersion);


                    if (panelViewModel2NkVersion != null) {
                        // read PanelViewModel2.nkVersion.get()
                        panelViewModel2NkVersionGet = panelViewModel2NkVersion.get();
                    }
            }
        }
        // Each write uses the same mask as its read block, so a view is written only when its
        // value was just read. Views whose bits are clear keep their current text.
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, panelViewModel2CpuVersionGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, panelViewModel2IpaddressGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, panelViewModel2GatewayGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, panelViewModel2Get);
        }
        // mboundView3 shows nkVersion and is written on bit 10, a new model or a full
        // invalidation.
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, panelViewModel2NkVersionGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, panelViewModel2ResolutionGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, panelViewModel2DensityGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, panelViewModel2ConnectStatusGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, panelViewModel2ServerAddressGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, panelViewModel2NetModeGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, panelViewModel2MacaddressGet);
        }
    }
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
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
