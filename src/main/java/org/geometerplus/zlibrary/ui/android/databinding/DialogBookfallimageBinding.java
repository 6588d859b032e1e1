package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_bookfallimage layout (the picture popup (its flipper and close
 * button are looked up by id)). It has no variables.
 */
public abstract class DialogBookfallimageBinding extends ViewDataBinding {
    protected DialogBookfallimageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
