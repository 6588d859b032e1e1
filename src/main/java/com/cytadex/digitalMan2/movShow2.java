/*
 * Plays a video from a URI on a full-size surface view placed in a given RelativeLayout, and
 * reports the end of playback to the owner's callback. The view starts hidden; setVideoPath stores
 * the URI and makes the view visible. Playback opens only once both the URI and the surface holder
 * exist, so whichever comes second, setVideoPath or surfaceCreated, actually starts it.
 * Preparation runs asynchronously; when it is ready the player starts and an optional placeholder
 * view is hidden. Completion or error releases the player and calls the callback with kind 2 or
 * kind 0, and a destroyed surface also releases it.
 */
package com.cytadex.digitalMan2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

public class movShow2 extends SurfaceView {
    private MediaPlayer mediaPlayer = null;
    private MediaPlayer.OnCompletionListener onCpltListener = null;
    private MediaPlayer.OnPreparedListener onPreListener = null;
    private SurfaceHolder surfaceHolder = null;
    private Uri uri = null;
    private Context ctx = null;
    private RelativeLayout mLay=null;
    private movCb mCb=null;
    private View imgView=null;
    /**
     * Owner hook; this class passes null text with kind 2 when playback finishes, or kind 0 when
     * it fails.
     */
    public interface movCb {
        void cb(String txt, int kind);
    }
    public movShow2(RelativeLayout lay, Context ctx, movCb cb) {
        super(ctx);
        mCb=cb;
        mLay=lay;
        this.ctx = ctx;
        // Places this surface above other surface views in the window while still staying beneath
        // the window's own content.
        this.setZOrderMediaOverlay(true);
        try {
            RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            lParam.leftMargin = 0;
            lParam.topMargin = 0;
            lay.addView(this, lParam);
            // Kept GONE until setVideoPath, so no surface exists and surfaceCreated does not fire
            // before a video is chosen.
            this.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.getHolder().addCallback(mSHCallback);
    }
    public void setVideoPath(String path, View v) {
        try {
            uri = Uri.parse(path);
            // If the surface is not created yet, this returns early, and surfaceCreated later
            // calls openVideo again with the stored URI.
            openVideo();
            requestLayout();
            invalidate();
            this.setVisibility(View.VISIBLE);
            // Assigned after openVideo, but preparation completes in a later asynchronous
            // callback, which reads this field to hide the placeholder.
            imgView=v;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(MediaPlayer mp) {
            try {
                mediaPlayer.start();
                if (onPreListener != null)
                    onPreListener.onPrepared(mediaPlayer);
                if(null!=imgView)
                    imgView.setVisibility(View.GONE);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            try {
                if (onCpltListener != null)
                    onCpltListener.onCompletion(mediaPlayer);
                stopPlayback();
                if(null!=mCb)
                    mCb.cb(null,2);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    };

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
            stopPlayback();
            if(null!=mCb)
                mCb.cb(null,0);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and the owner gets only kind 0.
            return true;
        }
    };

    private void openVideo() {
        try {
            if (uri == null || surfaceHolder == null) {
                return;
            }
            // Any earlier player is released first, so a second open never leaves two players
            // bound to the same surface.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setDataSource(ctx, uri);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
        }catch(Exception ex){
            // A failure while configuring, such as an unreadable data source, takes the same path
            // as a playback error: release and callback kind 0.
            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            ex.printStackTrace();
        }
    }
    public void stopPlayback() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        }

        public void surfaceCreated(SurfaceHolder holder) {
            surfaceHolder = holder;
            openVideo();
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            // Cleared before release, so a later openVideo call returns early until a new surface
            // exists.
            surfaceHolder = null;
            stopPlayback();
        }
    };
}
