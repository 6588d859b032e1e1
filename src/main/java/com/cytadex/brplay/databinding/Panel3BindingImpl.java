/*
 * Binds the panel3 layout to a PanelViewModel2 and a TimingViewModel2. Setters and observable
 * callbacks record work as bits in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings takes and clears those bits, then updates the logo image, its click listener and
 * the root's visibility from the panel model. It pushes the panel model into all three included
 * bindings and the timing model into one of them, and their own passes run at the end of the same
 * call.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cytadex.brplay.R;

public class Panel3BindingImpl extends Panel3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 10 slots: the view in slot 1 wraps the header include at slot 4, and the
        // view in slot 3 wraps the two body includes at slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"porcelain1_header_2"},
            new int[] {4},
            new int[] {com.cytadex.brplay.R.layout.porcelain1_header_2});
        sIncludes.setIncludes(3, 
            new String[] {"porcelain1_body_1", "porcelain1_body_2"},
            new int[] {5, 6},
            new int[] {com.cytadex.brplay.R.layout.porcelain1_body_1,
                com.cytadex.brplay.R.layout.porcelain1_body_2});
        // ly_time, textclock1 and img_close are matched by id into slots 7–9; nothing in
        // executeBindings writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_time, 7);
        sViewsWithIds.put(R.id.textclock1, 8);
        sViewsWithIds.put(R.id.img_close, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * These containers are kept only so their tags can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings fills a 10-slot array: slot 0 is the root, slots 1–3 are tagged views, slots 4–6
     * are includes and slots 7–9 are id-matched views.
     */
    public Panel3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private Panel3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields match the onFieldChange cases 0–4; the root in slot 0 becomes
        // layoutPanel2 and slot 2 becomes imgLogo.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.cytadex.brplay.databinding.Porcelain1Body1Binding) bindings[5]
            , (com.cytadex.brplay.databinding.Porcelain1Body2Binding) bindings[6]
            , (com.cytadex.brplay.databinding.Porcelain1Header2Binding) bindings[4]
            , (android.view.View) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextClock) bindings[8]
            );
        this.imgLogo.setTag(null);
        setContainedBinding(this.includePorcelainBody1);
        setContainedBinding(this.includePorcelainBody2);
        setContainedBinding(this.includePorcelainHeader2);
        this.layoutPanel2.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones start value with 0x80, which every mask in executeBindings
        // includes, so the first pass writes everything.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80, which is part of 0xc0–0xc3 and 0xa0, then invalidates each included
     * binding and schedules one rebind.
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
     * Returns true if this binding has any dirty bit or if any of the three included bindings has
     * pending work.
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
     * Two ids are accepted: 55 goes to the timing model setter and 36 to the panel model setter;
     * any other id returns false.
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
     * Sets bit 0x20, which only the 0xa0 mask tests. A new timing model therefore re-sends that
     * model to includePorcelainBody2 without re-reading anything from the panel model.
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
     * Bit 0x40 is in every panel-model mask (0xc0 to 0xc3) but not in 0xa0, so replacing the panel
     * model does not re-send the timing model.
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

    /**
     * Passes the same owner down so the three included bindings share this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePorcelainHeader2.setLifecycleOwner(lifecycleOwner);
        includePorcelainBody1.setLifecycleOwner(lifecycleOwner);
        includePorcelainBody2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot numbers must agree with those passed to updateRegistration: 0 and 1 are registered in
     * executeBindings. The include slots here are ordered body 2, header 2, body 1, which differs
     * from the order of the constructor arguments.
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
     * Only field id 0 sets bit 0x1 and returns true, which leads to a rebind; any other id returns
     * false and leaves the flags unchanged.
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
    /**
     * The included-binding handlers follow the same field-id-0 rule: bit 0x4 for body 2, 0x8 for
     * header 2 and 0x10 for body 1.
     */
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
     * Locals default to null, 0 and false, so a null panel model gives visibility 0, no listener
     * and the logo drawable, and a null timing model is passed on as null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes made during the pass set new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.TimingViewModel2 timingViewModel2 = mTimingViewModel2;
        int panelViewModel2VisibilityGet = 0;
        com.cytadex.viewmodel.PanelViewModel2 panelViewModel2 = mPanelViewModel2;
        android.graphics.drawable.Drawable panelViewModel2UpdateApkFileNameIsEmpty0ImgLogoAndroidDrawableLogoImgLogoAndroidDrawableIcon_update = null;
        java.lang.String panelViewModel2UpdateApkFileNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelViewModel2UpdateApkFileName1 = null;
        androidx.databinding.ObservableInt panelViewModel2Visibility = null;
        int panelViewModel2UpdateApkFileNameLength = 0;
        android.view.View.OnClickListener panelViewModel2OnClickListener9 = null;
        boolean panelViewModel2UpdateApkFileNameIsEmpty0 = false;

        // Example: a change to visibility alone leaves dirtyFlags at 0x1. Then 0x1 & 0xc3 and 0x1
        // & 0xc1 are non-zero, so visibility is re-read, while 0x1 & 0xc0 and 0x1 & 0xc2 are zero,
        // so the listener and drawable are skipped.
        if ((dirtyFlags & 0xc3L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (panelViewModel2 != null) {
                        // read panelViewModel2.visibility
                        panelViewModel2Visibility = panelViewModel2.visibility;
                    }
                    // Registering again with the current observable, or with null, moves the
                    // slot-0 listener to the new model's field and drops the old one.
                    updateRegistration(0, panelViewModel2Visibility);


                    if (panelViewModel2Visibility != null) {
                        // read panelViewModel2.visibility.get()
                        panelViewModel2VisibilityGet = panelViewModel2Visibility.get();
                    }
            }
            // The listener is a plain field, so it is re-read only when the panel model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (panelViewModel2 != null) {
                        // read panelViewModel2.onClickListener9
                        panelViewModel2OnClickListener9 = panelViewModel2.onClickListener9;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {



                    if (panelViewModel2 != null) {
                        // read panelViewModel2.updateApkFileName
                        panelViewModel2UpdateApkFileName1 = panelViewModel2.updateApkFileName;
                    }
                    // Slot 1 follows the same re-registration rule, so later set() calls on
                    // updateApkFileName mark bit 0x2.
                    updateRegistration(1, panelViewModel2UpdateApkFileName1);


                    if (panelViewModel2UpdateApkFileName1 != null) {
                        // read panelViewModel2.updateApkFileName.get()
                        panelViewModel2UpdateApkFileNameGet = panelViewModel2UpdateApkFileName1.get();
                    }
                // A null model or value gives length 0 and selects R.drawable.logo; a value of
                // "abc" gives length 3 and selects R.drawable.icon_update.
                if((dirtyFlags & 0xc2L) != 0) {
                            if(panelViewModel2UpdateApkFileNameGet != null) {
                                // read panelViewModel2.updateApkFileName.getLength()
                                panelViewModel2UpdateApkFileNameLength = panelViewModel2UpdateApkFileNameGet.length();
                            }
                        panelViewModel2UpdateApkFileNameIsEmpty0 = ((panelViewModel2UpdateApkFileNameLength) == (0));
                            dirtyFlags |= panelViewModel2UpdateApkFileNameIsEmpty0 ? 0x200L : 0x100L;
                        // read panelViewModel2.updateApkFileName.isEmpty() ? @drawable/logo : @drawable/icon_update
                        panelViewModel2UpdateApkFileNameIsEmpty0ImgLogoAndroidDrawableLogoImgLogoAndroidDrawableIcon_update = panelViewModel2UpdateApkFileNameIsEmpty0 ? AppCompatResources.getDrawable(imgLogo.getContext(), R.drawable.logo) : AppCompatResources.getDrawable(imgLogo.getContext(), R.drawable.icon_update);
                }
            }
        }
        // The drawable is applied only when the file name changed or the panel model was replaced
        // or invalidated; a change to visibility alone skips this step.
        if ((dirtyFlags & 0xc2L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(imgLogo, panelViewModel2UpdateApkFileNameIsEmpty0ImgLogoAndroidDrawableLogoImgLogoAndroidDrawableIcon_update);
        }
        // Only a new panel model or a full invalidation re-sends the listener and the model
        // reference to the three included bindings.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.imgLogo.setOnClickListener(panelViewModel2OnClickListener9);
            this.includePorcelainBody1.setPanelViewModel2(panelViewModel2);
            this.includePorcelainBody2.setPanelViewModel2(panelViewModel2);
            this.includePorcelainHeader2.setPanelViewModel2(panelViewModel2);
        }
        // 0xa0 combines the timing bit with full invalidation, so a change to the panel model
        // alone (0x40) does not reach this step.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.includePorcelainBody2.setTimingViewModel2(timingViewModel2);
        }
        // layoutPanel2 is the root from slot 0. It receives the model's raw visibility int, or 0
        // (View.VISIBLE) when the model or its field is null.
        if ((dirtyFlags & 0xc1L) != 0) {

            ((LinearLayout) this.layoutPanel2).setVisibility(panelViewModel2VisibilityGet);
        }
        // Included bindings run last, after they have received the new model references in this
        // pass.
        executeBindingsOn(includePorcelainHeader2);
        executeBindingsOn(includePorcelainBody1);
        executeBindingsOn(includePorcelainBody2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): panelViewModel2.visibility
        flag 1 (0x2L): panelViewModel2.updateApkFileName
        flag 2 (0x4L): includePorcelainBody2
        flag 3 (0x8L): includePorcelainHeader2
        flag 4 (0x10L): includePorcelainBody1
        flag 5 (0x20L): timingViewModel2
        flag 6 (0x40L): panelViewModel2
        flag 7 (0x80L): null
        flag 8 (0x100L): panelViewModel2.updateApkFileName.isEmpty() ? @drawable/logo : @drawable/icon_update
        flag 9 (0x200L): panelViewModel2.updateApkFileName.isEmpty() ? @drawable/logo : @drawable/icon_update
    flag mapping end*/
}
