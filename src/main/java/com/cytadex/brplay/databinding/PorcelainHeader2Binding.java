package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelViewModel2;

/**
 * Base binding for R.layout.porcelain_header_2, the button row of the debug panel.
 */
public abstract class PorcelainHeader2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnCheckpc;

  @NonNull
  public final Button btnChecktask;

  @NonNull
  public final ImageView imgNet;

  @Bindable
  protected PanelViewModel2 mPanelViewModel2;

  protected PorcelainHeader2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheckpc,
      Button btnChecktask,
      ImageView imgNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckpc = btnCheckpc;
    this.btnChecktask = btnChecktask;
    this.imgNet = imgNet;
  }

  public abstract void setPanelViewModel2(@Nullable PanelViewModel2 panelViewModel2);

  @Nullable
  public PanelViewModel2 getPanelViewModel2() {
    return mPanelViewModel2;
  }

  @NonNull
  public static PorcelainHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PorcelainHeader2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PorcelainHeader2Binding>inflateInternal(inflater, R.layout.porcelain_header_2, root, attachToRoot, component);
  }

  @NonNull
  public static PorcelainHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PorcelainHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PorcelainHeader2Binding>inflateInternal(inflater, R.layout.porcelain_header_2, null, false, component);
  }

  public static PorcelainHeader2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PorcelainHeader2Binding bind(@NonNull View view, @Nullable Object component) {
    return (PorcelainHeader2Binding)bind(component, view, R.layout.porcelain_header_2);
  }
}
