/*
 * Declares the binding for the checktask layout. It holds references to the layout's three
 * ImageViews, two layout containers and one RecyclerView, plus a bindable ChecktaskViewModel whose
 * setter a subclass supplies. Every static inflate and bind method targets R.layout.checktask, and
 * the forms without a component argument use DataBindingUtil's default component.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.ChecktaskViewModel;

public abstract class ChecktaskBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor from the views found in the
   * inflated tree.
   */
  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final ImageView imageTypeicon;

  @NonNull
  public final LinearLayout layoutChecktask;

  @NonNull
  public final RelativeLayout layoutChecktask1;

  @NonNull
  public final RecyclerView timingTab;

  /**
   * The subclass's setter writes this field. The main activity binding passes its own
   * ChecktaskViewModel in here during its executeBindings.
   */
  @Bindable
  protected ChecktaskViewModel mChecktaskViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views arrive in the
   * same order as the fields they fill.
   */
  protected ChecktaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageMenu, ImageView imageReturn, ImageView imageTypeicon,
      LinearLayout layoutChecktask, RelativeLayout layoutChecktask1, RecyclerView timingTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMenu = imageMenu;
    this.imageReturn = imageReturn;
    this.imageTypeicon = imageTypeicon;
    this.layoutChecktask = layoutChecktask;
    this.layoutChecktask1 = layoutChecktask1;
    this.timingTab = timingTab;
  }

  public abstract void setChecktaskViewModel(@Nullable ChecktaskViewModel ChecktaskViewModel);

  @Nullable
  public ChecktaskViewModel getChecktaskViewModel() {
    return mChecktaskViewModel;
  }

  @NonNull
  public static ChecktaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChecktaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and when attachToRoot is true the new view is also
    // added to it.
    return ViewDataBinding.<ChecktaskBinding>inflateInternal(inflater, R.layout.checktask, root, attachToRoot, component);
  }

  @NonNull
  public static ChecktaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChecktaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form passes a null parent and false, so the view is returned unattached.
    return ViewDataBinding.<ChecktaskBinding>inflateInternal(inflater, R.layout.checktask, null, false, component);
  }

  public static ChecktaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChecktaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from checktask, such as one included inside another
    // layout, instead of inflating a new one.
    return (ChecktaskBinding)bind(component, view, R.layout.checktask);
  }
}
