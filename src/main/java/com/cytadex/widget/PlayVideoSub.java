/*
 * Rotates through a list of video and image paths on a background thread, showing videos on this
 * TextureView and images on a separate PlayImageSub, and toggling which of the two is visible.
 * Each item is shown until the next multiple of the interval counted from local midnight, so items
 * change at fixed wall-clock times. The thread starts when the texture becomes available and ends
 * when the texture is destroyed or a newer thread replaces it. The player is shared between the
 * play thread and MediaPlayer callbacks, and it is guarded by one lock.
 */
package com.cytadex.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;

import java.util.TimeZone;

public class PlayVideoSub extends TextureView implements TextureView.SurfaceTextureListener, Runnable {

    private MediaPlayer mediaPlayer;
    private Object mute = new Object();

    private SurfaceHolder mSurfaceHolder = null;
    int videoWidth = 0;
    int videoHeight = 0;
    private Context mContext;

    private PlayImageSub playImageSub;
    private String path;
    private Surface surfaceView;
    /**
     * There must be at least one entry, because the loop reads index pos before checking the
     * length.
     */
    private String[] mediaPaths;
    /**
     * This must be positive, since getRemainTime divides by it. An interval of 10 seconds gives
     * 10000.
     */
    private int intervalMilliSeconds  = 0;
    /**
     * The position survives thread restarts, so a new play thread resumes where the previous one
     * stopped.
     */
    private int pos = 0;
    private int intervalSeconds = 0;
    private Handler handler;
    private volatile boolean isPlay = false;
    /**
     * A loop runs only while it is the thread stored here, so starting a new thread makes any
     * older one exit at its next check.
     */
    private volatile Thread playThread;

