/*
 * Gives typed access to the orientation configuration dialog layout: two EditText fields for
 * orientation and UI orientation, and the panel holding them. No variables are declared, so
 * callers read and write the fields directly rather than through a view model. The inflate
 * overloads create R.layout.dialog_orientationconfig and bind wraps an existing view. All of them
 * go through ViewDataBinding, which supplies the concrete instance that fills these fields.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

public abstract class DialogOrientationconfigBinding extends ViewDataBinding {
  @NonNull
  public final EditText editOrientation;

  @NonNull
  public final EditText editUiOrientation;

  @NonNull
  public final LinearLayout layoutPanel;

  /**
   * The fields are final and set once here, from views the subclass has already located.
   */
  protected DialogOrientationconfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editOrientation, EditText editUiOrientation,
      LinearLayout layoutPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editOrientation = editOrientation;
    this.editUiOrientation = editUiOrientation;
    this.layoutPanel = layoutPanel;
  }

  @NonNull
  public static DialogOrientationconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrientationconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOrientationconfigBinding>inflateInternal(inflater, R.layout.dialog_orientationconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrientationconfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrientationconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOrientationconfigBinding>inflateInternal(inflater, R.layout.dialog_orientationconfig, null, false, component);
  }

  public static DialogOrientationconfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrientationconfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_orientationconfig layout for the cast to hold.
    return (DialogOrientationconfigBinding)bind(component, view, R.layout.dialog_orientationconfig);
  }
}
