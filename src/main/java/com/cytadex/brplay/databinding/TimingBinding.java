/*
 * Abstract binding for the timing layout. It holds final references to that layout's buttons,
 * pager, tab list and panels, plus two bindable view-model fields that a subclass fills through
 * the abstract setters. Every static inflate and bind method routes to the data binding library
 * with R.layout.timing and casts the result to this type.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.PlayViewModel;
import com.cytadex.viewmodel.TimingViewModel;

public abstract class TimingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ViewPager2 dialogTimingPager;

  @NonNull
  public final LinearLayout layoutPanel;

  @NonNull
  public final RelativeLayout layoutPlay;

  @NonNull
  public final LinearLayout lyBeforepower;

  @NonNull
  public final LinearLayout lyKeeptimingopen;

  @NonNull
  public final RecyclerView timingTab;

  @Bindable
  protected TimingViewModel mTimingViewModel;

  @Bindable
  protected PlayViewModel mPlayViewModel;

  /**
   * _localFieldCount tells the base class how many observables the concrete binding can watch; the
   * views are stored exactly as passed.
   */
  protected TimingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnClear, Button btnConfirm, ViewPager2 dialogTimingPager,
      LinearLayout layoutPanel, RelativeLayout layoutPlay, LinearLayout lyBeforepower,
      LinearLayout lyKeeptimingopen, RecyclerView timingTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.dialogTimingPager = dialogTimingPager;
    this.layoutPanel = layoutPanel;
    this.layoutPlay = layoutPlay;
    this.lyBeforepower = lyBeforepower;
    this.lyKeeptimingopen = lyKeeptimingopen;
    this.timingTab = timingTab;
  }

  /**
   * The getter returns whatever the implementation last stored, null before any call.
   */
  public abstract void setTimingViewModel(@Nullable TimingViewModel timingViewModel);

  @Nullable
  public TimingViewModel getTimingViewModel() {
    return mTimingViewModel;
  }

  public abstract void setPlayViewModel(@Nullable PlayViewModel playViewModel);

  @Nullable
  public PlayViewModel getPlayViewModel() {
    return mPlayViewModel;
  }

  @NonNull
  public static TimingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent registered on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<TimingBinding>inflateInternal(inflater, R.layout.timing, root, attachToRoot, component);
  }

  @NonNull
  public static TimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view stays detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<TimingBinding>inflateInternal(inflater, R.layout.timing, null, false, component);
  }

  public static TimingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from R.layout.timing for the cast to hold.
    return (TimingBinding)bind(component, view, R.layout.timing);
  }
}
