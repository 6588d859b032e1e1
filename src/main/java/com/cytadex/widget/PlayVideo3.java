/*
 * Plays one screen area's looping schedule of image and video items, including groups of items, by
 * switching between this TextureView for video and a PlayImage2 for pictures. The constructor
 * expands repeat counts, sums the durations and starts a background thread. That thread's run loop
 * asks getNextMedia for the next item and its end time, posts the visual switch to the main
 * thread, then sleeps until that end time. The "syncPlay" setting picks the schedule: 0 chains end
 * times one item after another from the area start, and 1 recomputes the position from the clock
 * modulo the cycle length. Visual and player switches go through the handler to the main thread,
 * while stop() ends the loop through isStop.
 */
package com.cytadex.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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

import com.cytadex.brplay.PlayManager;
import com.cytadex.config.Setting;
import com.cytadex.database.control.PlayRecordControl;
import com.cytadex.model.PlayModel;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.viewmodel.AreaViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放控件
 * 
 * TextureView 版本
 *
 */
public class PlayVideo3 extends TextureView implements TextureView.SurfaceTextureListener, Runnable {
    /**
     * Context used as the video data source context and, in updateTextureViewScaling, cast to an
     * Activity; only the four-argument constructor sets it.
     */
    private Context mContext;
    /**
     * Item currently on screen; only the playback thread assigns it, at the top of each inner loop
     * pass, and main-thread runnables and listeners read its path.
     */
    private PlayModel currentPlayModel;
    /**
     * Result of the last getNextMedia call; null means the slot ending at nextEndTime has nothing
     * playable, which the run loop shows as an error.
     */
    private PlayModel nextPlayModel;
    /**
     * Bound to the main looper so the playback thread can hand visibility changes, image drawing
     * and player setup to the UI thread.
     */
    private Handler handler;
    /**
     * One player per video item: openVideo replaces it, and stopPlayback releases it and sets it
     * to null, so it is null while a picture is shown.
     */
    private MediaPlayer mediaPlayer;
    private PlayImage playImage;
    private PlayImage2 playImage2;
    /**
     * Source of the item list, the area start time and the cycle length; the constructor
     * overwrites its playModelList and playSum.
     */
    private AreaViewModel areaViewModel;
    /**
     * Surface wrapping the view's SurfaceTexture; null until onSurfaceTextureAvailable runs and
     * again after onSurfaceTextureDestroyed.
     */
    private Surface surfaceView;
    /**
     * Written by stop() and read by the playback thread and by each posted runnable, which returns
     * early once it is set.
     */
    private boolean isStop = false;
    /**
     * Position in the top-level list for the next sequential lookup; -1 makes that lookup start at
     * index 0.
     */
    private int nextIndex = -1;

    /**
     * -1 means the group has not been entered yet, so the next sequential lookup starts at its
     * first child.
     */
    private int nextGroupIndex = -1;//组播放当前的asset的index
    /**
     * Time of day in milliseconds at which the item in nextPlayModel should end; -1 until the
     * first sequential lookup anchors it at areaViewModel.areaStartTime, and each later sequential
     * lookup adds to it.
     */
    private long nextEndTime = -1;
    private String nextPath = "";//下一次开始时间的段素材路径  以组和文件计算
    /**
     * Compared against the group's own duration so that children stop once the group's time is
     * used; reset to 0 whenever a group is entered or left.
     */
    private long groupPlaySum = 0;//组播放中的累计播放时间
    /**
     * Only when this is 0 do showError and dismissError touch the shared error flag and
     * PlayManager.
     */
    private int isVice;//是否为副窗口
    private String currentPath = "";
    private Bitmap nextBitmap = null;
    private Uri nextVideoUri = null;

    /**
     * Guards stopPlayback so that stop() on a caller thread and main-thread calls do not stop and
     * release the same player at once.
     */
    private Object stopLock = new Object();
    /**
     * Notified by the completion and error listeners to wake any thread waiting on it.
     */
    private Object completionLock = new Object();

    private SurfaceHolder mSurfaceHolder = null;
    /**
     * Duration the player reports when playback starts, or 0 when start() finds no player.
     */
    private int videoDuration;
    /**
     * Set true when a group child uses up the rest of the group's duration, so the next sequential
     * lookup moves past the group instead of taking another child.
     */
    boolean jumpBreak = false;//在跳跃播放时 需要判断开始播放的时候有无break

