package com.telsaza.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.nodemedia.NodePlayerView;

/**
 * Base binding for R.layout.live. It exposes the player view and has no variables.
 */
public abstract class LiveBinding extends ViewDataBinding {
  @NonNull
  public final NodePlayerView playSurface;

  protected LiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NodePlayerView playSurface) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playSurface = playSurface;
  }
}
