/*
 * Abstract binding for the dialog_screenresolutionconfig layout. It exposes four CheckBoxes, a
 * title TextView, a LinearLayout panel and nine Spinners as final fields, plus a bindable
 * activateCode string. Callers read or change the choices directly through these fields; the class
 * itself only stores references and activateCode. Every inflate and bind overload routes to
 * ViewDataBinding with R.layout.dialog_screenresolutionconfig, and the short forms pass
 * DataBindingUtil.getDefaultComponent(). The setter is abstract, leaving dirty-flag and rebind
 * handling to the concrete class.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public abstract class DialogScreenresolutionconfigBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxDpb;

  @NonNull
  public final CheckBox checkboxLvds;

  @NonNull
  public final CheckBox checkboxPinjie;

  @NonNull
  public final CheckBox checkboxVbyone;

  @NonNull
  public final TextView configTitle;

  @NonNull
  public final LinearLayout layoutPanel;

  @NonNull
  public final Spinner resolutionSpinner;

  @NonNull
  public final Spinner resolutionSpinner2;

  @NonNull
  public final Spinner spinnerLvdsbacklightpolarity;

  @NonNull
  public final Spinner spinnerLvdsshowformat;

  @NonNull
  public final Spinner spinnerVbyonebacklightpolarity;

  @NonNull
  public final Spinner spinnerVbyoneghostconfiguration;

  @NonNull
  public final Spinner spinnerVbyonepatritionconfiguration;

  @NonNull
  public final Spinner spinnerVbyoneresetsignal;

  @NonNull
  public final Spinner spinnerVbyoneresolution;

  @Bindable
  protected String mActivateCode;

  /**
   * Parameters follow alphabetical order of the field names, not layout order. The subclass must
   * pass views in exactly this order: nine share the type Spinner and four share CheckBox, so a
   * swap would compile and silently bind the wrong view.
   */
  protected DialogScreenresolutionconfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkboxDpb, CheckBox checkboxLvds, CheckBox checkboxPinjie,
      CheckBox checkboxVbyone, TextView configTitle, LinearLayout layoutPanel,
      Spinner resolutionSpinner, Spinner resolutionSpinner2, Spinner spinnerLvdsbacklightpolarity,
      Spinner spinnerLvdsshowformat, Spinner spinnerVbyonebacklightpolarity,
      Spinner spinnerVbyoneghostconfiguration, Spinner spinnerVbyonepatritionconfiguration,
      Spinner spinnerVbyoneresetsignal, Spinner spinnerVbyoneresolution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxDpb = checkboxDpb;
    this.checkboxLvds = checkboxLvds;
    this.checkboxPinjie = checkboxPinjie;
    this.checkboxVbyone = checkboxVbyone;
    this.configTitle = configTitle;
    this.layoutPanel = layoutPanel;
    this.resolutionSpinner = resolutionSpinner;
    this.resolutionSpinner2 = resolutionSpinner2;
    this.spinnerLvdsbacklightpolarity = spinnerLvdsbacklightpolarity;
    this.spinnerLvdsshowformat = spinnerLvdsshowformat;
    this.spinnerVbyonebacklightpolarity = spinnerVbyonebacklightpolarity;
    this.spinnerVbyoneghostconfiguration = spinnerVbyoneghostconfiguration;
    this.spinnerVbyonepatritionconfiguration = spinnerVbyonepatritionconfiguration;
    this.spinnerVbyoneresetsignal = spinnerVbyoneresetsignal;
    this.spinnerVbyoneresolution = spinnerVbyoneresolution;
  }

  /**
   * Implementations must write mActivateCode, since getActivateCode returns only that field.
   */
  public abstract void setActivateCode(@Nullable String activateCode);

  @Nullable
  public String getActivateCode() {
    // Returns null until a value has been set.
    return mActivateCode;
  }

  @NonNull
  public static DialogScreenresolutionconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScreenresolutionconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_screenresolutionconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScreenresolutionconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScreenresolutionconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so container layout params are not applied and the view is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_screenresolutionconfig, null, false, component);
  }

  public static DialogScreenresolutionconfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScreenresolutionconfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout; the base bind call is given
    // that layout id to match against.
    return (DialogScreenresolutionconfigBinding)bind(component, view, R.layout.dialog_screenresolutionconfig);
  }
}
