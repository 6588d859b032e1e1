package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the dialog_bookfallmusic layout (the album popup: track list with its scroll
 * bar, player and QR code). It has no variables.
 */
public abstract class DialogBookfallmusicBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPlaymp3;

    @NonNull
    public final View btnPlaymp3next;

    @NonNull
    public final View btnPlaymp3prev;

    @NonNull
    public final ImageView imageQrocde21;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final View imgCoverdecor;

    @NonNull
    public final View lyScrollbar;

    @NonNull
    public final SeekBar seekbarPlayer;

    @NonNull
    public final TextView txtBookfallqrcode21;

    @NonNull
    public final RecyclerView txtDescription;

    @NonNull
    public final TextView txtDescriptiontitle;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtPlayprogress;

    @NonNull
    public final View viewIndicator;

    protected DialogBookfallmusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull Button btnPlaymp3,@NonNull View btnPlaymp3next,@NonNull View btnPlaymp3prev,@NonNull ImageView imageQrocde21,@NonNull ImageView imgCover,@NonNull View imgCoverdecor,@NonNull View lyScrollbar,@NonNull SeekBar seekbarPlayer,@NonNull TextView txtBookfallqrcode21,@NonNull RecyclerView txtDescription,@NonNull TextView txtDescriptiontitle,@NonNull TextView txtName,@NonNull TextView txtPlayprogress,@NonNull View viewIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlaymp3 = btnPlaymp3;
        this.btnPlaymp3next = btnPlaymp3next;
        this.btnPlaymp3prev = btnPlaymp3prev;
        this.imageQrocde21 = imageQrocde21;
        this.imgCover = imgCover;
        this.imgCoverdecor = imgCoverdecor;
        this.lyScrollbar = lyScrollbar;
        this.seekbarPlayer = seekbarPlayer;
        this.txtBookfallqrcode21 = txtBookfallqrcode21;
        this.txtDescription = txtDescription;
        this.txtDescriptiontitle = txtDescriptiontitle;
        this.txtName = txtName;
        this.txtPlayprogress = txtPlayprogress;
        this.viewIndicator = viewIndicator;
    }
}
