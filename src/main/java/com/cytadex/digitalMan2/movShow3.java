/*
 * Shows a small inline video preview inside a LinearLayout, sized to half the given message width
 * at 16:9, and paints a still snapshot over the surface when playback ends. The constructor adds
 * the view, registers the surface callback and starts a background thread. That thread downloads a
 * snapshot image stored beside the video and then, while the running flag stays set, calls the
 * menu callback with code 1007 every two seconds. Playback opens when the surface is created, and
 * the view is resized once the video's real size is known. stopPlayback releases the player and
 * also ends the background loop.
 */
package com.cytadex.digitalMan2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class movShow3 extends SurfaceView {
    private MediaPlayer mediaPlayer = null;
    private MediaPlayer.OnCompletionListener onCpltListener = null;
    private MediaPlayer.OnPreparedListener onPreListener = null;
    private SurfaceHolder surfaceHolder = null;
    private Uri uri = null;
    private Context ctx = null;
    private View pv = null;
    /**
     * Width of the host message area; the view is never made wider than half of it.
     */
    private int msgW = 0;
    /**
     * Written by the background download thread and read on completion; stays null if the download
     * fails or has not finished yet.
     */
    private Bitmap snap=null;
    /**
     * Volatile so the background thread sees stopPlayback clearing it and leaves its two-second
     * loop.
     */
    private volatile boolean mRun=false;
    private remoteDMan.menuCb mCb=null;
    public movShow3(LinearLayout lay, Context ctx, int left, int msgWidth,String purl,remoteDMan.menuCb cb) {
        super(ctx);
        mCb=cb;
        mRun=true;
        msgW = msgWidth;
        this.ctx = ctx;
        this.setZOrderMediaOverlay(true);
        try {
            LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lParam.gravity = Gravity.CENTER_VERTICAL| Gravity.LEFT;
            // Example: msgWidth 800 gives leftMargin 10+61=71, width 400 and height 400*9/16=225,
            // which hold until the real video size arrives.
            lParam.leftMargin = 10 + msgWidth / 13;
            lParam.width=msgWidth/2;
            lParam.height=lParam.width*9/16;
            lParam.bottomMargin=5;
            lParam.topMargin=5;
            // A left value of 0 appends the view at the end of the layout; any other value is used
            // as the child index to insert at.
            if (0 == left)
                lay.addView(this, lParam);
            else
                lay.addView(this, left, lParam);
            pv = this;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.getHolder().addCallback(mSHCallback);
        uri = Uri.parse(purl);
        new Thread(){
            public void run(){
                // snapshot image lives next to the video with a .jpg extension
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(purl.replace(".mp4",".jpg"));
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    try {
                        // decodeStream returns null when the bytes are not a decodable image,
                        // which leaves snap null and skips the snapshot later.
                        snap = BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null)
                        connection.disconnect();
                }
                // Without a callback the thread ends right after the download.
                if(null==mCb)
                    return;
                try {
                    while(mRun) {
                        SystemClock.sleep(2000);
                        // Heartbeat while the running flag is set; the first one comes two seconds
                        // after the download finishes, not immediately.
                        mCb.cb("",1007,0,null,0,0,null);
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        }.start();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
    public void stop(){
        stopPlayback();
    }
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(MediaPlayer mp) {
            try {
                mediaPlayer.start();
                if (onPreListener != null)
                    onPreListener.onPrepared(mediaPlayer);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            try {
                // The size is read before stopPlayback releases the player, because a released
                // player can no longer be queried.
                int videoW = mediaPlayer.getVideoWidth();//视频宽
                int videoH = mediaPlayer.getVideoHeight();//视频高
                if (onCpltListener != null)
                    onCpltListener.onCompletion(mediaPlayer);
                stopPlayback();
                if(null!=snap) {
                    showSnap(snap,videoW,videoH);
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    };

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
            // An error releases the player and clears the running flag; returning true keeps
            // MediaPlayer from calling the completion listener, so no snapshot is drawn after an
            // error.
            stopPlayback();
            return true;
        }
    };
    private void openVideo() {
        try {
            if (uri == null || surfaceHolder == null) {
                return;
            }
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
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    // A zero width is skipped because the height below divides by it.
                    if (width <= 0)
                        return;
                    LinearLayout.LayoutParams lpm = (LinearLayout.LayoutParams) pv.getLayoutParams();
                    // Example: a 1280x720 stream with msgW 800 gives width min(1280,400)=400 and
                    // height 720*400/1280=225; a 320x240 stream keeps 320x240.
                    lpm.width=Math.min(width,msgW/2);
                    lpm.height = (height*lpm.width) / width;
                    pv.requestLayout();
                }
            });
        }catch(Exception ex){
            // A setup failure also releases the player and stops the heartbeat through
            // errorListener.
            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            ex.printStackTrace();
        }
    }
    private void showSnap(Bitmap snap,int w,int h) {
        if(null==snap)
            return;
        if (surfaceHolder == null) {
            return;
        }
        Canvas canvas = null;
        Paint paint = new Paint();
        // The snapshot is scaled to the view's current size so it fits the surface.
        Bitmap bmp=dmTools.getScaleBitmap(snap,getWidth(),getHeight());
        // Each of the four passes locks the whole surface while holding the holder's monitor,
        // draws the same scaled bitmap and posts it.
        for (int i = 0; i < 4; i++) {
            synchronized (surfaceHolder) {
                try {
                    canvas = surfaceHolder.lockCanvas();
                    dmTools.imageNoTrans(paint, canvas, bmp);
                    surfaceHolder.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    // If drawing threw after the canvas was locked, the canvas is still posted so
                    // the surface is not left locked.
                    if (null != canvas) {
                        try {
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    e.printStackTrace();
                }
            }
        }
    }
    public void stopPlayback() {
        try {
            Log.i("TXT", "============Destroyed=============");
            // Cleared first, so the heartbeat thread ends even when there is no player to release.
            mRun=false;
            if (mediaPlayer != null) {
                try {
                    // stop throws IllegalStateException if the player never reached a prepared or
                    // started state; catching it lets release still run.
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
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
            requestLayout();
            invalidate();
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            // Cleared so that openVideo and showSnap return early until a new surface exists.
            surfaceHolder = null;
            stopPlayback();
        }
    };
}
