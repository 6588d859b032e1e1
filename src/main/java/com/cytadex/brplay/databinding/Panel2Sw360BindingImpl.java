/*
 * Binds a PanelViewModel2 to the panel2_sw360 layout, which nests two header bindings and one body
 * binding; pending changes are kept as bits in mDirtyFlags. Setters and observable callbacks only
 * set bits and request a rebind. executeBindings then takes and clears all bits in one locked step
 * and updates only what those bits cover. The model's visibility sets the root ScrollView's
 * visibility, its update file name selects the logo drawable, and its click listener and the model
 * go to the logo and the nested bindings. Nested bindings receive invalidation, lifecycle owners
 * and a run on every pass.
 */
package com.cytadex.brplay.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelViewModel2;

public class Panel2Sw360BindingImpl extends Panel2Sw360Binding {

    /**
     * Tells mapBindings that the slot-1 view contains porcelain_header_2 (slot 7) and
     * porcelain_header_3 (slot 8), and that the slot-3 view contains porcelain_body_2 (slot 9),
     * out of 11 slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives id-located views the fixed slots 5, 6 and 10 that the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"porcelain_header_2", "porcelain_header_3"},
            new int[] {7, 8},
            new int[] {R.layout.porcelain_header_2, R.layout.porcelain_header_3});
        sIncludes.setIncludes(3, 
            new String[] {"porcelain_body_2"},
            new int[] {9},
            new int[] {R.layout.porcelain_body_2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_test_home, 5);
        sViewsWithIds.put(R.id.include_test2_home, 6);
        sViewsWithIds.put(R.id.grid_panel, 10);
    }
    /**
     * Pending-change bits as listed in the closing flag mapping, always accessed inside
     * synchronized(this). The initial all-ones value is replaced by 0x40 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views at slots 1, 3 and 4; slots 1 and 3 host the nested layouts according to sIncludes.
     */
    private final RelativeLayout mboundView1;
    private final LinearLayout mboundView3;
    private final FrameLayout mboundView4;
    /**
     * Fills an 11-slot array from one walk of the inflated tree, then delegates to the private
     * constructor.
     */
    public Panel2Sw360BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the slots for the base constructor; the count 5 covers local fields 0 to 4 handled by
     * onFieldChange. Per sIncludes, header 2 is read from slot 7 and header 3 from slot 8.
     */
    private Panel2Sw360BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.GridView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.cytadex.brplay.databinding.PorcelainBody2Binding) bindings[9]
            , (com.cytadex.brplay.databinding.PorcelainHeader2Binding) bindings[7]
            , (com.cytadex.brplay.databinding.PorcelainHeader3Binding) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[0]
            );
        // Clears the tag that mapBindings used to find this view.
        this.imgLogo.setTag(null);
        // Makes this binding the container of the nested bindings.
        setContainedBinding(this.includePorcelainBody2);
        setContainedBinding(this.includePorcelainHeader2);
        setContainedBinding(this.includePorcelainHeader3);
        this.layoutPanel2.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root so it can be mapped back to this binding.
        setRootTag(root);
        // Marks everything dirty so the first pass sets every view.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x40, which every group mask in executeBindings includes, so the next
     * pass recomputes everything. The nested bindings are then invalidated, header 2 first, and a
     * single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        includePorcelainHeader2.invalidateAll();
        includePorcelainHeader3.invalidateAll();
        includePorcelainBody2.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags, then header 2, header 3 and the body, returning true at the first
     * pending one; it returns false only if none is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePorcelainHeader2.hasPendingBindings()) {
            return true;
        }
        if (includePorcelainHeader3.hasPendingBindings()) {
            return true;
        }
        if (includePorcelainBody2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handles only id 36, the id notified when the model changes, and returns false for any other
     * id without touching state. A value that is not a PanelViewModel2 throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setPanelViewModel2((PanelViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x20, present in every group mask in executeBindings.
     * Visibility, logo, listener and the nested bindings are all refreshed on the next pass.
     */
    @Override
    public void setPanelViewModel2(PanelViewModel2 panelViewModel2) {
        this.mPanelViewModel2 = panelViewModel2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Gives the three nested bindings the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePorcelainHeader2.setLifecycleOwner(lifecycleOwner);
        includePorcelainHeader3.setLifecycleOwner(lifecycleOwner);
        includePorcelainBody2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id: 0 is the visibility observable and 1 the file-name observable,
     * both registered in executeBindings; 2 to 4 are the nested bindings. Other ids return false,
     * so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePanelViewModel2Visibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangePanelViewModel2UpdateApkFileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIncludePorcelainHeader3((com.cytadex.brplay.databinding.PorcelainHeader3Binding) object, fieldId);
            case 3 :
                return onChangeIncludePorcelainBody2((com.cytadex.brplay.databinding.PorcelainBody2Binding) object, fieldId);
            case 4 :
                return onChangeIncludePorcelainHeader2((com.cytadex.brplay.databinding.PorcelainHeader2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, sent when the whole value changes, sets bit 0x1 and returns true. Flags of
     * 0x1 alone match only mask 0x61, so just the visibility is reapplied.
     */
    private boolean onChangePanelViewModel2Visibility(ObservableInt PanelViewModel2Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2; flags of 0x2 alone match only mask 0x62, so only the logo is recomputed.
     */
    private boolean onChangePanelViewModel2UpdateApkFileName(ObservableField<String> PanelViewModel2UpdateApkFileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for header 3. No mask in executeBindings tests 0x4, 0x8 or 0x10, because the
     * nested bindings run through executeBindingsOn on every pass anyway.
     */
    private boolean onChangeIncludePorcelainHeader3(PorcelainHeader3Binding IncludePorcelainHeader3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme as above, with bit 0x8 for the body.
     */
    private boolean onChangeIncludePorcelainBody2(PorcelainBody2Binding IncludePorcelainBody2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme as above, with bit 0x10 for header 2.
     */
    private boolean onChangeIncludePorcelainHeader2(PorcelainHeader2Binding IncludePorcelainHeader2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the flags and zeroes them under the lock, so changes made during this pass mark the
     * next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the model keeps the pass consistent if setPanelViewModel2 runs concurrently.
        com.cytadex.viewmodel.PanelViewModel2 panelViewModel2 = mPanelViewModel2;
        Drawable imgLogoDrawable = null;
        android.view.View.OnClickListener panelViewModel2OnClickListener9 = null;
        ObservableField<String> panelViewModel2UpdateApkFileName = null;
        java.lang.String panelViewModel2UpdateApkFileNameGet = null;
        boolean panelViewModel2UpdateApkFileNameEmpty = false;
        int panelViewModel2VisibilityGet = 0;
        int panelViewModel2UpdateApkFileNameLength = 0;
        androidx.databinding.ObservableInt panelViewModel2Visibility = null;

        // Mask 0x63 joins bits 0x1, 0x2, 0x20 and 0x40. Example: after setPanelViewModel2 the
        // flags are 0x20, which matches 0x61, 0x60 and 0x62, so all three blocks below run.
        if ((dirtyFlags & 0x63L) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                if (panelViewModel2 != null) {
                    // read panelViewModel2.visibility
                    panelViewModel2Visibility = panelViewModel2.visibility;
                }
                // Registers the current visibility observable as local field 0, so its changes
                // arrive at onFieldChange case 0. A null model or field leaves the value at 0,
                // View.VISIBLE.
                updateRegistration(0, panelViewModel2Visibility);

                if (panelViewModel2Visibility != null) {
                    // read panelViewModel2.visibility.get()
                    panelViewModel2VisibilityGet = panelViewModel2Visibility.get();
                }
            }
            // The listener is not observable, so it is refreshed only when the model is set or
            // everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                if (panelViewModel2 != null) {
                    // read panelViewModel2.onClickListener9
                    panelViewModel2OnClickListener9 = panelViewModel2.onClickListener9;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (panelViewModel2 != null) {
                    // read panelViewModel2.updateApkFileName
                    panelViewModel2UpdateApkFileName = panelViewModel2.updateApkFileName;
                }
                // Registers the file-name observable as local field 1 in the same way.
                updateRegistration(1, panelViewModel2UpdateApkFileName);

                if (panelViewModel2UpdateApkFileName != null) {
                    // read panelViewModel2.updateApkFileName.get()
                    panelViewModel2UpdateApkFileNameGet = panelViewModel2UpdateApkFileName.get();
                }
                // A null or empty name both give length 0, which selects the logo drawable.
                if (panelViewModel2UpdateApkFileNameGet != null) {
                    // read panelViewModel2.updateApkFileName.get().length()
                    panelViewModel2UpdateApkFileNameLength = panelViewModel2UpdateApkFileNameGet.length();
                }
                // read panelViewModel2.updateApkFileName.get().length() == 0
                panelViewModel2UpdateApkFileNameEmpty = (panelViewModel2UpdateApkFileNameLength) == (0);
                // Marks the branch taken in the local flags, 0x100 for empty and 0x80 otherwise,
                // which are flags 8 and 7 in the mapping.
                if((dirtyFlags & 0x62L) != 0) {
                    if(panelViewModel2UpdateApkFileNameEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read panelViewModel2.updateApkFileName.get().length() == 0 ? @drawable/logo : @drawable/icon_update
                imgLogoDrawable = ((panelViewModel2UpdateApkFileNameEmpty) ? (AppCompatResources.getDrawable(imgLogo.getContext(), R.drawable.logo)) : (AppCompatResources.getDrawable(imgLogo.getContext(), R.drawable.icon_update)));
            }
        }
        // The drawable is set only when the name group was recomputed; a change to visibility
        // alone leaves the image alone.
        if ((dirtyFlags & 0x62L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imgLogo, imgLogoDrawable);
        }
        // For a new model or a full refresh, sets the click listener and passes the model,
        // possibly null, to each nested binding.
        if ((dirtyFlags & 0x60L) != 0) {

            this.imgLogo.setOnClickListener(panelViewModel2OnClickListener9);
            this.includePorcelainBody2.setPanelViewModel2(panelViewModel2);
            this.includePorcelainHeader2.setPanelViewModel2(panelViewModel2);
            this.includePorcelainHeader3.setPanelViewModel2(panelViewModel2);
        }
        // Sets the root view's visibility; layoutPanel2 is slot 0, cast here to ScrollView.
        if ((dirtyFlags & 0x61L) != 0) {

            ((ScrollView) this.layoutPanel2).setVisibility(panelViewModel2VisibilityGet);
        }
        // Runs the nested bindings on every pass, in the order header 2, header 3, body.
        executeBindingsOn(includePorcelainHeader2);
        executeBindingsOn(includePorcelainHeader3);
        executeBindingsOn(includePorcelainBody2);
    }
    /* flag mapping
        flag 0 (0x1L): panelViewModel2.visibility
        flag 1 (0x2L): panelViewModel2.updateApkFileName
        flag 2 (0x4L): includePorcelainHeader3
        flag 3 (0x8L): includePorcelainBody2
        flag 4 (0x10L): includePorcelainHeader2
        flag 5 (0x20L): panelViewModel2
        flag 6 (0x40L): null
        flag 7 (0x80L): updateApkFileName not empty, @drawable/icon_update
        flag 8 (0x100L): updateApkFileName empty, @drawable/logo
    flag mapping end*/
}