    /**
     * Layout constructor: it only builds the view and leaves the context, handler, model and
     * playback thread unset, so the playback methods depend on the other constructor.
     */
    public PlayVideo3(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public PlayVideo3(Context context, AreaViewModel areaViewModel, PlayImage2 playImage2, int isVice) {
        super(context);
        this.mContext = context;
        this.areaViewModel = areaViewModel;
        this.playImage2 = playImage2;
        this.handler = new Handler(Looper.getMainLooper());
        this.isVice = isVice;
        // Expands repeat counts: an item with a count from 2 to 19 is followed by count-1 clones,
        // so [A(count 3), B(count 1)] becomes [A, A, A, B]; a count of 1, or of 20 and more,
        // leaves a single entry.
        List<PlayModel> temp0 = new ArrayList<>();
        for (int i = 0; i < areaViewModel.playModelList.size(); i++) {
            PlayModel playModel = areaViewModel.playModelList.get(i);//需要复制
            temp0.add(playModel);
            // Groups get the same expansion on their children first, and the expanded child list
            // is stored on the group before the group itself is cloned for its own count.
            if (playModel.getType() == 5) {
                if (playModel.getPlayModelList() != null && playModel.getPlayModelList().size() != 0) {
                    List<PlayModel> temp1 = new ArrayList<>();
                    for (PlayModel playModel1 : playModel.getPlayModelList()) {
                        temp1.add(playModel1);
                        if (playModel1.getCount() > 1 && playModel1.getCount() < 20) {
                            for (int j = 1; j < playModel1.getCount(); j++) {
                                temp1.add(playModel1.clone());
                            }
                        }
                    }
                    playModel.setPlayModelList(temp1);
                }
            }
            if (playModel.getCount() > 1 && playModel.getCount() < 20) {
                for (int j = 1; j < playModel.getCount(); j++) {
                    temp0.add(playModel.clone());
                }
            }
        }
        // The expanded list replaces the model's list, so later index arithmetic and playSum both
        // refer to the repeated entries.
        areaViewModel.playModelList = temp0;
        long temp1 = 0;
        // Sums top-level durations into the cycle length playSum used by the clock-synced lookup,
        // and stores each non-empty group's child total as its groupPlaySum.
        for (PlayModel playModel : areaViewModel.playModelList) {
            Log.i("Test02", playModel.getPath() + " " + playModel.getDuringL());
            temp1 += playModel.getDuringL();
            if (playModel.getType() == 5) {
                if (playModel.getPlayModelList() != null && playModel.getPlayModelList().size() != 0) {
                    long temp2 = 0;
                    for (PlayModel playModel1 : playModel.getPlayModelList()) {
                        temp2 += playModel1.getDuringL();
                    }
                    playModel.setGroupPlaySum(temp2);
                }
            }
        }
        areaViewModel.playSum = temp1;
        // Registered before the texture becomes available, because that callback is the only place
        // surfaceView is created.
        setSurfaceTextureListener(this);
        // The thread starts at once; run waits 500 ms before its first lookup.
        new Thread(this).start();//播放线程按播放顺序进行切换播放

        Log.i("Test03", "playModel size " + areaViewModel.playModelList.size());
        for (PlayModel playModel : areaViewModel.playModelList) {
            Log.i("Test03", "playModel " + playModel.getPath() + " duration " + playModel.getDuring());
        }
    }

    @Override
    public void run() {
        try {
            // An interrupt during this first wait is the only one that reaches the outer catch and
            // ends the thread, because the inner catch also takes InterruptedException from the
            // later sleeps.
            Thread.sleep(500);
            while (!isStop) {

                // Mode 0 finds the item that should be on screen now, or the first sequential
                // item, together with its end time; this runs again each time the inner loop
                // breaks on a large lag.
                getNextMedia(0);

                while (!isStop) {
                    try {
                        // The flag also means that no visual switch is needed, so an image
                        // followed by the same image path stays on screen without being redrawn.
                        boolean isPlayError = false;//前后素材相同 且为图片 不重新切换
                        if (currentPlayModel != null && nextPlayModel != null && currentPlayModel.getPath().equals(nextPlayModel.getPath()) && currentPlayModel.getType() == 0) {
                            isPlayError = true;
                        }

                        // The item found by the previous lookup becomes current; a null model or a
                        // missing file shows the error state and skips the switch for this slot,
                        // but the loop still waits out its end time.
                        currentPlayModel = nextPlayModel;
                        if (currentPlayModel == null || !checkFileExists(currentPlayModel.getPath())) {
                            Log.i("Test", "show error1");
                            showError();
                            if (currentPlayModel == null) {
                                LogUtil.i("PlayDetail","video play error current is null");
                            } else {
                                LogUtil.i("PlayDetail","video play error current not exists "+currentPlayModel.getPath());
                            }
                            isPlayError = true;
                        } else {
                            dismissError();
                        }

                        if (!isPlayError) {
                            int type = currentPlayModel.getType();
                            // The type is captured now, but the runnable reads currentPlayModel
                            // when it runs on the main thread; type 0 draws the picture and tears
                            // down any player, type 1 shows this view and opens the video, and
                            // other types change nothing.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isStop) {
                                        return;
                                    }
                                    if (type == 0) {
                                        playImage2.setVisibility(VISIBLE);
                                        playImage2.drawBitmap(currentPlayModel.getPath(), onErrorListener2);
                                        PlayVideo3.this.setVisibility(INVISIBLE);
                                        stopPlayback();
                                    } else if (type == 1) {
                                        PlayVideo3.this.setVisibility(VISIBLE);
                                        openVideo();
                                        playImage2.setVisibility(INVISIBLE);
                                    }
                                }
                            });
                        }

                        // The delay also moves the clock past the slot boundary, so the
                        // clock-based lookup in mode 1 lands inside the item just shown; an entry
                        // whose end equals the current position still counts as the one on screen.
                        Thread.sleep(200);//先给200ms来切换图像 保证图像在视频前已经准备好

                        ///////////////预加载
                        long nextStartTime = nextEndTime;//获取开始时间的方法 以endtime为原则
                        // Path of the item just shown, kept only for the log line.
                        String currentPlayPath = nextPlayModel != null ? nextPlayModel.getPath() : "";
                        getNextMedia(1);

                        long now = CommonUtil.getCurrentDayTime();
                        // Example: if the current item ends at 10:00:30.000 and it is now
                        // 10:00:12.200, the loop sleeps 17800 ms before switching.
                        long startTimeOffset = nextStartTime - CommonUtil.getCurrentDayTime();
                        LogUtil.i("PlayDetail","nextTime: " + CommonUtil.printTimeFromDayTime(nextStartTime) + "-->" + CommonUtil.getFileName(currentPlayPath));
                        LogUtil.i("PlayDetail","current: " + CommonUtil.printTimeFromDayTime(now));
                        LogUtil.i("PlayDetail","remainTime: " + CommonUtil.printTimeFromDayTime(startTimeOffset));

                        int syncPlay = Setting.getIntItem("syncPlay");

                        LogUtil.i("PlayDetail","Video Play next play will start in " + startTimeOffset + " millis");
                        // Waits from 1 to 4999 ms are only logged and are still slept.
                        if (startTimeOffset > 0 && startTimeOffset < 5000) {
                            LogUtil.i("PlayDetail","Video Play unexpected remain time " + startTimeOffset);
                        } else if (startTimeOffset < 0) {
                            LogUtil.i("PlayDetail","Video Play unexpected negative remain time " + startTimeOffset);
                            // A lag under 2 s is absorbed by switching at once; at 2 s or more the
                            // inner loop breaks and the outer loop recomputes the current item
                            // with mode 0 instead of following a stale chain.
                            if (startTimeOffset <= -2000) {
                                break;
                            }
                            startTimeOffset = 0;
                        }
                        Thread.sleep(startTimeOffset);
                        LogUtil.i("PlayDetail","start " + CommonUtil.printTimeFromMilliseconds(CommonUtil.getCurrentDayTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached through the lag break while not stopped, so the outer loop restarts the
                // schedule.
                if (!isStop) {
                    LogUtil.i("PlayDetail","play error restart");
                }
            }
        } catch (InterruptedException e) {
        }
        LogUtil.i("PlayDetail","play stop");
    }

    /**
     * 获取下一个素材信息
     *
     * @param mode 0:为获取初始值
     *             1:为获取当前播放模式的下一个
     */
    public void getNextMedia(int mode) {
        // The setting is read on every call, so a change takes effect at the next switch.
        int syncPlay = Setting.getIntItem("syncPlay");
        if (syncPlay == 0) {
            // The sequential lookup ignores mode.
            getCurGroupEndTime2();
            // With no path, a null model is scheduled to end 30 s from now, so the run loop shows
            // the error and looks again after that.
            if (nextPath == null || nextPath.equals("")) {
                LogUtil.i("PlayDetail","Video Play no media to play");
                nextPath = "";
                nextEndTime = CommonUtil.getCurrentDayTime() + 30 * 1000;//30秒后
                nextPlayModel = null;
            } else {
                LogUtil.i("PlayDetail",mode + " " + isVice + " Video Play Next media is " + CommonUtil.getFileName(nextPath) + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
                LogUtil.i("PlayDetail",mode + " " + isVice + " Video Play Next media is " + nextPath + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
            }
            if (nextPlayModel != null && nextPlayModel.getType() == 1) {
                nextVideoUri = Uri.parse(nextPath);
            }

        } else if (syncPlay == 1) {

            // The clock-synced lookup leaves nextPath null for a slot whose item is outside its
            // validity window, but it still sets nextEndTime, so the loop waits out that slot.
            getCurGroupEndTime(mode);
            if (nextPath != null) {
                LogUtil.i("PlayDetail",mode + " " + isVice + " Video Play sync Next media is " + CommonUtil.getFileName(nextPath) + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
                if (nextPlayModel != null && nextPlayModel.getType() == 1) {
                    nextVideoUri = Uri.parse(nextPath);
                }
            } else {
                LogUtil.i("PlayDetail","Video Play next media not available ");

            }
        }
        // Runs after run has assigned the current item, so the view model's path names the item on
        // screen, not the one just looked up; on the very first call currentPlayModel is null and
        // the path is left as it was.
        if (currentPlayModel != null) {
            areaViewModel.path.set(currentPlayModel.getPath());
        }
    }

    /**
     * Sequential lookup: it advances from the previous position, then makes at most one pass over
     * the top-level list, returning at the first playable image, video or group child and
     * extending nextEndTime by its duration.
     */
    private void getCurGroupEndTime2() {
        if (nextIndex == -1) {
            nextIndex = 0;
        } else {
            // An image or video moves on to the next top-level entry; a group stays put so the
            // loop below takes its next child, unless jumpBreak says the group's time is used up.
            int type = areaViewModel.playModelList.get(nextIndex).getType();
            if (type == 0 || type == 1) {
                nextIndex = (nextIndex + 1) % areaViewModel.playModelList.size();
                if (areaViewModel.playModelList.get(nextIndex).getType() == 5) {//组
                    nextGroupIndex = -1;
                    groupPlaySum = 0;
                }
            } else if (type==5 && jumpBreak) {
                nextIndex = (nextIndex + 1) % areaViewModel.playModelList.size();
                nextGroupIndex = -1;
                groupPlaySum = 0;
                jumpBreak = false;
            }
        }

        // Each attempt either returns or moves nextIndex, and a failed group also uses one
        // attempt, so when nothing is playable the method ends without changing nextPath or
        // nextEndTime.
        for (int i = 0; i < areaViewModel.playModelList.size(); i++) {//正常的循环播放
            PlayModel nextModel = areaViewModel.playModelList.get(nextIndex);

            // Items outside their validity window are skipped without adding their duration, so
            // the chain shortens rather than leaving a gap.
            boolean isvalid = checkPlayModelValidation(nextModel);
            if (!isvalid) {
                nextIndex = (nextIndex + 1) % areaViewModel.playModelList.size();
                LogUtil.i("PlayDetail","check playModel validation " + nextModel.getPath());
            } else if (nextModel.getType() == 0 || nextModel.getType() == 1) {
                LogUtil.i("PlayDetail","aaaaaa" + nextModel.getPath());
                boolean fileExists = checkFileExists(nextModel);
                if (fileExists) {
                    // The first end time is areaStartTime plus the duration: with a start of
                    // 08:00:00, a 15 s item ends at 08:00:15 and a following 10 s item at
                    // 08:00:25.
                    if (nextEndTime == -1)
                        nextEndTime = areaViewModel.areaStartTime + nextModel.getDuringL();
                    else
                        nextEndTime += nextModel.getDuringL();
                    nextPath = nextModel.getPath();
                    nextPlayModel = nextModel;
                    return;
                } else {
                    nextIndex = (nextIndex + 1) % areaViewModel.playModelList.size();
                    LogUtil.i("PlayDetail","aaaaaa2" + nextModel.getPath());
                }
            } else if (nextModel.getType() == 5) {//组类型

                // Empty groups are skipped like invalid items.
                if (nextModel.getPlayModelList() == null || nextModel.getPlayModelList().size() == 0) {
                    nextIndex = (nextIndex + 1) % areaViewModel.playModelList.size();
                    continue;
                }
                // Moves to the next child; the first visit to a group starts at child 0.
                if (nextGroupIndex == -1)
                    nextGroupIndex = 0;
                else
                    nextGroupIndex = (nextGroupIndex + 1) % nextModel.getPlayModelList().size();
                boolean streamBreak = false;
                // The group's own duration is its time budget, and children play in order until
                // their summed durations reach it.
                long duration = nextModel.getDuringL();
                for (int j = 0; j < nextModel.getPlayModelList().size(); j++) {
                    PlayModel playModel = nextModel.getPlayModelList().get(nextGroupIndex);
                    boolean checkPlayModelValidation = checkPlayModelValidation(playModel);
                    if (checkPlayModelValidation) {
                        groupPlaySum += playModel.getDuringL();
                        // With a 60 s group and 25 s children, the sums 25 and 50 schedule whole
                        // children, while 75 passes the budget and cuts the third child to 60 - 75
                        // + 25 = 10 s; an exact hit of 60 plays the child whole, and both cases
                        // set jumpBreak so that the next call leaves the group.
                        if (groupPlaySum >= duration) {
                            if (groupPlaySum == duration) {
                                boolean fileExists = checkFileExists(playModel);
                                if (fileExists) {
                                    if (nextEndTime == -1)
                                        nextEndTime = areaViewModel.areaStartTime + playModel.getDuringL();
                                    else
                                        nextEndTime += playModel.getDuringL();
                                    nextPath = playModel.getPath();
                                    nextPlayModel = playModel;
                                    LogUtil.i("PlayDetail","next2 " + nextPath + " " + CommonUtil.printTimeFromDayTime(nextEndTime) + " nextGroupIndex: " + nextGroupIndex);
                                    jumpBreak = true;
                                    return;
                                } else {
                                    // A missing file at the budget edge abandons the group, and
                                    // streamBreak sends the loop on to the next top-level entry.
                                    jumpBreak = false;
                                    streamBreak = true;
                                    break;
                                }
                            } else {
                                boolean fileExists = checkFileExists(playModel);
                                if (fileExists) {
                                    if (nextEndTime == -1)
                                        nextEndTime = areaViewModel.areaStartTime + duration - groupPlaySum + playModel.getDuringL();
                                    else
                                        nextEndTime += duration - groupPlaySum + playModel.getDuringL();
                                    nextPath = playModel.getPath();
                                    nextPlayModel = playModel;
                                    LogUtil.i("PlayDetail","next3 " + nextPath + " " + CommonUtil.printTimeFromDayTime(nextEndTime) + " nextGroupIndex: " + nextGroupIndex);
                                    jumpBreak = true;
                                    return;
                                } else {
                                    jumpBreak = false;
                                    streamBreak = true;
                                    break;
                                }
                            }
                        } else {
                            // A missing file below the budget still counts its duration in
                            // groupPlaySum; the cursor moves on and the child loop tries the next
                            // child.
                            boolean fileExists = checkFileExists(playModel);
                            if (fileExists) {
                                if (nextEndTime == -1)
                                    nextEndTime = areaViewModel.areaStartTime + playModel.getDuringL();
                                else
                                    nextEndTime += playModel.getDuringL();
                                nextPath = playModel.getPath();
                                nextPlayModel = playModel;
                                LogUtil.i("PlayDetail","next1 " + nextPath + " " + CommonUtil.printTimeFromDayTime(nextEndTime) + " nextGroupIndex: " + nextGroupIndex);
                                jumpBreak = false;
                                return;
                            } else {
                                jumpBreak = false;
                                nextGroupIndex = (nextGroupIndex + 1) % nextModel.getPlayModelList().size();
                                streamBreak = true;
                            }
                        }
                    } else {
                        // Children outside their validity window are skipped without counting
                        // toward the budget.
                        nextGroupIndex = (nextGroupIndex + 1) % nextModel.getPlayModelList().size();
                    }
                }
                // Leaves the group with its cursor and sum reset and tries the next top-level
                // entry.
                if (streamBreak) {
                    nextIndex = (nextIndex + 1) % areaViewModel.playModelList.size();
                    nextGroupIndex = -1;
                    groupPlaySum = 0;
                    continue;
                }
                // Reached when every child is outside its validity window; the method then returns
                // with nextPath, nextPlayModel and nextEndTime unchanged.
                return;

            } else {
                // Types other than 0, 1 and 5 are skipped.
                nextIndex = (nextIndex + 1) % areaViewModel.playModelList.size();
            }
        }
    }

    /**
     * 预先获取下一个未来时刻应该播放的素材信息
     *
     * @param mode 0:获取当前时刻应播放的素材
     *             1:获取当前素材之后的下一个
     */
    private void getCurGroupEndTime(int mode) {
        // Position within the current cycle and the number of whole cycles since the area start:
        // with a 60 s cycle, a start of 08:00:00 and a time of 08:02:15, duringtime is 15 s and i2
        // is 2.
        long duringtime = (CommonUtil.getCurrentDayTime() - areaViewModel.areaStartTime) % areaViewModel.playSum;
        int i2 = (int) ((CommonUtil.getCurrentDayTime() - areaViewModel.areaStartTime) / areaViewModel.playSum);
        long temp2 = 0;
        // Accumulates each entry's end offset in temp2, and the first entry ending at or after the
        // position is the one on screen: durations of 10, 20 and 30 s put 15 s in the second
        // entry, which ends at 08:02:00 + 30 s = 08:02:30.
        for (int i = 0; i < areaViewModel.playModelList.size(); i++) {
            PlayModel playModel = areaViewModel.playModelList.get(i);
            temp2 += playModel.getDuringL();
            if (temp2 < duringtime) {
                continue;
            }

            // Mode 0 returns the entry on screen now; an invalid entry or an empty group gives a
            // null path with that entry's end time, so the slot is waited out.
            if (mode == 0) {
                boolean isvalid = checkPlayModelValidation(playModel);
                if (!isvalid) {
                    nextGroupIndex = -1;
                    nextPath = null;
                    nextEndTime = areaViewModel.areaStartTime + i2 * areaViewModel.playSum + temp2;
                    nextPlayModel = null;
                } else if (playModel.getType() == 5 && (playModel.getPlayModelList() == null || playModel.getPlayModelList().size() == 0)) {
                    nextGroupIndex = -1;
                    nextPath = null;
                    nextEndTime = areaViewModel.areaStartTime + i2 * areaViewModel.playSum + temp2;
                    nextPlayModel = null;
                } else if (playModel.getType() == 5) {//组
                    // Absolute start and end of the group's slot; inside it the children loop over
                    // their summed length temp2_2.
                    long temp2_0 = areaViewModel.areaStartTime + areaViewModel.playSum * i2 + temp2 - playModel.getDuringL();//组开始的时间
                    long temp2_1 = areaViewModel.areaStartTime + areaViewModel.playSum * i2 + temp2;//组结束的时间
                    long temp2_2 = 0;//计算组内的长度
                    // A groupPlaySum of 0 is taken as not yet computed, and the child total is
                    // then worked out and stored.
                    if (playModel.getGroupPlaySum() == 0) {
                        for (int j = 0; j < playModel.getPlayModelList().size(); j++) {
                            temp2_2 += playModel.getPlayModelList().get(j).getDuringL();
                        }
                        playModel.setGroupPlaySum(temp2_2);
                    } else {
                        temp2_2 = playModel.getGroupPlaySum();
                    }
                    // Example: for a group starting at 08:02:00 with children of 20 s and 30 s (a
                    // 50 s loop), a time of 08:03:15 gives 75 s elapsed, groupOffset 25 and i0 1,
                    // so the second child is chosen and ends at 08:02:00 + 50 + 50 s = 08:03:40.
                    long groupOffset = (CommonUtil.getCurrentDayTime() - temp2_0) % temp2_2;//差
                    int i0 = (int) ((CommonUtil.getCurrentDayTime() - temp2_0) / temp2_2);
                    long temp2_3 = 0;//计算组内累加 并与控制比较
                    for (int j = 0; j < playModel.getPlayModelList().size(); j++) {
                        PlayModel playModel1 = playModel.getPlayModelList().get(j);
                        temp2_3 += playModel1.getDuringL();
                        if (!(temp2_3 >= groupOffset)) {//素材结束时间没到大于当前时间
                            continue;
                        }
                        long temp2_4 = temp2_0 + i0 * temp2_2 + temp2_3;
                        boolean isvalid_1 = checkPlayModelValidation(playModel1);
                        if (!isvalid_1) {
                            nextGroupIndex = -1;
                            nextPath = null;
                            nextPlayModel = null;
                        } else {
                            nextGroupIndex = j;
                            nextPath = playModel1.getPath();
                            nextPlayModel = playModel1;
                        }
                        // A child whose round runs past the group's end is cut at the group's end.
                        if (temp2_4 <= temp2_1) {
                            nextEndTime = temp2_4;
                        } else {
                            nextEndTime = temp2_1;
                        }
                        return;
                    }
                } else if (playModel.getType() == 0 || playModel.getType() == 1) {
                    nextIndex = i;
                    nextPath = playModel.getPath();
                    nextEndTime = areaViewModel.areaStartTime + i2 * areaViewModel.playSum + temp2;
                    nextPlayModel = playModel;
                }
            } else if (mode == 1) {//获取下一个
                // An invalid or empty current group is treated as one slot and skipped over to the
                // following top-level entry.
                if (playModel.getType() == 5 && (!checkPlayModelValidation(playModel) || playModel.getPlayModelList() == null || playModel.getPlayModelList().size() == 0)) {//把当前组端跳过
                    nextIndex = (i + 1) % areaViewModel.playModelList.size();
                    PlayModel playModel1 = areaViewModel.playModelList.get(nextIndex);
                    boolean isvalid = checkPlayModelValidation(playModel1);
                    if (!isvalid) {
                        nextGroupIndex = -1;
                        nextPath = null;
                        nextEndTime = areaViewModel.areaStartTime + i2 * areaViewModel.playSum + temp2 + playModel1.getDuringL();
                        nextPlayModel = null;
                    } else if (playModel1.getType() == 5 && (playModel1.getPlayModelList() == null || playModel1.getPlayModelList().size() == 0)) {
                        nextGroupIndex = -1;
                        nextPath = null;
                        nextEndTime = areaViewModel.areaStartTime + i2 * areaViewModel.playSum + temp2 + playModel1.getDuringL();
                        nextPlayModel = null;
                    } else if (playModel1.getType() == 5) {
                        nextGroupIndex = 0;
                        PlayModel playModel2 = playModel1.getPlayModelList().get(nextGroupIndex);
                        boolean isvalid_1 = checkPlayModelValidation(playModel2);
                        if (!isvalid_1) {
                            nextPath = null;
                            nextPlayModel = null;
                        } else {
                            nextPath = playModel2.getPath();
                            nextPlayModel = playModel2;
                        }
                        // Entering a group starts at child 0, which ends after the child's
                        // duration or after the group's duration, whichever the getDuring
                        // comparison finds not longer.
                        if (playModel2.getDuring() <= playModel1.getDuring())
                            nextEndTime = areaViewModel.areaStartTime + i2 * areaViewModel.playSum + temp2 + playModel2.getDuringL();
                        else
                            nextEndTime = areaViewModel.areaStartTime + i2 * areaViewModel.playSum + temp2 + playModel1.getDuringL();
                    } else if (playModel1.getType() == 0 || playModel1.getType() == 1) {
                        nextGroupIndex = -1;
                        nextPath = playModel1.getPath();
                        nextEndTime = areaViewModel.areaStartTime + i2 * areaViewModel.playSum + temp2 + playModel1.getDuringL();
                        nextPlayModel = playModel1;
                    }
                } else if (playModel.getType() == 5) {//组类型
                    // For a valid current group, the current child is located as in mode 0, and
                    // then the child after it is taken.
                    long temp2_0 = areaViewModel.areaStartTime + areaViewModel.playSum * i2 + temp2 - playModel.getDuringL();//组开始的时间
                    long temp2_1 = areaViewModel.areaStartTime + areaViewModel.playSum * i2 + temp2;//组结束的时间
                    long temp2_2 = 0;//计算组内的长度
                    if (playModel.getGroupPlaySum() == 0) {
                        for (int j = 0; j < playModel.getPlayModelList().size(); j++) {
                            temp2_2 += playModel.getPlayModelList().get(j).getDuringL();
                        }
                        playModel.setGroupPlaySum(temp2_2);
                    } else {
                        temp2_2 = playModel.getGroupPlaySum();
                    }
                    long groupOffset = (CommonUtil.getCurrentDayTime() - temp2_0) % temp2_2;//差
                    int i0 = (int) ((CommonUtil.getCurrentDayTime() - temp2_0) / temp2_2);
                    long temp2_3 = 0;//计算组内累加 并与控制比较
                    for (int j = 0; j < playModel.getPlayModelList().size(); j++) {
                        PlayModel playModel1 = playModel.getPlayModelList().get(j);
                        temp2_3 += playModel1.getDuringL();
                        if (!(temp2_3 >= groupOffset)) {//素材结束时间没到大于当前时间
                            continue;
                        }
                        // The next child wraps to 0 after the last, so a group whose duration
                        // exceeds its content repeats its children.
                        int j1 = (j + 1) % playModel.getPlayModelList().size();
                        PlayModel playModel2 = playModel.getPlayModelList().get(j1);
                        long temp2_5 = temp2_0 + i0 * temp2_2 + temp2_3;
                        long temp2_6 = playModel2.getDuringL() + temp2_5;
                        // If the current child ends before the group does, the next item is the
                        // following child, cut at the group end; otherwise the group is finished
                        // and the next top-level entry follows.
                        if (temp2_5 < temp2_1) {
                            boolean isvalid_1 = checkPlayModelValidation(playModel2);
                            if (!isvalid_1) {
                                nextPath = null;
                                nextPlayModel = null;
                            } else {
                                nextPath = playModel2.getPath();
                                nextPlayModel = playModel2;
                            }
                            if (temp2_6 <= temp2_1) {
                                nextGroupIndex = j1;
                                nextEndTime = temp2_6;
                            } else {
                                nextGroupIndex = j1;
                                nextEndTime = temp2_1;
                            }
                        } else {//下一组
                            nextIndex = (i + 1) % areaViewModel.playModelList.size();
                            PlayModel playModel3 = areaViewModel.playModelList.get(nextIndex);
                            boolean isvalid_2 = checkPlayModelValidation(playModel3);
                            if (!isvalid_2) {
                                nextGroupIndex = -1;
                                nextPath = null;
                                nextEndTime = areaViewModel.areaStartTime + i2 * areaViewModel.playSum + temp2 + playModel3.getDuringL();
                                nextPlayModel = null;
                            } else if (playModel3.getType() == 5 && (playModel3.getPlayModelList() == null || playModel3.getPlayModelList().size() == 0)) {
                                nextGroupIndex = -1;
                                nextPath = null;
                                nextEndTime = areaViewModel.areaStartTime + i2 * areaViewModel.playSum + temp2 + playModel3.getDuringL();
                                nextPlayModel = playModel3;
                            } else if (playModel3.getType() == 5) {
                                nextGroupIndex = 0;
                                PlayModel playModel0 = playModel3.getPlayModelList().get(nextGroupIndex);
                                boolean isvalid_3 = checkPlayModelValidation(playModel0);
                                if (!isvalid_3) {
                                    nextPath = null;
                                    nextPlayModel = null;
                                } else {
                                    nextPath = playModel0.getPath();
                                    nextPlayModel = playModel0;
                                }
                                if (playModel0.getDuring() <= playModel3.getDuring())
                                    nextEndTime = areaViewModel.areaStartTime + areaViewModel.playSum * i2 + temp2 + playModel0.getDuringL();
                                else
                                    nextEndTime = areaViewModel.areaStartTime + areaViewModel.playSum * i2 + temp2 + playModel3.getDuringL();
                            } else if (playModel3.getType() == 0 || playModel3.getType() == 1) {
                                nextGroupIndex = -1;
                                nextPath = playModel3.getPath();
                                nextEndTime = areaViewModel.areaStartTime + areaViewModel.playSum * i2 + temp2 + playModel3.getDuringL();
                                nextPlayModel = playModel3;

                            }

                        }
                        return;
                    }
                } else if (playModel.getType() == 0 || playModel.getType() == 1) {
                    // For a current image or video, the next top-level entry fills the slot that
                    // starts at temp2.
                    nextIndex = (i + 1) % areaViewModel.playModelList.size();
                    PlayModel playModel1 = areaViewModel.playModelList.get(nextIndex);
                    boolean isvalid = checkPlayModelValidation(playModel1);
                    if (!isvalid) {
                        nextGroupIndex = -1;
                        nextPath = null;
                        nextEndTime = areaViewModel.areaStartTime + i2 * areaViewModel.playSum + temp2 + playModel1.getDuringL();
                        nextPlayModel = null;
                    } else if (playModel1.getType() == 5 && (playModel1.getPlayModelList() == null || playModel1.getPlayModelList().size() == 0)) {
                        nextGroupIndex = -1;
                        nextPath = null;
                        nextEndTime = areaViewModel.areaStartTime + i2 * areaViewModel.playSum + temp2 + playModel1.getDuringL();
                        nextPlayModel = null;
                    } else if (playModel1.getType() == 5) {//组类型
                        nextGroupIndex = 0;
                        PlayModel playModel2 = playModel1.getPlayModelList().get(nextGroupIndex);
                        boolean isvalid_1 = checkPlayModelValidation(playModel2);
                        if (!isvalid_1) {
                            nextPath = null;
                            nextPlayModel = null;
                        } else {
                            nextPath = playModel2.getPath();
                            nextPlayModel = playModel2;
                        }
                        if (playModel2.getDuring() <= playModel1.getDuring())
                            nextEndTime = areaViewModel.areaStartTime + i2 * areaViewModel.playSum + temp2 + playModel2.getDuringL();
                        else
                            nextEndTime = areaViewModel.areaStartTime + i2 * areaViewModel.playSum + temp2 + playModel1.getDuringL();
                    } else if (playModel1.getType() == 0 || playModel1.getType() == 1) {
                        nextGroupIndex = -1;
                        nextPath = playModel1.getPath();
                        nextEndTime = areaViewModel.areaStartTime + i2 * areaViewModel.playSum + temp2 + playModel1.getDuringL();
                        Log.i("Test20240912-1", "get next " + nextPath + "\n nextEndTime " + CommonUtil.printTimeFromDayTime(nextEndTime) + "\nplaySum " + CommonUtil.printTimeFromDayTime(areaViewModel.playSum) + "\nareaStartTime " + CommonUtil.printTimeFromDayTime(areaViewModel.areaStartTime) + "\n");
                        nextPlayModel = playModel1;
                    }
                }
            }
            // Only the entry covering the current position is handled, and the loop stops after it
            // in either mode.
            break;
        }
    }


    /**
     * Sets the flag first so that runnables already posted do nothing, then releases any player on
     * the calling thread; the playback thread exits once its current sleep ends.
     */
    public void stop() {
        isStop = true;
        stopPlayback();
    }

    /**
     * Runs on the main thread through the handler; each video gets a fresh player after the
     * previous one is reset and released.
     */
    private void openVideo() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer=null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnErrorListener(onErrorListener);
            mediaPlayer.setDataSource(mContext, Uri.parse(currentPlayModel.getPath()));
            // surfaceView may still be null here, and onSurfaceTextureAvailable attaches the
            // surface once it exists.
            mediaPlayer.setSurface(surfaceView);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Preparation is asynchronous, so playback begins in onPreparedListener.
            mediaPlayer.prepareAsync();
            LogUtil.i("PlayDetail","Video Play open video finished");
            // Volume is stored as a percentage, so 80 gives 0.8 on both channels.
            float volume = ((float) currentPlayModel.getVolume()) / 100;
            Log.i("Test02", "video play volume " + volume);
            mediaPlayer.setVolume(volume, volume);
        } catch (Exception e) {
            // Setup failures take the same error path as player errors; mediaPlayer is null here
            // if its constructor threw.
            onErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            e.printStackTrace();
        }

    }


    /**
     * Compares the item's validity window with epoch milliseconds rather than the day time used
     * for scheduling, and -1 leaves a bound open: a start of -1 with an end in the past is
     * invalid, while -1 for both is always valid.
     */
    private boolean checkPlayModelValidation(PlayModel playModel) {
        boolean avalable = true;
        long now = System.currentTimeMillis();
        long invalidStartTime = playModel.getInvalidStartTime();
        long invalidEndTime = playModel.getInvalidEndTime();
        if ((invalidStartTime > now && invalidStartTime != -1) || (invalidEndTime < now && invalidEndTime != -1)) {
            LogUtil.i("PlayDetail","Video Play " + playModel.getPath() + " is invalid");
            avalable = false;
        }
        return avalable;
    }

    /**
     * Checks the path as a local file; in clock-synced mode a missing file also raises the error
     * display.
     */
    private boolean checkFileExists(PlayModel playModel) {
        File file = new File(playModel.getPath());
        if (file.exists()) {
            return true;
        }
        int syncPlay = Setting.getIntItem("syncPlay");
        if (syncPlay == 1) {
            Log.i("Test", "show error3");
            showError();
        }
        return false;
    }

    /**
     * Has no side effect, because run shows the error itself when this check fails.
     */
    private boolean checkFileExists(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        return false;
    }


    /**
     * Called from onPrepared, so the player is prepared; the duration is recorded for the log.
     */
    private void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            videoDuration = mediaPlayer.getDuration();
            LogUtil.i("Play","Video Play Video Dur[" + videoDuration + "]  now play " + currentPlayModel.getPath());
        } else {
            videoDuration = 0;
        }
    }

