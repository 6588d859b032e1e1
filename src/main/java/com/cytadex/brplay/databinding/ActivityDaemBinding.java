package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PanelViewModel2;

public abstract class ActivityDaemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPaneltrigger;

  @NonNull
  public final Panel2Binding includePanel2;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final RelativeLayout lyScreentest;

  @Bindable
  protected PanelViewModel2 mPanelViewModel2;

  protected ActivityDaemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPaneltrigger, Panel2Binding includePanel2, FrameLayout layoutFrame,
      RelativeLayout lyScreentest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPaneltrigger = btnPaneltrigger;
    this.includePanel2 = includePanel2;
    this.layoutFrame = layoutFrame;
    this.lyScreentest = lyScreentest;
  }

  public abstract void setPanelViewModel2(@Nullable PanelViewModel2 panelviewmodel2);

  @Nullable
  public PanelViewModel2 getPanelViewModel2() {
    return mPanelViewModel2;
  }

  @NonNull
  public static ActivityDaemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDaemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDaemBinding>inflateInternal(inflater, R.layout.activity_daem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDaemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDaemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDaemBinding>inflateInternal(inflater, R.layout.activity_daem, null, false, component);
  }

  public static ActivityDaemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDaemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDaemBinding)bind(component, view, R.layout.activity_daem);
  }
}
