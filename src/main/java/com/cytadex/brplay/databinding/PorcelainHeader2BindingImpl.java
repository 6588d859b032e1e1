/*
 * Keeps a header panel's views in step with a PanelViewModel2: seven buttons take the view model's
 * click listeners, and an image and a text view show a connected or disconnected icon and string
 * based on its networkAvailable value. Setting the view model, or a change in networkAvailable,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object lock and updates only the views whose inputs changed. The constructor runs
 * invalidateAll so that the first pass applies everything.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public class PorcelainHeader2BindingImpl extends PorcelainHeader2Binding  {

    /**
     * Both tables are null: no layout is included here and no view is looked up by id, so
     * mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Views at binding slots 0 to 5 and 9 that receive bound values but are kept private, unlike
     * btnCheckpc, btnChecktask and imgNet, which go to the superclass constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.Button mboundView1;
    private final android.widget.Button mboundView2;
    private final android.widget.Button mboundView3;
    private final android.widget.Button mboundView4;
    private final android.widget.Button mboundView5;
    private final android.widget.TextView mboundView9;

    public PorcelainHeader2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills an array of 10 view slots; the private
        // constructor below splits those slots between the superclass and the private fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PorcelainHeader2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: networkAvailable, tracked as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        // btnCheckpc keeps the tag "0", while every other mapped view has its tag cleared to null.
        this.btnCheckpc.setTag("0");
        this.btnChecktask.setTag(null);
        this.imgNet.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first executeBindings sees all views; it
        // replaces the field's all-ones starting value with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 2 alone passes every test in
                // executeBindings: 0x4 & 0x7 and 0x4 & 0x6 are both non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after any set, invalidate or networkAvailable change until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the same variable id this class passes to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false. A non-null value of another type makes
        // the cast throw ClassCastException.
        if (36 == variableId) {
            setPanelViewModel2((com.cytadex.viewmodel.PanelViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPanelViewModel2(@Nullable com.cytadex.viewmodel.PanelViewModel2 PanelViewModel2) {
        // The reference is stored before the flag is raised, so a rebind triggered by the flag
        // reads the new view model. Bit 0x2 makes the next pass reread both the listeners and the
        // network state.
        this.mPanelViewModel2 = PanelViewModel2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the networkAvailable observable registered in executeBindings; no other
        // local field exists.
        switch (localFieldId) {
            case 0 :
                return onChangePanelViewModel2NetworkAvailable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePanelViewModel2NetworkAvailable(androidx.databinding.ObservableInt PanelViewModel2NetworkAvailable, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true tells the base class a rebind is
        // needed; false ignores the notification.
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
            // The flags are copied and reset under the lock, so a change that arrives while this
            // method runs sets fresh bits and is handled on the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int panelViewModel2NetworkAvailableInt1Int0Int = 0;
        boolean java_lang_StringPanelViewModel2NetworkAvailableInt1 = false;
        // The field is read once, so the whole pass works on one view model even if
        // setPanelViewModel2 runs meanwhile.
        com.cytadex.viewmodel.PanelViewModel2 panelViewModel2 = mPanelViewModel2;
        java.lang.String mboundView9AndroidStringConnectedMboundView9AndroidStringDisconnected = null;
        android.graphics.drawable.Drawable imgNetAndroidDrawableIconConnectedImgNetAndroidDrawableIconDisconnected = null;
        android.view.View.OnClickListener panelViewModel2Onclicklistener10 = null;
        android.view.View.OnClickListener panelViewModel2Onclicklistener6 = null;
        android.view.View.OnClickListener panelViewModel2Onclicklistener4 = null;
        androidx.databinding.ObservableInt panelViewModel2NetworkAvailable = null;
        android.view.View.OnClickListener panelViewModel2Onclicklistener8 = null;
        android.view.View.OnClickListener panelViewModel2Onclicklistener2 = null;
        android.view.View.OnClickListener panelViewModel2Onclicklistener3 = null;
        android.view.View.OnClickListener panelViewModel2Onclicklistener1 = null;

        // Any of the three bits recomputes the network state. A networkAvailable change alone
        // (0x1) skips the listener block further down.
        if ((dirtyFlags & 0x7L) != 0) {


                // With a null view model, the listener locals and the observable stay null. The
                // buttons then lose their click listeners and the panel falls through to the
                // disconnected state.
                if (panelViewModel2 != null) {
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read panelViewModel2.onClickListener4
                        panelViewModel2Onclicklistener4 = panelViewModel2.onClickListener4;
                        // read panelViewModel2.onClickListener2
                        panelViewModel2Onclicklistener2 = panelViewModel2.onClickListener2;
                        // read panelViewModel2.onClickListener3
                        panelViewModel2Onclicklistener3 = panelViewModel2.onClickListener3;
                        // read panelViewModel2.onClickListener1
                        panelViewModel2Onclicklistener1 = panelViewModel2.onClickListener1;
                        // read panelViewModel2.onClickListener10
                        panelViewModel2Onclicklistener10 = panelViewModel2.onClickListener10;
                        // read panelViewModel2.onClickListener8
                        panelViewModel2Onclicklistener8 = panelViewModel2.onClickListener8;
                        // read panelViewModel2.onClickListener6
                        panelViewModel2Onclicklistener6 = panelViewModel2.onClickListener6;
                    }
                    // read panelViewModel2.networkAvailable
                    panelViewModel2NetworkAvailable = panelViewModel2.networkAvailable;
                }
                // Registers the current observable as local field 0 so its changes reach
                // onFieldChange; a different object passed here replaces the earlier registration.
                updateRegistration(0, panelViewModel2NetworkAvailable);


                if (panelViewModel2NetworkAvailable != null) {
                    // read panelViewModel2.networkAvailable.get()
                    panelViewModel2NetworkAvailableInt1Int0Int = panelViewModel2NetworkAvailable.get();
                }


                // read (panelViewModel2.networkAvailable.get()) == (1)
                java_lang_StringPanelViewModel2NetworkAvailableInt1 = (panelViewModel2NetworkAvailableInt1Int0Int) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(java_lang_StringPanelViewModel2NetworkAvailableInt1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read (panelViewModel2.networkAvailable.get()) == (1) ? @drawable/icon_connected : @drawable/icon_disconnected
                imgNetAndroidDrawableIconConnectedImgNetAndroidDrawableIconDisconnected = java_lang_StringPanelViewModel2NetworkAvailableInt1 ? AppCompatResources.getDrawable(imgNet.getContext(), R.drawable.icon_connected) : AppCompatResources.getDrawable(imgNet.getContext(), R.drawable.icon_disconnected);
                // read (panelViewModel2.networkAvailable.get()) == (1) ? @string/net_connected : @string/net_disconnected
                mboundView9AndroidStringConnectedMboundView9AndroidStringDisconnected = java_lang_StringPanelViewModel2NetworkAvailableInt1 ? mboundView9.getResources().getString(R.string.net_connected) : mboundView9.getResources().getString(R.string.net_disconnected);
        }
        // Listeners are reassigned only when the view model was set or everything was invalidated.
        // For example, flags 0x1 give 0x1 & 0x6 = 0, so the buttons keep their current listeners.
        if ((dirtyFlags & 0x6L) != 0) {

            // The pairing is fixed here: btnCheckpc takes listener 8, btnChecktask takes listener
            // 6, and the five private buttons take 1, 10, 2, 3 and 4 in slot order.
            this.btnCheckpc.setOnClickListener(panelViewModel2Onclicklistener8);
            this.btnChecktask.setOnClickListener(panelViewModel2Onclicklistener6);
            this.mboundView1.setOnClickListener(panelViewModel2Onclicklistener1);
            this.mboundView2.setOnClickListener(panelViewModel2Onclicklistener10);
            this.mboundView3.setOnClickListener(panelViewModel2Onclicklistener2);
            this.mboundView4.setOnClickListener(panelViewModel2Onclicklistener3);
            this.mboundView5.setOnClickListener(panelViewModel2Onclicklistener4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The drawable (loaded with imgNet's context) and the string (from mboundView9's
            // resources) are fetched again on every pass that reaches this block.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgNet, imgNetAndroidDrawableIconConnectedImgNetAndroidDrawableIconDisconnected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mboundView9AndroidStringConnectedMboundView9AndroidStringDisconnected);
        }
    }
    // bit 0: networkAvailable changed, bit 1: panelViewModel2 set, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
