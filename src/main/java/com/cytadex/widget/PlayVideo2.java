/*
 * Plays a playlist of video files one after another on a translucent SurfaceView that sits above
 * other windows. The constructor expands the view model's list by each item's repeat count, and
 * playback starts when the surface is created, or when the view is run as a Runnable. Each item is
 * opened, prepared asynchronously and started, and its path is published to the view model. When
 * an item completes, the next one is opened. After the last item, template 1 is started through
 * PlayManager2, while an error stops playback and reports it through PlayManager.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cytadex.brplay.PlayManager;
import com.cytadex.brplay.PlayManager2;
import com.cytadex.model.PlayModel;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.viewmodel.AreaViewModel;

import java.util.ArrayList;
import java.util.List;

public class PlayVideo2 extends SurfaceView implements SurfaceHolder.Callback,Runnable {

    private SurfaceHolder mSurfaceHolder;
    private Context mContext;
    private AreaViewModel mAreaViewModel;
    private List<PlayModel> playModelList;
    private MediaPlayer mediaPlayer;

    private int videoDuration;

    /**
     * Index into the expanded playModelList for the item being played. Only the completion
     * listener advances it, and openVideo treats any value at or past the size as nothing left to
     * play.
     */
    private int curPos = 0;

    /**
     * Set only by stop(). Once true, the completion listener returns early, so a stopped view
     * never opens the next item or starts the template.
     */
    private boolean isStop = false;

    /**
     * This constructor sets no list or context and registers no surface callback, so nothing plays
     * through it alone.
     */
    public PlayVideo2(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public PlayVideo2(Context context, AreaViewModel areaViewModel) {
        super(context);
        mContext = context;
        // The local list shadows the field until the assignment below. An item with count 3 is
        // added once and then cloned twice, giving 3 entries. Counts of 0, 1, or 20 and above each
        // give a single entry.
        List<PlayModel> playModelList = new ArrayList<>();
        for(int i = 0;i < areaViewModel.playModelList.size();i++) {
            PlayModel playModel = areaViewModel.playModelList.get(i);
            playModelList.add(playModel);
            if(playModel.getCount()>1 && playModel.getCount()<20){
                for(int j=1;j<playModel.getCount();j++){
                    playModelList.add(playModel.clone());
                }
            }
        }
        mAreaViewModel = areaViewModel;
        this.playModelList = playModelList;
        // Registering this view as the holder's callback is what makes surfaceCreated call
        // openVideo.
        if (mSurfaceHolder == null) {
            mSurfaceHolder = this.getHolder();
            mSurfaceHolder.addCallback(this);
        }
        // 设置背景透明
        mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        // These calls keep the video surface drawn above the window, and with the translucent
        // format the areas without video show what lies beneath.
        this.setZOrderOnTop(true);
        this.setZOrderMediaOverlay(true);

        Log.i("Test03","playModel size "+mAreaViewModel.playModelList.size());
        for(PlayModel playModel:this.playModelList)
            Log.i("Test03","playModel "+playModel.getPath()+" duration "+playModel.getDuring());
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        LogUtil.i("PlayDetail", "Video2 Play surfaceCreated");
        openVideo();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        LogUtil.i("PlayDetail", "Video2 Play surfaceDestroyed");
    }

    /**
     * Opens playModelList[curPos]. Does nothing when curPos is past the end of the list.
     */
    private void openVideo() {
        if (curPos >= playModelList.size()) {
            return;
        }
        try {
            // Each item gets a fresh MediaPlayer, and the previous one is released first so only
            // one player holds the surface at a time.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnErrorListener(onErrorListener);
            mediaPlayer.setDataSource(mContext, Uri.parse(playModelList.get(curPos).getPath()));
            mediaPlayer.setDisplay(mSurfaceHolder);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Preparation finishes in onPreparedListener, which then starts playback, so nothing
            // plays until that callback arrives.
            mediaPlayer.prepareAsync();
            LogUtil.i("PlayDetail", "Video Play open video finished");
        } catch (Exception ex) {
            // The error listener is called directly here. It stops playback and reports the error,
            // and curPos is not advanced, so the list does not move on to the next item.
            onErrorListener.onError(mediaPlayer, 1, 0);
            LogUtil.e("PlayDetail", "Video Play open video error", ex);
            ex.printStackTrace();
        }
    }

    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(MediaPlayer mp) {
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            // The holder is sized to the video only when both dimensions are known, because they
            // are 0 for media with no video track.
            if (videoWidth != 0 && videoHeight != 0) {
                PlayVideo2.this.getHolder().setFixedSize(videoWidth, videoHeight);
            }
            LogUtil.i("PlayDetail",  "start " + playModelList.get(curPos).getPath());
            // The path of the item about to start is written to the view model before playback
            // begins.
            mAreaViewModel.path.set(playModelList.get(curPos).getPath());
            PlayVideo2.this.start();
        }
    };

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            if(isStop)
                return;
            curPos++;
            // curPos is left equal to the size and is not reset. Any further openVideo then does
            // nothing.
            if(curPos == playModelList.size()) {
                // Reached once curPos equals the size, that is, after the last entry of the
                // expanded list has finished.
                PlayManager2.getInstance().startTemplate(1);
                Log.i("Test03","startTemplate 1");
            }
            else {
                openVideo();
            }
        }
    };

    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtil.i("PlayDetail", "Video Play play failed: " + playModelList.get(curPos).getPath()+" "+what+" "+extra);
            stopPlayback();
            Log.i("Test","show error4");
            showError();
            LogUtil.i("Play", "素材播放错误: " + CommonUtil.getFileName(playModelList.get(curPos).getPath()));
            return false;
        }
    };

    private void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            // The duration is read after start, and it stays 0 when no player exists.
            videoDuration = mediaPlayer.getDuration();
            LogUtil.i("Play", "Video2 Play Video Dur["+videoDuration +"] "+" now play "+playModelList.get(curPos).getPath());
        } else {
            videoDuration = 0;
        }
    }
    public void stop() {
        // The flag is set before the player is released so that a completion arriving afterwards
        // is ignored.
        isStop = true;
        stopPlayback();
    }

    private void stopPlayback() {
        try {
            if (mediaPlayer != null ) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        try {
            // When the view is run on a thread, it waits 200 ms before opening the current item.
            // The sleep is not repeated if it is interrupted.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        openVideo();
    }

    private void showError() {
        // The view model is marked as failed and error code 3 is reported to PlayManager.
        mAreaViewModel.isError = true;
        PlayManager.getInstance().showError(3,"Video2 Play");
    }
}
