/*
 * Declares the binding for the panel2 layout. It holds the bound views and the three included
 * child bindings as final fields and keeps the current panel view model. It also offers static
 * inflate and bind entry points, all of which pass R.layout.panel2 to the library. Assigning the
 * view model is left to the subclass setter.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelViewModel2;

public abstract class Panel2Binding extends ViewDataBinding {
  @NonNull
  public final GridView gridPanel;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final PorcelainBody2Binding includePorcelainBody2;

  @NonNull
  public final PorcelainHeader2Binding includePorcelainHeader2;

  @NonNull
  public final PorcelainHeader3Binding includePorcelainHeader3;

  @NonNull
  public final View includeTest2Home;

  @NonNull
  public final View includeTestHome;

  @NonNull
  public final View layoutPanel2;

  /**
   * Read through getPanelViewModel2; only the subclass setter assigns it.
   */
  @Bindable
  protected PanelViewModel2 mPanelViewModel2;

  /**
   * The local field count is the number of observable slots the subclass registers with
   * updateRegistration.
   */
  protected Panel2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gridPanel, ImageView imgLogo, PorcelainBody2Binding includePorcelainBody2,
      PorcelainHeader2Binding includePorcelainHeader2,
      PorcelainHeader3Binding includePorcelainHeader3, View includeTest2Home, View includeTestHome,
      View layoutPanel2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridPanel = gridPanel;
    this.imgLogo = imgLogo;
    this.includePorcelainBody2 = includePorcelainBody2;
    this.includePorcelainHeader2 = includePorcelainHeader2;
    this.includePorcelainHeader3 = includePorcelainHeader3;
    this.includeTest2Home = includeTest2Home;
    this.includeTestHome = includeTestHome;
    this.layoutPanel2 = layoutPanel2;
  }

  public abstract void setPanelViewModel2(@Nullable PanelViewModel2 panelViewModel2);

  @Nullable
  public PanelViewModel2 getPanelViewModel2() {
    return mPanelViewModel2;
  }

  @NonNull
  public static Panel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static Panel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates panel2 under root, attaching it only when attachToRoot is true, and returns the
    // binding created for that layout.
    return ViewDataBinding.<Panel2Binding>inflateInternal(inflater, R.layout.panel2, root, attachToRoot, component);
  }

  @NonNull
  public static Panel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static Panel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so parent layout params are not applied and the caller must add
    // the view itself.
    return ViewDataBinding.<Panel2Binding>inflateInternal(inflater, R.layout.panel2, null, false, component);
  }

  public static Panel2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static Panel2Binding bind(@NonNull View view, @Nullable Object component) {
    // Ties a binding to an already inflated view, passing the panel2 layout id so the library
    // builds the matching binding.
    return (Panel2Binding)bind(component, view, R.layout.panel2);
  }
}
