package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the bookfallstatistics_item_type2 layout (a statistics row with two names and
 * values). It has no variables.
 */
public abstract class BookfallstatisticsItemType2Binding extends ViewDataBinding {
    protected BookfallstatisticsItemType2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
