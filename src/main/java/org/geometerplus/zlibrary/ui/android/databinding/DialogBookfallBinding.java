package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_bookfall layout (the book popup: the reader panel and the frame that
 * takes a PDF view). It has no variables.
 */
public abstract class DialogBookfallBinding extends ViewDataBinding {
    @NonNull
    public final View layoutPanel;

    @NonNull
    public final FrameLayout lyCustomShow;

    protected DialogBookfallBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull View layoutPanel,@NonNull FrameLayout lyCustomShow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPanel = layoutPanel;
        this.lyCustomShow = lyCustomShow;
    }
}
