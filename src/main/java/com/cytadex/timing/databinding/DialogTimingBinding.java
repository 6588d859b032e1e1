/*
 * Binding for the dialog_timing layout. It holds the five views that other code reaches by id: a
 * ViewPager2, a RecyclerView and three LinearLayouts. It also holds the TimingViewModel that
 * drives them. A concrete subclass supplies setTimingViewModel and the binding work. The static
 * inflate and bind methods go through ViewDataBinding, which builds that subclass for this layout.
 * The overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated overloads that take one.
 */
package com.cytadex.timing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cytadex.timing.R;
import com.cytadex.viewmodel.TimingViewModel;

public abstract class DialogTimingBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 dialogTimingPager;

  @NonNull
  public final LinearLayout layoutPanel;

  @NonNull
  public final LinearLayout lyBeforepower;

  @NonNull
  public final LinearLayout lyKeeptimingopen;

  @NonNull
  public final RecyclerView timingTab;

  /**
   * Holds the last value given to setTimingViewModel and is null until one is set.
   * getTimingViewModel returns it as is.
   */
  @Bindable
  protected TimingViewModel mTimingViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The view arguments
   * are picked by the subclass from the tree it has mapped.
   */
  protected DialogTimingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 dialogTimingPager, LinearLayout layoutPanel, LinearLayout lyBeforepower,
      LinearLayout lyKeeptimingopen, RecyclerView timingTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTimingPager = dialogTimingPager;
    this.layoutPanel = layoutPanel;
    this.lyBeforepower = lyBeforepower;
    this.lyKeeptimingopen = lyKeeptimingopen;
    this.timingTab = timingTab;
  }

  public abstract void setTimingViewModel(@Nullable TimingViewModel timingViewModel);

  @Nullable
  public TimingViewModel getTimingViewModel() {
    return mTimingViewModel;
  }

  @NonNull
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTimingBinding>inflateInternal(inflater, R.layout.dialog_timing, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToRoot false, so the returned root is not attached to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTimingBinding>inflateInternal(inflater, R.layout.dialog_timing, null, false, component);
  }

  @NonNull
  public static DialogTimingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a dialog_timing tree, because the cast rests on binding with
    // that layout id.
    return (DialogTimingBinding)bind(component, view, R.layout.dialog_timing);
  }
}
