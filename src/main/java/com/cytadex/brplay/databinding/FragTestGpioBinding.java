/*
 * Declares the binding type for the GPIO test layout: twenty buttons in five groups of four, four
 * text views and a bindable GpioViewModel from TestGpioFragment. A subclass maps the layout's
 * views and hands them to the protected constructor, which stores each one in a public final field
 * for direct use. The static inflate and bind factories create or attach the binding through
 * ViewDataBinding with the frag_test_gpio layout. The overloads without a component use
 * DataBindingUtil's default component.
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
import com.cytadex.widget.test.TestGpioFragment;

public abstract class FragTestGpioBinding extends ViewDataBinding {

    /**
     * Each button field is final and assigned once in the constructor, so it refers to the same
     * inflated view for the binding's whole life.
     */
    @NonNull
    public final Button btnDown1;
    @NonNull
    public final Button btnDown2;
    @NonNull
    public final Button btnDown3;
    @NonNull
    public final Button btnDown4;
    @NonNull
    public final Button btnLower1;
    @NonNull
    public final Button btnLower2;
    @NonNull
    public final Button btnLower3;
    @NonNull
    public final Button btnLower4;
    @NonNull
    public final Button btnSwitchInput1;
    @NonNull
    public final Button btnSwitchInput2;
    @NonNull
    public final Button btnSwitchInput3;
    @NonNull
    public final Button btnSwitchInput4;
    @NonNull
    public final Button btnUp1;
    @NonNull
    public final Button btnUp2;
    @NonNull
    public final Button btnUp3;
    @NonNull
    public final Button btnUp4;
    @NonNull
    public final Button btnUpper1;
    @NonNull
    public final Button btnUpper2;
    @NonNull
    public final Button btnUpper3;
    @NonNull
    public final Button btnUpper4;
    /**
     * These four text views are numbered 0 to 3, while the button groups are numbered 1 to 4.
     */
    @NonNull
    public final TextView txtGpio0value;
    @NonNull
    public final TextView txtGpio1value;
    @NonNull
    public final TextView txtGpio2value;
    @NonNull
    public final TextView txtGpio3value;
    /**
     * Read back by getGpioViewModel. The abstract setter leaves storing it, and any rebind, to the
     * subclass.
     */
    @Bindable
    protected TestGpioFragment.GpioViewModel mGpioViewModel;

    /**
     * Parameters follow the field order, sorted by name. Every parameter is a Button or a
     * TextView, so a subclass must pass the views in exactly this order, because swapped arguments
     * of the same type still compile.
     */
    protected FragTestGpioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnDown1, Button btnDown2, Button btnDown3, Button btnDown4, Button btnLower1,
            Button btnLower2, Button btnLower3, Button btnLower4, Button btnSwitchInput1,
            Button btnSwitchInput2, Button btnSwitchInput3, Button btnSwitchInput4, Button btnUp1,
            Button btnUp2, Button btnUp3, Button btnUp4, Button btnUpper1, Button btnUpper2,
            Button btnUpper3, Button btnUpper4, TextView txtGpio0value, TextView txtGpio1value,
            TextView txtGpio2value, TextView txtGpio3value) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDown1 = btnDown1;
        this.btnDown2 = btnDown2;
        this.btnDown3 = btnDown3;
        this.btnDown4 = btnDown4;
        this.btnLower1 = btnLower1;
        this.btnLower2 = btnLower2;
        this.btnLower3 = btnLower3;
        this.btnLower4 = btnLower4;
        this.btnSwitchInput1 = btnSwitchInput1;
        this.btnSwitchInput2 = btnSwitchInput2;
        this.btnSwitchInput3 = btnSwitchInput3;
        this.btnSwitchInput4 = btnSwitchInput4;
        this.btnUp1 = btnUp1;
        this.btnUp2 = btnUp2;
        this.btnUp3 = btnUp3;
        this.btnUp4 = btnUp4;
        this.btnUpper1 = btnUpper1;
        this.btnUpper2 = btnUpper2;
        this.btnUpper3 = btnUpper3;
        this.btnUpper4 = btnUpper4;
        this.txtGpio0value = txtGpio0value;
        this.txtGpio1value = txtGpio1value;
        this.txtGpio2value = txtGpio2value;
        this.txtGpio3value = txtGpio3value;
    }

    /**
     * The subclass decides whether a new model triggers a rebind.
     */
    public abstract void setGpioViewModel(@Nullable TestGpioFragment.GpioViewModel gpioViewModel);

    @Nullable
    public TestGpioFragment.GpioViewModel getGpioViewModel() {
        return mGpioViewModel;
    }

    @NonNull
    public static FragTestGpioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards to the four-argument form, adding the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragTestGpioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters and
        // the view is not added to it.
        return ViewDataBinding.<FragTestGpioBinding>inflateInternal(inflater, R.layout.frag_test_gpio, root, attachToRoot, component);
    }

    @NonNull
    public static FragTestGpioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragTestGpioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false create the view detached from any parent.
        return ViewDataBinding.<FragTestGpioBinding>inflateInternal(inflater, R.layout.frag_test_gpio, null, false, component);
    }

    @NonNull
    public static FragTestGpioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragTestGpioBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of the frag_test_gpio layout and casts the result to this
        // type.
        return (FragTestGpioBinding)bind(component, view, R.layout.frag_test_gpio);
    }
}
