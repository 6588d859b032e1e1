/*
 * Declares the binding for the test_gpio layout, exposing each of its 46 identified views as a
 * public final field so callers can wire listeners and read or write values directly. It has no
 * bindable field, so it carries views only. Most views come in numbered groups: nine button kinds
 * and a delay EditText with suffixes 1 to 4, and value TextViews numbered 0 to 3, plus one spinner
 * and btnOpenclose. The constructor receives views already located by the subclass. The static
 * factories inflate or bind R.layout.test_gpio and return the result through ViewDataBinding.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public abstract class TestGpioBinding extends ViewDataBinding {
  /**
   * btnDelay, btnDown, btnKeepclose, btnKeepopen, btnLower, btnPoint, btnSwitchInput, btnUp and
   * btnUpper each appear with suffixes 1 to 4; btnOpenclose is the only unnumbered button.
   */
  @NonNull
  public final Button btnDelay1;

  @NonNull
  public final Button btnDelay2;

  @NonNull
  public final Button btnDelay3;

  @NonNull
  public final Button btnDelay4;

  @NonNull
  public final Button btnDown1;

  @NonNull
  public final Button btnDown2;

  @NonNull
  public final Button btnDown3;

  @NonNull
  public final Button btnDown4;

  @NonNull
  public final Button btnKeepclose1;

  @NonNull
  public final Button btnKeepclose2;

  @NonNull
  public final Button btnKeepclose3;

  @NonNull
  public final Button btnKeepclose4;

  @NonNull
  public final Button btnKeepopen1;

  @NonNull
  public final Button btnKeepopen2;

  @NonNull
  public final Button btnKeepopen3;

  @NonNull
  public final Button btnKeepopen4;

  @NonNull
  public final Button btnLower1;

  @NonNull
  public final Button btnLower2;

  @NonNull
  public final Button btnLower3;

  @NonNull
  public final Button btnLower4;

  @NonNull
  public final Button btnOpenclose;

  @NonNull
  public final Button btnPoint1;

  @NonNull
  public final Button btnPoint2;

  @NonNull
  public final Button btnPoint3;

  @NonNull
  public final Button btnPoint4;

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
   * No expression fills or reads these fields, so the code holding the binding must read the delay
   * text itself.
   */
  @NonNull
  public final EditText editDelayMilli1;

  @NonNull
  public final EditText editDelayMilli2;

  @NonNull
  public final EditText editDelayMilli3;

  @NonNull
  public final EditText editDelayMilli4;

  /**
   * The single unnumbered selector in the layout.
   */
  @NonNull
  public final Spinner spinner;

  /**
   * Value labels are numbered 0 to 3 while the buttons and delay fields use 1 to 4. In the
   * subclass's slot order, txtGpio0value comes just before the buttons ending in 1.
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
   * Parameters follow the field order, grouped by widget type and then sorted by name. The
   * subclass passes its slot array entries in exactly this order, so adding or reordering a view
   * means changing both lists.
   */
  protected TestGpioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelay1, Button btnDelay2, Button btnDelay3, Button btnDelay4, Button btnDown1,
      Button btnDown2, Button btnDown3, Button btnDown4, Button btnKeepclose1, Button btnKeepclose2,
      Button btnKeepclose3, Button btnKeepclose4, Button btnKeepopen1, Button btnKeepopen2,
      Button btnKeepopen3, Button btnKeepopen4, Button btnLower1, Button btnLower2, Button btnLower3,
      Button btnLower4, Button btnOpenclose, Button btnPoint1, Button btnPoint2, Button btnPoint3,
      Button btnPoint4, Button btnSwitchInput1, Button btnSwitchInput2, Button btnSwitchInput3,
      Button btnSwitchInput4, Button btnUp1, Button btnUp2, Button btnUp3, Button btnUp4,
      Button btnUpper1, Button btnUpper2, Button btnUpper3, Button btnUpper4,
      EditText editDelayMilli1, EditText editDelayMilli2, EditText editDelayMilli3,
      EditText editDelayMilli4, Spinner spinner, TextView txtGpio0value, TextView txtGpio1value,
      TextView txtGpio2value, TextView txtGpio3value) {
    // _localFieldCount is the number of observables tracked; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelay1 = btnDelay1;
    this.btnDelay2 = btnDelay2;
    this.btnDelay3 = btnDelay3;
    this.btnDelay4 = btnDelay4;
    this.btnDown1 = btnDown1;
    this.btnDown2 = btnDown2;
    this.btnDown3 = btnDown3;
    this.btnDown4 = btnDown4;
    this.btnKeepclose1 = btnKeepclose1;
    this.btnKeepclose2 = btnKeepclose2;
    this.btnKeepclose3 = btnKeepclose3;
    this.btnKeepclose4 = btnKeepclose4;
    this.btnKeepopen1 = btnKeepopen1;
    this.btnKeepopen2 = btnKeepopen2;
    this.btnKeepopen3 = btnKeepopen3;
    this.btnKeepopen4 = btnKeepopen4;
    this.btnLower1 = btnLower1;
    this.btnLower2 = btnLower2;
    this.btnLower3 = btnLower3;
    this.btnLower4 = btnLower4;
    this.btnOpenclose = btnOpenclose;
    this.btnPoint1 = btnPoint1;
    this.btnPoint2 = btnPoint2;
    this.btnPoint3 = btnPoint3;
    this.btnPoint4 = btnPoint4;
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
    this.editDelayMilli1 = editDelayMilli1;
    this.editDelayMilli2 = editDelayMilli2;
    this.editDelayMilli3 = editDelayMilli3;
    this.editDelayMilli4 = editDelayMilli4;
    this.spinner = spinner;
    this.txtGpio0value = txtGpio0value;
    this.txtGpio1value = txtGpio1value;
    this.txtGpio2value = txtGpio2value;
    this.txtGpio3value = txtGpio3value;
  }

  @NonNull
  public static TestGpioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestGpioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding, which inflates test_gpio and returns the binding
    // created for it.
    return ViewDataBinding.<TestGpioBinding>inflateInternal(inflater, R.layout.test_gpio, root, attachToRoot, component);
  }

  @NonNull
  public static TestGpioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestGpioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add getRoot() to a container.
    return ViewDataBinding.<TestGpioBinding>inflateInternal(inflater, R.layout.test_gpio, null, false, component);
  }

  public static TestGpioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestGpioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the test_gpio layout for this binding to describe it; the result is
    // cast to this type.
    return (TestGpioBinding)bind(component, view, R.layout.test_gpio);
  }
}
