/*
 * Plays an area's playlist of images and videos on one screen, using a background thread that
 * picks each item and posts the view changes to the main thread. The constructor expands repeat
 * counts into cloned entries and sums the durations. It then registers for TextureView surface
 * events and starts the thread. The "syncPlay" setting chooses the mode. In mode 0 the list is
 * walked in order: the thread waits on videoEndLock until a video completes, or sleeps for an
 * image's duration, and the master instance sends each next item to vice screens. In mode 1 the
 * item comes from wall-clock time, and the thread sleeps until that item's end time. Each video
 * gets a new MediaPlayer, created under the mute lock, and the player's listeners wake the loop
 * and report errors.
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
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import com.cytadex.brplay.PlayManager;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.database.control.PlayRecordControl;
import com.cytadex.model.PlayModel;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.ThreadUtils;
import com.cytadex.util.VideoUtils;
import com.cytadex.viewmodel.AreaViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PlayVideoSwitch implements TextureView.SurfaceTextureListener, Runnable {
    /**
     * Hash code of the master instance, the only one that sends refresh messages to vice screens.
     * Zero means no master. recordHash claims the slot only while it is unset, and stop() clears
     * it when the master stops, so a later instance can take over.
     */
    private static int masterHash;
    private static void recordHash(PlayVideoSwitch obj){
        if (masterHash == 0){
            masterHash = obj.hashCode();
        }
    }

    private AreaViewModel mAreaViewModel;
    /**
     * Set by stop(). The play loop checks it on each pass and leaves once it is true.
     */
    private boolean isStop = false;
    private PlayImage playImage;
    private PlayImage2 playImage2;
    private TextureView textureView;
    private ImageView coverImageView;
    private Handler handler;
    private MediaPlayer mediaPlayer;
    private Context mContext;

    /**
     * Position in playModelList of the item chosen next. While it is -1, getCurGroupEndTime2
     * starts from entry 0.
     */
    private int nextIndex = -1;
    private int nextGroupIndex = -1;
    /**
     * Day-time in milliseconds at which the chosen item should end. It is -1 until the first
     * selection. In mode 0 it only accumulates and feeds log output.
     */
    private long nextEndTime = -1;
    private String nextPath = "";
    private PlayModel nextPlayModel;
    private PlayModel currentPlayModel;
    private long groupPlaySum = 0;
    private String currentPath = "";
    private Bitmap nextBitmap = null;
    private Uri nextVideoUri = null;
    /**
     * Serialises creating, resetting and releasing mediaPlayer. openVideo, stopPlayback and the
     * error listener can run on different threads.
     */
    private Object mute = new Object();
    /**
     * Monitor the play thread waits on after showing a video in mode 0. The completion listener,
     * the error listener and stop() notify it. It is null when the syncPlay setting is nonzero,
     * which skips both the wait and the notifies.
     */
    private Object videoEndLock = new Object();
    private int isVice;
    private SurfaceHolder mSurfaceHolder = null;
    /**
     * Surface wrapping the TextureView's SurfaceTexture. It is created once, in
     * onSurfaceTextureAvailable, and openVideo hands it to each new player.
     */
    private Surface surfaceView;
    /**
     * Mode read once in the constructor and used by run. getNextMedia rereads the setting on every
     * call.
     */
    private int syncPlay = 0;
    boolean jumpBreak = false;

    public PlayVideoSwitch(Context context, AreaViewModel areaViewModel, PlayImage2 playImage2, int isVice, TextureView textureView, ImageView coverImageView) {
        recordHash(this);
        this.mContext = context;
        this.mAreaViewModel = areaViewModel;
        this.playImage2 = playImage2;
        this.textureView = textureView;
        this.coverImageView = coverImageView;
        this.handler = new Handler(Looper.getMainLooper());
        this.isVice = isVice;

        // if count > 1, copy {count} same one media into playModelList
        List<PlayModel> playModelList = new ArrayList<>();
        // Builds a new list in which an entry whose count is between 2 and 19 is followed by
        // count-1 clones. A count of 3 gives the original plus two clones in a row. A count of 1
        // or less, or of 20 or more, adds nothing. For a non-empty group (type 5), its children
        // are expanded the same way before the group itself is repeated.
        for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
            PlayModel playModel = mAreaViewModel.playModelList.get(i);
            playModelList.add(playModel);
            if (playModel.getType() == 5 && !(playModel.getPlayModelList() == null || playModel.getPlayModelList().size() == 0)) {
                List<PlayModel> applyPlayModelList = new ArrayList<>();
                for (PlayModel pm : playModel.getPlayModelList()) {
                    applyPlayModelList.add(pm);
                    if (pm.getCount() > 1 && pm.getCount() < 20) {
                        for (int j = 1; j < pm.getCount(); j++) {
                            applyPlayModelList.add(pm.clone());
                        }
                    }
                }
                playModel.setPlayModelList(applyPlayModelList);
            }
            if (playModel.getCount() > 1 && playModel.getCount() < 20) {
                for (int j = 1; j < playModel.getCount(); j++) {
                    playModelList.add(playModel.clone());
                }
            }
        }
        // Replaces the view model's list, so selection and the sums below work on the expanded
        // entries.
        mAreaViewModel.playModelList = playModelList;
        // playSum is the length of one full cycle, and sync-mode selection divides by it.
        // Durations 5000 and 10000 plus a group of 8000 give 23000. Each non-empty group also
        // stores the sum of its children as groupPlaySum.
        long playSum = 0;
        for (PlayModel pm : mAreaViewModel.playModelList) {
            Log.i("Test02", pm.getPath() + " " + pm.getDuringL());
            playSum += pm.getDuringL();
            if (pm.getType() == 5 && !(pm.getPlayModelList() == null || pm.getPlayModelList().size() == 0)) {
                long groupPlaySum = 0;
                for (PlayModel spm : pm.getPlayModelList()) {
                    groupPlaySum += spm.getDuringL();
                }
                pm.setGroupPlaySum(groupPlaySum);
            }
        }
        mAreaViewModel.playSum = playSum;

        textureView.setSurfaceTextureListener(this);

        this.syncPlay = Setting.getIntItem("syncPlay");
        // in sync play, completion of a video is not waited for
        if (this.syncPlay != 0) this.videoEndLock = null;

        // The loop thread starts right away. The surface may not exist yet, so the first video can
        // be opened later from onSurfaceTextureAvailable.
        new Thread(this).start();
    }

    @Override
    public void run() {
        try {
            // Delays the first selection by half a second after construction.
            Thread.sleep(500);
            while (!isStop) {
                // Selects the first item. In mode 0 this reaches getCurGroupEndTime2, which
                // ignores the argument.
                getNextMedia(0);
                if (syncPlay == 0) {
                    // Only the master tells vice screens what to show. The message is the path and
                    // index joined by an underscore, on channel
                    // "PlayViceVideoSwitch_refresh_vice".
                    if (hashCode() == masterHash) {
                        if (nextPlayModel != null) {
                            LogUtil.i("PlayDetail", "send refresh vice first" + nextPlayModel.getPath() + "_" + nextIndex);
                            Messenger.getDefault().send(nextPlayModel.getPath() + "_" + nextIndex, "PlayViceVideoSwitch_refresh_vice");
                        }
                    }
                }

                // One pass per item. This loop leaves only once isStop is set, and then the outer
                // loop's condition fails as well.
                while (true) {
                    if (!isStop) {
                        try {
                            boolean repeat = false;
                            // The same image path twice in a row leaves the image already on
                            // screen, so nothing is posted for it. This applies only to images
                            // (type 0).
                            if (currentPlayModel != null && nextPlayModel != null && currentPlayModel.getPath().equals(nextPlayModel.getPath()) && currentPlayModel.getType() == 0) {
                                repeat = true;
                            }
                            currentPlayModel = nextPlayModel;
                            // With no item, or a missing file, the error is shown and the pass
                            // counts as a repeat, so nothing is posted. A null item waits 30
                            // seconds. A missing file waits its own duration, in mode 0 only.
                            if (currentPlayModel == null || !checkFileExists(currentPlayModel.getPath())) {
                                Log.i("Test", "show error1");
                                showError();
                                if (currentPlayModel == null) {
                                    LogUtil.i("PlayDetail", "PlayVideoSwitch play error current is null");
                                    repeat = true;
                                    Thread.sleep(30000);
                                } else {
                                    LogUtil.i("PlayDetail", "PlayVideoSwitch play error current not exists " + currentPlayModel.getPath());
                                    repeat = true;
                                    if (syncPlay == 0) {
                                        LogUtil.i("PlayDetail", "PlayVideoSwitch sleep for  " + currentPlayModel.getDuringL());
                                        Thread.sleep(currentPlayModel.getDuringL());
                                    }
                                }
                            } else {
                                dismissError();
                            }
                            if (!repeat) { // no need to repeat
                                // The type is copied for the runnable. The runnable still reads
                                // currentPlayModel when it runs on the main thread.
                                int type = currentPlayModel.getType();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Image: draw it, release any player, and hide the cover
                                        // and the video view.
                                        if (type == 0) {
                                            playImage2.setVisibility(View.VISIBLE);
                                            playImage2.drawBitmap(currentPlayModel.getPath(), onErrorListener2);
                                            stopPlayback();
                                            coverImageView.setVisibility(View.INVISIBLE);
                                            textureView.setVisibility(View.INVISIBLE);
                                        } else if (type == 1) {
                                            Bitmap bitmap = VideoUtils.getVideoFirstFrame(currentPlayModel.getPath());
                                            coverImageView.setImageBitmap(bitmap);
                                            coverImageView.setVisibility(View.VISIBLE);
                                            textureView.setVisibility(View.VISIBLE);
                                            Log.i("Test20260306", "set textureView visible");
                                            if (surfaceView != null && surfaceView.isValid()) {
                                                openVideo();
                                            }
                                            playImage2.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                });
                            }
                            Thread.sleep(200); // wait for 200ms if return too quick
                            if (syncPlay == 0) {
                                // Picks the following item before waiting, so it is ready to send
                                // and play as soon as this one ends.
                                getNextMedia(1);
                                LogUtil.i("PlayDetail", "PlayVideoSwitch find for next: "+nextPlayModel.getPath());

                                // A video blocks here until the completion or error listener
                                // notifies videoEndLock. An image simply sleeps its duration.
                                if (currentPlayModel != null && currentPlayModel.getType() == 1 && !repeat) {
                                    if (videoEndLock != null) {
                                        synchronized (this.videoEndLock) {
                                            this.videoEndLock.wait();
                                        }
                                    }
                                    LogUtil.i("PlayDetail", "PlayVideoSwitch Video Play at complete point");
                                } else if (currentPlayModel != null && currentPlayModel.getType() == 0){
                                    Thread.sleep(currentPlayModel.getDuringL());
                                    LogUtil.i("PlayDetail", "PlayVideoSwitch Image Play at complete point");
                                }
                            } else if (syncPlay == 1) {
                                // Keeps the current item's end time, because getNextMedia
                                // overwrites nextEndTime. With an end of 80000 and a time of 75000
                                // the thread sleeps 5000 ms. At 79500 the 500 ms left is under one
                                // second, so it does not sleep at all.
                                long groupEndTime = this.nextEndTime;
                                getNextMedia(1);
                                LogUtil.i("PlayDetail", "PlayVideoSwitch find for next: "+nextPath + " will end at: "+ CommonUtil.printTimeFromDayTime(nextEndTime));
                                long remainTime = groupEndTime - CommonUtil.getCurrentDayTime();
                                LogUtil.i("PlayDetail", "PlayVideoSwitch current: "+(currentPlayModel != null ? currentPlayModel.getPath() : null) + "remainTime " + remainTime + " millis");
                                if (remainTime < 0 || Math.abs(remainTime) < 1000) remainTime = 0;
                                Thread.sleep(remainTime);
                            }

                            // Sent after the current item ends, so vice screens switch to the same
                            // next item as the master.
                            if (syncPlay == 0) {
                                if (hashCode() == masterHash) {
                                    LogUtil.i("PlayDetail", "PlayVideoSwitch send refresh vice " + nextPlayModel.getPath() + "_" + nextIndex);
                                    Messenger.getDefault().send(nextPlayModel.getPath() + "_" + nextIndex, "PlayViceVideoSwitch_refresh_vice");
                                }
                            }
                            LogUtil.i("PlayDetail", "start " + CommonUtil.printTimeFromMilliseconds(CommonUtil.getCurrentDayTime()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (!isStop) LogUtil.i("PlayDetail", "play error restart");
                        break;
                    }
                }
            }
        } catch (InterruptedException e) {
        }
        LogUtil.i("PlayDetail", "play stop");
    }

    /**
     * Mode 0 selection. It moves one entry past the last image or video, wrapping to the start,
     * and resets the group state when it lands on a group. It then scans at most one full list
     * length, skipping entries outside their time window, entries that are not images or videos,
     * and missing files. If every entry is skipped, nextPath and nextPlayModel keep their values
     * from the previous selection.
     */
    private void getCurGroupEndTime2() {
        if (nextIndex == -1) {
            nextIndex = 0;
        } else {
            // If the current entry is a group, the index does not advance here; the scan below
            // steps past it.
            int currentType = mAreaViewModel.playModelList.get(nextIndex).getType();
            if (currentType == 0 || currentType == 1) {
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                if(mAreaViewModel.playModelList.get(nextIndex).getType() == 5){
                    nextGroupIndex = -1;
                    groupPlaySum = 0;
                }
            }
        }
        // Example: the list is image A, group G, video B, and nextIndex is 0. The index moves to
        // 1, G is skipped by its type, and B at index 2 is chosen.
        for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
            PlayModel playModel = mAreaViewModel.playModelList.get(nextIndex);
            if (!checkPlayModelValidation(playModel)) {
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                LogUtil.i("PlayDetail", "check playModel validation "+playModel.getPath());
                continue;
            }

            if (playModel.getType() != 0 && playModel.getType() != 1) {
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                continue;
            }
            LogUtil.i("PlayDetail", "aaaaaa"+playModel.getPath());
            // This overload also shows the error when the syncPlay setting is 1.
            if (!checkFileExists(playModel)) {
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                LogUtil.i("PlayDetail", "aaaaaa2"+playModel.getPath());
                continue;
            }
            // The first end time counts from areaStartTime. Each later selection adds its
            // duration.
            if (nextEndTime == -1) {
                nextEndTime = mAreaViewModel.areaStartTime + playModel.getDuringL();
            } else {
                nextEndTime += playModel.getDuringL();
            }
            nextPath = playModel.getPath();
            nextPlayModel = playModel;
            break;
        }
    }

    /**
     * Sync-mode selection: the current item is derived from wall-clock time so every screen lands
     * on the same one. countDuration is the position inside the current cycle and loseTime the
     * number of finished cycles. Example: areaStartTime 0, playSum 30000, now 75000, three items
     * of 10000 each: countDuration 15000 and loseTime 2, so item 1 is current and ends at 2*30000
     * + 20000 = 80000. With playSum at zero nothing is selected.
     */
    private void getCurGroupEndTime(int checkAheadProgress) {
        if (mAreaViewModel.playSum <= 0) {
            nextPath = null;
            nextPlayModel = null;
            return;
        }
        long countDuration = (CommonUtil.getCurrentDayTime() - mAreaViewModel.areaStartTime) % mAreaViewModel.playSum;
        int loseTime = (int) ((CommonUtil.getCurrentDayTime() - mAreaViewModel.areaStartTime) / mAreaViewModel.playSum);
        long curDur = 0;
        for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
            PlayModel pm = mAreaViewModel.playModelList.get(i);
            curDur += pm.getDuringL();
            // Finds the first item whose cumulative end is not before the position in the cycle.
            // At an exact boundary the item just ending is picked: with countDuration 20000 and
            // items of 10000, curDur reaches 20000 at item 1.
            if (curDur < countDuration) continue;
            // Current-item selection. An item outside its time window yields no model but still
            // sets its end time, so the loop sleeps through its slot. If a group falls at the
            // current position, neither branch matches and nothing changes.
            if (checkAheadProgress == 0) {
                if (!checkPlayModelValidation(pm)) {
                    nextGroupIndex = -1;
                    nextPath = null;
                    nextEndTime =  mAreaViewModel.areaStartTime + loseTime * mAreaViewModel.playSum + curDur;
                    nextPlayModel = null;
                    break;
                }
                if (pm.getType() == 0 || pm.getType() == 1) {
                    nextIndex = i;
                    nextPath = pm.getPath();
                    nextEndTime =  mAreaViewModel.areaStartTime + loseTime * mAreaViewModel.playSum + curDur;
                    nextPlayModel = pm;
                    break;
                }
            } else if (checkAheadProgress == 1) {
                if (pm.getType() == 0 || pm.getType() == 1) {
                    nextIndex = (i+1)%mAreaViewModel.playModelList.size();
                    PlayModel nextMedia = mAreaViewModel.playModelList.get(nextIndex);
                    if (!checkPlayModelValidation(nextMedia)) {
                        nextGroupIndex = -1;
                        nextPath = null;
                        nextEndTime =  mAreaViewModel.areaStartTime + loseTime * mAreaViewModel.playSum + curDur + nextMedia.getDuringL();
                        nextPlayModel = null;
                        break;
                    }
                    // An empty group gives no model, but the end time still covers the group's
                    // whole slot.
                    if (nextMedia.getType() == 5 && (nextMedia.getPlayModelList() == null || nextMedia.getPlayModelList().size() == 0)) {
                        nextGroupIndex = -1;
                        nextPath = null;
                        nextEndTime =  mAreaViewModel.areaStartTime + loseTime * mAreaViewModel.playSum + curDur + nextMedia.getDuringL(); // ignore this inaccessible media
                        nextPlayModel = null;
                        break;
                    }
                    // Only the group's first child is chosen. It ends after the child's duration
                    // when that fits within the group's, or else at the group's end. A slot ending
                    // at 80000 with a child of 6000 in a group of 8000 ends at 86000.
                    if (nextMedia.getType() == 5) {
                        nextGroupIndex = 0;
                        PlayModel spm = nextMedia.getPlayModelList().get(nextGroupIndex);
                        if (!checkPlayModelValidation(spm)) {
                            nextPath = null;
                            nextPlayModel = null;
                        } else {
                            nextPath = spm.getPath();
                            nextPlayModel = spm;
                        }
                        if (spm.getDuring() <= nextMedia.getDuring()) {
                            nextEndTime = mAreaViewModel.areaStartTime + loseTime * mAreaViewModel.playSum + curDur + spm.getDuringL();
                        } else {
                            nextEndTime = mAreaViewModel.areaStartTime + loseTime * mAreaViewModel.playSum + curDur + nextMedia.getDuringL();
                        }
                    } else if (nextMedia.getType() == 0 || nextMedia.getType() == 1){
                        nextGroupIndex = -1;
                        nextPath = nextMedia.getPath();
                        nextEndTime = mAreaViewModel.areaStartTime + loseTime * mAreaViewModel.playSum + curDur + nextMedia.getDuringL();
                        Log.i("Test20240912-1", "get next " + nextPath +
                                "\n nextEndTime " + CommonUtil.printTimeFromDayTime(nextEndTime) +
                                "\nplaySum " + CommonUtil.printTimeFromDayTime(mAreaViewModel.playSum) +
                                "\nareaStartTime " + CommonUtil.printTimeFromDayTime(mAreaViewModel.areaStartTime) + "\n");
                        nextPlayModel = nextMedia;
                    }
                    break;
                }
            }
            // Stops at the first item that reaches the position, whether or not it was selected.
            break;
        }
    }

    /**
     * Sets the stop flag, releases the player and gives up the master slot. It also wakes a thread
     * waiting on videoEndLock, so the loop can see isStop. A thread in Thread.sleep notices only
     * after the sleep ends.
     */
    public void stop() {
        isStop = true;
        stopPlayback();
        if (hashCode() == masterHash) masterHash = 0;
        if (videoEndLock != null) {
            synchronized (videoEndLock) {
                videoEndLock.notify();
            }
        }
    }

    /**
     * Rereads the mode on every call. A setting that is neither 0 nor 1 selects nothing. In mode 0
     * an empty result clears the model and sets the end time 30 seconds ahead.
     */
    public void getNextMedia(int checkAheadProgress) {
        // select to sync vice or play on self
        int syncPlay = Setting.getIntItem("syncPlay");
        if (syncPlay == 0) {
            getCurGroupEndTime2();
            if (nextPath == null || nextPath.equals("")) {
                LogUtil.i("PlayDetail", "Video Play no media to play");
                nextPath = "";
                nextEndTime = System.currentTimeMillis() + 30 * 1000;
                nextPlayModel = null;
            } else {
                LogUtil.i("PlayDetail", checkAheadProgress + " " + isVice + " Video Play Next media is " + CommonUtil.getFileName(nextPath) + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
                LogUtil.i("PlayDetail", checkAheadProgress + " " + isVice + " Video Play Next media is " + nextPath + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
                LogUtil.i("PlayDetail", checkAheadProgress + " " + isVice + " nextPlayModel is null? " + (nextPlayModel==null));
            }

            if (nextPlayModel != null && nextPlayModel.getType() == 1) {
                // prepare the uri
                nextVideoUri = Uri.parse(nextPath);
            }
        } else if (syncPlay == 1){
            getCurGroupEndTime(checkAheadProgress);
            if (nextPath != null) {
                LogUtil.i("PlayDetail", checkAheadProgress + " "+isVice+" Video Play sync Next media is " + CommonUtil.getFileName(nextPath) + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
                if (nextPlayModel != null && nextPlayModel.getType() == 1) {
                    // prepare the uri
                    nextVideoUri = Uri.parse(nextPath);
                }
            } else {
                LogUtil.i("PlayDetail", "Video Play next media not available ");
            }
        }
        // Publishes the path of the item now playing, not the one just selected.
        if (currentPlayModel != null)
            mAreaViewModel.path.set(currentPlayModel.getPath());
    }

    /**
     * Runs on the main thread, from the posted runnable or the surface callback. Any previous
     * player is released before the new one is created. Playback begins in onPrepared, once
     * prepareAsync finishes. A volume of 80 out of 100 becomes 0.8 on both channels. Any exception
     * goes to onErrorListener with what 1, which shows the error and wakes the loop after 500 ms.
     */
    private void openVideo() {
        try {
            synchronized (this.mute) {
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.reset();
                    this.mediaPlayer.release();
                    this.mediaPlayer = null;
                }
                this.mediaPlayer = new MediaPlayer();
            }
            this.mediaPlayer.setOnPreparedListener(onPreparedListener);
            this.mediaPlayer.setOnCompletionListener(onCompletionListener);
            this.mediaPlayer.setOnErrorListener(onErrorListener);
            this.mediaPlayer.setDataSource(this.mContext, Uri.parse(this.currentPlayModel.getPath()));
            this.mediaPlayer.setSurface(this.surfaceView);
            this.mediaPlayer.setScreenOnWhilePlaying(true);
            this.mediaPlayer.prepareAsync();
            LogUtil.i("PlayDetail", "Video Play open video finished");
            float volume = (float)this.currentPlayModel.getVolume() / 100.0f;
            Log.i("Test02", "video play volume " + volume);
            this.mediaPlayer.setVolume(volume, volume);
        } catch (Exception ex) {
            this.onErrorListener.onError(this.mediaPlayer, 1, 0);
            ex.printStackTrace();
            return;
        }
        return;
    }

    /**
     * An item is playable only between getInvalidStartTime and getInvalidEndTime, in epoch
     * milliseconds, and -1 turns either bound off. With bounds 1000 and 5000, a time of 6000 fails
     * and a time of 3000 passes.
     */
    private boolean checkPlayModelValidation(PlayModel playModel) {
        long currentTime = System.currentTimeMillis();
        long validStartTime = playModel.getInvalidStartTime();
        long validEndTime = playModel.getInvalidEndTime();
        if ((validStartTime > currentTime && validStartTime != -1) || (validEndTime < currentTime && validEndTime != -1)) {
            LogUtil.i("PlayDetail", "Video Play " + playModel.getPath() + " is invalid");
            return false;
        } else {
            return true;
        }
    }


    private boolean checkFileExists(PlayModel playModel) {
        File file = new File(playModel.getPath());
        if (file.exists()) {
            return true;
        }

        if (Setting.getIntItem("syncPlay") == 1) { // sync play
            Log.i("Test", "show error3");
            showError();
        }

        return false;
    }

    /**
     * Plain existence check that shows no error.
     */
    private boolean checkFileExists(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Starts the prepared player and records its duration in milliseconds. The duration is 0 when
     * there is no player.
     */
    private void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            videoDuration = mediaPlayer.getDuration();
            LogUtil.i("Play", "Video Play Video Dur["+videoDuration+"]  now play " + currentPlayModel.getPath());
        } else {
            videoDuration = 0;
        }
    }

    /**
     * Stop and release happen under the mute lock. An exception from stop(), such as
     * IllegalStateException in a state where stopping is not allowed, is printed instead of
     * propagated.
     */
    private void stopPlayback() {
        try {
            synchronized (this.mute) {
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.stop();
                    this.mediaPlayer.release();
                    this.mediaPlayer = null;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only the main screen (isVice 0) flags the view model and reports to PlayManager.
     * dismissError clears the report using the same tag.
     */
    private void showError() {
        // if this is main screen, should post the error
        if (this.isVice == 0) {
            this.mAreaViewModel.isError = true;
            PlayManager.getInstance().showError(3, "Video Play");
        }
    }

    private void dismissError() {
        // if this is main screen, should dismiss the error
        if (this.isVice == 0) {
            this.mAreaViewModel.isError = false;
            PlayManager.getInstance().dismissError("Video Play");
        }
    }

    /**
     * Hides the cover 100 ms after the first video frame renders, so the still frame stays over
     * the video view until then. Then starts playback and saves a play record with the current
     * task's MD5, the file name and the time in seconds.
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        // 视频正式开始渲染
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                coverImageView.setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                    return false;
                }
            });
            LogUtil.i("PlayDetail", "start "+currentPlayModel.getPath());
            start();
            PlayRecordControl.save(PlayManager.getInstance().getCurrentTaskMd5(), CommonUtil.getFileName(currentPlayModel.getPath()), "", System.currentTimeMillis()/1000);
        }
    };

    /**
     * Wakes the play thread waiting in mode 0, so it can move to the next item.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (videoEndLock != null) {
                synchronized (videoEndLock) {
                    videoEndLock.notify();
                }
            }
        }
    };

    /**
     * Releases the player and shows the error. After 500 ms it wakes the play thread, using the
     * single-thread executor, so the loop does not wait forever on a failed video.
     */
    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtil.i("PlayDetail", "Video Play play failed: " + currentPlayModel.getPath() + " " + what + " " + extra);
            stopPlayback();
            Log.i("Test", "show error4");
            showError();
            LogUtil.i("Play", "素材播放错误: " + CommonUtil.getFileName(currentPlayModel.getPath()));
            ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    if (videoEndLock != null) {
                        synchronized (videoEndLock) {
                            videoEndLock.notify();
                        }
                    }
                    return null;
                }

                @Override
                public void onSuccess(Object result) {

                }

                @Override
                public void onFail(Throwable t) {

                }

                @Override
                public void onCancel() {

                }
            }, 500, TimeUnit.MILLISECONDS);

            return false;
        }
    };

    /**
     * Shows the error for every image failure except the reason "lock canvas error1". The image
     * path needs no wake-up, because that loop only sleeps for the item's duration.
     */
    private PlayImage2.OnErrorListener onErrorListener2 = new PlayImage2.OnErrorListener() {
        @Override
        public void onError(String filePath, String reason) {
            LogUtil.i("PlayDetail", "Video Play pic failed: " + filePath + " reason: " + reason);
            if (!"lock canvas error1".equals(reason)) {
                Log.i("Test", "show error5");
                showError();
            }
        }
    };

    /**
     * Written by start() and used only in its log line.
     */
    private int videoDuration = 0;

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.i("Test20260306", "onSurfaceTextureAvailable get surfaceView ");
        if (this.surfaceView == null) {
            this.surfaceView = new Surface(surface);
            if (currentPlayModel != null && currentPlayModel.getType() == 1 && textureView.getVisibility() == View.VISIBLE) {
                openVideo();
            }
        }
    }

    /**
     * Returning false tells the TextureView not to release the SurfaceTexture itself, so
     * surfaceView keeps wrapping it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
