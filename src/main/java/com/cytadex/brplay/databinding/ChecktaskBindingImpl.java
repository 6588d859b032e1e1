/*
 * Keeps the views of the checktask layout in step with a ChecktaskViewModel: a title text, a type
 * icon with its visibility, a menu icon with its visibility and click handler, a return icon, a
 * touch listener and visibility on the layout, and a RecyclerView fed from a merged list. Each
 * observable from the view model is registered under a slot numbered 0 to 5, and its change
 * notification sets the matching bit in mDirtyFlags; swapping the view model sets 0x40 and
 * invalidateAll sets 0x80. executeBindings takes and clears those bits under the object lock,
 * re-reads only the values whose bits are set, and then writes them into the views, so setters and
 * notifications only mark work.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The six views are handed to the parent constructor; the text view at index 3 is not among them
 * and is kept here as mboundView3.
 */
public class ChecktaskBindingImpl extends ChecktaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because this layout includes no other layouts and needs no views found by
        // id alone; every view used here comes from mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings returns 7 view slots, indices 0 to 6, which the private constructor unpacks by
     * position.
     */
    public ChecktaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChecktaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange
        // and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.imageMenu.setTag(null);
        this.imageReturn.setTag(null);
        this.imageTypeicon.setTag(null);
        this.layoutChecktask.setTag(null);
        this.layoutChecktask1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.timingTab.setTag(null);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x80, so the
        // first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x80, so a full invalidation refreshes
                // every view even when no view model is set.
                mDirtyFlags = 0x80L;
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
        // Only variable id 7 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (7 == variableId) {
            setChecktaskViewModel((com.cytadex.viewmodel.ChecktaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecktaskViewModel(@Nullable com.cytadex.viewmodel.ChecktaskViewModel checktaskViewModel) {
        // The field is written before the lock is taken. Bit 0x40 is in every mask, so a new or
        // null view model re-reads every value and re-registers all six slots.
        this.mChecktaskViewModel = checktaskViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so slot 3 is visibility and
        // slot 1 the merged list; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeChecktaskViewModelIconDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeChecktaskViewModelMediaInfoViewModelList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 2 :
                return onChangeChecktaskViewModelTaskName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeChecktaskViewModelVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeChecktaskViewModelIconVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeChecktaskViewModelMenuVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1, and a true result lets the base class schedule a rebind. The
     * other five handlers follow the same rule with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeChecktaskViewModelIconDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ChecktaskViewModelIconDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecktaskViewModelMediaInfoViewModelList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ChecktaskViewModelMediaInfoViewModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecktaskViewModelTaskName(androidx.databinding.ObservableField<java.lang.String> ChecktaskViewModelTaskName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecktaskViewModelVisibility(androidx.databinding.ObservableInt ChecktaskViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecktaskViewModelIconVisibility(androidx.databinding.ObservableInt ChecktaskViewModelIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecktaskViewModelMenuVisibility(androidx.databinding.ObservableInt ChecktaskViewModelMenuVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a notification arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so the whole pass uses a single instance; when
        // it is null, every value below stays null or 0.
        com.cytadex.viewmodel.ChecktaskViewModel checktaskViewModel = mChecktaskViewModel;
        // localize variables for thread safety
        // checktaskViewModel.iconDrawable
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> checktaskViewModelIconDrawable = null;
        // checktaskViewModel.onClickListener
        android.view.View.OnClickListener checktaskViewModelOnClickListener = null;
        // checktaskViewModel.onTouchListener
        android.view.View.OnTouchListener checktaskViewModelOnTouchListener = null;
        // checktaskViewModel.menuOnClick
        android.view.View.OnClickListener checktaskViewModelMenuOnClick = null;
        // checktaskViewModel.mediaInfoViewModelList
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> checktaskViewModelMediaInfoViewModelList = null;
        // checktaskViewModel.taskName
        androidx.databinding.ObservableField<java.lang.String> checktaskViewModelTaskName = null;
        // checktaskViewModel.visibility
        androidx.databinding.ObservableInt checktaskViewModelVisibility = null;
        // checktaskViewModel.iconVisibility
        androidx.databinding.ObservableInt checktaskViewModelIconVisibility = null;
        // checktaskViewModel.menuVisibility
        androidx.databinding.ObservableInt checktaskViewModelMenuVisibility = null;
        // checktaskViewModel.onItemBind1
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> checktaskViewModelOnItemBind1 = null;
        // checktaskViewModel.taskName.get()
        java.lang.String checktaskViewModelTaskNameGet = null;
        // checktaskViewModel.visibility.get()
        int checktaskViewModelVisibilityGet = 0;
        // checktaskViewModel.iconVisibility.get()
        int checktaskViewModelIconVisibilityGet = 0;
        // checktaskViewModel.menuVisibility.get()
        int checktaskViewModelMenuVisibilityGet = 0;
        // checktaskViewModel.iconDrawable.get()
        android.graphics.drawable.Drawable checktaskViewModelIconDrawableGet = null;

        // Each mask is one observable's own bit plus 0x40 and 0x80. For example, after only
        // taskName notifies, dirtyFlags is 0x4, so 0x4 & 0xc4 is nonzero and the text is re-read,
        // while 0x4 & 0xc1 is 0 and the icon is skipped.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (checktaskViewModel != null) {
                    // read checktaskViewModel.iconDrawable
                    checktaskViewModelIconDrawable = checktaskViewModel.iconDrawable;
                }
                // Passing null here, when there is no view model, leaves slot 0 with nothing to
                // watch.
                updateRegistration(0, checktaskViewModelIconDrawable);

                if (checktaskViewModelIconDrawable != null) {
                    // read checktaskViewModel.iconDrawable.get()
                    checktaskViewModelIconDrawableGet = checktaskViewModelIconDrawable.get();
                }
        }
        // onItemBind1 is a plain field read together with the list, so it is picked up only when
        // the list, the view model or everything is dirty.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (checktaskViewModel != null) {
                    // read checktaskViewModel.mediaInfoViewModelList
                    checktaskViewModelMediaInfoViewModelList = checktaskViewModel.mediaInfoViewModelList;
                    // read checktaskViewModel.onItemBind1
                    checktaskViewModelOnItemBind1 = checktaskViewModel.onItemBind1;
                }
                updateRegistration(1, checktaskViewModelMediaInfoViewModelList);
        }
        // These three listeners are not observed, so replacing one on the same view model reaches
        // the views only after setChecktaskViewModel or invalidateAll.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (checktaskViewModel != null) {
                    // read checktaskViewModel.onClickListener
                    checktaskViewModelOnClickListener = checktaskViewModel.onClickListener;
                    // read checktaskViewModel.onTouchListener
                    checktaskViewModelOnTouchListener = checktaskViewModel.onTouchListener;
                    // read checktaskViewModel.menuOnClick
                    checktaskViewModelMenuOnClick = checktaskViewModel.menuOnClick;
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (checktaskViewModel != null) {
                    // read checktaskViewModel.taskName
                    checktaskViewModelTaskName = checktaskViewModel.taskName;
                }
                updateRegistration(2, checktaskViewModelTaskName);

                if (checktaskViewModelTaskName != null) {
                    // read checktaskViewModel.taskName.get()
                    checktaskViewModelTaskNameGet = checktaskViewModelTaskName.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (checktaskViewModel != null) {
                    // read checktaskViewModel.visibility
                    checktaskViewModelVisibility = checktaskViewModel.visibility;
                }
                updateRegistration(3, checktaskViewModelVisibility);

                // With no view model the value stays 0, which View.setVisibility treats as
                // VISIBLE.
                if (checktaskViewModelVisibility != null) {
                    // read checktaskViewModel.visibility.get()
                    checktaskViewModelVisibilityGet = checktaskViewModelVisibility.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (checktaskViewModel != null) {
                    // read checktaskViewModel.iconVisibility
                    checktaskViewModelIconVisibility = checktaskViewModel.iconVisibility;
                }
                updateRegistration(4, checktaskViewModelIconVisibility);

                if (checktaskViewModelIconVisibility != null) {
                    // read checktaskViewModel.iconVisibility.get()
                    checktaskViewModelIconVisibilityGet = checktaskViewModelIconVisibility.get();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (checktaskViewModel != null) {
                    // read checktaskViewModel.menuVisibility
                    checktaskViewModelMenuVisibility = checktaskViewModel.menuVisibility;
                }
                updateRegistration(5, checktaskViewModelMenuVisibility);

                if (checktaskViewModelMenuVisibility != null) {
                    // read checktaskViewModel.menuVisibility.get()
                    checktaskViewModelMenuVisibilityGet = checktaskViewModelMenuVisibility.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // View writes start only after all reads, and each uses the same mask as its read, so
            // a view is touched only when its value was re-read in this pass.
            this.imageMenu.setVisibility(checktaskViewModelMenuVisibilityGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The menu handler goes through ViewAdapter.onClick, while the return icon takes its
            // listener directly.
            com.cytadex.databinding.ViewAdapter.onClick(this.imageMenu, checktaskViewModelMenuOnClick);
            this.imageReturn.setOnClickListener(checktaskViewModelOnClickListener);
            this.layoutChecktask.setOnTouchListener(checktaskViewModelOnTouchListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageTypeicon, checktaskViewModelIconDrawableGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.imageTypeicon.setVisibility(checktaskViewModelIconVisibilityGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.layoutChecktask.setVisibility(checktaskViewModelVisibilityGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, checktaskViewModelTaskNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // setAdapter runs again when the list notifies or the view model changes; the four
            // trailing optional arguments are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.timingTab, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(checktaskViewModelOnItemBind1), checktaskViewModelMediaInfoViewModelList,
                    null,
                    null,
                    null,
                    null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
