/*
 * Declares the binding type for the panel2_sw360 layout. It holds final references to the layout's
 * views and nested bindings, the bindable view model field, and static factories that inflate or
 * bind that layout. A concrete subclass locates the views, passes them up through the protected
 * constructor and implements setPanelViewModel2. Callers obtain instances from inflate or bind,
 * which cast whatever binding the library builds for R.layout.panel2_sw360 to this type.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelViewModel2;

public abstract class Panel2Sw360Binding extends ViewDataBinding {

  public final GridView gridPanel;
  public final ImageView imgLogo;
  public final PorcelainBody2Binding includePorcelainBody2;
  public final PorcelainHeader2Binding includePorcelainHeader2;
  public final PorcelainHeader3Binding includePorcelainHeader3;
  public final View includeTest2Home;
  public final View includeTestHome;
  public final View layoutPanel2;
  /**
   * Written by subclasses and returned by getPanelViewModel2; it is null until a model is set.
   */
  @Bindable
  protected PanelViewModel2 mPanelViewModel2;

  /**
   * Stores the views a subclass located; _localFieldCount is how many observables that subclass
   * tracks.
   */
  protected Panel2Sw360Binding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setPanelViewModel2(PanelViewModel2 panelViewModel2);

  public PanelViewModel2 getPanelViewModel2() {
    return mPanelViewModel2;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root supplies only layout
   * parameters.
   */
  public static Panel2Sw360Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Panel2Sw360Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (Panel2Sw360Binding) ViewDataBinding.inflateInternal(inflater, R.layout.panel2_sw360, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static Panel2Sw360Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Panel2Sw360Binding inflate(LayoutInflater inflater,
      Object component) {
    return (Panel2Sw360Binding) ViewDataBinding.inflateInternal(inflater, R.layout.panel2_sw360, null, false, component);
  }

  /**
   * Wraps a view already inflated from panel2_sw360, using the default component.
   */
  public static Panel2Sw360Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Panel2Sw360Binding bind(View view, Object component) {
    return (Panel2Sw360Binding)bind(component, view, R.layout.panel2_sw360);
  }
}
