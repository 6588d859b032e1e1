/*
 * Typed handle for the presentation_vice layout: it exposes the root FrameLayout and the
 * RelativeLayout layoutPlay, and holds one bindable PlayViewModel. The static inflate and bind
 * overloads pass R.layout.presentation_vice to the data binding library, which supplies the
 * concrete subclass that implements setPlayViewModel.
 */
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
import com.cytadex.viewmodel.PlayViewModel;

public abstract class PresentationViceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final RelativeLayout layoutPlay;

  /**
   * Written only by the subclass setter, so it stays null until setPlayViewModel, or setVariable
   * with its id, is called.
   */
  @Bindable
  protected PlayViewModel mPlayViewModel;

  /**
   * The implementation passes a local field count of 0, because it watches no observable fields.
   */
  protected PresentationViceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutFrame, RelativeLayout layoutPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFrame = layoutFrame;
    this.layoutPlay = layoutPlay;
  }

  public abstract void setPlayViewModel(@Nullable PlayViewModel PlayViewModel);

  @Nullable
  public PlayViewModel getPlayViewModel() {
    return mPlayViewModel;
  }

  @NonNull
  public static PresentationViceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PresentationViceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
    // itself.
    return ViewDataBinding.<PresentationViceBinding>inflateInternal(inflater, R.layout.presentation_vice, root, attachToRoot, component);
  }

  @NonNull
  public static PresentationViceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PresentationViceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent, and no layout parameters taken from one.
    return ViewDataBinding.<PresentationViceBinding>inflateInternal(inflater, R.layout.presentation_vice, null, false, component);
  }

  public static PresentationViceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PresentationViceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from presentation_vice.
    return (PresentationViceBinding)bind(component, view, R.layout.presentation_vice);
  }
}
