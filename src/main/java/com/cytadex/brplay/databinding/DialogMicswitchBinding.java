/*
 * Gives typed access to the microphone switch dialog layout: three audio output check boxes and
 * the audio input radio group. It declares no bound variables, so it only holds references to
 * these views. The inflate overloads build R.layout.dialog_micswitch and bind wraps an existing
 * tree. Both route through ViewDataBinding, which supplies the concrete instance that fills the
 * fields through the protected constructor.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public abstract class DialogMicswitchBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chkAudioEar;

  @NonNull
  public final CheckBox chkAudioHdmi;

  @NonNull
  public final CheckBox chkAudioSpk;

  @NonNull
  public final RadioGroup grpAudioIn;

  /**
   * Receives views the subclass has already located in the layout. The fields are final, so they
   * keep these references for the life of the binding.
   */
  protected DialogMicswitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chkAudioEar, CheckBox chkAudioHdmi, CheckBox chkAudioSpk, RadioGroup grpAudioIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkAudioEar = chkAudioEar;
    this.chkAudioHdmi = chkAudioHdmi;
    this.chkAudioSpk = chkAudioSpk;
    this.grpAudioIn = grpAudioIn;
  }

  @NonNull
  public static DialogMicswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMicswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMicswitchBinding>inflateInternal(inflater, R.layout.dialog_micswitch, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMicswitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMicswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMicswitchBinding>inflateInternal(inflater, R.layout.dialog_micswitch, null, false, component);
  }

  public static DialogMicswitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMicswitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to a dialog_micswitch layout for the cast to hold.
    return (DialogMicswitchBinding)bind(component, view, R.layout.dialog_micswitch);
  }
}
