/*
 * Holds typed references to the views of the panel_grid_item layout and the grid model shown in
 * them. It also offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Callers get an instance from inflate or bind, then hand a
 * PanelGridAdapter.PanelGridModel to setPanelGridModel, and the concrete subclass decides how that
 * model's values reach the text views. The view fields are final and assigned once in the
 * constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.widget.PanelGridAdapter;

public abstract class PanelGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gridIcon;

  @NonNull
  public final TextView gridToptitle;

  @NonNull
  public final TextView txtGridName1;

  @NonNull
  public final TextView txtGridName2;

  @NonNull
  public final TextView txtGridName3;

  @NonNull
  public final TextView txtGridValue1;

  @NonNull
  public final TextView txtGridValue2;

  @NonNull
  public final TextView txtGridValue3;

  /**
   * Last model passed to setPanelGridModel. It stays null until the setter runs, and
   * getPanelGridModel returns it unchanged.
   */
  @Bindable
  protected PanelGridAdapter.PanelGridModel mPanelGridModel;

  /**
   * The view arguments come from the subclass in a fixed order: the icon and title, the three name
   * views, then the three value views.
   */
  protected PanelGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gridIcon, TextView gridToptitle, TextView txtGridName1, TextView txtGridName2,
      TextView txtGridName3, TextView txtGridValue1, TextView txtGridValue2,
      TextView txtGridValue3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridIcon = gridIcon;
    this.gridToptitle = gridToptitle;
    this.txtGridName1 = txtGridName1;
    this.txtGridName2 = txtGridName2;
    this.txtGridName3 = txtGridName3;
    this.txtGridValue1 = txtGridValue1;
    this.txtGridValue2 = txtGridValue2;
    this.txtGridValue3 = txtGridValue3;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted.
   */
  public abstract void setPanelGridModel(@Nullable PanelGridAdapter.PanelGridModel panelGridModel);

  @Nullable
  public PanelGridAdapter.PanelGridModel getPanelGridModel() {
    return mPanelGridModel;
  }

  @NonNull
  public static PanelGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. With attachToRoot true, the inflated root
    // is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates panel_grid_item and returns the binding created for it, so the cast target must
    // match that layout.
    return ViewDataBinding.<PanelGridItemBinding>inflateInternal(inflater, R.layout.panel_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static PanelGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root's XML layout params are not resolved against any
    // container.
    return ViewDataBinding.<PanelGridItemBinding>inflateInternal(inflater, R.layout.panel_grid_item, null, false, component);
  }

  public static PanelGridItemBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanelGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a panel_grid_item layout.
    return (PanelGridItemBinding)bind(component, view, R.layout.panel_grid_item);
  }
}
