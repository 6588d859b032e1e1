/*
 * Plays a secondary playlist of images and videos alongside a main item, choosing each entry on a
 * background thread and passing all view and MediaPlayer work to the main thread through a
 * Handler. A messenger message names the main item, and its matching ".vice" entry in the area's
 * list supplies the playlist, the time budget and the start time; a new worker thread then
 * replaces any running one. In sequential mode (syncPlay 0) the worker plays entries in order. For
 * a video it waits on waitLock for a completion or error callback, for an image it sleeps for the
 * image's duration, and it stops once the main item's time is nearly used up. In timed mode
 * (syncPlay 1) it maps elapsed time onto the playlist's cumulative durations and sleeps until each
 * computed end time. The worker holds switchMute for its whole run, so a refresh blocks until the
 * interrupted old worker has exited.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.model.PlayModel;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.VideoUtils;
import com.cytadex.viewmodel.AreaViewModel;

import java.io.File;
import java.util.List;

public class PlayViceVideoSwitch implements TextureView.SurfaceTextureListener {
    private Context mContext;
    /**
     * Recreated for every video by openVideo and released by stopPlayback; both guard it with
     * mute.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Wraps the TextureView's SurfaceTexture once it is available; while it is null, video entries
     * are marked ended at once instead of being opened.
     */
    private Surface surfaceView;
    private boolean isStop = false;

    private PlayModel currentPlayModel;

    /**
     * Index into currentPlayModelList of the chosen entry; -1 makes getNextPlayModel1 begin at
     * index 0.
     */
    private int nextIndex = -1;
    private int nextGroupIndex = -1;
    /**
     * End time of the chosen entry in timed mode; the worker subtracts
     * CommonUtil.getCurrentDayTime() from it to get its sleep.
     */
    private long nextEndTime = -1;
    private String nextPath = "";
    private PlayModel nextPlayModel;
    private long groupPlaySum = 0;

    private String currentPath = "";
    private Bitmap nextBitmap = null;

    private TextureView textureView;
    private ImageView coverImageView;
    private PlayImage2 playImage2;
    private AreaViewModel mAreaViewModel;
    private List<PlayModel> currentPlayModelList;
    /**
     * Carries a video's end from the MediaPlayer callbacks to the sequential worker; it is set to
     * null in timed mode, so every notify and wait on it is skipped there.
     */
    private Object waitLock = new Object();
    /**
     * Guards creating and releasing mediaPlayer, so openVideo and stopPlayback never interleave.
     */
    private Object mute = new Object();
    /**
     * Held by the worker for its whole run and by the refresh handler while it swaps the playlist,
     * so the two never overlap.
     */
    private Object switchMute = new Object();
    /**
     * Checked in a loop under waitLock, so a completion that arrives before the worker starts
     * waiting is not lost, and a spurious wakeup does not end the wait early.
     */
    private volatile boolean videoEnded = false;

    /**
     * 0 plays entries one after another and 1 plays them by elapsed time; it is read once from
     * settings in the constructor.
     */
    private int syncPlay = 0;

    private Handler handler;

    private int videoDuration = 0;


    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // 开始渲染后隐藏封面图
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        // The first-frame bitmap set by the worker covers the view while the
                        // player prepares and is hidden once real frames render.
                        coverImageView.setVisibility(View.INVISIBLE);
                    }
                    return false;
                }
            });
            LogUtil.i("PlayDetail", "PlayViceVideoSwitch onPrepared start " + currentPlayModel.getPath());
            // openVideo only calls prepareAsync, so playback begins here once preparation
            // finishes.
            start();
        }
    };

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // In timed mode waitLock is null and the worker sleeps until a computed end time, so
            // no signal is needed.
            if (waitLock != null) {
                synchronized (waitLock) {
                    videoEnded = true;
                    waitLock.notify();
                    LogUtil.i("PlayDetail", "PlayViceVideoSwitch onCompletion notify");
                }
            }
        }


    };

    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtil.i("PlayDetail", "PlayViceVideoSwitch Video Play play failed: " + currentPlayModel.getPath() + " " + what + " " + extra);
            stopPlayback();
            LogUtil.i("Play", "PlayViceVideoSwitch 素材播放错误: " + CommonUtil.getFileName(currentPlayModel.getPath()));
            // Marks the entry ended so the sequential worker moves to the next entry after a
            // failed video.
            if (waitLock != null) {
                synchronized (waitLock) {
                    videoEnded = true;
                    waitLock.notify();
                }
            }

            return false;
        }
    };

    private PlayImage2.OnErrorListener onErrorListener2 = new PlayImage2.OnErrorListener() {
        @Override
        public void onError(String path, String reason) {
            // Image failures are only logged; the worker still holds the image slot for its full
            // duration.
            LogUtil.i("PlayDetail", "PlayViceVideoSwitch Video Play pic failed: " + path + " reason: " + reason);
        }
    };

    private String currentMainPlayModelName = "";
    /**
     * Sum of all entry durations, which is the length of one timed-mode cycle.
     */
    private long currentPmlSum = 0;
    /**
     * Wall-clock start of the current playlist, the base for both the sequential budget and the
     * timed schedule.
     */
    private long switchStartTime = 0;
    /**
     * Budget taken from the main item's getDuringL(), checked by the sequential loop after each
     * entry.
     */
    private long allowPlayTime = 0;

    private boolean skipDraw = false;

    private Thread playViceThread = null;
    private Runnable playViceRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.e("PlayDetail", "PlayViceVideoSwitch playViceThread start " + Thread.currentThread().getId());
            // Holding switchMute for the whole loop makes a refresh wait until this worker exits.
            synchronized (switchMute) {
                if (syncPlay == 0) {
                    getNextPlayModel1();
                    LogUtil.i("PlayDetail", "PlayViceVideoSwitch play right now: " + (nextPlayModel != null ? nextPlayModel.getPath() : null));
                } else if (syncPlay == 1) {
                    getNextPlayModel2(0);
                    LogUtil.i("PlayDetail", "PlayViceVideoSwitch play right now: " + (nextPlayModel != null ? nextPlayModel.getPath() : null) + " will end at: " + CommonUtil.printTimeFromDayTime(nextEndTime));
                }
                // Thread.interrupted() clears the flag, while an interrupt during sleep or wait
                // reaches the catch below; either path ends the loop.
                while (!Thread.interrupted()) {
                    try {
                        currentPlayModel = nextPlayModel;

                        if (currentPlayModel != null && checkFileExists(currentPlayModel.getPath())) {
                            int type = currentPlayModel.getType();
                            // Cleared before the new entry is posted, so the wait further down
                            // returns only when this entry's video reports its end.
                            videoEnded = false;
                            // View and player work runs later on the main thread; the worker
                            // continues without waiting for it.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (type == 0) {
                                        // 图片
                                        playImage2.setVisibility(View.VISIBLE);
                                        playImage2.drawBitmap(currentPlayModel.getPath(), onErrorListener2);
                                        // Stops any video still playing so its sound and callbacks
                                        // do not overlap the image.
                                        stopPlayback();
                                        coverImageView.setVisibility(View.INVISIBLE);
                                        textureView.setVisibility(View.INVISIBLE);
                                    } else if (type == 1) {
                                        //视频   切换至视频时，立即将封面图设置为视频首帧，在onInfoListener接收到开始渲染后，隐藏此封面图。
                                        Bitmap bitmap = VideoUtils.getVideoFirstFrame(currentPlayModel.getPath());
                                        coverImageView.setImageBitmap(bitmap);
                                        coverImageView.setVisibility(View.VISIBLE);
                                        textureView.setVisibility(View.VISIBLE);
                                        // A video cannot be shown without a surface, so it is
                                        // marked ended at once and the worker moves on.
                                        if (surfaceView != null) {
                                            openVideo();
                                        } else if (waitLock != null) {
                                            synchronized (waitLock) {
                                                videoEnded = true;
                                                waitLock.notify();
                                            }
                                        }
                                        playImage2.setVisibility(View.INVISIBLE);
                                    }
                                }
                            });
                        } else if (currentPlayModel == null) {
                            LogUtil.i("PlayDetail", "PlayViceVideoSwitch play error current is null");
                            // With nothing playable, the worker waits 30 s before picking again.
                            Thread.sleep(30000);
                        } else {
                            // 本地素材不存在
                            LogUtil.i("PlayDetail", "PlayViceVideoSwitch play error current not exists " + currentPlayModel.getPath());
                            // In sequential mode a missing file still uses up its slot time; timed
                            // mode instead relies on the sleep to nextEndTime.
                            if (syncPlay == 0) {
                                LogUtil.i("PlayDetail", "PlayViceVideoSwitch sleep for  " + currentPlayModel.getDuringL());
                                Thread.sleep(currentPlayModel.getDuringL());
                            }
                        }
                        Thread.sleep(200);  // 循环间隔
                        if (syncPlay == 0) {
                            // Picks the following entry now, while the current one is still
                            // playing.
                            getNextPlayModel1();
                            LogUtil.i("PlayDetail", "PlayViceVideoSwitch find for next: " + (nextPlayModel != null ? nextPlayModel.getPath() : null));
                            // A video ends only when onCompletion or onError marks it ended (or no
                            // surface was available); an image simply holds the screen for its duration.
                            if (currentPlayModel != null && currentPlayModel.getType() == 1) {
                                if (waitLock != null) {
                                    synchronized (waitLock) {
                                        while (!videoEnded) {
                                            waitLock.wait();
                                        }
                                    }
                                }
                                LogUtil.i("PlayDetail", "PlayViceVideoSwitch Video Play at complete point");
                            } else if (currentPlayModel != null && currentPlayModel.getType() == 0) {
                                Thread.sleep(currentPlayModel.getDuringL());  // 等待播放完成
                                LogUtil.i("PlayDetail", "PlayViceVideoSwitch Image Play at complete point");
                            }
                            // Example: allowPlayTime 30000 with 28800 ms elapsed leaves 1200, so
                            // the loop breaks; with 25000 elapsed, 5000 remain and it continues.
                            long consumedTime = System.currentTimeMillis() - switchStartTime;
                            LogUtil.i("PlayDetail", "PlayViceVideoSwitch current: " + CommonUtil.getCurrentDayTime() + " switchStartTime " + switchStartTime + " threadid " + Thread.currentThread().getId());
                            LogUtil.i("PlayDetail", "PlayViceVideoSwitch comsumed " + consumedTime + " millis vs  allowPlayTime " + allowPlayTime + " millis");
                            // Sequential play stops once the elapsed time is within 1500 ms of
                            // allowPlayTime, the main item's duration, or past it. Only an elapsed
                            // time more than 1500 ms short of it keeps the loop going.
                            if (allowPlayTime - consumedTime < 1500) {
                                LogUtil.i("PlayDetail", "PlayViceVideoSwitch not enough time to play");
                                break;
                            }
                        } else if (syncPlay == 1) {
                            // Saves the end time of the entry now showing before
                            // getNextPlayModel2(1) overwrites nextEndTime with the end of the
                            // following entry.
                            long waitTime = nextEndTime;
                            getNextPlayModel2(1);
                            LogUtil.i("PlayDetail", "PlayViceVideoSwitch find for next: " + (nextPlayModel != null ? nextPlayModel.getPath() : null) + " will end at: " + CommonUtil.printTimeFromDayTime(nextEndTime));
                            waitTime = waitTime - CommonUtil.getCurrentDayTime();
                            LogUtil.i("PlayDetail", "PlayViceVideoSwitch current: "+ (currentPlayModel != null ? currentPlayModel.getPath() : null) + "remainTime " + waitTime + " millis");
                            // Example: an end 3500 ms away gives a 3500 ms sleep, while one 800 ms
                            // away or already passed gives 0, so the next entry starts at once.
                            if (waitTime < 0 || Math.abs(waitTime) < 1000) {
                                waitTime = 0;
                            }
                            Thread.sleep(waitTime);
                        }


                    } catch (InterruptedException e) {
                        // An interrupt from a refresh or from stop ends the worker here.
                        e.printStackTrace();
                        LogUtil.e("PlayDetail", "PlayViceVideoSwitch playViceThread InterruptedException " + Thread.currentThread().getId());
                        break;
                    }
                }
                LogUtil.e("PlayDetail", "PlayViceVideoSwitch playViceThread end " + Thread.currentThread().getId());
            }
        }
    };

    /**
     * Wires up the views, reads the mode and registers for refresh messages; nothing plays until
     * the first refresh message starts a worker.
     */
    public PlayViceVideoSwitch(Context context, AreaViewModel areaViewModel, PlayImage2 playImage2, TextureView textureView, ImageView coverImageView) {
        mContext = context;
        mAreaViewModel = areaViewModel;
        this.playImage2 = playImage2;
        this.textureView = textureView;
        this.coverImageView = coverImageView;
        handler = new Handler(Looper.getMainLooper());  // 主线程，在handler的run方法中操作控件


        // Lets onSurfaceTextureAvailable record the Surface that openVideo renders into.
        this.textureView.setSurfaceTextureListener(this);

        // 1：按时间同步播放    0：顺序播放
        if ((syncPlay = Setting.getIntItem("syncPlay")) != 0) {
            // Timed mode never waits for video completion, so clearing waitLock disables every
            // notify and wait on it.
            waitLock = null;
        }


        // The message carries the main item's path, and its playlist entry has that path with
        // ".vice" appended; for example "a/b.mp4" matches "a/b.mp4.vice".
        Messenger.getDefault().register(this, "PlayViceVideoSwitch_refresh_vice", String.class, new Consumer<String>() {
            @Override
            public void call(String s) {
                Log.i("Test20260409", " receive refresh vice " + s);
                List<PlayModel> areaPlayModelList = mAreaViewModel.playModelList;
                PlayModel playModel = null;
                for (int i = 0; i < areaPlayModelList.size(); ++i) {
                    Log.i("Test20260409", " receive refresh vice " + areaPlayModelList.get(i).getPath());
                    if (areaPlayModelList.get(i).getPath().equals(s + ".vice")) {
                        playModel = areaPlayModelList.get(i);
                        break;
                    }
                }
                // If no entry matches, the current worker and playlist stay unchanged.
                if (playModel != null) {
                    // The interrupt must come before taking switchMute, because the old worker
                    // holds that lock until the interrupt makes it exit.
                    if (playViceThread != null) {
                        playViceThread.interrupt();
                        playViceThread = null;
                    }
                    synchronized (switchMute) {
                        // Clears the pick so getNextPlayModel1 starts again at the first entry of
                        // the new list.
                        resetMark();
                        currentPlayModelList = playModel.getPlayModelList();
                        currentMainPlayModelName = CommonUtil.getFileName(playModel.getPath());
                        currentPmlSum = countPlaysum(currentPlayModelList);
                        // The sequential budget and the timed schedule both count from this
                        // moment.
                        switchStartTime = System.currentTimeMillis();
                        Log.i("Test20260409", " receive refresh vice switchStartTime " + switchStartTime + " hash " + PlayViceVideoSwitch.this.hashCode());
                        allowPlayTime = playModel.getDuringL();
                        playViceThread = new Thread(playViceRunnable);
                    playViceThread.start();
                    }
                }
                Log.i("Test20260409", " receive refresh vice end=====");
            }
        });


    }

    // 加载新视频
    private void openVideo() {
        try {
            synchronized (mute) {
                // The previous player is reset and released before a new one is created, so only
                // one player holds the surface.
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(onPreparedListener);
                mediaPlayer.setOnCompletionListener(onCompletionListener);
                mediaPlayer.setOnErrorListener(onErrorListener);
                mediaPlayer.setDataSource(mContext, Uri.parse(currentPlayModel.getPath()));
                mediaPlayer.setSurface(surfaceView);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.prepareAsync();
                LogUtil.i("PlayDetail", "Video Play open video finished");
                // Volume is a percentage, so 80 gives 0.8 on both channels.
                float volume = currentPlayModel.getVolume() / 100.0f;
                Log.i("Test02", "video play volume " + volume);
                mediaPlayer.setVolume(volume, volume);
            }
        } catch (Exception e) {
            // A failure while opening takes the same path as a playback error: the player is
            // released and the worker is woken.
            onErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            e.printStackTrace();
        }
    }

    // 播放
    private void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            videoDuration = mediaPlayer.getDuration();
            LogUtil.i("Play", "PlayViceVideoSwitch Video Play Video Dur[" + videoDuration + "]  now play " + currentPlayModel.getPath());
        }
    }

    // 停止播放并注销消息
    public void stop() {
        isStop = true;

        // Interrupting ends the worker at its next sleep, wait or loop check.
        if (playViceThread != null) {
            playViceThread.interrupt();
            playViceThread = null;
        }

        stopPlayback();

        // After unregistering, refresh messages can no longer start a new worker.
        Messenger.getDefault().unregister(this);

    }

    // 停止
    private void stopPlayback() {
        synchronized (mute) {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Created only once and reused for every video.
        if (surfaceView == null) {
            surfaceView = new Surface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself, so
        // surfaceView keeps its backing texture.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }


    /**
     * Sums getDuringL() over all entries, and an empty list gives 0; for example 10000, 5000 and
     * 8000 give 23000.
     */
    private long countPlaysum(List<PlayModel> playModelList) {
        long playSum = 0;
        for (PlayModel pm : playModelList) {
            playSum += pm.getDuringL();
        }
        return playSum;
    }

    /**
     * Leaves nextEndTime untouched, since timed mode recomputes it on its first pick.
     */
    private void resetMark() {
        nextIndex = -1;
        nextPath = null;
        nextPlayModel = null;
    }

    /**
     * Advances one step past the last pick (or starts at 0 after resetMark), then scans forward
     * with wraparound for the first entry that is within its valid window, has type 0 or 1, and
     * whose file exists. The chosen index stays in nextIndex. Example: for entries A, B and C
     * picked last at A, nextIndex becomes 1; if B's file is missing it moves to 2 and C is chosen.
     */
    private void getNextPlayModel1() {
        LogUtil.i("PlayDetail", "PlayViceVideoSwitch getNextPlayModel1 currentMainPlayModelName " + currentMainPlayModelName + " " + CommonUtil.printTimeFromDayTime(currentPmlSum) + "startTime " + CommonUtil.printTimeFromDayTime(switchStartTime));
        if (nextIndex == -1) {
            nextIndex = 0;
        } else {
            int type = currentPlayModelList.get(nextIndex).getType();
            if (type == 0 || type == 1){
                nextIndex = (nextIndex + 1) % currentPlayModelList.size();
            }
        }

        // Makes at most one pass over the list; if no entry qualifies, nextPlayModel keeps its
        // earlier value, which is null right after resetMark.
        for (int i = 0; i < currentPlayModelList.size(); ++i) {
            PlayModel pm = currentPlayModelList.get(nextIndex);
            if (!checkPlayModelValidation(pm)) {
                nextIndex = (nextIndex + 1) % currentPlayModelList.size();
                LogUtil.i("PlayDetail", "PlayViceVideoSwitch invalid " + pm.getPath());
                continue;
            }
            if (pm.getType() == 0 || pm.getType() == 1) {
                LogUtil.i("PlayDetail", "aaaaaa" + pm.getPath());
                if (checkFileExists(pm)) {
                    nextPath = pm.getPath();
                    nextPlayModel = pm;
                    break;
                }
            } else {
                nextIndex = (nextIndex + 1) % currentPlayModelList.size();
                continue;
            }
            // An entry of playable type whose file is missing falls through to here and is
            // skipped.
            nextIndex = (nextIndex + 1) % currentPlayModelList.size();
            LogUtil.i("PlayDetail", "aaaaaa2" + pm.getPath());
        }
    }

    /**
     * Finds where elapsed time falls in the repeating cycle of entry durations. Mode 0 takes the
     * entry playing at that point and mode 1 takes the entry after it, and each records when its
     * chosen entry should end. Example: durations 10000, 5000 and 8000 (cycle 23000) with 52000
     * elapsed give multi 2 and offset 6000. Entry 0 ends at cumulative 10000, so mode 0 ends at
     * switchStartTime+56000 and mode 1 picks entry 1, ending at switchStartTime+61000.
     */
    private void getNextPlayModel2(int mode) {
        LogUtil.i("PlayDetail", "PlayViceVideoSwitch getNextPlayModel2 currentMainPlayModelName " + currentMainPlayModelName + " " + CommonUtil.printTimeFromDayTime(currentPmlSum) + "startTime " + CommonUtil.printTimeFromDayTime(switchStartTime));
        // The offset within the current cycle and the count of completed cycles; currentPmlSum
        // must be positive to divide by.
        long startTime = ((CommonUtil.getCurrentDayTime() - switchStartTime) % currentPmlSum);
        int multi = (int)((CommonUtil.getCurrentDayTime() - switchStartTime) / currentPmlSum);
        long cumuTime = 0l;
        for (int i = 0; i < currentPlayModelList.size(); ++i) {
            PlayModel pm = currentPlayModelList.get(i);
            cumuTime += pm.getDuringL();
            // Entries whose cumulative end lies before the offset have already played in this
            // cycle.
            if (cumuTime < startTime) {
                continue;
            }

            if (mode == 0) {
                // 直接播放
                if (!checkPlayModelValidation(pm)) {
                    nextPath = null;
                    nextEndTime = switchStartTime + multi * currentPmlSum + cumuTime;
                    nextPlayModel = null;
                    LogUtil.i("PlayDetail", "PlayViceVideoSwitch mode = 0 invalid " + pm.getPath());
                } else if (pm.getType() == 0 || pm.getType() == 1) {
                    nextIndex = i;
                    nextPath = pm.getPath();
                    nextEndTime = switchStartTime + multi * currentPmlSum + cumuTime;
                    nextPlayModel = pm;
                    LogUtil.i("PlayDetail", "PlayViceVideoSwitch mode = 0 getNextPlayModel2 " + nextPlayModel.getPath() + " nextEndTime " + CommonUtil.printTimeFromDayTime(nextEndTime));
                }
            } else if (mode == 1) {
                // If the entry now playing has another type, nothing is changed and the earlier
                // pick stays.
                if (pm.getType() != 0 && pm.getType() != 1) {
                    break;
                }
                // 等待之后播放
                nextIndex = (i + 1) % currentPlayModelList.size();
                PlayModel pmNext = currentPlayModelList.get(nextIndex);
                if (!checkPlayModelValidation(pmNext)) {
                    nextPath = null;
                    nextEndTime = switchStartTime + multi * currentPmlSum + cumuTime + pmNext.getDuringL();
                    nextPlayModel = null;
                    LogUtil.i("PlayDetail", "PlayViceVideoSwitch mode = 1 invalid " + pm.getPath());
                } else if (pmNext.getType() == 0 || pmNext.getType() == 1) {
                    nextPath = pmNext.getPath();
                    nextEndTime = switchStartTime + multi * currentPmlSum + cumuTime + pmNext.getDuringL();
                    Log.i("Test20240912-1", "get next " + nextPath + "\n" +
                            " nextEndTime " + CommonUtil.printTimeFromDayTime(nextEndTime) + "\n" +
                            "playSum " + CommonUtil.printTimeFromDayTime(mAreaViewModel.playSum) + "\n" +
                            "areaStartTime " + CommonUtil.printTimeFromDayTime(mAreaViewModel.areaStartTime)  + "\n");
                    nextPlayModel = pmNext;
                    LogUtil.i("PlayDetail", "PlayViceVideoSwitch mode = 0 getNextPlayModel2 " + nextPlayModel.getPath() + " nextEndTime " + CommonUtil.printTimeFromDayTime(nextEndTime));
                }
            }
            break;
        }
    }


    // 检查媒体文件是否存在
    private boolean checkFileExists(PlayModel playModel) {
        File file = new File(playModel.getPath());
        return file.exists();
    }

    // 检查媒体文件是否存在
    private boolean checkFileExists(String fileName) {
        File file = new File(fileName);
        return file.exists();
    }

    /**
     * Valid when the current time lies between getInvalidStartTime() and getInvalidEndTime()
     * inclusive, with -1 leaving that side open; both set to -1 means always valid.
     */
    private boolean checkPlayModelValidation(PlayModel playModel) {
        long currentTimeMillis = System.currentTimeMillis();
        long invalidStartTime = playModel.getInvalidStartTime();
        long invalidEndTime = playModel.getInvalidEndTime();
        return (invalidStartTime <= currentTimeMillis || invalidStartTime == -1) && (invalidEndTime >= currentTimeMillis || invalidEndTime == -1);
    }

}
