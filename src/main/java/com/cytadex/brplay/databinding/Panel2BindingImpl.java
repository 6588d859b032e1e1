/*
 * Drives the panel2 layout from a PanelViewModel2. An observable visibility int sets the root's
 * visibility, and an observable update-file-name string chooses the logo drawable. A click
 * listener goes to the logo, and the view model is handed to three included child bindings.
 * Field-change callbacks and the setter set bits in mDirtyFlags; executeBindings snapshots and
 * clears them, refreshes only the views those bits cover, then runs the child bindings.
 * Invalidation, pending checks and the lifecycle owner are all passed down to the three children,
 * so the included layouts stay in step with this one.
 */
package com.cytadex.brplay.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelViewModel2;

public class Panel2BindingImpl extends Panel2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: the RelativeLayout in slot 1 hosts header 2 and header 3 in slots
        // 7 and 8, and the LinearLayout in slot 3 hosts body 2 in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"porcelain_header_2", "porcelain_header_3"},
            new int[] {7, 8},
            new int[] {com.cytadex.brplay.R.layout.porcelain_header_2,
                com.cytadex.brplay.R.layout.porcelain_header_3});
        sIncludes.setIncludes(3, 
            new String[] {"porcelain_body_2"},
            new int[] {9},
            new int[] {com.cytadex.brplay.R.layout.porcelain_body_2});
        // Views found only by id, with no expressions of their own, land in slots 5, 6 and 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_test_home, 5);
        sViewsWithIds.put(R.id.include_test2_home, 6);
        sViewsWithIds.put(R.id.grid_panel, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;

    /* dirty flags
        0x1L: PanelViewModel2.visibility
        0x2L: PanelViewModel2.updateApkFileName
        0x4L: includePorcelainHeader3
        0x8L: includePorcelainBody2
        0x10L: includePorcelainHeader2
        0x20L: panelViewModel2
        0x40L: full rebind
        0x80L / 0x100L: updateApkFileName.length() == 0 ? @drawable/logo : @drawable/icon_update
    */
    private long mDirtyFlags = -1L;
    public Panel2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 11-slot array from the tagged views, the id table and the include
        // table, creating the child bindings for the included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private Panel2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 is visibility, 1 updateApkFileName, 2 header 3, 3 body 2 and 4
        // header 2, matching the cases in onFieldChange. Slot 0 of the array, the root, becomes
        // layoutPanel2.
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
        this.imgLogo.setTag(null);
        // Linking each child to this binding lets its changes be handled here and its bindings run
        // from this binding's executeBindings.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone passes every mask tested in executeBindings (0x61, 0x60 and 0x62), so
                // the next pass refreshes every view.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so their own views are fully redrawn in the same pass.
        includePorcelainHeader2.invalidateAll();
        includePorcelainHeader3.invalidateAll();
        includePorcelainBody2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, since the children's bindings run from
        // this binding's executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is handled; other ids return false.
        if (36 == variableId) {
            setPanelViewModel2((PanelViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPanelViewModel2(@Nullable PanelViewModel2 PanelViewModel2) {
        // Bit 0x20 drives a re-read of every view-model field and re-registers the visibility and
        // file-name observables.
        this.mPanelViewModel2 = PanelViewModel2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includePorcelainHeader2.setLifecycleOwner(lifecycleOwner);
        includePorcelainHeader3.setLifecycleOwner(lifecycleOwner);
        includePorcelainBody2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration; returning true asks the
        // library to schedule a rebind.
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
    private boolean onChangePanelViewModel2Visibility(androidx.databinding.ObservableInt PanelViewModel2Visibility, int fieldId) {
        // In each of these handlers only fieldId 0 counts as a change; other ids return false and
        // set no bit.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass set new bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String panelViewModel2UpdateApkFileNameGet = null;
        android.view.View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxPanelViewModel2OnClickListener9 = null;
        androidx.databinding.ObservableField<java.lang.String> PanelViewModel2UpdateApkFileName = null;
        androidx.databinding.ObservableInt PanelViewModel2Visibility = null;
        int panelViewModel2UpdateApkFileNameGetLength = 0;
        Context context = null;
        boolean panelViewModel2UpdateApkFileNameGetLength0 = false;
        int AndroidxDatabindingViewDataBindingSafeUnboxPanelViewModel2VisibilityGet1 = 0;
        android.graphics.drawable.Drawable imgLogoAndroidxAppcompatContentResAppCompatResourcesGetDrawableContextImgLogoGetContextDrawableIconUpdateImgLogoAndroidxAppcompatContentResAppCompatResourcesGetDrawableContextImgLogoGetContextDrawableLogoImgLogoAndroidxAppcompatContentResAppCompatResourcesGetDrawableContextImgLogoGetContextDrawableIconUpdate = null;
        com.cytadex.viewmodel.PanelViewModel2 panelViewModel2 = mPanelViewModel2;

        // 0x61 covers visibility, a new view model or a full rebind; a file-name change alone
        // (0x2) skips this block and keeps the current visibility.
        if ((dirtyFlags & 0x61L) != 0) {


                if (panelViewModel2 != null) {
                    // read PanelViewModel2.visibility
                    PanelViewModel2Visibility = panelViewModel2.visibility;
                }
                // Registered even when null, so a new view model drops the observer on the old
                // visibility field.
                updateRegistration(0, PanelViewModel2Visibility);


                if (PanelViewModel2Visibility != null) {
                    // read PanelViewModel2.visibility.get()
                    AndroidxDatabindingViewDataBindingSafeUnboxPanelViewModel2VisibilityGet1 = PanelViewModel2Visibility.get();
                }
        }
        // onClickListener9 is a plain field, read again only when the view model is set or on a
        // full rebind.
        if ((dirtyFlags & 0x60L) != 0) {
                if (panelViewModel2 != null) {
                    // read PanelViewModel2.onClickListener9
                    androidxDatabindingViewDataBindingSafeUnboxPanelViewModel2OnClickListener9 = panelViewModel2.onClickListener9;
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {


                if (panelViewModel2 != null) {
                    // read PanelViewModel2.updateApkFileName
                    PanelViewModel2UpdateApkFileName = panelViewModel2.updateApkFileName;
                }
                // The same re-registration, in slot 1, for the file-name observable.
                updateRegistration(1, PanelViewModel2UpdateApkFileName);


                if (PanelViewModel2UpdateApkFileName != null) {
                    // read PanelViewModel2.updateApkFileName.get()
                    panelViewModel2UpdateApkFileNameGet = PanelViewModel2UpdateApkFileName.get();
                }


                // read (PanelViewModel2.updateApkFileName.get()).length(), null counts as empty
                panelViewModel2UpdateApkFileNameGetLength = panelViewModel2UpdateApkFileNameGet != null ? panelViewModel2UpdateApkFileNameGet.length() : 0;
                // read (PanelViewModel2.updateApkFileName.get()).length() == 0
                panelViewModel2UpdateApkFileNameGetLength0 = (panelViewModel2UpdateApkFileNameGetLength) == (0);
            // 0x100 records the empty-name branch and 0x80 the non-empty one, in the local copy
            // only. Example: a null or "" name gives length 0 and bit 0x100, while "app.apk" gives
            // length 7 and bit 0x80.
            if((dirtyFlags & 0x62L) != 0) {
                if(panelViewModel2UpdateApkFileNameGetLength0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // The drawable is resolved through AppCompatResources with the logo view's own
                // context.
                context = imgLogo.getContext();
                if ((dirtyFlags & 0x62L) != 0) {
                    if(panelViewModel2UpdateApkFileNameGetLength0) {
                            // An empty or null file name shows the logo drawable.
                            imgLogoAndroidxAppcompatContentResAppCompatResourcesGetDrawableContextImgLogoGetContextDrawableIconUpdateImgLogoAndroidxAppcompatContentResAppCompatResourcesGetDrawableContextImgLogoGetContextDrawableLogoImgLogoAndroidxAppcompatContentResAppCompatResourcesGetDrawableContextImgLogoGetContextDrawableIconUpdate = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.logo);
                    }
                    else {
                            // Any non-empty file name shows the update icon.
                            imgLogoAndroidxAppcompatContentResAppCompatResourcesGetDrawableContextImgLogoGetContextDrawableIconUpdateImgLogoAndroidxAppcompatContentResAppCompatResourcesGetDrawableContextImgLogoGetContextDrawableLogoImgLogoAndroidxAppcompatContentResAppCompatResourcesGetDrawableContextImgLogoGetContextDrawableIconUpdate = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.icon_update);
                    }
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Runs for a file-name change, a new view model or a full rebind; a visibility change
            // alone leaves the image as it is.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgLogo, imgLogoAndroidxAppcompatContentResAppCompatResourcesGetDrawableContextImgLogoGetContextDrawableIconUpdateImgLogoAndroidxAppcompatContentResAppCompatResourcesGetDrawableContextImgLogoGetContextDrawableLogoImgLogoAndroidxAppcompatContentResAppCompatResourcesGetDrawableContextImgLogoGetContextDrawableIconUpdate);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.imgLogo.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxPanelViewModel2OnClickListener9);
            // Handing the view model to each child sets that child's own dirty bit; the child's
            // views update when its bindings run below.
            this.includePorcelainBody2.setPanelViewModel2(panelViewModel2);
            this.includePorcelainHeader2.setPanelViewModel2(panelViewModel2);
            this.includePorcelainHeader3.setPanelViewModel2(panelViewModel2);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // With a null view model or a null visibility field the value is 0, which is
            // View.VISIBLE, so the panel shows.
            this.layoutPanel2.setVisibility(AndroidxDatabindingViewDataBindingSafeUnboxPanelViewModel2VisibilityGet1);
        }
        // The children run last so that, in the same pass, they bind the view model just passed to
        // them.
        executeBindingsOn(includePorcelainHeader2);
        executeBindingsOn(includePorcelainHeader3);
        executeBindingsOn(includePorcelainBody2);
    }
}
