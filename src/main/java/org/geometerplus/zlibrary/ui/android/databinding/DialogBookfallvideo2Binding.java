package org.geometerplus.zlibrary.ui.android.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_bookfallvideo2 layout (the video popup: surface, play button and
 * progress). It has no variables.
 */
public abstract class DialogBookfallvideo2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView imagePlayvideo;

    @NonNull
    public final ViewGroup lyVideoContainer;

    @NonNull
    public final View lyVideoprogress;

    @NonNull
    public final SeekBar seekbarPlayer;

    @NonNull
    public final SurfaceView textureVideo;

    @NonNull
    public final TextView txtPlayprogress;

    protected DialogBookfallvideo2Binding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull ImageView imagePlayvideo,@NonNull ViewGroup lyVideoContainer,@NonNull View lyVideoprogress,@NonNull SeekBar seekbarPlayer,@NonNull SurfaceView textureVideo,@NonNull TextView txtPlayprogress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePlayvideo = imagePlayvideo;
        this.lyVideoContainer = lyVideoContainer;
        this.lyVideoprogress = lyVideoprogress;
        this.seekbarPlayer = seekbarPlayer;
        this.textureVideo = textureVideo;
        this.txtPlayprogress = txtPlayprogress;
    }
}
