package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_bookfalljournal layout (the journal popup: guiding panel, then a PDF
 * view in the detail panel). It has no variables.
 */
public abstract class DialogBookfalljournalBinding extends ViewDataBinding {
    @NonNull
    public final View btnRead;

    @NonNull
    public final ImageView imageZwzxQrocde1;

    @NonNull
    public final ImageView imageZwzxQrocde21;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final View lyCustomDetail;

    @NonNull
    public final View lyCustomGuiding;

    @NonNull
    public final View lyCustomGuidingUp;

    @NonNull
    public final FrameLayout lyCustomShow;

    @NonNull
    public final TextView txtAuthor;

    @NonNull
    public final TextView txtBookfallqrcode1;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtDescriptiontitle;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtZwzxQrcode21;

    protected DialogBookfalljournalBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull View btnRead,@NonNull ImageView imageZwzxQrocde1,@NonNull ImageView imageZwzxQrocde21,@NonNull ImageView imgCover,@NonNull View lyCustomDetail,@NonNull View lyCustomGuiding,@NonNull View lyCustomGuidingUp,@NonNull FrameLayout lyCustomShow,@NonNull TextView txtAuthor,@NonNull TextView txtBookfallqrcode1,@NonNull TextView txtDescription,@NonNull TextView txtDescriptiontitle,@NonNull TextView txtName,@NonNull TextView txtZwzxQrcode21) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRead = btnRead;
        this.imageZwzxQrocde1 = imageZwzxQrocde1;
        this.imageZwzxQrocde21 = imageZwzxQrocde21;
        this.imgCover = imgCover;
        this.lyCustomDetail = lyCustomDetail;
        this.lyCustomGuiding = lyCustomGuiding;
        this.lyCustomGuidingUp = lyCustomGuidingUp;
        this.lyCustomShow = lyCustomShow;
        this.txtAuthor = txtAuthor;
        this.txtBookfallqrcode1 = txtBookfallqrcode1;
        this.txtDescription = txtDescription;
        this.txtDescriptiontitle = txtDescriptiontitle;
        this.txtName = txtName;
        this.txtZwzxQrcode21 = txtZwzxQrcode21;
    }
}
