package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the dialog_bookfallstatistics2 layout (the statistics list popup). It has no
 * variables.
 */
public abstract class DialogBookfallstatistics2Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerStatistic;

    protected DialogBookfallstatistics2Binding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull RecyclerView recyclerStatistic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerStatistic = recyclerStatistic;
    }
}
