package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the bookfallstatistics_item_type1 layout (a statistics row with one name and
 * value). It has no variables.
 */
public abstract class BookfallstatisticsItemType1Binding extends ViewDataBinding {
    protected BookfallstatisticsItemType1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
