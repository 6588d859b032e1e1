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
import com.cytadex.viewmodel.AreaViewModel;

/**
 * Base binding for R.layout.play_clock, the clock area of MainActivity type 4. It exposes no view
 * fields; the subclass styles the TextClock root from the AreaViewModel.
 */
public abstract class PlayClockBinding extends ViewDataBinding {
  @Bindable
  protected AreaViewModel mAreaViewModel;

  protected PlayClockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAreaViewModel(@Nullable AreaViewModel areaViewModel);

  @Nullable
  public AreaViewModel getAreaViewModel() {
    return mAreaViewModel;
  }

  @NonNull
  public static PlayClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayClockBinding>inflateInternal(inflater, R.layout.play_clock, root, attachToRoot, component);
  }

  @NonNull
  public static PlayClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayClockBinding>inflateInternal(inflater, R.layout.play_clock, null, false, component);
  }

  public static PlayClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayClockBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayClockBinding)bind(component, view, R.layout.play_clock);
  }
}
