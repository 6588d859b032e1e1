/*
 * Plays a looping schedule of images and videos for one area on a background thread, switching
 * between a MediaPlayer drawn on this surface and a companion PlayImage view. The constructor
 * expands repeated entries into clones, totals the durations into the area's playSum and each
 * group's own total, then starts run(). run() repeatedly asks getNextMedia for the next entry and
 * its end time, posts the view switch to the main thread, and sleeps until the current entry
 * should end. The "syncPlay" setting picks the scheduler: 0 chains end times one after another
 * (getCurGroupEndTime2) and waits for each video to finish, while 1 derives the slot from elapsed
 * time modulo playSum (getCurGroupEndTime). completionLock and videoDone link the MediaPlayer
 * callbacks to the loop, mediaLock guards the player field, and errors reach PlayManager only when
 * isVice is 0.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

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
 * Acts as its own SurfaceHolder callback and as the Runnable for the scheduling thread that the
 * second constructor starts.
 */
public class PlayVideo extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private Context mContext;
    private SurfaceHolder mSurfaceHolder;
    // 媒体播放器
    private MediaPlayer mediaPlayer;
    int videoWidth;
    int videoHeight;
    private AreaViewModel mAreaViewModel;
    /**
     * Set only by stop(); both loops in run() and the completion wait check it.
     */
    private boolean isStop = false;
    private int videoDuration; // 单位：毫
    /**
     * Entry being shown, taken from nextPlayModel at the top of each inner pass and read later by
     * the posted switch and by the MediaPlayer callbacks.
     */
    private PlayModel currentPlayModel;
    private PlayImage playImage;
    private Handler handler;
    /**
     * When nonzero, showError and dismissError do nothing, so only the instance built with 0
     * changes the area's error state.
     */
    private int isVice;
    /**
     * Index into mAreaViewModel.playModelList of the last chosen top-level entry; -1 until the
     * first sequential pick, which starts at 0 without advancing.
     */
    private int nextIndex = -1;
    /**
     * Position inside the current group's list; -1 means the next sequential pick begins the group
     * at member 0.
     */
    private int nextGroupIndex = -1;
    // 毫秒
    private long nextEndTime = -1;
    /**
     * Path of the chosen entry; sequential mode treats null or empty as nothing found, while
     * wall-clock mode leaves it null for a slot with no valid entry.
     */
    private String nextPath = "";
    // 毫秒
    private long groupPlaySum = 0;
    private String currentPath = "";
    private Bitmap nextBitmap = null;
    private Uri nextVideoUri;
    /**
     * Entry picked by getNextMedia one step ahead; run() promotes it to currentPlayModel at the
     * start of the following pass.
     */
    private PlayModel nextPlayModel;


    /**
     * This constructor leaves mContext, mAreaViewModel, playImage and handler unset and starts no
     * thread, so scheduling only begins through the other constructor.
     */
    public PlayVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rewrites the area's playlist in place before playback: an entry with count 2 to 19 is
     * followed by count-1 clones, e.g. count 3 gives the entry plus two clones, and the same is
     * done inside each type 5 group; a count of 1 or less, or 20 or more, keeps one copy.
     */
    public PlayVideo(Context context, AreaViewModel areaViewModel, PlayImage playImage, int isVice) {
        super(context);
        this.mContext = context;
        mAreaViewModel = areaViewModel;
        this.playImage = playImage;
        this.handler = new Handler(Looper.getMainLooper());
        this.isVice = isVice;
        // 根据组合播放次数处理列表
        List<PlayModel> playModelList = new ArrayList<>();
        for(int i = 0; i < mAreaViewModel.playModelList.size(); i++){
            PlayModel playModel = mAreaViewModel.playModelList.get(i);
            playModelList.add(playModel);
            // Group members are expanded first and stored back with setPlayModelList, so the
            // group's list already holds its repeats before the group entry itself is repeated
            // below.
            if (playModel.getType() == 5) {
                if (playModel.getPlayModelList() != null && playModel.getPlayModelList().size() != 0) {
                    // 如果满足组合里面每个单元素的播放次数
                    List<PlayModel> groupPlayModelList = new ArrayList<>();
                    for (PlayModel unit : playModel.getPlayModelList()) {
                        groupPlayModelList.add(unit);
                        if (unit.getCount() > 1 && unit.getCount() < 20) {
                            for (int j = 1; j < unit.getCount(); j++) {
                                groupPlayModelList.add(unit.clone());
                            }
                        }
                    }
                    playModel.setPlayModelList(groupPlayModelList);
                }
            }
            // 单元素的播放次数
            if(playModel.getCount()>1 && playModel.getCount() < 20){
                for (int j = 1; j < playModel.getCount(); j++) {
                    playModelList.add(playModel.clone());
                }
            }
        }
        // The expanded list replaces the original on the shared AreaViewModel, so every index the
        // schedulers use refers to this list.
        mAreaViewModel.playModelList = playModelList;

        // 计算素材总时长
        long sum = 0;
        // playSum is the length of one full cycle in the same units as nextEndTime; each non-empty
        // group also gets the sum of its members as groupPlaySum, the inner cycle used by
        // wall-clock mode. Example: entries of 10000 and 5000 plus a group of 20000 give playSum
        // 35000.
        for (PlayModel playModel : mAreaViewModel.playModelList) {
            sum += playModel.getDuringL();
            if (playModel.getType() == 5) {
                if (playModel.getPlayModelList() != null && playModel.getPlayModelList().size() != 0) {
                    long groupSum = 0;
                    for (PlayModel unit : playModel.getPlayModelList()) {
                        groupSum += unit.getDuringL();
                    }
                    playModel.setGroupPlaySum(groupSum);
                }
            }
        }
        mAreaViewModel.playSum = sum;

        // The holder is fetched and this registered as its callback once; the callbacks here only
        // log.
        if (mSurfaceHolder == null) {
            mSurfaceHolder = getHolder();
            mSurfaceHolder.addCallback(this);
        }
        // A translucent surface ordered on top of the window and as a media overlay, so the video
        // layer sits above the other views of the area.
        mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        setZOrderMediaOverlay(true);

        // The list and sums above must be complete first, because the new thread reads them as
        // soon as it starts.
        new Thread(this).start();

        Log.i("Test03", "playModel size " + mAreaViewModel.playModelList.size());
        for (PlayModel playModel : mAreaViewModel.playModelList) {
            Log.i("Test03", "playModel " + playModel.getPath() + " duration " + playModel.getDuring());
        }
    }

    /**
     * Set by getCurGroupEndTime2 when a group member filled or overran the group's time; the next
     * sequential call then leaves the group for the following entry and clears it.
     */
    boolean jumpBreak = false;
    @Override
    public void run() {
        // The outer loop starts a fresh lookup with getNextMedia(0) each time the inner loop
        // breaks after falling two seconds or more behind.
        while (!isStop) {
            LogUtil.i("PlayDetail", "video play loop");
            // In wall-clock mode, mode 0 finds the entry covering now and mode 1 the entry after
            // it; sequential mode uses the mode only in its log line.
            getNextMedia(0);
            while (!isStop) {
                try {
                    // syncPlay is read on every pass, so a changed setting applies from the next
                    // entry.
                    int syncMode = Setting.getIntItem("syncPlay");
                    boolean skipDraw = false;
                    // 连续播放同一个
                    if(currentPlayModel != null && nextPlayModel != null && currentPlayModel.getPath().equals(nextPlayModel.getPath()) && currentPlayModel.getType() == 0){
                        skipDraw = true;
                    }
                    currentPlayModel = nextPlayModel;

                    // A null entry or a missing file also sets skipDraw, so nothing is posted and
                    // videoDone becomes true, which keeps the completion wait below from blocking.
                    if (currentPlayModel == null) {
                        showError();
                        LogUtil.i("PlayDetail", "video play error current is null");
                        skipDraw = true;
                    } else if (checkFileExists(currentPlayModel.getPath()) ) {
                        dismissError();
                    } else {
                        showError();
                        LogUtil.i("PlayDetail", "video play error current not exists");
                        skipDraw = true;
                    }

                    // videoDone is false only while a video is about to play; the completion,
                    // error and stop paths set it true under the same lock.
                    synchronized (completionLock) {
                        videoDone = skipDraw;
                    }
                    if(!skipDraw) {
                        LogUtil.i("PlayDetail", "video play not skipDraw");
                        int type = currentPlayModel.getType();
                        LogUtil.i("PlayDetail", "Video Play open video post " + CommonUtil.printTimeFromDayTime(CommonUtil.getCurrentDayTime()));
                        long currentDayTime = CommonUtil.getCurrentDayTime();

                        // The previous player is released on this thread before the switch is
                        // posted, and the time the release took is measured for the sync delay
                        // below.
                        synchronized (mediaLock) {
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                        }
                        long remainTime2 = CommonUtil.getCurrentDayTime() - currentDayTime;
                        LogUtil.i("PlayDetail", "Video Play open video release cost " + remainTime2);
                        // In wall-clock mode a release of 2 to 699 ms is padded to 700 ms, e.g.
                        // 150 ms is followed by a 550 ms sleep; 0 or 1 ms, or 700 ms or more,
                        // posts at once.
                        if (syncMode == 1 && remainTime2 < 700 && remainTime2 > 1) {
                            Thread.sleep(700 - remainTime2);
                        }
                        // The switch runs on the main looper: type 0 shows the image view and
                        // stops any player, type 1 shows this surface and opens the video, and
                        // other types change nothing on screen.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (type == 0) {
                                    playImage.setVisibility(View.VISIBLE);
                                    playImage.drawBitmap(currentPlayModel.getPath(), imageErrorListener);
                                    PlayVideo.this.setVisibility(View.INVISIBLE);
                                    stopPlayback();
                                } else if (type == 1) {
                                    PlayVideo.this.setVisibility(View.VISIBLE);
                                    openVideo();
                                    playImage.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                    }

                    // The local copy keeps the current entry's end, because getNextMedia(1)
                    // overwrites the field with the following entry's end.
                    Thread.sleep(200);
                    long nextEndTime = this.nextEndTime;
                    getNextMedia(1);
                    long currentDayTime = CommonUtil.getCurrentDayTime();
                    // Time the current entry still has on screen, from the end saved before the
                    // lookup.
                    long remainTime = nextEndTime - CommonUtil.getCurrentDayTime();
                    LogUtil.i("PlayDetail", "tmpNextEndTime: " + CommonUtil.printTimeFromDayTime(nextEndTime));
                    LogUtil.i("PlayDetail", "current: " + CommonUtil.printTimeFromDayTime(currentDayTime));
                    LogUtil.i("PlayDetail", "remainTime: " + CommonUtil.printTimeFromDayTime(remainTime));

                    // Sequential mode with a video ignores the planned end: it blocks until the
                    // player completes, fails or stop() is called, then shifts the next end time
                    // by how far the real finish missed the plan. Example: planned 60000 and
                    // finished at 62500 adds 2500; an early finish subtracts.
                    if(syncMode == 0 && currentPlayModel != null && currentPlayModel.getType() == 1){
                        synchronized(completionLock){
                            while (!videoDone && !isStop) {
                                completionLock.wait();
                            }
                        }
                        this.nextEndTime += CommonUtil.getCurrentDayTime() - nextEndTime;
                        // Skips the sleep below; the next pass promotes the entry already chosen.
                        continue;
                    }

                    if (syncMode == 1) {
                        // 预处理700毫秒
                        remainTime = remainTime - 700;
                    }

                    LogUtil.i("PlayDetail", "Video Play next play will start in " + remainTime + " millis");
                    // 如果剩余时间很短或者不合理时间
                    if (remainTime > 0 && remainTime < 5000) {
                        // Remaining times under 5000 ms are only logged; the sleep still uses them
                        // as they are.
                        LogUtil.i("PlayDetail", "Video Play unexpected remain time " + remainTime);
                    } else if (remainTime < 0) {
                        // Less than 2000 ms late plays the next entry at once; 2000 ms or more
                        // breaks to the outer loop for a fresh lookup. Example: -1500 sleeps 0,
                        // -2500 restarts.
                        LogUtil.i("PlayDetail", "Video Play unexpected negative remain time " + remainTime);
                        // 播放滞后2秒，则重新尝试播放
                        if (remainTime <= -2000) {
                            break;
                        } else {
                            remainTime = 0;
                        }
                    }
                    // Sleeps until the current entry's end, 700 ms early in wall-clock mode; any
                    // exception here, interrupts included, is only printed and the loop goes on.
                    Thread.sleep(remainTime);
                    LogUtil.i("PlayDetail", "start " + CommonUtil.printTimeFromMilliseconds(CommonUtil.getCurrentDayTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached after a lateness break or once stop() has run; only the first case logs and
            // loops back.
            if (!isStop) {
                LogUtil.i("PlayDetail", "play error restart");
            }
        }
        LogUtil.i("PlayDetail", "play stop");

    }

    /**
     * Monitor shared by run() and the MediaPlayer callbacks; videoDone is read and written only
     * while holding it.
     */
    private Object completionLock = new Object();
    private boolean videoDone = false;

    /**
     * Marks the current video finished and wakes run() if it is waiting; called on completion, on
     * error and from stop().
     */
    private void signalCompletion() {
        synchronized (completionLock) {
            videoDone = true;
            completionLock.notifyAll();
        }
    }
    /**
     * With an error or stop(), completion is what ends a video's slot in sequential mode.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            Log.i("Test20250617", "on complete");
            signalCompletion();
        }
    };

    /**
     * Fills nextPath, nextPlayModel and nextEndTime for the next entry using the scheduler chosen
     * by syncPlay; any other syncPlay value only updates the area's path below.
     */
    public void getNextMedia(int mode){
        int syncMode = Setting.getIntItem("syncPlay");
        if(syncMode == 0) {
            getCurGroupEndTime2();
            if (nextPath != null && !nextPath.equals("")) {
                LogUtil.i("PlayDetail", mode + " " + isVice + " Video Play Next media is " + CommonUtil.getFileName(nextPath) + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
                LogUtil.i("PlayDetail", mode + " " + isVice + " Video Play Next media is " + nextPath + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
            } else {
                LogUtil.i("PlayDetail", "Video Play no media to play");
                // No playable entry: a placeholder path is used and the end is set 30000 ms after
                // the current day time.
                nextPath = "null";
                nextEndTime = CommonUtil.getCurrentDayTime() + 30000;
                nextPlayModel = null;
            }

            // The parsed URI is kept only for video entries.
            if(nextPlayModel != null && nextPlayModel.getType() == 1) {
                nextVideoUri = Uri.parse(nextPath);
            }
        }else if(syncMode == 1){
            getCurGroupEndTime(mode);
            // In wall-clock mode a null path still comes with an end time, so the loop waits out
            // that slot; when nextPlayModel is null too, run() shows the error for it.
            if (nextPath != null) {
                LogUtil.i("PlayDetail", mode + " " + isVice + " Video Play sync Next media is " + CommonUtil.getFileName(nextPath) + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
                if(nextPlayModel != null && nextPlayModel.getType() == 1) {
                    nextVideoUri = Uri.parse(nextPath);
                }
            } else {
                LogUtil.i("PlayDetail", "Video Play next media not available ");
            }
        }
        // The area's observable path follows the entry on screen, not the one just chosen.
        if (currentPlayModel != null) {
            mAreaViewModel.path.set(currentPlayModel.getPath());
        }
    }

    /**
     * Sequential scheduler: moves on from the previous pick and adds the chosen entry's duration
     * to nextEndTime, so end times build up from areaStartTime without reading the clock. Invalid
     * or missing entries are skipped, and if nothing qualifies nextPath and nextPlayModel keep
     * their previous values.
     */
    private void getCurGroupEndTime2() {
        if (nextIndex == -1) {
            nextIndex = 0;
        }else if ( mAreaViewModel.playModelList.get(nextIndex).getType() == 0 || mAreaViewModel.playModelList.get(nextIndex).getType() == 1) {
            nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
            if (mAreaViewModel.playModelList.get(nextIndex).getType() == 5){
                nextGroupIndex = -1;
                groupPlaySum = 0;
            }
        } else if ( mAreaViewModel.playModelList.get(nextIndex).getType() == 5) {
            if (jumpBreak){
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                nextGroupIndex = -1;
                groupPlaySum = 0;
                jumpBreak = false;
            }
        }
        // At most one attempt per list entry, so a list with nothing playable ends the search;
        // each rejected entry advances nextIndex circularly.
        for (int count = 0; count < mAreaViewModel.playModelList.size(); count++) {
            PlayModel playModel = mAreaViewModel.playModelList.get(nextIndex);
            if (!checkPlayModelValidation(playModel)) {
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                continue;
            }
            if(playModel.getType() == 0 || playModel.getType() == 1){
                if(!checkFileExists(playModel)){
                    nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                    continue;
                }
                // Example: areaStartTime 0 and a first entry of 10000 give 10000; a following
                // entry of 5000 gives 15000.
                if (nextEndTime == -1) {
                    this.nextEndTime = mAreaViewModel.areaStartTime + playModel.getDuringL();
                } else {
                    this.nextEndTime = this.nextEndTime + playModel.getDuringL();
                }
                nextPath = playModel.getPath();
                nextPlayModel = playModel;
                return;
            } else if (playModel.getType() == 5) {
                boolean skipGroup = false;
                if (playModel.getPlayModelList() == null || playModel.getPlayModelList().size() == 0) {
                    nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                    continue;
                }
                if (nextGroupIndex == -1) {
                    nextGroupIndex = 0;
                } else {
                    nextGroupIndex = (nextGroupIndex + 1) % playModel.getPlayModelList().size();
                }
                // duringL is the group's own slot length; groupPlaySum adds up the members used in
                // this visit, and the member that reaches or passes the slot is the last one.
                long duringL = playModel.getDuringL();
                for (int j = 0; j < playModel.getPlayModelList().size(); j++) {
                    PlayModel playModel1 = playModel.getPlayModelList().get(nextGroupIndex);
                    // An invalid member is passed over without adding its time; if no later member
                    // is taken, skipGroup moves on to the next top-level entry.
                    if (!checkPlayModelValidation(playModel1)) {
                        nextGroupIndex = (nextGroupIndex + 1) % playModel.getPlayModelList().size();
                        skipGroup = true;
                        continue;
                    }
                    // The member's time is counted here, before its file is checked further down.
                    groupPlaySum += playModel1.getDuringL();
                    if (groupPlaySum >= duringL) {
                        // An exact fit ends the member at its full length and sets jumpBreak so
                        // the next call leaves the group.
                        if (groupPlaySum == duringL) {
                            if (checkFileExists(playModel1) && checkPlayModelValidation(playModel1)) {
                                if (nextEndTime == -1) {
                                    this.nextEndTime = mAreaViewModel.areaStartTime + playModel1.getDuringL();
                                } else {
                                    this.nextEndTime = this.nextEndTime + playModel1.getDuringL();
                                }
                                nextPath = playModel1.getPath();
                                nextPlayModel = playModel1;
                                LogUtil.i("PlayDetail", "next2" + " " + nextPath + " " + CommonUtil.printTimeFromDayTime(this.nextEndTime) + " nextGroupIndex: " + nextGroupIndex);
                                jumpBreak = true;
                                return;
                            } else {
                                // If the member that ends the group is missing or invalid, the
                                // group is abandoned for the next entry.
                                jumpBreak = false;
                                skipGroup = true;
                                break;
                            }
                        } else {
                            // An overrun trims the member so the group ends on its slot: the end
                            // grows by duringL - groupPlaySum + member length. Example: slot
                            // 20000, members 8000 and 15000 give 23000, so the second ends 12000
                            // after the first.
                            if (checkFileExists(playModel1) && checkPlayModelValidation(playModel1)) {
                                if (nextEndTime == -1) {
                                    this.nextEndTime = mAreaViewModel.areaStartTime + duringL - groupPlaySum
                                            + playModel1.getDuringL();
                                } else {
                                    this.nextEndTime = this.nextEndTime + duringL - groupPlaySum + playModel1.getDuringL();
                                }
                                nextPath = playModel1.getPath();
                                nextPlayModel = playModel1;
                                LogUtil.i("PlayDetail", "next3" + " " + nextPath + " " + CommonUtil.printTimeFromDayTime(this.nextEndTime) + " nextGroupIndex: " + nextGroupIndex);
                                jumpBreak = true;
                                return;
                            } else {
                                jumpBreak = false;
                                skipGroup = true;
                                break;
                            }
                        }
                    }
                    // A member still within the slot but with a missing file is skipped, though
                    // its time stays in groupPlaySum.
                    if (!checkFileExists(playModel1) || !checkPlayModelValidation(playModel1)) {
                        nextGroupIndex = (nextGroupIndex + 1) % playModel.getPlayModelList().size();
                        jumpBreak = false;
                        skipGroup = true;
                        continue;
                    } else {
                        if (nextEndTime == -1) {
                            this.nextEndTime = mAreaViewModel.areaStartTime + playModel1.getDuringL();
                        } else {
                            this.nextEndTime = this.nextEndTime + playModel1.getDuringL();
                        }
                        nextPath = playModel1.getPath();
                        nextPlayModel = playModel1;
                        LogUtil.i("PlayDetail", "next1" + " " + nextPath + " " + CommonUtil.printTimeFromDayTime(this.nextEndTime) + " nextGroupIndex: " + nextGroupIndex);
                        jumpBreak = false;
                        return;
                    }
                }
                // Leaving the group resets its position and accumulated time before trying the
                // next entry.
                if (skipGroup) {
                    nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                    nextGroupIndex = -1;
                    groupPlaySum = 0;
                    continue;
                }
                return;
            } else {
                // Entries of any other type are skipped.
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
            }
        }
    }

    /**
     * Wall-clock scheduler: time since areaStartTime is split into div full cycles of playSum and
     * an offset mod, and the first entry whose running end reaches mod is the current one.
     * Example: playSum 35000 and 80000 elapsed give div 2 and mod 10000, so an opening entry of
     * 10000 matches.
     */
    private void getCurGroupEndTime(int mode) {
        long mod = (CommonUtil.getCurrentDayTime() - mAreaViewModel.areaStartTime) % mAreaViewModel.playSum;
        int div = (int) ((CommonUtil.getCurrentDayTime() - mAreaViewModel.areaStartTime) / mAreaViewModel.playSum);
        long duringSum = 0;
        for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
            PlayModel playModel = mAreaViewModel.playModelList.get(i);
            duringSum += playModel.getDuringL();
            // An entry ending exactly at mod still counts as current; only the first matching
            // entry is handled, as the break at the end shows.
            if (duringSum < mod) {
                continue;
            }
            // Mode 0 chooses the entry covering now; mode 1 chooses the one after it.
            if (mode == 0) {
                // An invalid entry or an empty group yields no path, but the end is set to that
                // entry's slot end so run() waits it out.
                if (!checkPlayModelValidation(playModel)) {
                    nextGroupIndex = -1;
                    nextPath = null;
                    this.nextEndTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum + duringSum;
                    nextPlayModel = null;
                    return;
                } else if (playModel.getType() == 5 && (playModel.getPlayModelList() == null
                        || playModel.getPlayModelList().size() == 0)) {
                    nextGroupIndex = -1;
                    nextPath = null;
                    this.nextEndTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum + duringSum;
                    nextPlayModel = null;
                    return;
                }
                // Inside a group, time since the group's slot start is split again by the member
                // total; the member covering that offset is chosen and its end capped at the slot
                // end. Example: start 100000, members 8000 and 15000, now 130000 gives groupMod
                // 7000, so member 0 ends at 131000.
                if (playModel.getType() == 5) {
                    long groupStartTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum
                            + duringSum - playModel.getDuringL();
                    long areaEndTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum + duringSum;
                    long groupPlaySum = playModel.getGroupPlaySum();
                    // A stored total of 0 is recomputed from the members and saved on the group.
                    if (groupPlaySum == 0) {
                        for (int gi = 0; gi < playModel.getPlayModelList().size(); gi++) {
                            PlayModel _playModel = playModel.getPlayModelList().get(gi);
                            groupPlaySum += _playModel.getDuringL();
                        }
                        playModel.setGroupPlaySum(groupPlaySum);
                    }
                    long groupMod = (CommonUtil.getCurrentDayTime() - groupStartTime) % groupPlaySum;
                    int groupDiv = (int) ((CommonUtil.getCurrentDayTime() - groupStartTime) / groupPlaySum);
                    long duringSum2 = 0;
                    for (int j = 0; j < playModel.getPlayModelList().size(); j++) {
                        PlayModel playModel1 = playModel.getPlayModelList().get(j);
                        duringSum2 += playModel1.getDuringL();
                        if (duringSum2 >= groupMod) {
                            long endTime = groupStartTime + groupDiv * groupPlaySum + duringSum2;
                            if (!checkPlayModelValidation(playModel1)) {
                                nextGroupIndex = -1;
                                nextPath = null;
                                nextPlayModel = null;
                            } else {
                                nextGroupIndex = j;
                                nextPath = playModel1.getPath();
                                nextPlayModel = playModel1;
                            }

                            // A member may not run past the group's slot; its end is clipped to
                            // areaEndTime.
                            if (endTime <= areaEndTime) {
                                this.nextEndTime = endTime;
                                return;
                            } else {
                                this.nextEndTime = areaEndTime;
                                return;
                            }
                        }
                    }
                    return;
                } else if (playModel.getType() == 0 || playModel.getType() == 1) {
                    nextIndex = i;
                    nextPath = playModel.getPath();
                    this.nextEndTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum + duringSum;
                    nextPlayModel = playModel;
                    return;
                }
            } else if (mode == 1) {
                // When the current entry is an invalid or empty group, the following top-level
                // entry is taken instead, wrapping to index 0 after the last.
                if (playModel.getType() == 5 && (!checkPlayModelValidation(playModel)
                || playModel.getPlayModelList() == null || playModel.getPlayModelList().size() == 0)) {
                    nextIndex = (i + 1) % mAreaViewModel.playModelList.size();
                    PlayModel tmpPlayModel = mAreaViewModel.playModelList.get(nextIndex);
                    if (!checkPlayModelValidation(tmpPlayModel)) {
                        nextGroupIndex = -1;
                        nextPath = null;
                        this.nextEndTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum + duringSum
                                + tmpPlayModel.getDuringL();
                        nextPlayModel = null;
                        return;
                    }
                    // A following group starts at member 0, ending after that member's duration or
                    // the group's, whichever is shorter.
                    if (tmpPlayModel.getType() == 5) {
                        if (tmpPlayModel.getType() == 5 && (tmpPlayModel.getPlayModelList() == null
                                || tmpPlayModel.getPlayModelList().size() == 0)) {
                            nextGroupIndex = -1;
                            nextPath = null;
                            this.nextEndTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum + duringSum
                                    + tmpPlayModel.getDuringL();
                            nextPlayModel = null;
                            return;
                        }
                        nextGroupIndex = 0;
                        PlayModel playModel1 = tmpPlayModel.getPlayModelList().get(nextGroupIndex);
                        if (!checkPlayModelValidation(playModel1)) {
                            nextPath = null;
                            nextPlayModel = null;
                        } else {
                            nextPath = playModel1.getPath();
                            nextPlayModel = playModel1;
                        }

                        if (playModel1.getDuring() <= tmpPlayModel.getDuring()) {
                            this.nextEndTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum + duringSum
                                    + playModel1.getDuringL();
                            return;
                        } else {
                            this.nextEndTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum + duringSum
                                    + tmpPlayModel.getDuringL();
                            return;
                        }
                    } else if (tmpPlayModel.getType() == 0 || tmpPlayModel.getType() == 1) {
                        nextGroupIndex = -1;
                        nextPath = tmpPlayModel.getPath();
                        this.nextEndTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum + duringSum
                                + tmpPlayModel.getDuringL();
                        nextPlayModel = tmpPlayModel;
                        return;
                    }
                } else if (playModel.getType() == 5) {
                    long groupStartTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum
                            + duringSum - playModel.getDuringL();
                    long areaEndTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum + duringSum;
                    long groupPlaySum = playModel.getGroupPlaySum();
                    if (groupPlaySum == 0) {
                        for (int gi = 0; gi < playModel.getPlayModelList().size(); gi++) {
                            PlayModel _playModel = playModel.getPlayModelList().get(gi);
                            groupPlaySum += _playModel.getDuringL();
                        }
                        playModel.setGroupPlaySum(groupPlaySum);
                    }
                    long groupMod = (CommonUtil.getCurrentDayTime() - groupStartTime) % groupPlaySum;
                    int groupDiv = (int) ((CommonUtil.getCurrentDayTime() - groupStartTime) / groupPlaySum);
                    long duringSum2 = 0;
                    for (int j = 0; j < playModel.getPlayModelList().size(); j++) {
                        PlayModel playModel1 = playModel.getPlayModelList().get(j);
                        duringSum2 += playModel1.getDuringL();
                        if (duringSum2 >= groupMod) {
                            // After the last member the group wraps to member 0.
                            int tmpNextGroupIndex = (j + 1) % playModel.getPlayModelList().size();
                            PlayModel nextPlayModel1 = playModel.getPlayModelList().get(tmpNextGroupIndex);
                            long startTime = groupStartTime + groupDiv * groupPlaySum + duringSum2;
                            long endTime = startTime + nextPlayModel1.getDuringL();
                            // The next member is used only if it starts inside the group's slot,
                            // with its end clipped to the slot end as in mode 0.
                            if (startTime < areaEndTime) {
                                if (!checkPlayModelValidation(nextPlayModel1)) {
                                    nextPath = null;
                                    nextPlayModel = null;
                                } else {
                                    nextPath = nextPlayModel1.getPath();
                                    nextPlayModel = nextPlayModel1;
                                }
                                if (endTime <= areaEndTime) {
                                    nextGroupIndex = tmpNextGroupIndex;
                                    this.nextEndTime = endTime;
                                    return;
                                } else {
                                    nextGroupIndex = tmpNextGroupIndex;
                                    this.nextEndTime = areaEndTime;
                                    return;
                                }
                            } else {
                                // The group's slot ends at the next member's start, so the
                                // following top-level entry is chosen, starting at the group's
                                // slot end.
                                nextIndex = (i + 1) % mAreaViewModel.playModelList.size();
                                PlayModel tmpPlayModel = mAreaViewModel.playModelList.get(nextIndex);
                                if (!checkPlayModelValidation(tmpPlayModel)) {
                                    nextGroupIndex = -1;
                                    nextPath = null;
                                    this.nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * div + duringSum
                                            + tmpPlayModel.getDuringL();
                                    nextPlayModel = null;
                                    return;
                                } else if (tmpPlayModel.getType() == 5 && (tmpPlayModel.getPlayModelList() == null
                                        || tmpPlayModel.getPlayModelList().size() == 0)) {
                                    nextGroupIndex = -1;
                                    nextPath = null;
                                    this.nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * div + duringSum
                                            + tmpPlayModel.getDuringL();
                                    nextPlayModel = tmpPlayModel;
                                    return;
                                }

                                if (tmpPlayModel.getType() == 5) {
                                    nextGroupIndex = 0;
                                    PlayModel firstGroupPlayModel = tmpPlayModel.getPlayModelList().get(nextGroupIndex);
                                    if (!checkPlayModelValidation(firstGroupPlayModel)) {
                                        nextPath = null;
                                        nextPlayModel = null;
                                    } else {
                                        nextPath = firstGroupPlayModel.getPath();
                                        nextPlayModel = firstGroupPlayModel;
                                    }

                                    if (firstGroupPlayModel.getDuring() <= tmpPlayModel.getDuring()) {
                                        this.nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * div + duringSum
                                                + firstGroupPlayModel.getDuringL();
                                        return;
                                    } else {
                                        this.nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * div + duringSum
                                                + tmpPlayModel.getDuringL();
                                        return;
                                    }

                                } else if (tmpPlayModel.getType() == 0 || tmpPlayModel.getType() == 1) {
                                    nextGroupIndex = -1;
                                    nextPath = tmpPlayModel.getPath();
                                    this.nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * div + duringSum
                                            + tmpPlayModel.getDuringL();
                                    nextPlayModel = tmpPlayModel;
                                    return;
                                }
                                return;
                            }
                        }
                    }

                } else if (playModel.getType() == 0 || playModel.getType() == 1) {
                    // After a single image or video, the following top-level entry is chosen,
                    // wrapping to index 0, and it ends its own duration after this entry's end.
                    nextIndex = (i + 1) % mAreaViewModel.playModelList.size();
                    PlayModel tmpPlayModel = mAreaViewModel.playModelList.get(nextIndex);
                    if (!checkPlayModelValidation(tmpPlayModel)) {
                        nextGroupIndex = -1;
                        nextPath = null;
                        this.nextEndTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum + duringSum
                                + tmpPlayModel.getDuringL();
                        nextPlayModel = null;
                        return;
                    } else if (tmpPlayModel.getType() == 5 && (tmpPlayModel.getPlayModelList() == null
                            || tmpPlayModel.getPlayModelList().size() == 0)) {
                        nextGroupIndex = -1;
                        nextPath = null;
                        this.nextEndTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum + duringSum
                                + tmpPlayModel.getDuringL();
                        nextPlayModel = null;
                        return;
                    }

                    if (tmpPlayModel.getType() == 5) {
                        nextGroupIndex = 0;
                        PlayModel playModel1 = tmpPlayModel.getPlayModelList().get(nextGroupIndex);
                        if (!checkPlayModelValidation(playModel1)) {
                            nextPath = null;
                            nextPlayModel = null;
                        } else {
                            nextPath = playModel1.getPath();
                            nextPlayModel = playModel1;
                        }

                        if (playModel1.getDuring() <= tmpPlayModel.getDuring()) {
                            this.nextEndTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum + duringSum
                                    + playModel1.getDuringL();
                            return;
                        } else {
                            this.nextEndTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum + duringSum
                                    + tmpPlayModel.getDuringL();
                            return;
                        }

                    } else if (tmpPlayModel.getType() == 0 || tmpPlayModel.getType() == 1) {
                        nextGroupIndex = -1;
                        nextPath = tmpPlayModel.getPath();
                        this.nextEndTime = mAreaViewModel.areaStartTime + div * mAreaViewModel.playSum + duringSum
                                + tmpPlayModel.getDuringL();
                        nextPlayModel = tmpPlayModel;
                        return;
                    }
                }
            }
            break;
        }
    }

    /**
     * isStop is set before signalling, so a waiting run() wakes and leaves both loops; a sleep
     * already in progress still runs to its end.
     */
    public void stop() {
        isStop = true;
        signalCompletion();
        stopPlayback();
    }

    /**
     * Surface callbacks only log; the player is attached to mSurfaceHolder in openVideo.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.i("PlayDetail", isVice + "Video Play surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.i("PlayDetail", isVice + "Video Play surfaceDestroyed");
    }

    /**
     * Runs on the main thread from the posted switch: replaces any player under mediaLock, sets
     * listeners, the current entry's path and the holder as display, then prepares asynchronously,
     * with playback starting in onPreparedListener. Any exception goes to onErrorListener, which
     * also wakes run().
     */
    private void openVideo() {
        try {
            // 重置状态
            LogUtil.i("PlayDetail", "Video Play open video start " + CommonUtil.printTimeFromDayTime(CommonUtil.getCurrentDayTime()));
            synchronized (mediaLock) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = new MediaPlayer();
                LogUtil.i("PlayDetail", "Video Play open video new " + CommonUtil.printTimeFromDayTime(CommonUtil.getCurrentDayTime()));
                // 设置监听
                mediaPlayer.setOnPreparedListener(onPreparedListener);
                mediaPlayer.setOnCompletionListener(onCompletionListener);
                mediaPlayer.setOnErrorListener(onErrorListener);
                // 设置显示视频
                // 设置视频路径
                mediaPlayer.setDataSource(mContext, Uri.parse(currentPlayModel.getPath()));
                mediaPlayer.setDisplay(mSurfaceHolder);
                mediaPlayer.setScreenOnWhilePlaying(true);
                // 开始加载视频
                mediaPlayer.prepareAsync();
            }
            LogUtil.i("PlayDetail", "Video Play open video finished " + CommonUtil.printTimeFromDayTime(CommonUtil.getCurrentDayTime()));
        } catch (Exception e) {
            onErrorListener.onError(mediaPlayer, 1, 0);
            e.printStackTrace();
        }
    }

    /**
     * Starts playback and stores a play record with the current task's md5, the file name and the
     * time in seconds.
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            LogUtil.i("PlayDetail", "start " + currentPlayModel.getPath() + " " + videoWidth + " " + videoHeight);
            start();
            PlayRecordControl.save(PlayManager.getInstance().getCurrentTaskMd5(), CommonUtil.getFileName(currentPlayModel.getPath()), "", System.currentTimeMillis()/1000);
        }
    };

    /**
     * Ends the slot early: wakes run(), stops the player and reports the error; when MediaPlayer
     * raises the error, returning false makes it also call the completion listener.
     */
    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            signalCompletion();
            LogUtil.i("PlayDetail", "Video Play play failed: " + currentPlayModel.getPath() + " " + what + " " + extra);
            stopPlayback();
            Log.i("Test", "show error4");
            showError();
            LogUtil.i("Play", "素材播放错误: " + CommonUtil.getFileName(currentPlayModel.getPath()));
            return false;
        }
    };

    /**
     * Image failures show the error, except the "lock canvas error1" message, which is only
     * logged.
     */
    private PlayImage.OnErrorListener imageErrorListener = new PlayImage.OnErrorListener() {
        @Override
        public void onError(String filePath, String errorMsg) {
            LogUtil.i("PlayDetail", "Video Play pic failed: " + filePath + " reason: " + errorMsg);
            if (!"lock canvas error1".equals(errorMsg)){
                Log.i("Test", "show error5");
                showError();
            }
        }
    };

    /**
     * An entry is valid only from its start time to its end time by System.currentTimeMillis, and
     * -1 turns off either bound. Example: start -1 and end 1000 is rejected once the clock passes
     * 1000.
     */
    private boolean checkPlayModelValidation(PlayModel playModel){
        long currentTime = System.currentTimeMillis();
        long start = playModel.getInvalidStartTime();
        long end = playModel.getInvalidEndTime();
        if ((start > currentTime && start != -1) || (end < currentTime && end != -1)) {
            LogUtil.i("PlayDetail", "Video Play " + playModel.getPath() + " is invalid");
            return false;
        }
        return true;
    }

    /**
     * A missing file raises the shared error only in wall-clock mode; the sequential scheduler
     * just skips the entry.
     */
    private boolean checkFileExists(PlayModel playModel){
        if(new File(playModel.getPath()).exists()){
            return true;
        } else {
            if (Setting.getIntItem("syncPlay") == 1){
                Log.i("Test", "show error3");
                showError();
            }
            return false;
        }
    }

    /**
     * Existence check used by run(); unlike the overload above it never shows the error.
     */
    private boolean checkFileExists(String path){
        if(new File(path).exists()){
            return true;
        } else {
            return false;
        }
    }



    /**
     * Guards creating, releasing and nulling mediaPlayer across the scheduling thread and the main
     * thread; start() reads the field without it.
     */
    private Object mediaLock = new Object();

    /**
     * 开始播放视频
     */
    private void start() {
        // Called from onPrepared; videoDuration becomes 0 when the player has already been
        // released.
        if (mediaPlayer != null) {
            mediaPlayer.start();
            videoDuration = mediaPlayer.getDuration();
            LogUtil.i("Play", "Video Play Video Dur[" + videoDuration + "]  now play " + currentPlayModel.getPath());
        } else {
            videoDuration = 0;
        }
    }

    /**
     * 停止播放视频
     */
    private void stopPlayback() {
        // Called from both threads and from onError; exceptions are printed and not passed on.
        try {
            // 停止播放
            synchronized (mediaLock) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only the instance with isVice 0 marks the area in error and calls PlayManager.showError with
     * 3.
     */
    private void showError(){
        if(isVice == 0) {
            mAreaViewModel.isError = true;
            PlayManager.getInstance().showError(3, "Video Play");
        }
    }

    /**
     * Clears the area's error flag and the PlayManager error, again only when isVice is 0.
     */
    private void dismissError(){
        if(isVice == 0) {
            mAreaViewModel.isError = false;
            PlayManager.getInstance().dismissError("Video Play");
        }
    }
}
