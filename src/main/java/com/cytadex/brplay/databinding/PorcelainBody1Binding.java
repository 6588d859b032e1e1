package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelViewModel2;

/**
 * Base binding for R.layout.porcelain_body_1 (landscape and portrait variants share it).
 */
public abstract class PorcelainBody1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIconResolution;

  @NonNull
  public final ImageView imgIconSpace;

  @NonNull
  public final ImageView imgIconState;

  @NonNull
  public final ImageView imgIconVersion;

  @Bindable
  protected PanelViewModel2 mPanelViewModel2;

  protected PorcelainBody1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIconResolution,
      ImageView imgIconSpace,
      ImageView imgIconState,
      ImageView imgIconVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIconResolution = imgIconResolution;
    this.imgIconSpace = imgIconSpace;
    this.imgIconState = imgIconState;
    this.imgIconVersion = imgIconVersion;
  }

  public abstract void setPanelViewModel2(@Nullable PanelViewModel2 panelViewModel2);

  @Nullable
  public PanelViewModel2 getPanelViewModel2() {
    return mPanelViewModel2;
  }

  @NonNull
  public static PorcelainBody1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PorcelainBody1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PorcelainBody1Binding>inflateInternal(inflater, R.layout.porcelain_body_1, root, attachToRoot, component);
  }

  @NonNull
  public static PorcelainBody1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PorcelainBody1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PorcelainBody1Binding>inflateInternal(inflater, R.layout.porcelain_body_1, null, false, component);
  }

  public static PorcelainBody1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PorcelainBody1Binding bind(@NonNull View view, @Nullable Object component) {
    return (PorcelainBody1Binding)bind(component, view, R.layout.porcelain_body_1);
  }
}
