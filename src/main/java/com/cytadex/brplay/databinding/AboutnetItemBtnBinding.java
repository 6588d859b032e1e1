package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.AboutNetConfigViewModel;

public abstract class AboutnetItemBtnBinding extends ViewDataBinding {
  @Bindable
  protected AboutNetConfigViewModel.AboutNetBtnViewModel mAboutnetBtnViewModel;

  @NonNull
  public static AboutnetItemBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutnetItemBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutnetItemBtnBinding>inflateInternal(inflater, R.layout.aboutnet_item_btn, root, attachToRoot, component);
  }

  @NonNull
  public static AboutnetItemBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutnetItemBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AboutnetItemBtnBinding>inflateInternal(inflater, R.layout.aboutnet_item_btn, null, false, component);
  }

  public static AboutnetItemBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutnetItemBtnBinding bind(@NonNull View view, @Nullable Object component) {
    return (AboutnetItemBtnBinding)bind(component, view, R.layout.aboutnet_item_btn);
  }

  @Nullable
  public AboutNetConfigViewModel.AboutNetBtnViewModel getAboutnetBtnViewModel() {
    return mAboutnetBtnViewModel;
  }

  public abstract void setAboutnetBtnViewModel(
      @Nullable AboutNetConfigViewModel.AboutNetBtnViewModel aboutnetBtnViewModel);

  protected AboutnetItemBtnBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
