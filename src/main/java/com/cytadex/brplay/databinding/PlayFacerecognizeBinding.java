package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;

/**
 * Base binding for R.layout.play_facerecognize, the camera view of the H5 exchange page;
 * PlayH5Special adds the preview and face box to the root. It has no variables and exposes no view
 * fields.
 */
public abstract class PlayFacerecognizeBinding extends ViewDataBinding {
  protected PlayFacerecognizeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayFacerecognizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayFacerecognizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayFacerecognizeBinding>inflateInternal(inflater, R.layout.play_facerecognize, root, attachToRoot, component);
  }

  @NonNull
  public static PlayFacerecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayFacerecognizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayFacerecognizeBinding>inflateInternal(inflater, R.layout.play_facerecognize, null, false, component);
  }

  public static PlayFacerecognizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayFacerecognizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayFacerecognizeBinding)bind(component, view, R.layout.play_facerecognize);
  }
}
