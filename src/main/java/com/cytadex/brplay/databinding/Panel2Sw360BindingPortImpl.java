/*
 * Binds a panel layout to a PanelViewModel2. The constructor takes the view array filled by
 * mapBindings, keeps the three included sub-bindings and three container views, and requests a
 * first full pass. Setters and observable callbacks only set bits in mDirtyFlags under the object
 * lock and then ask for a rebind. executeBindings later takes and clears those bits, reads the
 * model's visibility, click listener and update file name, and writes only the views whose bits
 * are set. It then passes the model to each included binding and runs their pending work at the
 * end of the same pass.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cytadex.brplay.R;

/**
 * Fills the view fields declared by the parent through super(...) and reads and writes
 * mPanelViewModel2 and the dirty bits that drive each pass.
 */
public class Panel2Sw360BindingPortImpl extends Panel2Sw360Binding  {

    /**
     * Marks which slots of the 11-entry binding array hold included layouts: the view in slot 1
     * contains two includes stored at slots 7 and 8, and the view in slot 3 contains one stored at
     * slot 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"porcelain_header_3", "porcelain_header_2"},
            new int[] {7, 8},
            new int[] {com.cytadex.brplay.R.layout.porcelain_header_3,
                com.cytadex.brplay.R.layout.porcelain_header_2});
        sIncludes.setIncludes(3, 
            new String[] {"porcelain_body_2"},
            new int[] {9},
            new int[] {com.cytadex.brplay.R.layout.porcelain_body_2});
        // Views found by resource id rather than by tag go to these array slots; grid_panel lands
        // in slot 10, which the constructor hands to the parent as the GridView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_test_home, 5);
        sViewsWithIds.put(R.id.include_test2_home, 6);
        sViewsWithIds.put(R.id.grid_panel, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * These containers are kept only so their tags can be cleared in the constructor; no pass in
     * executeBindings writes to them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final FrameLayout mboundView4;

    /**
     * mapBindings walks root and fills an 11-slot array: slot 0 is the root, slots 1–4 are tagged
     * views, and slots 5–10 are includes and id-matched views. The private constructor then
     * unpacks that array.
     */
    public Panel2Sw360BindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private Panel2Sw360BindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields and matches the case values 0–4 in
        // onFieldChange; each other argument is a slot taken from the array, and the root in slot
        // 0 becomes layoutPanel2.
        super(bindingComponent, root, 5
            , (GridView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.cytadex.brplay.databinding.PorcelainBody2Binding) bindings[9]
            , (com.cytadex.brplay.databinding.PorcelainHeader2Binding) bindings[8]
            , (com.cytadex.brplay.databinding.PorcelainHeader3Binding) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[0]
            );
        // The tags served only as markers for mapBindings, so they are cleared once the views have
        // been captured into fields.
        this.imgLogo.setTag(null);
        // Marks each included binding as contained by this one, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.includePorcelainBody2);
        setContainedBinding(this.includePorcelainHeader2);
        setContainedBinding(this.includePorcelainHeader3);
        this.layoutPanel2.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so later bind or lookup calls for the same view
        // return this instance.
        setRootTag(root);
        // The field starts with every bit set, but this call replaces that with 0x40 before any
        // pass runs; 0x40 is part of every mask in executeBindings, so the first pass writes all
        // views.
        invalidateAll();
    }

    /**
     * Sets only bit 0x40, which every mask in executeBindings includes, then invalidates each
     * included binding before scheduling a single rebind for the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        includePorcelainHeader3.invalidateAll();
        includePorcelainHeader2.invalidateAll();
        includePorcelainBody2.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or if any included binding has pending work;
     * the lock is released before the children are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePorcelainHeader3.hasPendingBindings()) {
            return true;
        }
        if (includePorcelainHeader2.hasPendingBindings()) {
            return true;
        }
        if (includePorcelainBody2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 36 is handled, and it goes to setPanelViewModel2; any other id is left alone and
     * false is returned, so the caller can tell the variable does not belong to this layout.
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

    /**
     * The model reference is stored before bit 0x20 is set, so the next pass reads the new model.
     * The id-36 notification informs observers of this binding, and then the rebind is scheduled.
     * There is no equality check, so setting the same model again still causes a pass.
     */
    @Override
    public void setPanelViewModel2(@Nullable com.cytadex.viewmodel.PanelViewModel2 PanelViewModel2) {
        this.mPanelViewModel2 = PanelViewModel2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Passes the same owner down so the included bindings observe with the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePorcelainHeader3.setLifecycleOwner(lifecycleOwner);
        includePorcelainHeader2.setLifecycleOwner(lifecycleOwner);
        includePorcelainBody2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration, where 0 is visibility and 1 is the
     * update file name, or one of the included-binding slots 2–4. Each handler turns it into one
     * dirty bit; an unknown slot returns false.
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
     * Only a change reported with field id 0 sets bit 0x1 and returns true, which leads to a
     * rebind; any other id leaves the flags untouched and returns false.
     */
    private boolean onChangePanelViewModel2Visibility(androidx.databinding.ObservableInt PanelViewModel2Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same field-id-0 rule but sets bit 0x2, which is part of the 0x62 mask that
     * controls the logo drawable.
     */
    private boolean onChangePanelViewModel2UpdateApkFileName(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2UpdateApkFileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The included-binding handlers follow the same field-id-0 rule, each setting its own bit: 0x4
     * here, 0x8 for the body and 0x10 for header 2.
     */
    private boolean onChangeIncludePorcelainHeader3(com.cytadex.brplay.databinding.PorcelainHeader3Binding IncludePorcelainHeader3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePorcelainBody2(com.cytadex.brplay.databinding.PorcelainBody2Binding IncludePorcelainBody2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePorcelainHeader2(com.cytadex.brplay.databinding.PorcelainHeader2Binding IncludePorcelainHeader2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Locals default to 0, null and false, so a null model gives visibility 0, no click listener
     * and an empty file name, which selects the logo drawable.
     */
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock before any view is touched, so a change
        // that arrives while views are being written sets fresh bits and triggers another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int panelViewModel2VisibilityGet = 0;
        com.cytadex.viewmodel.PanelViewModel2 panelViewModel2 = mPanelViewModel2;
        java.lang.String panelViewModel2UpdateApkFileNameGet = null;
        androidx.databinding.ObservableInt panelViewModel2Visibility = null;
        android.graphics.drawable.Drawable panelViewModel2UpdateApkFileNameIsEmpty0ImgLogoAndroidDrawableLogoImgLogoAndroidDrawableIcon_update = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2UpdateApkFileName = null;
        android.view.View.OnClickListener panelViewModel2OnClickListener9 = null;
        int panelViewModel2UpdateApkFileNameLength = 0;
        boolean panelViewModel2UpdateApkFileNameIsEmpty0 = false;

        // 0x63 is the union of the three groups below. Each group also contains 0x40 (invalidate
        // all) and 0x20 (new model), so replacing the model re-reads every value.
        if ((dirtyFlags & 0x63L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (panelViewModel2 != null) {
                        // read panelViewModel2.visibility
                        panelViewModel2Visibility = panelViewModel2.visibility;
                    }
                    // Registering again with the current observable, or with null, moves the
                    // slot-0 listener to the new model's visibility field and drops the old one;
                    // later set() calls on that field reach onChangePanelViewModel2Visibility.
                    updateRegistration(0, panelViewModel2Visibility);


                    if (panelViewModel2Visibility != null) {
                        // read panelViewModel2.visibility.get()
                        panelViewModel2VisibilityGet = panelViewModel2Visibility.get();
                    }
            }
            // The click listener is a plain field, not an observable, so it is re-read only when
            // the model is replaced or everything is invalidated (0x60).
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
                    // Slot 1 follows the same re-registration rule as slot 0, so a later set() on
                    // updateApkFileName marks bit 0x2.
                    updateRegistration(1, panelViewModel2UpdateApkFileName);


                    if (panelViewModel2UpdateApkFileName != null) {
                        // read panelViewModel2.updateApkFileName.get()
                        panelViewModel2UpdateApkFileNameGet = panelViewModel2UpdateApkFileName.get();
                    }
                // Worked example: a null model or a null value leaves the length at 0, so isEmpty
                // is true and R.drawable.logo is chosen; a value such as "abc" has length 3 and
                // selects R.drawable.icon_update.
                if((dirtyFlags & 0x62L) != 0) {
                            if(panelViewModel2UpdateApkFileNameGet != null) {
                                // read panelViewModel2.updateApkFileName.getLength()
                                panelViewModel2UpdateApkFileNameLength = panelViewModel2UpdateApkFileNameGet.length();
                            }
                        panelViewModel2UpdateApkFileNameIsEmpty0 = ((panelViewModel2UpdateApkFileNameLength) == (0));
                            dirtyFlags |= panelViewModel2UpdateApkFileNameIsEmpty0 ? 0x100L : 0x80L;
                        // read panelViewModel2.updateApkFileName.isEmpty() ? @drawable/logo : @drawable/icon_update
                        panelViewModel2UpdateApkFileNameIsEmpty0ImgLogoAndroidDrawableLogoImgLogoAndroidDrawableIcon_update = panelViewModel2UpdateApkFileNameIsEmpty0 ? AppCompatResources.getDrawable(imgLogo.getContext(), R.drawable.logo) : AppCompatResources.getDrawable(imgLogo.getContext(), R.drawable.icon_update);
                }
            }
        }
        // The image is written only when bit 0x2, 0x20 or 0x40 is set; a change to visibility
        // alone (0x1) leaves the drawable untouched.
        if ((dirtyFlags & 0x62L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(imgLogo, panelViewModel2UpdateApkFileNameIsEmpty0ImgLogoAndroidDrawableLogoImgLogoAndroidDrawableIcon_update);
        }
        // Only a new model or a full invalidation re-sends the listener and the model reference to
        // the included bindings.
        if ((dirtyFlags & 0x60L) != 0) {

            this.imgLogo.setOnClickListener(panelViewModel2OnClickListener9);
            this.includePorcelainBody2.setPanelViewModel2(panelViewModel2);
            this.includePorcelainHeader2.setPanelViewModel2(panelViewModel2);
            this.includePorcelainHeader3.setPanelViewModel2(panelViewModel2);
        }
        // layoutPanel2 is the root view from slot 0. Its visibility is the raw int from the model,
        // and the default of 0 (View.VISIBLE) applies when the model or its field is null.
        if ((dirtyFlags & 0x61L) != 0) {

            ((HorizontalScrollView) this.layoutPanel2).setVisibility(panelViewModel2VisibilityGet);
        }
        // Included bindings run after this binding has handed them the model, so their pass sees
        // the new reference.
        executeBindingsOn(includePorcelainHeader3);
        executeBindingsOn(includePorcelainHeader2);
        executeBindingsOn(includePorcelainBody2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): panelViewModel2.visibility
        flag 1 (0x2L): panelViewModel2.updateApkFileName
        flag 2 (0x4L): includePorcelainHeader3
        flag 3 (0x8L): includePorcelainBody2
        flag 4 (0x10L): includePorcelainHeader2
        flag 5 (0x20L): panelViewModel2
        flag 6 (0x40L): null
        flag 7 (0x80L): panelViewModel2.updateApkFileName.isEmpty() ? @drawable/logo : @drawable/icon_update
        flag 8 (0x100L): panelViewModel2.updateApkFileName.isEmpty() ? @drawable/logo : @drawable/icon_update
    flag mapping end*/
}
