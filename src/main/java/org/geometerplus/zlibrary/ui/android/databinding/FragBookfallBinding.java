package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the frag_bookfall layout (the book-fall area fragment's host view). It has no
 * variables.
 */
public abstract class FragBookfallBinding extends ViewDataBinding {
    protected FragBookfallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
