/*
 * Concrete binding for dialog_pluginconfig that maps the inflated views into four slots and wires
 * the included header as a contained child binding. It forwards invalidation, pending-binding
 * checks and the lifecycle owner to that header. The layout declares no variables, so
 * executeBindings only clears mDirtyFlags, which is guarded by synchronized(this), and then runs
 * the header's bindings.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public class DialogPluginconfigBindingImpl extends DialogPluginconfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four view slots; slot 1, a LinearLayout, hosts the include of dialog_plugin_item, and
        // that include's binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_plugin_item"},
            new int[] {2},
            new int[] {com.cytadex.brplay.R.layout.dialog_plugin_item});
        sViewsWithIds = new SparseIntArray();
        // recycler_plugin has an id but no expressions, so it is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.recycler_plugin, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DialogPluginconfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a four-element array indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPluginconfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field because the header binding is tracked as local field 0; slots 2 and 3
        // become the public fields.
        super(bindingComponent, root, 1
            , (com.cytadex.brplay.databinding.DialogPluginItemBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Links the header to this binding as its container before invalidateAll below, which also
        // invalidates the header.
        setContainedBinding(this.lyPluginheader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 1 (0x2) rather than OR-ing; the header's own state is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        lyPluginheader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if either this binding or the included header still has dirty state.
        if (lyPluginheader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything, since this layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header uses the same lifecycle owner as this binding.
        lyPluginheader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one, the header binding registered in slot 0.
                return onChangeLyPluginheader((com.cytadex.brplay.databinding.DialogPluginItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLyPluginheader(com.cytadex.brplay.databinding.DialogPluginItemBinding LyPluginheader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Any whole-object change (fieldId 0) of the header sets bit 0;
                        // executeBindings clears all bits regardless of which are set.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate here, so flags are cleared and the header is rebound
            // unconditionally.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(lyPluginheader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lyPluginheader
        flag 1 (0x2L): null
    flag mapping end*/
}
