/*
 * Binds a PanelViewModel2's seven observable string fields to seven text views under a
 * LinearLayout root, and passes three image views to the base type. Setting the view model, a
 * field change or invalidateAll only sets bits in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings then takes and clears those bits and rewrites only the text views whose
 * bits are set. Each field has one flag bit and one listener slot with the same index, so the slot
 * numbers in onFieldChange, its flags and the updateRegistration calls must stay aligned.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public class Porcelain1Body1BindingPortImpl extends Porcelain1Body1Binding  {

    /**
     * No included layouts are declared, so mapBindings resolves only views in this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the three image view ids in fixed slots 8 to 10 of the bindings array. Slots 0 to 7
     * hold the root and the seven text views read in the constructor, which is why the array size
     * given to mapBindings is 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_icon_version, 8);
        sViewsWithIds.put(R.id.img_icon_resolution, 9);
        sViewsWithIds.put(R.id.img_icon_space, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text views 1 to 7 show appVersion, nkVersion, resolution, density, macaddress, ipaddress and
     * gateway, in that order, as written in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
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

    /**
     * Collects the layout's views into an 11-slot array and hands it to the private constructor.
     */
    public Porcelain1Body1BindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private Porcelain1Body1BindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of observable fields this binding can listen to, matching slots 0 to
        // 6 used by updateRegistration. The image views go to the base type from slots 9, 10 and
        // 8, in that order.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the view carried in the layout. The same is done for each bound view
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Forces a first full pass so every text view is written once a rebind runs, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any flag bit is set. executeBindings clears all bits as it starts, so
     * this turns false once a pass has taken its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 36 and casts the value to PanelViewModel2. Any other id returns
     * false and changes nothing; a value of another type under id 36 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // The field is assigned before the flag is set, so a rebind triggered by this change reads
        // the new view model.
        this.mPanelViewModel2 = PanelViewModel2;
        synchronized(this) {
            // Bit 0x80 is part of every field's mask, so a new view model makes the next pass
            // re-read and re-register all seven fields. That moves the listeners off the old
            // model's fields.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding that variable 36 changed, then schedules the rebind.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Called when a field registered through updateRegistration reports a change. localFieldId is
     * the slot it was registered in, 0 to 6, and picks which field's flag to set. Any other slot
     * returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePanelViewModel2Macaddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePanelViewModel2Density((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePanelViewModel2Resolution((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePanelViewModel2AppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePanelViewModel2Ipaddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePanelViewModel2Gateway((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangePanelViewModel2NkVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these seven handlers sets its field's flag and returns true to request a rebind, but
     * only when fieldId is 0, the id an ObservableField reports when its value is set. Any other
     * fieldId returns false and sets nothing.
     */
    private boolean onChangePanelViewModel2Macaddress(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2Macaddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelViewModel2Density(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2Density, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelViewModel2Resolution(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2Resolution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelViewModel2AppVersion(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2AppVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelViewModel2Ipaddress(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2Ipaddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelViewModel2Gateway(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2Gateway, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelViewModel2NkVersion(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2NkVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each field only when its own bit, 0x80 or 0x100 is set, then writes only the matching
     * text views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step. A change arriving during this pass
        // then sets fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2Resolution = null;
        java.lang.String panelViewModel2NkVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2Density = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2NkVersion = null;
        com.cytadex.viewmodel.PanelViewModel2 panelViewModel2 = mPanelViewModel2;
        java.lang.String panelViewModel2GatewayGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2Macaddress = null;
        java.lang.String panelViewModel2MacaddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2Ipaddress = null;
        java.lang.String panelViewModel2IpaddressGet = null;
        java.lang.String panelViewModel2AppVersionGet = null;
        java.lang.String panelViewModel2DensityGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2Gateway = null;
        java.lang.String panelViewModel2ResolutionGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2AppVersion = null;

        // 0x1ff covers all nine flag bits; with none set there is nothing to read or write.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is macaddress's own bit 0x1 plus 0x80 and 0x100. For example, after only
            // macaddress changes the flags are 0x1. 0x1 & 0x181 is nonzero while 0x1 & 0x182 is 0,
            // so only this block and the mboundView5 write below run.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (panelViewModel2 != null) {
                        // read panelViewModel2.macaddress
                        panelViewModel2Macaddress = panelViewModel2.macaddress;
                    }
                    // Runs even when the view model is null. Slot 0 then registers null and stops
                    // listening to whatever field it watched before.
                    updateRegistration(0, panelViewModel2Macaddress);


                    // A null view model or null field leaves the value null, and that null is
                    // passed to setText below.
                    if (panelViewModel2Macaddress != null) {
                        // read panelViewModel2.macaddress.get()
                        panelViewModel2MacaddressGet = panelViewModel2Macaddress.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (panelViewModel2 != null) {
                        // read panelViewModel2.density
                        panelViewModel2Density = panelViewModel2.density;
                    }
                    updateRegistration(1, panelViewModel2Density);


                    if (panelViewModel2Density != null) {
                        // read panelViewModel2.density.get()
                        panelViewModel2DensityGet = panelViewModel2Density.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (panelViewModel2 != null) {
                        // read panelViewModel2.resolution
                        panelViewModel2Resolution = panelViewModel2.resolution;
                    }
                    updateRegistration(2, panelViewModel2Resolution);


                    if (panelViewModel2Resolution != null) {
                        // read panelViewModel2.resolution.get()
                        panelViewModel2ResolutionGet = panelViewModel2Resolution.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (panelViewModel2 != null) {
                        // read panelViewModel2.appVersion
                        panelViewModel2AppVersion = panelViewModel2.appVersion;
                    }
                    updateRegistration(3, panelViewModel2AppVersion);


                    if (panelViewModel2AppVersion != null) {
                        // read panelViewModel2.appVersion.get()
                        panelViewModel2AppVersionGet = panelViewModel2AppVersion.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (panelViewModel2 != null) {
                        // read panelViewModel2.ipaddress
                        panelViewModel2Ipaddress = panelViewModel2.ipaddress;
                    }
                    updateRegistration(4, panelViewModel2Ipaddress);


                    if (panelViewModel2Ipaddress != null) {
                        // read panelViewModel2.ipaddress.get()
                        panelViewModel2IpaddressGet = panelViewModel2Ipaddress.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (panelViewModel2 != null) {
                        // read panelViewModel2.gateway
                        panelViewModel2Gateway = panelViewModel2.gateway;
                    }
                    updateRegistration(5, panelViewModel2Gateway);


                    if (panelViewModel2Gateway != null) {
                        // read panelViewModel2.gateway.get()
                        panelViewModel2GatewayGet = panelViewModel2Gateway.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (panelViewModel2 != null) {
                        // read panelViewModel2.nkVersion
                        panelViewModel2NkVersion = panelViewModel2.nkVersion;
                    }
                    updateRegistration(6, panelViewModel2NkVersion);


                    if (panelViewModel2NkVersion != null) {
                        // read panelViewModel2.nkVersion.get()
                        panelViewModel2NkVersionGet = panelViewModel2NkVersion.get();
                    }
            }
        }
        // Each write uses the same mask as the read above it, so a text view is set only in a pass
        // that also read its value. Values not read stay null, but their views are skipped.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, panelViewModel2AppVersionGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, panelViewModel2NkVersionGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, panelViewModel2ResolutionGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, panelViewModel2DensityGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, panelViewModel2MacaddressGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, panelViewModel2IpaddressGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, panelViewModel2GatewayGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): panelViewModel2.macaddress
        flag 1 (0x2L): panelViewModel2.density
        flag 2 (0x4L): panelViewModel2.resolution
        flag 3 (0x8L): panelViewModel2.appVersion
        flag 4 (0x10L): panelViewModel2.ipaddress
        flag 5 (0x20L): panelViewModel2.gateway
        flag 6 (0x40L): panelViewModel2.nkVersion
        flag 7 (0x80L): panelViewModel2
        flag 8 (0x100L): null
    flag mapping end*/
}
