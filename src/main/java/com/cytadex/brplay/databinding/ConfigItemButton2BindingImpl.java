/*
 * Binds one button item, a LinearLayout root holding an ImageView, to a
 * ConfigViewModel.ConfigButtonViewModel2. The image comes from the observable iconDrawable, and
 * the row's click listener comes from onClickListener. Replacing the view model sets bit 0x2, and
 * a change in iconDrawable sets bit 0x1 through onFieldChange. executeBindings then copies and
 * clears these bits under the lock and reapplies only what they cover. The constructor's
 * invalidateAll sets bit 0x4 so the first pass applies both the image and the listener.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConfigItemButton2BindingImpl extends ConfigItemButton2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No included layouts and no id-only views, so only the two tagged views are mapped.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ConfigItemButton2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ConfigItemButton2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, is reserved for the iconDrawable ObservableField.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x7 and 0x6, so a full refresh sets both the listener
                // and the image.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 is the only one handled. Other ids return false.
        if (11 == variableId) {
            setConfigButtonViewModel2((com.cytadex.viewmodel.ConfigViewModel.ConfigButtonViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setConfigButtonViewModel2(@Nullable com.cytadex.viewmodel.ConfigViewModel.ConfigButtonViewModel2 ConfigButtonViewModel2) {
        this.mConfigButtonViewModel2 = ConfigButtonViewModel2;
        synchronized(this) {
            // 0x2 marks a new view model: the drawable field is re-observed and the click listener
            // is reread.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfigButtonViewModel2IconDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigButtonViewModel2IconDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ConfigButtonViewModel2IconDrawable, int fieldId) {
        // Only notices with field id 0 set bit 0x1. Returning true lets the base class schedule a
        // rebind of the image alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step keeps a change that arrives mid-pass from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> configButtonViewModel2IconDrawable = null;
        com.cytadex.viewmodel.ConfigViewModel.ConfigButtonViewModel2 configButtonViewModel2 = mConfigButtonViewModel2;
        android.graphics.drawable.Drawable androidxDatabindingViewBindingAdapterImageViewAndroidDrawableConfigButtonViewModel2IconDraw = null;
        android.view.View.OnClickListener configButtonViewModel2OnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (configButtonViewModel2 != null) {
                    // read configButtonViewModel2.iconDrawable
                    configButtonViewModel2IconDrawable = configButtonViewModel2.iconDrawable;
                }
                // Observation moves to the current ObservableField. A null view model passes null
                // and stops watching the previous field.
                updateRegistration(0, configButtonViewModel2IconDrawable);


                // The drawable is read from the field only when the field exists. Otherwise the
                // image is set to null.
                if (configButtonViewModel2IconDrawable != null) {
                    // read configButtonViewModel2.iconDrawable.get()
                    androidxDatabindingViewBindingAdapterImageViewAndroidDrawableConfigButtonViewModel2IconDraw = configButtonViewModel2IconDrawable.get();
                }
            // 0x6 excludes bit 0x1. A drawable change alone (0x1) gives 0x1 & 0x6 = 0, so the
            // listener is not reread.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (configButtonViewModel2 != null) {
                        // read configButtonViewModel2.onClickListener
                        configButtonViewModel2OnClickListener = configButtonViewModel2.onClickListener;
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The root row is what receives clicks. A null view model passes a null listener.
            this.mboundView0.setOnClickListener(configButtonViewModel2OnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs for any bit. For example, after iconDrawable changes, only this call does
            // work, and the click listener above is untouched.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, androidxDatabindingViewBindingAdapterImageViewAndroidDrawableConfigButtonViewModel2IconDraw);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configButtonViewModel2.iconDrawable
        flag 1 (0x2L): configButtonViewModel2
        flag 2 (0x4L): null
    flag mapping end*/
}
