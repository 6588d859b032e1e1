/*
 * Keeps a LinearLayout row with a TextView and an EditText in step with a
 * ServerConfigItemViewModel in both directions. Setting the view model, a change to its content
 * observable, or invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, reads name and content, and updates only the views the bits
 * affect. Text typed into the EditText travels back through mboundView2androidTextAttrChanged into
 * content.set, which raises the content bit again. All reads and writes of mDirtyFlags happen
 * under the instance lock.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cytadex.viewmodel.ServerConfigViewModel;

public class ServerconfigItemBindingImpl extends ServerconfigItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both tables are null, so no views are located by id and no included layouts are walked; the
     * three views are found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of serverConfigItemViewModel.content
            //         is serverConfigItemViewModel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // serverConfigItemViewModel
            ServerConfigViewModel.ServerConfigItemViewModel serverConfigItemViewModel = mServerConfigItemViewModel;
            // serverConfigItemViewModel != null
            boolean serverConfigItemViewModelContentJavaLangObjectNull = false;
            // serverConfigItemViewModel.content
            androidx.databinding.ObservableField<java.lang.String> serverConfigItemViewModelContent = null;



            serverConfigItemViewModelContentJavaLangObjectNull = (serverConfigItemViewModel) != (null);
            if (serverConfigItemViewModelContentJavaLangObjectNull) {


                serverConfigItemViewModelContent = serverConfigItemViewModel.content;

                boolean serverConfigItemViewModelContentJavaLangObjectNull1 = false;
                serverConfigItemViewModelContentJavaLangObjectNull1 = (serverConfigItemViewModelContent) != (null);
                if (serverConfigItemViewModelContentJavaLangObjectNull1) {




                    // Writing content notifies the registration made in executeBindings, so
                    // onFieldChange sets bit 0x1 and the EditText is rebound from the value just
                    // stored.
                    serverConfigItemViewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    public ServerconfigItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, 1 the TextView, and 2 the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServerconfigItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, tracks the view model's content observable.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind. Besides setting both texts, only this bit installs
                // the text watcher.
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
        // 42 is the id this binding uses for serverConfigItemViewModel, the same one passed to
        // notifyPropertyChanged below; any other id returns false.
        if (42 == variableId) {
            setServerConfigItemViewModel((ServerConfigViewModel.ServerConfigItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServerConfigItemViewModel(@Nullable ServerConfigViewModel.ServerConfigItemViewModel ServerConfigItemViewModel) {
        this.mServerConfigItemViewModel = ServerConfigItemViewModel;
        synchronized(this) {
            // Bit 0x2 means the view model was replaced, so both the name label and the content
            // text are rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the content observable registered in executeBindings; other ids
                // are ignored.
                return onChangeServerConfigItemViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServerConfigItemViewModelContent(androidx.databinding.ObservableField<java.lang.String> ServerConfigItemViewModelContent, int fieldId) {
        // A fieldId of 0 signals a whole-object change. Only then is bit 0x1 set, which refreshes
        // the EditText but not the label.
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
        synchronized(this) {
            // Copying and then clearing under the lock means changes that arrive during the rebind
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // serverConfigItemViewModel
        ServerConfigViewModel.ServerConfigItemViewModel serverConfigItemViewModel = mServerConfigItemViewModel;
        // serverConfigItemViewModel.name
        java.lang.String serverConfigItemViewModelName = null;
        // serverConfigItemViewModel.content
        androidx.databinding.ObservableField<java.lang.String> serverConfigItemViewModelContent = null;
        // serverConfigItemViewModel.content.get()
        java.lang.String serverConfigItemViewModelContentGet = null;

        // Any of the three bits requires reading the model. For example, a content-only change
        // (0x1) still enters here, but the label update guarded by 0x6 is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (serverConfigItemViewModel != null) {
                    // read serverConfigItemViewModel.name
                    serverConfigItemViewModelName = serverConfigItemViewModel.name;
                    // read serverConfigItemViewModel.content
                    serverConfigItemViewModelContent = serverConfigItemViewModel.content;
                }
            // Moves the listener to the current content observable, replacing the previous one; a
            // null model passes null and leaves nothing registered.
            updateRegistration(0, serverConfigItemViewModelContent);


                if (serverConfigItemViewModelContent != null) {
                    // read serverConfigItemViewModel.content.get()
                    serverConfigItemViewModelContentGet = serverConfigItemViewModelContent.get();
                }
        }
        // The label changes only on 0x2 or 0x4, since name is read as a plain field that reports
        // no changes.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, serverConfigItemViewModelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, serverConfigItemViewModelContentGet);
        }
        // Adds the watcher once per full rebind, not on every content change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
}
