/*
 * Binds a PanelViewModel2 to a panel layout that nests two header bindings and one body binding,
 * and tracks pending changes as bits in mDirtyFlags. Setters and observable callbacks only set
 * bits and ask for a rebind. executeBindings later takes and clears those bits in one locked step
 * and updates only the views those bits touch. The model's visibility drives the root ScrollView,
 * its update file name picks the logo image, and its click listener and the model itself go to the
 * logo and the nested bindings. Invalidation, pending checks, lifecycle owners and every rebind
 * pass are forwarded to the nested bindings.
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

public class Panel2BindingPortImpl extends Panel2Binding {

    /**
     * Tells mapBindings which nested layouts fill which slots of the 11-entry bindings array. The
     * view at slot 1 holds porcelain_header_3 (slot 7) and porcelain_header_2 (slot 8), and the
     * view at slot 3 holds porcelain_body_2 (slot 9).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 5, 6 and 10 of the bindings array, so views found by id land
     * where the constructor casts them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"porcelain_header_3", "porcelain_header_2"},
            new int[] {7, 8},
            new int[] {R.layout.porcelain_header_3, R.layout.porcelain_header_2});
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
     * Pending-change bits, laid out in the flag mapping at the end of the class; every read and
     * write is done under synchronized(this). It starts with all bits set, and the constructor's
     * invalidateAll then narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    /**
     * Containers at slots 1, 3 and 4 of the bindings array; per sIncludes, slots 1 and 3 are the
     * parents of the nested layouts.
     */
    private final RelativeLayout mboundView1;
    private final LinearLayout mboundView3;
    private final FrameLayout mboundView4;
    /**
     * Walks the inflated tree once with mapBindings to fill an 11-slot array, then hands it to the
     * private constructor.
     */
    public Panel2BindingPortImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base class expects; 5 is the number of local observable
     * fields, matching cases 0 to 4 of onFieldChange. In line with sIncludes, header 3 comes from
     * slot 7 and header 2 from slot 8.
     */
    private Panel2BindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.GridView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.cytadex.brplay.databinding.PorcelainBody2Binding) bindings[9]
            , (com.cytadex.brplay.databinding.PorcelainHeader2Binding) bindings[8]
            , (com.cytadex.brplay.databinding.PorcelainHeader3Binding) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[0]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.imgLogo.setTag(null);
        // Makes this binding the container of each nested binding.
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
        // Tags the root so the root view can be mapped back to this binding object.
        setRootTag(root);
        // Sets the all bit so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x40 alone. Every group mask in executeBindings includes that bit, so the
     * next pass recomputes all values. The nested bindings are invalidated before a single rebind
     * is requested.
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
     * Returns true at the first dirty bit found, checking its own flags first, then header 3,
     * header 2 and the body; it returns false only when all four are clean.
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
     * Accepts only variable id 36, the same id sent to notifyPropertyChanged for the model. Any
     * other id changes nothing and returns false, and a value of the wrong type fails the cast
     * with a ClassCastException.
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
     * Stores the model and sets bit 0x20, which every group mask in executeBindings contains. A
     * new model therefore refreshes the visibility, the logo, the click listener and the nested
     * bindings.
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
     * Passes the same owner to the three nested bindings, so all four bindings share one owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePorcelainHeader3.setLifecycleOwner(lifecycleOwner);
        includePorcelainHeader2.setLifecycleOwner(lifecycleOwner);
        includePorcelainBody2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change callback by local field id. Ids 0 and 1 are the visibility and file-name
     * observables registered in executeBindings, and ids 2 to 4 are the nested bindings. An
     * unknown id returns false, so no rebind follows.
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
     * Acts only when fieldId is 0, the id sent when the whole observable value changes; other ids
     * return false. With only bit 0x1 set, executeBindings reruns just the visibility group (mask
     * 0x61).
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
     * Sets bit 0x2; with only that bit set, executeBindings recomputes and reapplies just the logo
     * drawable (mask 0x62).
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
     * Sets bit 0x4 for header 3. Bits 0x4, 0x8 and 0x10 appear in no mask in executeBindings,
     * because the nested bindings are refreshed through executeBindingsOn on every pass.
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
     * Same pattern as above, with bit 0x8 for the body binding.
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
     * Same pattern as above, with bit 0x10 for header 2.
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
     * Copies and clears the flags in one locked step, so a change that arrives during the pass
     * sets a fresh bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so the whole pass works from one reference even if
        // setPanelViewModel2 runs meanwhile.
        com.cytadex.viewmodel.PanelViewModel2 panelViewModel2 = mPanelViewModel2;
        Drawable imgLogoDrawable = null;
        android.view.View.OnClickListener panelViewModel2OnClickListener9 = null;
        ObservableField<String> panelViewModel2UpdateApkFileName = null;
        java.lang.String panelViewModel2UpdateApkFileNameGet = null;
        boolean panelViewModel2UpdateApkFileNameEmpty = false;
        int panelViewModel2VisibilityGet = 0;
        int panelViewModel2UpdateApkFileNameLength = 0;
        androidx.databinding.ObservableInt panelViewModel2Visibility = null;

        // 0x63 covers visibility (0x1), name (0x2), model (0x20) and all (0x40). Example: if only
        // the name changed, the flags are 0x2. Then 0x2 & 0x61 and 0x2 & 0x60 are both 0, so only
        // the name block under 0x62 runs.
        if ((dirtyFlags & 0x63L) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                if (panelViewModel2 != null) {
                    // read panelViewModel2.visibility
                    panelViewModel2Visibility = panelViewModel2.visibility;
                }
                // Points local field 0 at the current visibility observable, so its later changes
                // reach onFieldChange case 0. With a null model or field, the value stays 0, which
                // is View.VISIBLE.
                updateRegistration(0, panelViewModel2Visibility);

                if (panelViewModel2Visibility != null) {
                    // read panelViewModel2.visibility.get()
                    panelViewModel2VisibilityGet = panelViewModel2Visibility.get();
                }
            }
            // The listener is a plain field with nothing to observe, so it is reread only for a
            // new model or a full invalidation.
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
                // Points local field 1 at the current file-name observable, in the same way as
                // field 0 above.
                updateRegistration(1, panelViewModel2UpdateApkFileName);

                if (panelViewModel2UpdateApkFileName != null) {
                    // read panelViewModel2.updateApkFileName.get()
                    panelViewModel2UpdateApkFileNameGet = panelViewModel2UpdateApkFileName.get();
                }
                // A null name is treated like an empty one: the length stays 0, so the logo
                // drawable is chosen.
                if (panelViewModel2UpdateApkFileNameGet != null) {
                    // read panelViewModel2.updateApkFileName.get().length()
                    panelViewModel2UpdateApkFileNameLength = panelViewModel2UpdateApkFileNameGet.length();
                }
                // read panelViewModel2.updateApkFileName.get().length() == 0
                panelViewModel2UpdateApkFileNameEmpty = (panelViewModel2UpdateApkFileNameLength) == (0);
                // Records the chosen branch in the local flags, bit 0x100 for empty and 0x80 for
                // not empty, which are flags 8 and 7 in the mapping.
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
        // Applies the drawable only when the name group ran, so a change to visibility alone does
        // not reload the image.
        if ((dirtyFlags & 0x62L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imgLogo, imgLogoDrawable);
        }
        // For a new model or a full invalidation, sets the logo's click listener and passes the
        // model to all three nested bindings. A null model passes null to each of them.
        if ((dirtyFlags & 0x60L) != 0) {

            this.imgLogo.setOnClickListener(panelViewModel2OnClickListener9);
            this.includePorcelainBody2.setPanelViewModel2(panelViewModel2);
            this.includePorcelainHeader2.setPanelViewModel2(panelViewModel2);
            this.includePorcelainHeader3.setPanelViewModel2(panelViewModel2);
        }
        // Shows or hides the root view, the slot-0 view held as layoutPanel2 and cast to
        // ScrollView here, using the visibility value read above.
        if ((dirtyFlags & 0x61L) != 0) {

            ((ScrollView) this.layoutPanel2).setVisibility(panelViewModel2VisibilityGet);
        }
        // Runs the nested bindings on every pass, whatever bits were set, in the order header 3,
        // header 2, body.
        executeBindingsOn(includePorcelainHeader3);
        executeBindingsOn(includePorcelainHeader2);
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
