package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the flipper_bookfallimage_item layout (one picture of the flipper). It has no
 * variables.
 */
public abstract class FlipperBookfallimageItemBinding extends ViewDataBinding {
    protected FlipperBookfallimageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
