package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_bookfalllisten2 layout (the listening popup: a frame for the web
 * page, description and QR codes). It has no variables.
 */
public abstract class DialogBookfalllisten2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView imageZwzxQrocde21;

    @NonNull
    public final ImageView imageZwzxQrocde22;

    @NonNull
    public final ViewGroup lyListenframe;

    @NonNull
    public final TextView txtBookfallqrcode21;

    @NonNull
    public final TextView txtBookfallqrcode22;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtDescriptiontitle;

    protected DialogBookfalllisten2Binding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull ImageView imageZwzxQrocde21,@NonNull ImageView imageZwzxQrocde22,@NonNull ViewGroup lyListenframe,@NonNull TextView txtBookfallqrcode21,@NonNull TextView txtBookfallqrcode22,@NonNull TextView txtDescription,@NonNull TextView txtDescriptiontitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageZwzxQrocde21 = imageZwzxQrocde21;
        this.imageZwzxQrocde22 = imageZwzxQrocde22;
        this.lyListenframe = lyListenframe;
        this.txtBookfallqrcode21 = txtBookfallqrcode21;
        this.txtBookfallqrcode22 = txtBookfallqrcode22;
        this.txtDescription = txtDescription;
        this.txtDescriptiontitle = txtDescriptiontitle;
    }
}