    /**
     * stop can throw IllegalStateException when the player never started, for instance while it is
     * still preparing; it is caught so that release and nulling still happen.
     */
    private void stopPlayback() {
        try {
            synchronized (stopLock) {
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.stop();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the main window reports errors, so a secondary window never changes the shared flag.
     */
    private void showError() {
        if (isVice == 0) {
            areaViewModel.isError = true;
            PlayManager.getInstance().showError(3, "Video Play");
        }
    }

    /**
     * run calls this whenever the current item's file exists.
     */
    private void dismissError() {
        if (isVice == 0) {
            areaViewModel.isError = false;
            PlayManager.getInstance().dismissError("Video Play");
        }
    }

    /**
     * Starts playback once preparation ends and records a play entry with the file name and the
     * time in epoch seconds.
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(MediaPlayer mp) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            LogUtil.i("PlayDetail","start " + currentPlayModel.getPath());
            start();

            // 记录一条播放记录 （此时才是准确的播放）
            PlayRecordControl.save(PlayManager.getInstance().getCurrentTaskMd5(), CommonUtil.getFileName(currentPlayModel.getPath()), "", System.currentTimeMillis() / 1000);
        }
    };

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            synchronized (completionLock) {
                completionLock.notify();
            }
        }
    };

    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
            // openVideo also calls this directly when setup throws; it releases the player, shows
            // the error and wakes waiters on completionLock.
            LogUtil.i("PlayDetail","Video Play play failed: " + currentPlayModel.getPath() + " " + framework_err + " " + impl_err);
            stopPlayback();
            Log.i("Test", "show error4");
            showError();
            LogUtil.i("Play","素材播放错误: "+CommonUtil.getFileName(currentPlayModel.getPath()));
            synchronized (completionLock) {
                completionLock.notify();
            }

            return false;
        }
    };
    /**
     * Size of the last prepared video, read from the player in onPrepared.
     */
    int videoWidth = 0;
    int videoHeight = 0;


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Each available texture gets a new Surface, and a player opened earlier receives it here.
        surfaceView = new Surface(surface);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surfaceView);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Detaches the player before releasing the Surface; returning true lets the TextureView
        // release the SurfaceTexture itself.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surfaceView != null) {
            surfaceView.release();
            surfaceView = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Pictures that fail to draw raise the error display, except when the message is "lock canvas
     * error1".
     */
    private PlayImage2.OnErrorListener onErrorListener2 = new PlayImage2.OnErrorListener() {
        @Override
        public void onError(String filepath, String errMsg) {
            LogUtil.i("PlayDetail","Video Play pic failed: " + filepath + " reason: " + errMsg);
            if (!"lock canvas error1".equals(errMsg)) {
                Log.i("Test", "show error5");
                showError();
            }
        }
    };

    // 根据屏幕尺寸与给定尺寸计算 TextureView 的缩放矩阵
    private void updateTextureViewScaling(int videoWidth, int videoHeight) {
        // 获取屏幕尺寸
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Requires mContext to be an Activity. A 1920x1080 screen with 1280x720 video takes the
        // first branch and gives 1.5 for both ratios; a 1280x720 screen with 1920x1080 video takes
        // the second and gives 1080/720 = 1.5 and 1920/1280 = 1.5; when no branch applies, both
        // ratios stay 1.
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;
        int textureViewWidth = videoWidth;
        int textureViewHeight = videoHeight;
        // 计算宽高的比例
        float widthRatio = 1.0f;
        float heightRatio = 1.0f;
        if (screenWidth > textureViewWidth && screenWidth > textureViewHeight) {
            widthRatio = (float) screenWidth / (float) textureViewWidth;
            heightRatio = (float) screenHeight / (float) textureViewHeight;
        } else if (screenWidth < textureViewWidth && screenHeight < textureViewHeight) {
            widthRatio = (float) textureViewHeight / (float) screenHeight;
            heightRatio = (float) textureViewWidth / (float) screenWidth;
        } else if (textureViewWidth > screenWidth) {
            heightRatio = (float) textureViewWidth / (float) screenWidth / ((float) textureViewHeight / (float) screenHeight);
            widthRatio = 1;
        } else if (textureViewHeight > screenHeight) {
            widthRatio = (float) textureViewHeight / (float) screenWidth / ((float) textureViewWidth / (float) screenWidth);
            heightRatio = 1;
        }


        // 以中心点为基准缩放
        int centerX = textureViewWidth / 2;
        // The scale pivots on the centre of the given video size, not on the centre of the view.
        int centerY = textureViewHeight / 2;
        Matrix matrix = new Matrix();
        matrix.setScale(widthRatio, heightRatio, centerX, centerY);

        // 应用缩放
        setTransform(matrix);
    }


}
