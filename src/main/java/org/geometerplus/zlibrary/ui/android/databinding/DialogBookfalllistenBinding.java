package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_bookfalllisten layout (the audio-book popup: episodes, player and QR
 * codes). It has no variables.
 */
public abstract class DialogBookfalllistenBinding extends ViewDataBinding {
    @NonNull
    public final View btnListen01;

    @NonNull
    public final View btnListen02;

    @NonNull
    public final View btnListen03;

    @NonNull
    public final View btnPlaymp3;

    @NonNull
    public final View btnPlaymp3next;

    @NonNull
    public final View btnPlaymp3prev;

    @NonNull
    public final ImageView imageZwzxQrocde21;

    @NonNull
    public final ImageView imageZwzxQrocde22;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final View imgCoverdecor;

    @NonNull
    public final SeekBar seekbarPlayer;

    @NonNull
    public final TextView txtAuthor;

    @NonNull
    public final TextView txtBookfallqrcode21;

    @NonNull
    public final TextView txtBookfallqrcode22;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtDescriptiontitle;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtPlayprogress;

    @NonNull
    public final TextView txtSelectiontitle;

    protected DialogBookfalllistenBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull View btnListen01,@NonNull View btnListen02,@NonNull View btnListen03,@NonNull View btnPlaymp3,@NonNull View btnPlaymp3next,@NonNull View btnPlaymp3prev,@NonNull ImageView imageZwzxQrocde21,@NonNull ImageView imageZwzxQrocde22,@NonNull ImageView imgCover,@NonNull View imgCoverdecor,@NonNull SeekBar seekbarPlayer,@NonNull TextView txtAuthor,@NonNull TextView txtBookfallqrcode21,@NonNull TextView txtBookfallqrcode22,@NonNull TextView txtDescription,@NonNull TextView txtDescriptiontitle,@NonNull TextView txtName,@NonNull TextView txtPlayprogress,@NonNull TextView txtSelectiontitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnListen01 = btnListen01;
        this.btnListen02 = btnListen02;
        this.btnListen03 = btnListen03;
        this.btnPlaymp3 = btnPlaymp3;
        this.btnPlaymp3next = btnPlaymp3next;
        this.btnPlaymp3prev = btnPlaymp3prev;
        this.imageZwzxQrocde21 = imageZwzxQrocde21;
        this.imageZwzxQrocde22 = imageZwzxQrocde22;
        this.imgCover = imgCover;
        this.imgCoverdecor = imgCoverdecor;
        this.seekbarPlayer = seekbarPlayer;
        this.txtAuthor = txtAuthor;
        this.txtBookfallqrcode21 = txtBookfallqrcode21;
        this.txtBookfallqrcode22 = txtBookfallqrcode22;
        this.txtDescription = txtDescription;
        this.txtDescriptiontitle = txtDescriptiontitle;
        this.txtName = txtName;
        this.txtPlayprogress = txtPlayprogress;
        this.txtSelectiontitle = txtSelectiontitle;
    }
}
