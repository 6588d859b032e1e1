/*
 * Plays a single video file once on a TextureView. Playback begins when the texture becomes
 * available, is prepared asynchronously, and starts in the prepared callback. Completion, an
 * error, or removal of the texture each stop and release the player. The Surface wrapped around
 * the texture is created in the availability callback and released in the destroy callback. A
 * helper can compute a scale matrix from the screen size and a given view size.
 */
package com.cytadex.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;

public class PlayVideo4 extends TextureView implements TextureView.SurfaceTextureListener, Runnable {

    private MediaPlayer mediaPlayer;
    /**
     * The lock object that stopPlayback holds while stopping and releasing the player.
     */
    private Object mute = new Object();

    private SurfaceHolder mSurfaceHolder = null;
    private int videoDuration = 0;
    int videoWidth = 0;
    int videoHeight = 0;
    private Context mContext;
    private String path;
    private Surface surfaceView;

    /**
     * This constructor sets no path or context and registers no texture listener, so nothing plays
     * through it.
     */
    public PlayVideo4(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public PlayVideo4(Context context, String path) {
        super(context);
        mContext = context;
        this.path = path;
        // Registering itself as the texture listener makes onSurfaceTextureAvailable open the
        // video once the view is attached and its texture exists.
        this.setSurfaceTextureListener(this);
    }

    public void stop() {
        stopPlayback();
    }

    @Override
    public void run() {

    }

    private void openVideo() {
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
            mediaPlayer.setDataSource(mContext, Uri.parse(path));
            // The Surface created in onSurfaceTextureAvailable must already exist, which holds
            // because that callback is the only caller of openVideo.
            mediaPlayer.setSurface(surfaceView);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
            LogUtil.i("Play", "PlayVideo4 open video finished "+path);
        } catch (Exception ex) {
            // The error listener is called directly. It releases any player created above and logs
            // the file name.
            onErrorListener.onError(mediaPlayer, 1, 0);
            ex.printStackTrace();
        }
    }

    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(MediaPlayer mp) {
            // The video dimensions are recorded on each prepare but are not applied to the view
            // here.
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            PlayVideo4.this.start();
        }
    };

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            // There is no looping or next item: when the clip ends, the player is released and the
            // last frame is left on the texture.
            stopPlayback();
        }
    };

    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer mp, int what, int extra) {
            stopPlayback();
            LogUtil.i("Play", "PlayVideo4 onError what: " + what + " extra: " + extra);
            LogUtil.i("Play", "素材播放错误: " + CommonUtil.getFileName(path));
            return false;
        }
    };

    private void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        } else {
            videoDuration = 0;
        }
    }
    private void stopPlayback() {
        try {
            synchronized (mute){
                if (mediaPlayer != null ) {
                    try {
                        mediaPlayer.stop();
                    } finally {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // The texture is wrapped in a Surface so that MediaPlayer.setSurface can render to it.
        // Opening the video here ties playback to the view being on screen.
        surfaceView = new Surface(surfaceTexture);
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        stopPlayback();
        surfaceView.release();
        surfaceView = null;
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * Builds a scale matrix from how the screen size compares with the given view size and applies
     * it as the view's transform. mContext must be an Activity for the cast below to succeed.
     */
    private void updateTextureViewScaling(int viewWidth, int viewHeight) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels;   // 屏幕高度（像素）
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        float scaleX, scaleY;
        // Example: a 1920x1080 screen with a 960x540 view takes the first branch and gives scaleX
        // = 1920/960 = 2 and scaleY = 1080/540 = 2. A 1280x720 screen with a 1920x1080 view takes
        // the second branch and gives 1.5 on both axes.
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
        // Scaling about the view's center keeps the enlarged content centered instead of growing
        // from the top-left corner.
        int pivotPointX = viewWidth / 2; //获取宽度中心
        int pivotPointY = viewHeight / 2;//获取高度中心
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotPointX, pivotPointY);
        this.setTransform(matrix);
    }
}
