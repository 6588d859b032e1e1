/*
 * Shows seven PanelViewModel2 strings (appVersion, nkVersion, resolution, density, macaddress,
 * ipaddress, gateway) in the panel's TextViews and keeps them current. Each string is an
 * ObservableField held in its own listener slot, 0 to 6. A change to one field sets that field's
 * own bit in mDirtyFlags, replacing the view model sets bit 128, and invalidateAll sets bit 256.
 * executeBindings snapshots and clears the bits, re-reads and re-registers only the fields whose
 * bit or a global bit is set, and updates only the matching TextViews.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelViewModel2;

public class Porcelain1Body1BindingImpl extends Porcelain1Body1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the three icons are listed, at binding indexes 8 to 10, after the root (0) and the
        // seven bound text views (1 to 7), for 11 in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon_version, 8);
        sViewsWithIds.put(R.id.img_icon_resolution, 9);
        sViewsWithIds.put(R.id.img_icon_space, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 flag changes to macaddress, density, resolution, appVersion,
     * ipaddress, gateway and nkVersion (slots 0 to 6). Bit 128 means the view model was replaced
     * and bit 256 means full invalidation. Every read and write is made under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public Porcelain1Body1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private Porcelain1Body1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots. The icons are passed as resolution (9), space (10) and version (8)
        // to match the order of the parent constructor's parameters.
        super(bindingComponent, root, 7, (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 256 on its own matches every mask in executeBindings, since each mask includes it.
            this.mDirtyFlags = 256L;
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
        // 36 matches the id announced by notifyPropertyChanged in setPanelViewModel2; other ids
        // return false.
        if (36 == variableId) {
            this.setPanelViewModel2((PanelViewModel2) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 128 makes the next pass re-read all seven fields from the new view model and move the
     * listeners onto its observables. With null, every string stays null when it is written.
     */
    public void setPanelViewModel2(@Nullable PanelViewModel2 PanelViewModel2) {
        this.mPanelViewModel2 = PanelViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, so case n must
     * stay paired with slot n there; each cast relies on that pairing.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangePanelViewModel2Macaddress((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangePanelViewModel2Density((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangePanelViewModel2Resolution((ObservableField<String>) object, fieldId);
            case 3:
                return this.onChangePanelViewModel2AppVersion((ObservableField<String>) object, fieldId);
            case 4:
                return this.onChangePanelViewModel2Ipaddress((ObservableField<String>) object, fieldId);
            case 5:
                return this.onChangePanelViewModel2Gateway((ObservableField<String>) object, fieldId);
            case 6:
                return this.onChangePanelViewModel2NkVersion((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePanelViewModel2Macaddress(ObservableField<String> PanelViewModel2Macaddress, int fieldId) {
        // Only a whole-field notification (fieldId 0, as ObservableField.set sends) counts; the
        // same rule holds in the six handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePanelViewModel2Density(ObservableField<String> PanelViewModel2Density, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePanelViewModel2Resolution(ObservableField<String> PanelViewModel2Resolution, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePanelViewModel2AppVersion(ObservableField<String> PanelViewModel2AppVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePanelViewModel2Ipaddress(ObservableField<String> PanelViewModel2Ipaddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePanelViewModel2Gateway(ObservableField<String> PanelViewModel2Gateway, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePanelViewModel2NkVersion(ObservableField<String> PanelViewModel2NkVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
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
            // Clearing under the lock lets a change raised while views are being updated schedule
            // a fresh pass.
            this.mDirtyFlags = 0L;
        }
        PanelViewModel2 panelviewmodel2 = this.mPanelViewModel2;
        String panelviewmodel2Macaddress = null;
        String panelviewmodel2Density = null;
        String panelviewmodel2Resolution = null;
        String panelviewmodel2AppVersion = null;
        String panelviewmodel2Ipaddress = null;
        String panelviewmodel2Gateway = null;
        String panelviewmodel2NkVersion = null;
        // 511 covers all nine bits, so every read is skipped when nothing is flagged.
        if ((511L & mDirtyFlags) != 0L) {
            // Each mask is 384 (view model replaced or full invalidation) plus one field bit: 385
            // = 256+128+1 for macaddress, then 386 for density, 388 for resolution, 392 for
            // appVersion, 400 for ipaddress, 416 for gateway and 448 for nkVersion.
            long enableMask = 385L & mDirtyFlags;
            if (enableMask != 0L) {
                ObservableField<String> Macaddress = null;
                if (panelviewmodel2 != null) {
                    Macaddress = panelviewmodel2.macaddress;
                }

                // Points slot 0 at the current observable and drops the listener on the previous
                // view model's field. With a null view model the slot is cleared and the string
                // stays null.
                this.updateRegistration(0, Macaddress);
                if (Macaddress != null) {
                    panelviewmodel2Macaddress = Macaddress.get();
                }
            }

            enableMask = 386L & mDirtyFlags;
            if (enableMask != 0L) {
                ObservableField<String> Density = null;
                if (panelviewmodel2 != null) {
                    Density = panelviewmodel2.density;
                }

                this.updateRegistration(1, Density);
                if (Density != null) {
                    panelviewmodel2Density = Density.get();
                }
            }

            enableMask = 388L & mDirtyFlags;
            if (enableMask != 0L) {
                ObservableField<String> Resolution = null;
                if (panelviewmodel2 != null) {
                    Resolution = panelviewmodel2.resolution;
                }

                this.updateRegistration(2, Resolution);
                if (Resolution != null) {
                    panelviewmodel2Resolution = Resolution.get();
                }
            }

            enableMask = 392L & mDirtyFlags;
            if (enableMask != 0L) {
                ObservableField<String> AppVersion = null;
                if (panelviewmodel2 != null) {
                    AppVersion = panelviewmodel2.appVersion;
                }

                this.updateRegistration(3, AppVersion);
                if (AppVersion != null) {
                    panelviewmodel2AppVersion = AppVersion.get();
                }
            }

            enableMask = 400L & mDirtyFlags;
            if (enableMask != 0L) {
                ObservableField<String> Ipaddress = null;
                if (panelviewmodel2 != null) {
                    Ipaddress = panelviewmodel2.ipaddress;
                }

                this.updateRegistration(4, Ipaddress);
                if (Ipaddress != null) {
                    panelviewmodel2Ipaddress = Ipaddress.get();
                }
            }

            // Example: if only gateway changed, flags is 32. Of all the masks only 416&32 is
            // nonzero, so only gateway is re-read and only mboundView7 is rewritten.
            enableMask = 416L & mDirtyFlags;
            if (enableMask != 0L) {
                ObservableField<String> Gateway = null;
                if (panelviewmodel2 != null) {
                    Gateway = panelviewmodel2.gateway;
                }

                this.updateRegistration(5, Gateway);
                if (Gateway != null) {
                    panelviewmodel2Gateway = Gateway.get();
                }
            }

            enableMask = 448L & mDirtyFlags;
            if (enableMask != 0L) {
                ObservableField<String> NkVersion = null;
                if (panelviewmodel2 != null) {
                    NkVersion = panelviewmodel2.nkVersion;
                }

                this.updateRegistration(6, NkVersion);
                if (NkVersion != null) {
                    panelviewmodel2NkVersion = NkVersion.get();
                }
            }
        }

        // Each view is written under the same mask used to read its string, so a string left null
        // because its bit was clear is never written over real text.
        if ((392L & mDirtyFlags) != 0L) {
            // The views pair up as mboundView1 appVersion, 2 nkVersion, 3 resolution, 4 density, 5
            // macaddress, 6 ipaddress and 7 gateway.
            TextViewBindingAdapter.setText(this.mboundView1, panelviewmodel2AppVersion);
        }

        if ((448L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, panelviewmodel2NkVersion);
        }

        if ((388L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, panelviewmodel2Resolution);
        }

        if ((386L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, panelviewmodel2Density);
        }

        if ((385L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, panelviewmodel2Macaddress);
        }

        if ((400L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, panelviewmodel2Ipaddress);
        }

        if ((416L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, panelviewmodel2Gateway);
        }

    }
}
