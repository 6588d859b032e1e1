/*
 * Declares the binding type for the checktask_item_mediainfo layout, holding one bindable
 * ChecktaskViewModel.MediaInfoViewModel and offering static ways to inflate the layout or attach
 * to a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the versions that take one, and those call
 * inflateInternal or bind with R.layout.checktask_item_mediainfo. A concrete subclass supplies
 * setMediainfoViewModel and the view updates.
 */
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
import com.cytadex.viewmodel.ChecktaskViewModel;

public abstract class ChecktaskItemMediainfoBinding extends ViewDataBinding {
  @Bindable
  protected ChecktaskViewModel.MediaInfoViewModel mMediainfoViewModel;

  protected ChecktaskItemMediainfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMediainfoViewModel(@Nullable ChecktaskViewModel.MediaInfoViewModel mediainfoViewModel);

  @Nullable
  public ChecktaskViewModel.MediaInfoViewModel getMediainfoViewModel() {
    return mMediainfoViewModel;
  }

  @NonNull
  public static ChecktaskItemMediainfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChecktaskItemMediainfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the layout takes layout parameters from root but is not added to
    // it; root may be null.
    return ViewDataBinding.<ChecktaskItemMediainfoBinding>inflateInternal(inflater, R.layout.checktask_item_mediainfo, root, attachToRoot, component);
  }

  @NonNull
  public static ChecktaskItemMediainfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChecktaskItemMediainfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChecktaskItemMediainfoBinding>inflateInternal(inflater, R.layout.checktask_item_mediainfo, null, false, component);
  }

  public static ChecktaskItemMediainfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChecktaskItemMediainfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChecktaskItemMediainfoBinding)bind(component, view, R.layout.checktask_item_mediainfo);
  }
}
