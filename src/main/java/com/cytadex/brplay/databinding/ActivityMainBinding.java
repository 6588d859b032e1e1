package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.ChecktaskViewModel;
import com.cytadex.viewmodel.ElevatorTitleViewModel;
import com.cytadex.viewmodel.PanelViewModel2;
import com.cytadex.viewmodel.PlayViewModel;
import com.cytadex.viewmodel.PwdViewModel;

/**
 * Base binding for R.layout.activity_main. The play, elevator_title and checktask layouts are
 * included as nested bindings; includePanel2 is the container the panel layout is inflated into.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ChecktaskBinding includeChecktask;

  @NonNull
  public final ElevatorTitleBinding includeElevator;

  @NonNull
  public final RelativeLayout includePanel2;

  @NonNull
  public final PlayBinding includePlay;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final RelativeLayout lyFloating;

  @NonNull
  public final RelativeLayout lyScreentest;

  @Bindable
  protected ChecktaskViewModel mChecktaskViewModel;

  @Bindable
  protected ElevatorTitleViewModel mElevatorTitleViewModel;

  @Bindable
  protected PanelViewModel2 mPanelViewModel2;

  @Bindable
  protected PlayViewModel mPlayViewModel;

  @Bindable
  protected PwdViewModel mPwdViewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChecktaskBinding includeChecktask,
      ElevatorTitleBinding includeElevator,
      RelativeLayout includePanel2,
      PlayBinding includePlay,
      FrameLayout layoutFrame,
      RelativeLayout lyFloating,
      RelativeLayout lyScreentest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeChecktask = includeChecktask;
    this.includeElevator = includeElevator;
    this.includePanel2 = includePanel2;
    this.includePlay = includePlay;
    this.layoutFrame = layoutFrame;
    this.lyFloating = lyFloating;
    this.lyScreentest = lyScreentest;
  }

  public abstract void setChecktaskViewModel(@Nullable ChecktaskViewModel checktaskViewModel);

  @Nullable
  public ChecktaskViewModel getChecktaskViewModel() {
    return mChecktaskViewModel;
  }

  public abstract void setElevatorTitleViewModel(@Nullable ElevatorTitleViewModel elevatorTitleViewModel);

  @Nullable
  public ElevatorTitleViewModel getElevatorTitleViewModel() {
    return mElevatorTitleViewModel;
  }

  public abstract void setPanelViewModel2(@Nullable PanelViewModel2 panelViewModel2);

  @Nullable
  public PanelViewModel2 getPanelViewModel2() {
    return mPanelViewModel2;
  }

  public abstract void setPlayViewModel(@Nullable PlayViewModel playViewModel);

  @Nullable
  public PlayViewModel getPlayViewModel() {
    return mPlayViewModel;
  }

  public abstract void setPwdViewModel(@Nullable PwdViewModel pwdViewModel);

  @Nullable
  public PwdViewModel getPwdViewModel() {
    return mPwdViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
