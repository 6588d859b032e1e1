package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the musicsingle_item layout (a track row). It has no variables.
 */
public abstract class MusicsingleItemBinding extends ViewDataBinding {
    protected MusicsingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
