/*
 * Holds typed references to the views of the frag_test_weitu_zk layout and to the
 * WeiTuStatusViewModel it shows, and offers inflate and bind factories that return a binding for
 * that layout. A subclass supplies the views in the constructor's parameter order and implements
 * setWeituStatusViewModel; the getter only returns the stored model. The non-deprecated inflate
 * and bind overloads pass DataBindingUtil's default component to the deprecated ones, which do the
 * work.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.widget.test.TestWeiTuZKFragment;

public abstract class FragTestWeituZkBinding extends ViewDataBinding {
    @NonNull
    public final Button btnWeituClosedisinfect;
    @NonNull
    public final Button btnWeituClosedoor;
    @NonNull
    public final Button btnWeituClosefan;
    @NonNull
    public final Button btnWeituCloselight;
    @NonNull
    public final Button btnWeituOpendisinfect;
    @NonNull
    public final Button btnWeituOpendoor;
    @NonNull
    public final Button btnWeituOpenfan;
    @NonNull
    public final Button btnWeituOpenlight;
    @NonNull
    public final Button btnWeituTpclear;
    @NonNull
    public final Button btnWeituTprun;
    @NonNull
    public final android.widget.LinearLayout btnWeituTpview;
    @NonNull
    public final android.widget.Switch swhInteract;
    @NonNull
    public final android.widget.LinearLayout tpWeituComport;
    @NonNull
    public final TextView txtGpio1name;
    @NonNull
    public final TextView txtGpio1value;
    @NonNull
    public final TextView txtGpio2name;
    @NonNull
    public final TextView txtGpio2value;
    @NonNull
    public final TextView txtGpio3nv;
    @NonNull
    public final TextView txtGpio4nv;
    @Bindable
    protected TestWeiTuZKFragment.WeiTuStatusViewModel mWeituStatusViewModel;

    /**
     * Assigns each view to its final field in parameter order. Callers must pass the views in
     * exactly this order, because the types alone cannot catch two swapped Buttons.
     * _localFieldCount is the number of observable fields the subclass watches.
     */
    protected FragTestWeituZkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnWeituClosedisinfect, Button btnWeituClosedoor, Button btnWeituClosefan,
        Button btnWeituCloselight, Button btnWeituOpendisinfect, Button btnWeituOpendoor,
        Button btnWeituOpenfan, Button btnWeituOpenlight, Button btnWeituTpclear, Button btnWeituTprun,
        android.widget.LinearLayout btnWeituTpview, android.widget.Switch swhInteract,
        android.widget.LinearLayout tpWeituComport, TextView txtGpio1name, TextView txtGpio1value,
        TextView txtGpio2name, TextView txtGpio2value, TextView txtGpio3nv, TextView txtGpio4nv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWeituClosedisinfect = btnWeituClosedisinfect;
        this.btnWeituClosedoor = btnWeituClosedoor;
        this.btnWeituClosefan = btnWeituClosefan;
        this.btnWeituCloselight = btnWeituCloselight;
        this.btnWeituOpendisinfect = btnWeituOpendisinfect;
        this.btnWeituOpendoor = btnWeituOpendoor;
        this.btnWeituOpenfan = btnWeituOpenfan;
        this.btnWeituOpenlight = btnWeituOpenlight;
        this.btnWeituTpclear = btnWeituTpclear;
        this.btnWeituTprun = btnWeituTprun;
        this.btnWeituTpview = btnWeituTpview;
        this.swhInteract = swhInteract;
        this.tpWeituComport = tpWeituComport;
        this.txtGpio1name = txtGpio1name;
        this.txtGpio1value = txtGpio1value;
        this.txtGpio2name = txtGpio2name;
        this.txtGpio2value = txtGpio2value;
        this.txtGpio3nv = txtGpio3nv;
        this.txtGpio4nv = txtGpio4nv;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setWeituStatusViewModel(@Nullable TestWeiTuZKFragment.WeiTuStatusViewModel WeituStatusViewModel);

    @Nullable
    public TestWeiTuZKFragment.WeiTuStatusViewModel getWeituStatusViewModel() {
        return mWeituStatusViewModel;
    }

    @NonNull
    public static FragTestWeituZkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragTestWeituZkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only if attachToRoot is
        // true, and returns the binding created for it.
        return ViewDataBinding.<FragTestWeituZkBinding>inflateInternal(inflater, R.layout.frag_test_weitu_zk, root, attachToRoot, component);
    }
    @NonNull
    public static FragTestWeituZkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragTestWeituZkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is not attached to any container.
        return ViewDataBinding.<FragTestWeituZkBinding>inflateInternal(inflater, R.layout.frag_test_weitu_zk, null, false, component);
    }
    public static FragTestWeituZkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragTestWeituZkBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout and casts the base ViewDataBinding result
        // to this type.
        return (FragTestWeituZkBinding)bind(component, view, R.layout.frag_test_weitu_zk);
    }
}