    public PlayVideoSub(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public PlayVideoSub(Context context, String[] mediaPaths,int intervalSeconds) {
        super(context);
        mContext = context;
        this.mediaPaths = mediaPaths;
        intervalMilliSeconds = intervalSeconds * 1000;
        this.setSurfaceTextureListener(this);
        // The handler is bound to the main looper, so the visibility changes posted from the play
        // thread run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * This must be called before the play thread runs, because both branches of the loop use
     * playImageSub.
     */
    public void setImagePlayer(PlayImageSub playImageSub) {
        this.playImageSub = playImageSub;
    }

    @Override
    public void run() {
        isPlay=true;
        while (isPlay && Thread.currentThread() == playThread) {
            String mediaPath = mediaPaths[pos];
            Log.i("Test20251224","mediaPath "+mediaPath);
            // Paths that are neither a video nor an image change nothing on screen. The loop still
            // waits for the next slot and moves on.
            if (CommonUtil.isVideoSuffix(mediaPath)) {
                Uri uri = Uri.parse(mediaPath);
                Log.i("Test20251224","parse end "+mediaPath);
                openVideo(uri);
                // The view is made visible as soon as preparation has been requested, without
                // waiting for the prepared callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        PlayVideoSub.this.setVisibility(VISIBLE);
                        playImageSub.setVisibility(INVISIBLE);
                    }
                });
            }else if(CommonUtil.isImageSuffix(mediaPath)){
                // The video player is released before the image is shown, so no hidden video keeps
                // playing behind it.
                this.stopPlayback();
                playImageSub.drawBitmap(mediaPath);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        PlayVideoSub.this.setVisibility(INVISIBLE);
                        playImageSub.setVisibility(VISIBLE);
                    }
                });
            }
            // The thread sleeps until the next interval boundary rather than for a fixed time,
            // which corrects any drift the loop would otherwise build up. An interrupt only
            // shortens the wait.
            long remainTime = getRemainTime();
            Log.i("Test20251224","remainTime "+remainTime);
            try {
                Thread.sleep(remainTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The index wraps to 0 after the last path, so the list repeats for as long as the
            // loop runs.
            pos++;
            if (pos >= mediaPaths.length) {
                pos = 0;
            }
        }
    }

    public void stop() {
        stopPlayback();
    }

    private void openVideo(Uri uri) {
        // openVideo runs on the play thread, while this player's callbacks arrive through the main
        // looper, because the play thread has no looper of its own. The shared lock keeps a
        // release from overlapping with a start.
        synchronized (mute) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnErrorListener(onErrorListener);
            mediaPlayer.setDataSource(mContext, uri);
            mediaPlayer.setSurface(surfaceView);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
            LogUtil.i("CustomArea", "open video finished "+uri.getPath());


        } catch (Exception ex) {
            // This runs while still holding the lock. Because the lock is reentrant, the nested
            // stopPlayback can take it again and release the half-built player.
            onErrorListener.onError(mediaPlayer, 1, 0);
            ex.printStackTrace();
            LogUtil.e("CustomArea","open video error "+uri.getPath(),ex);
        }
        }
    }

    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(MediaPlayer mp) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            PlayVideoSub.this.start();
        }
    };

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            // On completion the player is released and the last frame stays on screen until the
            // loop moves on at the next slot boundary.
            stopPlayback();
        }
    };

    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer mp, int what, int extra) {
            stopPlayback();
            LogUtil.i("CustomArea", "video onError what: " + what + " extra: " + extra);
            return false;
        }
    };

    private void start() {
        synchronized (mute) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    }
    private void stopPlayback() {
        try {
            synchronized (mute){
                if (mediaPlayer != null ) {
                    // stop throws IllegalStateException when the player is not yet prepared, and
                    // catching it here lets release still run.
                    try { mediaPlayer.stop(); } catch (IllegalStateException e) { e.printStackTrace(); }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        LogUtil.i("Play", "PlayVideoSub onSurfaceTextureAvailable");
        surfaceView = new Surface(surfaceTexture);
        // A fresh thread is started each time the texture becomes available, and assigning it here
        // retires any earlier loop.
        playThread = new Thread(this);
        playThread.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        LogUtil.i("Play", "PlayVideoSub onSurfaceTextureSizeChanged");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        LogUtil.i("Play", "PlayVideoSub onSurfaceTextureDestroyed");
        stopPlayback();
        // Clearing the flag ends the loop only after its current sleep, so the thread can outlive
        // the texture by up to one interval.
        isPlay=false;
        if (surfaceView != null) {
            surfaceView.release();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * This computes the same screen-versus-view scale matrix as in PlayVideo4. For a 1080x1920
     * screen and a 1200x1000 view, only the width exceeds the screen, giving scaleX = 1 and scaleY
     * = (1200/1080)/(1000/1920), which is about 2.13.
     */
    private void updateTextureViewScaling(int viewWidth, int viewHeight) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels;   // 屏幕高度（像素）
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        float scaleX, scaleY;
        if (width > viewWidth && width > viewHeight) {
            scaleX = (float) width / viewWidth;
            scaleY = (float) height / viewHeight;
        } else if (width < viewWidth && height < viewHeight) {
            scaleY = (float) viewWidth / width;
            scaleX = (float) viewHeight / height;
        } else if (viewWidth > width) { //如果只是宽度超出屏幕
            scaleY = (float) viewWidth / width / ((float) viewHeight / height);//让高度进行拉伸
            scaleX = 1;
        } else {    //如果只是高度超出屏幕
            if (viewHeight > height) {
                scaleX = (float) viewHeight / width / ((float) viewWidth / width);//让宽度拉伸获得最终比例
            } else {
                scaleX = 1;
            }
            scaleY = 1;
        }
        int pivotPointX = viewWidth / 2; //获取宽度中心
        int pivotPointY = viewHeight / 2;//获取高度中心
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotPointX, pivotPointY);
        this.setTransform(matrix);
    }

    /**
     * Returns the milliseconds until the next multiple of the interval counted from local
     * midnight. The result is always greater than 0 and at most the interval, and a time exactly
     * on a boundary waits a full interval.
     */
    public long getRemainTime() {

        TimeZone timeZone = TimeZone.getDefault();
        long gtm = timeZone.getOffset(System.currentTimeMillis());
        long cur = System.currentTimeMillis();
        // start of the current local day, in UTC millis
        long startTime = ((cur + gtm) / (24 * 60 * 60 * 1000)) * (24 * 60 * 60 * 1000);
        // The local offset is applied twice in opposite directions, so the day is cut at local
        // midnight while the result stays in UTC millis.
        startTime = startTime - gtm;
        long offsetTime = cur - startTime;
        Log.i("Test20251224", "cur: " + cur + " startTime: " + startTime + " loops: " + offsetTime / intervalMilliSeconds);
        // This equals (floor(offset/I)+1)*I - offset. With I = 10000 and 25300 ms since midnight,
        // it gives (2+1)*10000 - 25300 = 4700 ms, waking the thread at 00:00:30.
        return (offsetTime / intervalMilliSeconds + 1) * intervalMilliSeconds + startTime - cur;
    }

}
