/*
 * Binds the main activity layout: a FrameLayout root that holds three included layouts (play,
 * elevator title and check task) and three RelativeLayouts found by id. Each view model set on it
 * is recorded as a bit in mDirtyFlags. At the next executeBindings pass, each dirty view model is
 * handed down to its matching included binding, and then each include's own bindings are run.
 * Invalidation, pending-binding checks and the lifecycle owner are forwarded to all three
 * includes, so they behave as one unit with this binding.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Describes the includes inside the root at binding slot 0. The tags "play", "elevator_title"
     * and "checktask" land in slots 1, 2 and 3, and each is inflated from the layout in the same
     * position of the last array. The 7 is the total size of the binding array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"play", "elevator_title", "checktask"},
            new int[] {1, 2, 3},
            new int[] {com.cytadex.brplay.R.layout.play,
                com.cytadex.brplay.R.layout.elevator_title,
                com.cytadex.brplay.R.layout.checktask});
        // Maps view ids to binding slots 4 to 6 so mapBindings puts those RelativeLayouts there.
        // The slots continue after the includes, so no slot is shared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cytadex.brplay.R.id.ly_floating, 4);
        sViewsWithIds.put(com.cytadex.brplay.R.id.include_panel2, 5);
        sViewsWithIds.put(com.cytadex.brplay.R.id.ly_screentest, 6);
    }

    /**
     * mapBindings walks the view tree under root once and returns a 7-entry array filled as
     * sIncludes and sViewsWithIds describe. The private constructor then unpacks that array.
     */
    public ActivityMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the three cases in onFieldChange.
        // The arguments follow the parent constructor's parameter order, not slot order, so each
        // cast must match the slot that mapBindings filled; a wrong slot fails with
        // ClassCastException.
        super(bindingComponent, root, 3
            , (com.cytadex.brplay.databinding.ChecktaskBinding) bindings[3]
            , (com.cytadex.brplay.databinding.ElevatorTitleBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.cytadex.brplay.databinding.PlayBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Marks each include as contained in this binding, so a rebind request from an include is
        // routed through this one.
        setContainedBinding(this.includeChecktask);
        setContainedBinding(this.includeElevator);
        setContainedBinding(this.includePlay);
        // Clears the tag that mapBindings used to locate the frame. setRootTag then tags root with
        // this binding so a later bind on that view can find it.
        this.layoutFrame.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass pushes all three view models down, even
        // null ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR. The bit 0x100 alone satisfies all three masks
                // in executeBindings, so any earlier bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        // The includes are invalidated too, so their own views refresh when executeBindingsOn runs
        // them.
        includePlay.invalidateAll();
        includeElevator.invalidateAll();
        includeChecktask.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock, and the includes are asked only after it is
            // released. If any one of the four is pending, the whole binding reports pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePlay.hasPendingBindings()) {
            return true;
        }
        if (includeElevator.hasPendingBindings()) {
            return true;
        }
        if (includeChecktask.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false without any cast, which tells the caller this layout has no
        // such variable. A known id given a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
            if (36 == variableId) {
                setPanelViewModel2((com.cytadex.viewmodel.PanelViewModel2) variable);
            }
            else if (41 == variableId) {
                setPwdViewModel((com.cytadex.viewmodel.PwdViewModel) variable);
            }
            else if (38 == variableId) {
                setPlayViewModel((com.cytadex.viewmodel.PlayViewModel) variable);
            }
            else if (21 == variableId) {
                setElevatorTitleViewModel((com.cytadex.viewmodel.ElevatorTitleViewModel) variable);
            }
            else if (7 == variableId) {
                setChecktaskViewModel((com.cytadex.viewmodel.ChecktaskViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPanelViewModel2(@Nullable com.cytadex.viewmodel.PanelViewModel2 PanelViewModel2) {
        // The value is only stored: no dirty bit is set, no notification is sent and no rebind is
        // requested. executeBindings never reads this field, so setting it changes no view here.
        this.mPanelViewModel2 = PanelViewModel2;
    }

    @Override
    public void setPwdViewModel(@Nullable com.cytadex.viewmodel.PwdViewModel PwdViewModel) {
        // As with setPanelViewModel2, the value is stored and nothing else happens.
        this.mPwdViewModel = PwdViewModel;
    }

    @Override
    public void setPlayViewModel(@Nullable com.cytadex.viewmodel.PlayViewModel PlayViewModel) {
        this.mPlayViewModel = PlayViewModel;
        synchronized(this) {
            // Bit 0x20 selects the play include in executeBindings. notifyPropertyChanged informs
            // observers of this binding, and requestRebind schedules the pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setElevatorTitleViewModel(@Nullable com.cytadex.viewmodel.ElevatorTitleViewModel ElevatorTitleViewModel) {
        this.mElevatorTitleViewModel = ElevatorTitleViewModel;
        synchronized(this) {
            // Bit 0x40 routes this view model to the elevator title include on the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setChecktaskViewModel(@Nullable com.cytadex.viewmodel.ChecktaskViewModel ChecktaskViewModel) {
        this.mChecktaskViewModel = ChecktaskViewModel;
        synchronized(this) {
            // Bit 0x80 routes this view model to the checktask include on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is given to each include, so any LiveData they observe follows the same
        // lifecycle as this binding.
        includePlay.setLifecycleOwner(lifecycleOwner);
        includeElevator.setLifecycleOwner(lifecycleOwner);
        includeChecktask.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids run elevator 0, play 1, checktask 2. This differs from their binding
        // slots, which are play 1, elevator 2, checktask 3. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeElevator((com.cytadex.brplay.databinding.ElevatorTitleBinding) object, fieldId);
            case 1 :
                return onChangeIncludePlay((com.cytadex.brplay.databinding.PlayBinding) object, fieldId);
            case 2 :
                return onChangeIncludeChecktask((com.cytadex.brplay.databinding.ChecktaskBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeElevator(com.cytadex.brplay.databinding.ElevatorTitleBinding IncludeElevator, int fieldId) {
        // Only fieldId 0 counts here and sets bit 0x1. Returning true tells the caller a rebind is
        // needed, while any other fieldId asks for none.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludePlay(com.cytadex.brplay.databinding.PlayBinding IncludePlay, int fieldId) {
        // Same rule as the elevator include, using bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeChecktask(com.cytadex.brplay.databinding.ChecktaskBinding IncludeChecktask, int fieldId) {
        // Same rule as the elevator include, using bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // View model fields are read once into locals after the snapshot, and those locals are
        // used for the rest of the pass.
        com.cytadex.viewmodel.PlayViewModel playViewModel = mPlayViewModel;
        com.cytadex.viewmodel.ElevatorTitleViewModel elevatorTitleViewModel = mElevatorTitleViewModel;
        com.cytadex.viewmodel.ChecktaskViewModel checktaskViewModel = mChecktaskViewModel;
        // Each mask is one view model's bit plus the full-invalidate bit 0x100. For example, after
        // only setPlayViewModel the flags are 0x20. Then 0x20 & 0x180 and 0x20 & 0x140 are both 0,
        // while 0x20 & 0x120 is 0x20, so only the play include receives its view model.
        if ((dirtyFlags & 0x180L) != 0) {
            this.includeChecktask.setChecktaskViewModel(checktaskViewModel);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.includeElevator.setElevatorTitleViewModel(elevatorTitleViewModel);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.includePlay.setPlayViewModel(playViewModel);
        }
        // Each include's pending bindings run now, within this pass, after any new view model has
        // been set on it.
        executeBindingsOn(includePlay);
        executeBindingsOn(includeElevator);
        executeBindingsOn(includeChecktask);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeElevator
        flag 1 (0x2L): includePlay
        flag 2 (0x4L): includeChecktask
        flag 5 (0x20L): playViewModel
        flag 6 (0x40L): elevatorTitleViewModel
        flag 7 (0x80L): checktaskViewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
