/*
 * Declares the view references and the view-model slot for the dialog_serverconfig layout: a
 * title, a panel and a RecyclerView, plus a ServerConfigViewModel whose setter a subclass
 * supplies. Every static factory ends in ViewDataBinding's inflateInternal or bind with that
 * layout id, using the default component when none is given.
 */
package com.cytadex.brplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.ServerConfigViewModel;

public abstract class DialogServerconfigBinding extends ViewDataBinding {
  @NonNull
  public final TextView configTitle;

  @NonNull
  public final RelativeLayout layoutPanel;

  @NonNull
  public final RecyclerView recyclerServersetting;

  /**
   * Holds the view model read during binding passes; the subclass setter writes it, and the getter
   * returns it as is, null until set.
   */
  @Bindable
  protected ServerConfigViewModel mServerconfigViewModel;

  protected DialogServerconfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView configTitle, RelativeLayout layoutPanel, RecyclerView recyclerServersetting) {
    // The local field count tells the base class how many observables this binding can watch at
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.configTitle = configTitle;
    this.layoutPanel = layoutPanel;
    this.recyclerServersetting = recyclerServersetting;
  }

  /**
   * The implementation in this document stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setServerconfigViewModel(@Nullable ServerConfigViewModel serverconfigViewModel);

  @Nullable
  public ServerConfigViewModel getServerconfigViewModel() {
    return mServerconfigViewModel;
  }

  @NonNull
  public static DialogServerconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogServerconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<DialogServerconfigBinding>inflateInternal(inflater, R.layout.dialog_serverconfig, root, attachToRoot, component);
  }

  @NonNull
  public static DialogServerconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogServerconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the view is inflated detached.
    return ViewDataBinding.<DialogServerconfigBinding>inflateInternal(inflater, R.layout.dialog_serverconfig, null, false, component);
  }

  public static DialogServerconfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogServerconfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from dialog_serverconfig.
    return (DialogServerconfigBinding)bind(component, view, R.layout.dialog_serverconfig);
  }
}
