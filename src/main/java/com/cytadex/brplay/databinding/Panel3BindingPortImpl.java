/*
 * Connects a layout of two image views, a root scroll view, a LinearLayout with a TextClock, and
 * three included sub-bindings to a PanelViewModel2 and a TimingViewModel2. Setters and observable
 * callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes those bits and rewrites only the views whose inputs changed. Both
 * models are forwarded to the includes, and invalidateAll, setLifecycleOwner and each binding pass
 * cascade to all three so parent and children stay in step.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public class Panel3BindingPortImpl extends Panel3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1 is the LinearLayout hosting the includes, and the three arrays line up by
        // position: the header include fills slot 4, body 1 fills slot 5 and body 2 fills slot 6,
        // which matches the casts in the private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"porcelain1_header_2", "porcelain1_body_1", "porcelain1_body_2"},
            new int[] {4, 5, 6},
            new int[] {com.cytadex.brplay.R.layout.porcelain1_header_2,
                com.cytadex.brplay.R.layout.porcelain1_body_1,
                com.cytadex.brplay.R.layout.porcelain1_body_2});
        // Views with an id but no bound value get the fixed slots 7 and 8 so they can still be
        // handed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_time, 7);
        sViewsWithIds.put(R.id.textclock1, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Bits: 0x1 visibility, 0x2 update file name, 0x4 body-2 include, 0x8 header include, 0x10
     * body-1 include, 0x20 timing model, 0x40 panel model, 0x80 full refresh. The field starts
     * with every bit set until the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;


    public Panel3BindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a nine-element array by slot number, which the
        // private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Panel3BindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange. A slot
        // holding the wrong view type fails at these casts.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.cytadex.brplay.databinding.Porcelain1Body1Binding) bindings[5]
            , (com.cytadex.brplay.databinding.Porcelain1Body2Binding) bindings[6]
            , (com.cytadex.brplay.databinding.Porcelain1Header2Binding) bindings[4]
            , (View) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextClock) bindings[8]
            );
        this.imgClose.setTag(null);
        this.imgLogo.setTag(null);
        // Each include is linked to this binding as its container, so a rebind an include requests
        // goes through this binding.
        setContainedBinding(this.includePorcelainBody1);
        setContainedBinding(this.includePorcelainBody2);
        setContainedBinding(this.includePorcelainHeader2);
        this.layoutPanel2.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flags are replaced rather than ORed because 0x80 alone matches every mask in
     * executeBindings (0xc3, 0xc0, 0xc1, 0xc2, 0xa0). The includes are invalidated as well, so a
     * forced pass rewrites their views too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        includePorcelainHeader2.invalidateAll();
        includePorcelainBody1.invalidateAll();
        includePorcelainBody2.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work means a dirty bit here or unfinished work in any include. The lock covers only
     * the read of mDirtyFlags.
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
        if (includePorcelainBody1.hasPendingBindings()) {
            return true;
        }
        if (includePorcelainBody2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 55 goes to the timing model and id 36 to the panel model. Any other id changes nothing
     * and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setTimingViewModel2((com.cytadex.viewmodel.TimingViewModel2) variable);
        }
        else if (36 == variableId) {
            setPanelViewModel2((com.cytadex.viewmodel.PanelViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in none of the panel masks, only in 0xa0. So a new timing model reaches nothing
     * but the body-2 include.
     */
    @Override
    public void setTimingViewModel2(@Nullable com.cytadex.viewmodel.TimingViewModel2 TimingViewModel2) {
        this.mTimingViewModel2 = TimingViewModel2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every panel mask. Replacing the model therefore re-reads listeners,
     * visibility and file name and re-registers both observables, while a null model leaves the
     * listeners null and the visibility at 0.
     */
    @Override
    public void setPanelViewModel2(@Nullable com.cytadex.viewmodel.PanelViewModel2 PanelViewModel2) {
        this.mPanelViewModel2 = PanelViewModel2;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePorcelainHeader2.setLifecycleOwner(lifecycleOwner);
        includePorcelainBody1.setLifecycleOwner(lifecycleOwner);
        includePorcelainBody2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration (0 visibility, 1 update file name) or
     * an include's slot (2 to 4). A true result asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePanelViewModel2Visibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangePanelViewModel2UpdateApkFileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIncludePorcelainBody2((com.cytadex.brplay.databinding.Porcelain1Body2Binding) object, fieldId);
            case 3 :
                return onChangeIncludePorcelainHeader2((com.cytadex.brplay.databinding.Porcelain1Header2Binding) object, fieldId);
            case 4 :
                return onChangeIncludePorcelainBody1((com.cytadex.brplay.databinding.Porcelain1Body1Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0 and sets its own bit. For example, a visibility
     * change sets 0x1, so the next pass enters only the 0xc1 branch and updates the root's
     * visibility, leaving listeners and the logo alone.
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
    private boolean onChangePanelViewModel2UpdateApkFileName(androidx.databinding.ObservableField<java.lang.String> PanelViewModel2UpdateApkFileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePorcelainBody2(com.cytadex.brplay.databinding.Porcelain1Body2Binding IncludePorcelainBody2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePorcelainHeader2(com.cytadex.brplay.databinding.Porcelain1Header2Binding IncludePorcelainHeader2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePorcelainBody1(com.cytadex.brplay.databinding.Porcelain1Body1Binding IncludePorcelainBody1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock before any view work, so a change arriving
     * mid-pass sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.TimingViewModel2 timingViewModel2 = mTimingViewModel2;
        com.cytadex.viewmodel.PanelViewModel2 panelViewModel2 = mPanelViewModel2;
        java.lang.String panelViewModel2UpdateApkFileNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2UpdateApkFileName = null;
        int panelViewModel2VisibilityGet = 0;
        android.view.View.OnClickListener panelViewModel2OnClickListener5 = null;
        androidx.databinding.ObservableInt panelViewModel2Visibility = null;
        android.view.View.OnClickListener panelViewModel2OnClickListener9 = null;
        android.graphics.drawable.Drawable imgLogoDrawable = null;
        boolean panelViewModel2UpdateApkFileNameEmpty = false;

        if ((dirtyFlags & 0xc3L) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                if (panelViewModel2 != null) {
                    // read panelViewModel2.onClickListener5
                    panelViewModel2OnClickListener5 = panelViewModel2.onClickListener5;
                    // read panelViewModel2.onClickListener9
                    panelViewModel2OnClickListener9 = panelViewModel2.onClickListener9;
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (panelViewModel2 != null) {
                    // read panelViewModel2.visibility
                    panelViewModel2Visibility = panelViewModel2.visibility;
                }
                // This points observable slot 0 at the current model's visibility, or drops the
                // slot when it is null, so a replaced model stops driving the view.
                updateRegistration(0, panelViewModel2Visibility);


                if (panelViewModel2Visibility != null) {
                    // read panelViewModel2.visibility.get()
                    panelViewModel2VisibilityGet = panelViewModel2Visibility.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (panelViewModel2 != null) {
                    // read panelViewModel2.updateApkFileName
                    panelViewModel2UpdateApkFileName = panelViewModel2.updateApkFileName;
                }
                updateRegistration(1, panelViewModel2UpdateApkFileName);


                if (panelViewModel2UpdateApkFileName != null) {
                    // read panelViewModel2.updateApkFileName.get()
                    panelViewModel2UpdateApkFileNameGet = panelViewModel2UpdateApkFileName.get();
                }


                // a missing or empty file name shows the logo, otherwise the update icon
                panelViewModel2UpdateApkFileNameEmpty = (panelViewModel2UpdateApkFileNameGet != null ? panelViewModel2UpdateApkFileNameGet.length() : 0) == 0;
            if((dirtyFlags & 0xc2L) != 0) {
                if(panelViewModel2UpdateApkFileNameEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // The drawable is resolved only inside the 0xc2 branch. A name of length 7 makes the
            // test 7 == 0 false and loads icon_update.
            imgLogoDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgLogo.getContext(), panelViewModel2UpdateApkFileNameEmpty ? R.drawable.logo : R.drawable.icon_update);
            }
        }
        // Listeners and the panel model for the includes are plain reads, so they are pushed again
        // only when the model changes or a full refresh runs, never on observable ticks.
        if ((dirtyFlags & 0xc0L) != 0) {
                imgClose.setOnClickListener(panelViewModel2OnClickListener5);
                imgLogo.setOnClickListener(panelViewModel2OnClickListener9);
                includePorcelainBody1.setPanelViewModel2(panelViewModel2);
                includePorcelainBody2.setPanelViewModel2(panelViewModel2);
                includePorcelainHeader2.setPanelViewModel2(panelViewModel2);
        }
        // This uses the same 0xc2 mask as the computation above, so the drawable set here has
        // always just been resolved.
        if ((dirtyFlags & 0xc2L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(imgLogo, imgLogoDrawable);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                includePorcelainBody2.setTimingViewModel2(timingViewModel2);
        }
        // With no model the root receives 0, which equals View.VISIBLE, so it stays shown.
        if ((dirtyFlags & 0xc1L) != 0) {
                ((android.widget.ScrollView) this.layoutPanel2).setVisibility(panelViewModel2VisibilityGet);
        }
        // Each include's pending bindings run now, after the models were set on them above, so the
        // whole layout settles in a single pass.
        executeBindingsOn(includePorcelainHeader2);
        executeBindingsOn(includePorcelainBody1);
        executeBindingsOn(includePorcelainBody2);
    }
}
