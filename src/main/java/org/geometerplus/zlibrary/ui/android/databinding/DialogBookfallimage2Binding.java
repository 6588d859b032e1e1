package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_bookfallimage2 layout (the second picture popup (its flipper is
 * looked up by id)). It has no variables.
 */
public abstract class DialogBookfallimage2Binding extends ViewDataBinding {
    protected DialogBookfallimage2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
