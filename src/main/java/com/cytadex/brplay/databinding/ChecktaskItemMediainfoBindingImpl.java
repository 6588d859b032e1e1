/*
 * Drives one media-info row: a Button shows the media name with a click handler, background and
 * text color, and an ImageView shows a status drawable, all taken from a
 * ChecktaskViewModel.MediaInfoViewModel. The observables textBackground, btnColor and
 * mediaStatusDrawable sit in slots 0, 1 and 2 and set bits 0x1, 0x2 and 0x4 when they notify.
 * Setting the view model sets 0x8, and invalidateAll sets 0x10. executeBindings swaps the bits out
 * under the lock and updates only the views whose mask overlaps them.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChecktaskItemMediainfoBindingImpl extends ChecktaskItemMediainfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ChecktaskItemMediainfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views by index: 0 the root RelativeLayout, 1 the Button and 2
        // the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChecktaskItemMediainfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts observable slots, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting flags with 0x10, so the first pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only variable id 29 is accepted; any other id is ignored and reported with false.
        if (29 == variableId) {
            setMediainfoViewModel((com.cytadex.viewmodel.ChecktaskViewModel.MediaInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediainfoViewModel(@Nullable com.cytadex.viewmodel.ChecktaskViewModel.MediaInfoViewModel mediainfoViewModel) {
        // Bit 0x8 is in every mask below, so a new or null row view model refreshes the button and
        // the image completely.
        this.mMediainfoViewModel = mediainfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler marks only fieldId 0 notifications: textBackground sets 0x1, btnColor 0x2
        // and mediaStatusDrawable 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeMediainfoViewModelTextBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeMediainfoViewModelBtnColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeMediainfoViewModelMediaStatusDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMediainfoViewModelTextBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> MediainfoViewModelTextBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediainfoViewModelBtnColor(androidx.databinding.ObservableInt MediainfoViewModelBtnColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediainfoViewModelMediaStatusDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> MediainfoViewModelMediaStatusDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a notification during this pass stays set
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytadex.viewmodel.ChecktaskViewModel.MediaInfoViewModel mediainfoViewModel = mMediainfoViewModel;
        // localize variables for thread safety
        // mediainfoViewModel.textBackground
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> mediainfoViewModelTextBackground = null;
        // mediainfoViewModel.onClickListener
        android.view.View.OnClickListener mediainfoViewModelOnClickListener = null;
        // mediainfoViewModel.mediaStatusDrawable.get()
        android.graphics.drawable.Drawable mediainfoViewModelMediaStatusDrawableGet = null;
        // mediainfoViewModel.btnColor
        androidx.databinding.ObservableInt mediainfoViewModelBtnColor = null;
        // mediainfoViewModel.mediaStatusDrawable
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> mediainfoViewModelMediaStatusDrawable = null;
        // mediainfoViewModel.mediaName
        java.lang.String mediainfoViewModelMediaName = null;

        // Each mask pairs an observable's own bit with 0x8 and 0x10. For example, dirtyFlags 0x2
        // from btnColor makes 0x2 & 0x1a nonzero but 0x2 & 0x19 and 0x2 & 0x1c zero, so only the
        // text color is reapplied.
        if ((dirtyFlags & 0x19L) != 0) {


                if (mediainfoViewModel != null) {
                    // read mediainfoViewModel.textBackground
                    mediainfoViewModelTextBackground = mediainfoViewModel.textBackground;
                }
                updateRegistration(0, mediainfoViewModelTextBackground);

                if (mediainfoViewModelTextBackground != null) {
                    // read mediainfoViewModel.textBackground.get()
                    mediainfoViewModelTextBackground.get();
                }
        }
        // mediaName and onClickListener are not observed, so they are re-read only when the view
        // model is set or everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0) {



                if (mediainfoViewModel != null) {
                    // read mediainfoViewModel.onClickListener
                    mediainfoViewModelOnClickListener = mediainfoViewModel.onClickListener;
                    // read mediainfoViewModel.mediaName
                    mediainfoViewModelMediaName = mediainfoViewModel.mediaName;
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (mediainfoViewModel != null) {
                    // read mediainfoViewModel.btnColor
                    mediainfoViewModelBtnColor = mediainfoViewModel.btnColor;
                }
                updateRegistration(1, mediainfoViewModelBtnColor);

                if (mediainfoViewModelBtnColor != null) {
                    // read mediainfoViewModel.btnColor.get()
                    mediainfoViewModelBtnColor.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                if (mediainfoViewModel != null) {
                    // read mediainfoViewModel.mediaStatusDrawable
                    mediainfoViewModelMediaStatusDrawable = mediainfoViewModel.mediaStatusDrawable;
                }
                updateRegistration(2, mediainfoViewModelMediaStatusDrawable);

                if (mediainfoViewModelMediaStatusDrawable != null) {
                    // read mediainfoViewModel.mediaStatusDrawable.get()
                    mediainfoViewModelMediaStatusDrawableGet = mediainfoViewModelMediaStatusDrawable.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mediainfoViewModelMediaName);
            com.cytadex.databinding.ViewAdapter.onClick(this.mboundView1, mediainfoViewModelOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setBackground and setTextColor below receive the observable objects themselves, not
            // their current values; with a null view model both receive null.
            com.cytadex.databinding.ViewAdapter.setBackground(this.mboundView1, mediainfoViewModelTextBackground);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.cytadex.databinding.ViewAdapter.setTextColor(this.mboundView1, mediainfoViewModelBtnColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null drawable, from a missing view model or an empty field, is passed through to
            // the image view.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mediainfoViewModelMediaStatusDrawableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
