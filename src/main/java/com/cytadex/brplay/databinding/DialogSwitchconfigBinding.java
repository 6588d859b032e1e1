/*
 * Declares twenty-three checkbox references for the dialog_switchconfig layout and no bindable
 * variable, so the binding offers only direct access to the views. A subclass locates the views
 * and passes them to the constructor, which stores each one in a final field. The static factories
 * inflate or bind that layout through ViewDataBinding, using the default component when none is
 * given.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public abstract class DialogSwitchconfigBinding extends ViewDataBinding {
  /**
   * Each checkbox field is set once in the constructor and annotated non-null, so callers may use
   * it without a null check.
   */
  @NonNull
  public final CheckBox checkboxBodysense;

  @NonNull
  public final CheckBox checkboxBodysense2;

  @NonNull
  public final CheckBox checkboxBootdelay;

  @NonNull
  public final CheckBox checkboxCheckmd5;

  @NonNull
  public final CheckBox checkboxElevator;

  @NonNull
  public final CheckBox checkboxElevator2;

  @NonNull
  public final CheckBox checkboxElevator3;

  @NonNull
  public final CheckBox checkboxElevator4;

  @NonNull
  public final CheckBox checkboxEpubenable;

  @NonNull
  public final CheckBox checkboxExtplay;

  @NonNull
  public final CheckBox checkboxH5error;

  @NonNull
  public final CheckBox checkboxH5interfacecx02;

  @NonNull
  public final CheckBox checkboxHardwarewatchdogenable;

  @NonNull
  public final CheckBox checkboxIpv6enable;

  @NonNull
  public final CheckBox checkboxPlay02;

  @NonNull
  public final CheckBox checkboxSyncplay;

  @NonNull
  public final CheckBox checkboxSyslog;

  @NonNull
  public final CheckBox checkboxSysreset;

  @NonNull
  public final CheckBox checkboxTbsenable;

  @NonNull
  public final CheckBox checkboxTtsenable;

  @NonNull
  public final CheckBox checkboxUsbplay;

  @NonNull
  public final CheckBox checkboxVocalenable;

  @NonNull
  public final CheckBox checkboxXhpcc;

  /**
   * Parameters run in alphabetical order of field name. A subclass must pass the views in exactly
   * this order, because swapping two checkboxes still compiles but binds the wrong view to the
   * field.
   */
  protected DialogSwitchconfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxBodysense, CheckBox checkboxBodysense2, CheckBox checkboxBootdelay,
      CheckBox checkboxCheckmd5, CheckBox checkboxElevator, CheckBox checkboxElevator2,
      CheckBox checkboxElevator3, CheckBox checkboxElevator4, CheckBox checkboxEpubenable,
      CheckBox checkboxExtplay, CheckBox checkboxH5error, CheckBox checkboxH5interfacecx02,
      CheckBox checkboxHardwarewatchdogenable, CheckBox checkboxIpv6enable, CheckBox checkboxPlay02,
      CheckBox checkboxSyncplay, CheckBox checkboxSyslog, CheckBox checkboxSysreset,
      CheckBox checkboxTbsenable, CheckBox checkboxTtsenable, CheckBox checkboxUsbplay,
      CheckBox checkboxVocalenable, CheckBox checkboxXhpcc) {
    // The local field count comes from the subclass; the subclass in this document passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxBodysense = checkboxBodysense;
    this.checkboxBodysense2 = checkboxBodysense2;
    this.checkboxBootdelay = checkboxBootdelay;
    this.checkboxCheckmd5 = checkboxCheckmd5;
    this.checkboxElevator = checkboxElevator;
    this.checkboxElevator2 = checkboxElevator2;
    this.checkboxElevator3 = checkboxElevator3;
    this.checkboxElevator4 = checkboxElevator4;
    this.checkboxEpubenable = checkboxEpubenable;
    this.checkboxExtplay = checkboxExtplay;
    this.checkboxH5error = checkboxH5error;
    this.checkboxH5interfacecx02 = checkboxH5interfacecx02;
    this.checkboxHardwarewatchdogenable = checkboxHardwarewatchdogenable;
    this.checkboxIpv6enable = checkboxIpv6enable;
    this.checkboxPlay02 = checkboxPlay02;
    this.checkboxSyncplay = checkboxSyncplay;
    this.checkboxSyslog = checkboxSyslog;
    this.checkboxSysreset = checkboxSysreset;
    this.checkboxTbsenable = checkboxTbsenable;
    this.checkboxTtsenable = checkboxTtsenable;
    this.checkboxUsbplay = checkboxUsbplay;
    this.checkboxVocalenable = checkboxVocalenable;
    this.checkboxXhpcc = checkboxXhpcc;
  }

  @NonNull
  public static DialogSwitchconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSwitchconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogSwitchconfigBinding>inflateInternal(inflater, R.layout.dialog_switchconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSwitchconfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSwitchconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<DialogSwitchconfigBinding>inflateInternal(inflater, R.layout.dialog_switchconfig, null, false, component);
  }

  public static DialogSwitchconfigBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_switchconfig; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSwitchconfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type, since that call returns a general ViewDataBinding.
    return (DialogSwitchconfigBinding)bind(component, view, R.layout.dialog_switchconfig);
  }
}
