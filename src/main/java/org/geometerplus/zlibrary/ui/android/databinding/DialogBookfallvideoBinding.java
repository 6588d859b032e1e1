package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_bookfallvideo layout (the first video popup layout). It has no
 * variables.
 */
public abstract class DialogBookfallvideoBinding extends ViewDataBinding {
    protected DialogBookfallvideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
