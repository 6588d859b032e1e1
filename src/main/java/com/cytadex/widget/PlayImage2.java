/*
 * Shows still images for one display area on a TextureView, in a mode fixed at construction:
 * usedFor 0 runs a background thread that cycles through the area's playlist of single images
 * (type 0) and groups (type 5), usedFor 2 draws the area's background image once when the surface
 * appears, and usedFor 1 only changes the log tag. For mode 0 the constructor expands the playlist
 * by play counts and totals its durations. The thread calls getNextImage, which fills the shared
 * next* fields either by stepping through the list (syncPlay 0) or by locating the wall-clock
 * position in the cycle (syncPlay 1). It then draws that item with drawBitmap and sleeps until the
 * item's end time. Errors reach PlayManager only when the tag is "Image Play".
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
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
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图像
 */
public class PlayImage2 extends TextureView implements TextureView.SurfaceTextureListener, Runnable {

    private String bgImgPath;
    /**
     * Mode chosen in the constructor: 0 plays the playlist on a thread, 2 draws
     * mAreaViewModel.bgImgPath once per surface, 1 only sets the tag to "Video Play" and starts
     * nothing when the surface appears.
     */
    private int usedFor;
    /**
     * Reused for every draw; imageTransScaleIn resets both paint and matrix before use, so no
     * earlier scale carries over.
     */
    private Paint paint = new Paint();
    private Matrix matrix = new Matrix();
    private AreaViewModel mAreaViewModel;
    /**
     * Position in playModelList of the item last chosen; -1 means nothing has been chosen yet, so
     * sequential selection starts at index 0.
     */
    private int nextIndex = -1;
    private Bitmap nextBitmap = null;
    //当前绘制的bitmap的结束时间
    private long nextEndTime = -1l;
    /**
     * Path of the chosen material, or null when the chosen slot has nothing to show; sequential
     * mode replaces null with the text "null" and a 30 second end time.
     */
    private String nextPath = null;
    /**
     * Index inside the current group's sub-list; -1 means the group has not started, so the next
     * pick begins at its first sub-item.
     */
    private int nextGroupIndex = -1;
    private long subGroupTotal = 0;
    //当前组已累计的播放时间
    private long groupPlaySum = 0;


    /**
     * Volatile because the UI thread writes it (surface callbacks, stop()) while the play thread
     * reads it in its loop conditions.
     */
    private volatile boolean isStop = false;
    /**
     * The play loop runs only while this still refers to its own thread, so clearing it ends an
     * old thread even if a new surface starts a new one.
     */
    private volatile Thread playThread;
    private String TAG = "Image Play";
    private int markErrorIndex = -1;
    int resultType = -1;
    /**
     * Set when the sub-item just chosen fills or overruns the group's slot, telling the next
     * sequential call to move past the group instead of taking another sub-item.
     */
    boolean jumpBreak = false;
    private int lockErrCount = 0;
    private int result = 0;
    private boolean isError = false;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Holds the locked canvas so the catch block in drawBitmap can still unlock and post it after
     * a drawing exception.
     */
    private Canvas mCanvas;

    /**
     * Item chosen by the last selection; run() copies it to currentPlayModel before drawing, and
     * null means show the error state.
     */
    private PlayModel nextPlayModel;

    private boolean isDrawSuccess = true;

    /**
     * Decode options shared by every getBitmap call; getBitmap sets all of its fields again each
     * time.
     */
    private BitmapFactory.Options opt = new BitmapFactory.Options();

    /**
     * Layout constructor: it sets no area model, no rect and no surface listener, so nothing is
     * ever drawn through it.
     */
    public PlayImage2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Destination rectangle from the area's w and h; every image is stretched to exactly this
     * size.
     */
    private Rect rect;

    /**
     * The area model is kept by reference, and for mode 0 its playModelList, playSum and group
     * sums are rewritten here before any playback starts.
     */
    public PlayImage2(Context context, AreaViewModel areaViewModel, int usedFor) {
        super(context);
        mAreaViewModel = areaViewModel;
        this.usedFor = usedFor;
        // Expansion happens only for the playlist mode; the other modes use the area model as
        // given.
        if (usedFor == 0) {
            //按播放次数展开列表，组内素材同样按播放次数展开
            List<PlayModel> tempList = new ArrayList<>();
            for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
                PlayModel playModel = mAreaViewModel.playModelList.get(i);
                tempList.add(playModel);
                // Type 5 is a group whose sub-items share one slot; its sub-list is expanded by
                // each sub-item's own count before the group itself is repeated.
                if (playModel.getType() == 5 && playModel.getPlayModelList() != null && playModel.getPlayModelList().size() != 0) {
                    List<PlayModel> tempPlayModels = new ArrayList<>();
                    for (PlayModel innerPlayModel : playModel.getPlayModelList()) {
                        tempPlayModels.add(innerPlayModel);
                        // A count from 2 to 19 adds count minus one clones right after the item,
                        // so it plays count times in a row; a count of 1, or 20 and above, keeps a
                        // single copy. Example: count 3 gives the original plus 2 clones.
                        if (innerPlayModel.getCount() > 1 && innerPlayModel.getCount() < 20) {
                            for (int j = 1; j < innerPlayModel.getCount(); j++) {
                                tempPlayModels.add(innerPlayModel.clone());
                            }
                        }
                    }
                    // The expanded sub-list replaces the group's own list in place, since groups
                    // are shared with the area model.
                    playModel.setPlayModelList(tempPlayModels);
                }
                //增加播放次数
                if (playModel.getCount() > 1 && playModel.getCount() < 20) {
                    for (int j = 1; j < playModel.getCount(); j++) {
                        tempList.add(playModel.clone());
                    }
                }
            }
            mAreaViewModel.playModelList = tempList;
            //计算播放总时长
            long playSum = 0;
            for (PlayModel playModel : mAreaViewModel.playModelList) {
                playSum += playModel.getDuringL();
                //计算组的播放总时间
                if (playModel.getType() == 5 && playModel.getPlayModelList() != null && playModel.getPlayModelList().size() != 0) {
                    // The sum of a group's sub-item durations is stored on the group so sync mode
                    // can find the position inside it without adding it up again.
                    long groupPlaySum = 0;
                    for (PlayModel playModel1 : playModel.getPlayModelList()) {
                        groupPlaySum += playModel1.getDuringL();
                    }
                    playModel.setGroupPlaySum(groupPlaySum);
                }
            }
            mAreaViewModel.playSum = playSum;
        } else if (usedFor == 1) {
            TAG = "Video Play";
        } else if (usedFor == 2) {
            TAG = "BackgroundPic Play";
        }
        // Integer.parseInt throws NumberFormatException if the area's w or h is not a plain
        // integer, so the constructor fails before the listener is registered.
        rect = new Rect(0, 0, Integer.parseInt(mAreaViewModel.w), Integer.parseInt(mAreaViewModel.h));
        // Playback begins only from onSurfaceTextureAvailable, once the TextureView has a surface
        // to draw into.
        this.setSurfaceTextureListener(this);
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogUtil.i("PlayDetail", TAG + " image surfaceCreated");
        // Cleared again so a surface that comes back after being destroyed restarts playback.
        isStop = false;
        if(usedFor == 0){
            // A fresh thread is created on every surface; any earlier one has already been told to
            // stop by onSurfaceTextureDestroyed.
            playThread = new Thread(this);
            playThread.start();
        } else if (usedFor == 2){
            // The background is drawn once; nothing redraws it on size changes, and a null path
            // leaves the surface as it is.
            if(mAreaViewModel.bgImgPath != null){
                drawBitmap(mAreaViewModel.bgImgPath, onErrorListener1);
            }
        }

    }

    /**
     * Callback for draw failures, given the path that failed and a short reason text.
     */
    public interface OnErrorListener {
        void onError(String videoPath, String info);
    }


    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // This stops the play loop. Returning true tells TextureView to release the
        // SurfaceTexture itself.
        isStop = true;
        // playThread is cleared before the interrupt so that the woken thread fails its loop
        // condition and exits rather than continuing.
        Thread oldThread = playThread;
        playThread = null;
        if (oldThread != null) {
            oldThread.interrupt();
        }
        LogUtil.i("PlayDetail", "Subtitle Play surfaceDestroyed");
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Picks the item after the current one according to the syncPlay setting; calcType matters
     * only in sync mode, where 0 picks the item covering the present moment and 1 the item after
     * it. Any other syncPlay value leaves the next* fields untouched.
     */
    public void getNextImage(int calcType) {

        // The setting is read on every call, so a change takes effect at the next selection.
        int syncPlay = Setting.getIntItem("syncPlay");
        if (syncPlay == 0) {
            getCurGroupEndTime2();
            if (nextPath != null)
                LogUtil.i("PlayDetail", TAG + " Next image is " + CommonUtil.getFileName(nextPath) + " will end at "
                        + CommonUtil.printTimeFromDayTime(nextEndTime));
            else {
                LogUtil.i("PlayDetail", TAG + " no image to play");
                // With nothing playable, the literal text "null" and an end 30 seconds from now
                // keep the loop waiting; nextPlayModel is null, so run() shows the error state for
                // that interval.
                nextPath = "null";
                nextEndTime = CommonUtil.getCurrentDayTime() + 30000L;
                nextPlayModel = null;
            }
        } else if (syncPlay == 1) {
            //获取下一个要播放的bitmap
            getCurGroupEndTime(calcType);
            if (nextPath != null)
                LogUtil.i("PlayDetail", TAG + " sync Next image is " + CommonUtil.getFileName(nextPath) + " will end at "
                        + CommonUtil.printTimeFromDayTime(nextEndTime));
            else {
                LogUtil.i("PlayDetail", TAG + " next image not available ");
                nextPlayModel = null;
            }
        }

        // currentPlayModel is the item being shown (run() sets it before asking for the next one),
        // and its path is published to the area model for observers.
        if (currentPlayModel != null) {
            mAreaViewModel.path.set(currentPlayModel.getPath());
        }

    }

    private PlayModel currentPlayModel;

    /**
     * Sequential selection: first steps nextIndex on from the last pick (a single image always
     * advances; a group stays put unless jumpBreak is set), then scans at most one full lap for a
     * playable item. The end time is chained from the previous pick rather than read from the
     * clock.
     */
    private void getCurGroupEndTime2() {
        if (nextIndex == -1) {
            nextIndex = 0;
        } else {
            int type = mAreaViewModel.playModelList.get(nextIndex).getType();
            if (type == 0) {
                // Entering a group resets its sub-index and used time so it starts at its first
                // sub-item.
                nextIndex = (nextIndex + 1) % (mAreaViewModel.playModelList.size());
                if (mAreaViewModel.playModelList.get(nextIndex).getType() == 5) {
                    this.nextGroupIndex = -1;
                    groupPlaySum = 0;
                }
            } else if (type == 5) {
                // Without jumpBreak the index stays on the group, and the scan below takes its
                // next sub-item.
                if (jumpBreak) {
                    nextIndex = (nextIndex + 1) % (mAreaViewModel.playModelList.size());
                    this.nextGroupIndex = -1;
                    groupPlaySum = 0;
                    jumpBreak = false;
                }
            }
        }

        // At most one pass over the list; if every item is out of date, missing or of another
        // type, nextPath and nextPlayModel keep their previous values.
        for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
            PlayModel playModel = mAreaViewModel.playModelList.get(nextIndex);
            if(!checkPlayModelValidation(playModel)){
                nextIndex = (nextIndex + 1) % (mAreaViewModel.playModelList.size());
                continue;
            }
            if (playModel.getType() == 0) {
                if (checkFileExists(playModel)) {
                    // The first pick ends at areaStartTime plus its duration, and later picks add
                    // to the previous end, so end times follow each other without gaps. Example:
                    // start T and durations 10 s then 5 s give T+10 s and then T+15 s.
                    if (this.nextEndTime == -1l) {
                        this.nextEndTime = mAreaViewModel.areaStartTime + playModel.getDuringL();
                    } else {
                        this.nextEndTime += playModel.getDuringL();
                    }
                    nextPath = playModel.getPath();
                    this.nextPlayModel = playModel;
                    break;
                } else {
                    // A missing file skips to the next item; the PlayModel overload of
                    // checkFileExists may also raise the error state.
                    nextIndex = (nextIndex + 1) % (mAreaViewModel.playModelList.size());
                    continue;
                }
            } else if (playModel.getType() == 5) {
                // An empty group has nothing to show and is skipped.
                if(playModel.getPlayModelList() == null || playModel.getPlayModelList().size() == 0){
                    nextIndex = (nextIndex + 1) % (mAreaViewModel.playModelList.size());
                    continue;
                }
                // First visit starts at sub-item 0; later visits advance one place and wrap around
                // the sub-list.
                if (this.nextGroupIndex == -1) {
                    this.nextGroupIndex = 0;
                } else {
                    nextGroupIndex++;
                    nextGroupIndex %= playModel.getPlayModelList().size();
                }
                //为false时跳到下一个播放项
                boolean isNextPath = true;
                // The group's own slot length caps the total time its sub-items may use on this
                // visit.
                long sectionDuring = playModel.getDuringL();
                // Tries each sub-item at most once, wrapping from the current sub-index.
                for (int j = 0; j < playModel.getPlayModelList().size(); j++) {
                    PlayModel playModel1 = playModel.getPlayModelList().get(nextGroupIndex);
                    //如果播放素材不在有效期内，直接跳过
                    if(!checkPlayModelValidation(playModel1)){
                        this.nextGroupIndex = (this.nextGroupIndex + 1) % (playModel.getPlayModelList().size());
                        continue;
                    }
                    // The candidate's duration is counted before the file check, so a missing file
                    // still uses up part of the slot. The total then selects one of three cases:
                    // below the slot, equal to it, or past it.
                    groupPlaySum += playModel1.getDuringL();
                    // Still inside the slot: the sub-item plays its full duration and the group
                    // continues on the next call.
                    if (groupPlaySum < sectionDuring) {
                        if (checkFileExists(playModel1)) {
                            if (this.nextEndTime == -1l) {
                                this.nextEndTime = mAreaViewModel.areaStartTime + playModel1.getDuringL();
                            } else {
                                this.nextEndTime += playModel1.getDuringL();
                            }
                            nextPath = playModel1.getPath();
                            this.nextPlayModel = playModel1;
                            jumpBreak = false;
                            isNextPath = true;
                            break;
                        } else {
                            jumpBreak = false;
                            this.nextGroupIndex = (this.nextGroupIndex + 1) % (playModel.getPlayModelList().size());
                            isNextPath = false;
                            continue;
                        }
                    } else if (groupPlaySum == sectionDuring) {
                        // Reset before the file check, so the group ends here whether or not this
                        // sub-item exists.
                        groupPlaySum = 0;
                        if (checkFileExists(playModel1)) {
                            if (this.nextEndTime == -1l) {
                                this.nextEndTime = mAreaViewModel.areaStartTime + playModel1.getDuringL();
                            } else {
                                this.nextEndTime += playModel1.getDuringL();
                            }
                            nextPath = playModel1.getPath();
                            this.nextPlayModel = playModel1;
                            jumpBreak = true;
                            isNextPath = true;
                            break;
                        } else {
                            jumpBreak = false;
                            isNextPath = false;
                            break;
                        }
                    } else {
                        // Overruns the slot: only the part that remains is used. Example: slot 30
                        // s, 20 s already used and a 15 s sub-item give groupPlaySum 35, so the
                        // end grows by 30 - 35 + 15 = 10 s.
                        long usedSum = groupPlaySum;
                        groupPlaySum = 0;
                        if (checkFileExists(playModel1)) {
                            if (this.nextEndTime == -1l) {
                                this.nextEndTime = mAreaViewModel.areaStartTime + sectionDuring
                                        - (usedSum) + playModel1.getDuringL();
                            } else {
                                this.nextEndTime += sectionDuring
                                        - (usedSum) + playModel1.getDuringL();
                            }
                            nextPath = playModel1.getPath();
                            this.nextPlayModel = playModel1;
                            jumpBreak = true;
                            isNextPath = true;
                            break;

                        } else {
                            jumpBreak = false;
                            isNextPath = false;
                            break;
                        }
                    }
                }
                // A missing sub-item file abandons the group; the outer scan continues with the
                // next top-level item, with the group state reset.
                if (!isNextPath) {
                    nextIndex = (nextIndex + 1) % (mAreaViewModel.playModelList.size());
                    this.nextGroupIndex = -1;
                    groupPlaySum = 0;
                } else {
                    break;
                }
            } else {
                // Items of any type other than 0 or 5 are skipped.
                nextIndex = (nextIndex + 1) % (mAreaViewModel.playModelList.size());
                continue;
            }
        }


    }

    /**
     * Clock-based selection: the present position in the repeating cycle decides which item is
     * playing, so separate players that share areaStartTime and playlist land on the same item.
     * Mode 0 returns the item covering now; mode 1 returns the item after it, ending one duration
     * later.
     */
    private void getCurGroupEndTime(int mode) {

        //本次播放的开始时间到显示区域初始化时间一共经过了多少时间（使用循环取余）
        long calculateStartTime = ((CommonUtil.getCurrentDayTime() - mAreaViewModel.areaStartTime) % mAreaViewModel.playSum);
        //本次播放的开始时间已经走过的周期数
        int count = (int) ((CommonUtil.getCurrentDayTime() - mAreaViewModel.areaStartTime) / mAreaViewModel.playSum);

        long temSum = 0;
        // Running totals of durations; the first item whose total reaches the offset is the one
        // playing now. Example: durations 20, 30 and 10 s with an offset of 25 s select the second
        // item, ending at areaStartTime + 2 * 60 + 50 s.
        for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
            PlayModel playModel = mAreaViewModel.playModelList.get(i);
            temSum += playModel.getDuringL();
            if (temSum < calculateStartTime) {
                continue;
            } else {
                if (mode == 0) {
                    // An out-of-date item still owns its slot: nothing is shown until the slot
                    // ends.
                    if (!checkPlayModelValidation(playModel)) {
                        nextGroupIndex = -1;
                        nextPath = null;
                        nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                temSum;
                        nextPlayModel = null;
                    } else {
                        if (playModel.getType() == 5 &&
                                (playModel.getPlayModelList() == null || playModel.getPlayModelList().size() == 0)) {
                            nextGroupIndex = -1;
                            nextPath = null;
                            nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                    temSum;
                            nextPlayModel = null;
                        } else {
                            if (playModel.getType() == 5) {
                                // The group's slot runs from subStartTime to subEndTime, and the
                                // sub-items repeat inside it, measured from the slot start.
                                long subStartTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                        temSum - playModel.getDuringL();
                                //本组的结束时间
                                long subEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                        temSum;
                                // Uses the total stored by the constructor, or computes and stores
                                // it here if it is 0; it must be nonzero for the division below.
                                long subPlaySum = playModel.getGroupPlaySum();
                                if (subPlaySum == 0) {
                                    for (int m = 0; m < playModel.getPlayModelList().size(); m++) {
                                        PlayModel subPlayModel = playModel.getPlayModelList().get(m);
                                        subPlaySum += subPlayModel.getDuringL();
                                    }
                                    playModel.setGroupPlaySum(subPlaySum);
                                }
                                // Example: slot start S and sub-items of 10 s each (total 20 s) at
                                // S+25 s give an offset of 5 s and subCount 1, so sub-item 0 is
                                // chosen and ends at S+30 s.
                                long subCalculateStartTime = (CommonUtil.getCurrentDayTime() - subStartTime) % subPlaySum;
                                //本次播放的开始时间已经走过的周期数
                                int subCount = (int) ((CommonUtil.getCurrentDayTime() - subStartTime) / subPlaySum);

                                long subTem = 0;
                                for (int m = 0; m < playModel.getPlayModelList().size(); m++) {
                                    PlayModel playModel1 = playModel.getPlayModelList().get(m);
                                    subTem += playModel1.getDuringL();
                                    if (subTem < subCalculateStartTime) {
                                        continue;
                                    } else {
                                        //子素材的结束时间不超过本组的结束时间
                                        long itemEndTime = subStartTime + subPlaySum * subCount +
                                                subTem;
                                        // A sub-item never runs past its group's slot; its end is
                                        // cut to the slot end.
                                        if (itemEndTime > subEndTime) {
                                            itemEndTime = subEndTime;
                                        }
                                        nextEndTime = itemEndTime;
                                        if (!checkPlayModelValidation(playModel1)) {
                                            nextGroupIndex = -1;
                                            nextPath = null;
                                            nextPlayModel = null;
                                        } else {
                                            nextGroupIndex = m;
                                            nextPath = playModel1.getPath();
                                            nextPlayModel = playModel1;
                                        }
                                        break;
                                    }
                                }
                                // Leaves the outer scan once the group has been handled.
                                break;
                            } else if (playModel.getType() == 0) {
                                nextIndex = i;
                                nextPath = playModel.getPath();
                                //根据已经跑过周期数和已经占用过播放时间，计算当前播放模块更新UI是绘制到的bitmap 的结束播放的时间
                                nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                        temSum;
                                nextPlayModel = playModel;
                            }
                            // Also reached for a valid item of another type, which leaves the
                            // next* fields unchanged.
                            break;
                        }
                    }
                }else if(mode == 1){
                    // A current group that is out of date or empty hands over at once to the next
                    // top-level item.
                    if (playModel.getType() == 5 &&
                            (!checkPlayModelValidation(playModel) || playModel.getPlayModelList() == null
                                    || playModel.getPlayModelList().size() == 0)) {
                        nextIndex = (i + 1) % mAreaViewModel.playModelList.size();
                        playModel = mAreaViewModel.playModelList.get(nextIndex);
                        if(!checkPlayModelValidation(playModel)){
                            nextGroupIndex = -1;
                            nextPath = null;
                            nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                    temSum + playModel.getDuringL();
                            nextPlayModel = null;
                        } else {
                            if (playModel.getType() == 5 &&
                                    (playModel.getPlayModelList() == null || playModel.getPlayModelList().size() == 0)) {
                                nextGroupIndex = -1;
                                nextPath = null;
                                nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                        temSum + playModel.getDuringL();
                                nextPlayModel = null;
                            }else if (playModel.getType() == 5) {
                                nextGroupIndex = 0;
                                PlayModel playModel1 = playModel.getPlayModelList().get(nextGroupIndex);
                                if(!checkPlayModelValidation(playModel1)){
                                    nextPath = null;
                                    nextPlayModel = null;
                                } else {
                                    nextPath = playModel1.getPath();
                                    nextPlayModel = playModel1;
                                }
                                // A group entered from outside starts at sub-item 0, which ends
                                // after its own duration or after the group's slot, whichever is
                                // shorter by getDuring. Example: a 10 s sub-item in a 30 s group
                                // ends 10 s into the slot.
                                if(playModel1.getDuring() <= playModel.getDuring()){
                                    nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                            temSum + playModel1.getDuringL();
                                } else {
                                    nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                            temSum + playModel.getDuringL();
                                }
                            } else if (playModel.getType() == 0) {
                                nextGroupIndex = -1;
                                nextPath = playModel.getPath();
                                nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                        temSum + playModel.getDuringL();
                                nextPlayModel = playModel;
                            }
                            break;
                        }
                        break;
                    }
                    // Inside a valid group, find the sub-item playing now and take the one after
                    // it, wrapping to sub-item 0.
                    if (playModel.getType() == 5) {
                        long subStartTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                temSum - playModel.getDuringL();
                        //本组的结束时间
                        long subEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                temSum;
                        long subPlaySum = playModel.getGroupPlaySum();
                        if (subPlaySum == 0) {
                            for (int m = 0; m < playModel.getPlayModelList().size(); m++) {
                                PlayModel subPlayModel = playModel.getPlayModelList().get(m);
                                subPlaySum += subPlayModel.getDuringL();
                            }
                            playModel.setGroupPlaySum(subPlaySum);
                        }
                        long subCalculateStartTime = (CommonUtil.getCurrentDayTime() - subStartTime) % subPlaySum;
                        //本次播放的开始时间已经走过的周期数
                        int subCount = (int) ((CommonUtil.getCurrentDayTime() - subStartTime) / subPlaySum);

                        long subTem = 0;
                        for (int m = 0; m < playModel.getPlayModelList().size(); m++) {
                            PlayModel playModel1 = playModel.getPlayModelList().get(m);
                            subTem += playModel1.getDuringL();
                            if (subTem < subCalculateStartTime) {
                                continue;
                            } else {
                                int nextSubIndex = (m + 1) % playModel.getPlayModelList().size();
                                PlayModel playModel2 = playModel.getPlayModelList().get(nextSubIndex);
                                //当前子素材的结束时间
                                long currentSubEndTime = subStartTime + subPlaySum * subCount +
                                        subTem;
                                //下个子素材的结束时间
                                long nextSubEndTime = playModel2.getDuringL() + currentSubEndTime;
                                // The next sub-item is taken only while the current one ends
                                // before the slot does. Example: slot S to S+30 s with 10 s
                                // sub-items: at S+5 s the current sub-item ends at S+10 s, so the
                                // next one ends at S+20 s.
                                if (currentSubEndTime < subEndTime) {
                                    if (!checkPlayModelValidation(playModel2)) {
                                        nextPath = null;
                                        nextPlayModel = null;
                                    } else {
                                        nextPath = playModel2.getPath();
                                        nextPlayModel = playModel2;
                                    }
                                    nextGroupIndex = nextSubIndex;
                                    if (nextSubEndTime > subEndTime) {
                                        nextSubEndTime = subEndTime;
                                    }
                                    // The following sub-item's end is cut to the slot end, the
                                    // same limit mode 0 applies.
                                    nextEndTime = nextSubEndTime;
                                } else {
                                    //本组已播完，取下个播放项
                                    nextIndex = (i + 1) % mAreaViewModel.playModelList.size();
                                    playModel = mAreaViewModel.playModelList.get(nextIndex);
                                    // 检查播放项是否有效
                                    if (!checkPlayModelValidation(playModel)) {
                                        // 下个播放项无效
                                        nextGroupIndex = -1;
                                        nextPath = null;
                                        nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                                temSum + playModel.getDuringL();
                                        nextPlayModel = null;
                                    } else if (playModel.getType() == 5 &&
                                            (playModel.getPlayModelList() == null || playModel.getPlayModelList().size() == 0)) {
                                        nextGroupIndex = -1;
                                        nextPath = null;
                                        nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                                temSum + playModel.getDuringL();
                                        nextPlayModel = null;
                                    } else if (playModel.getType() == 5) {
                                        nextGroupIndex = 0;
                                        PlayModel playModel3 = playModel.getPlayModelList().get(nextGroupIndex);
                                        if(!checkPlayModelValidation(playModel3)){
                                            nextPath = null;
                                            nextPlayModel = null;
                                        } else {
                                            nextPath = playModel3.getPath();
                                            nextPlayModel = playModel3;
                                        }

                                        if(playModel3.getDuring() <= playModel.getDuring()){
                                            nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                                    temSum + playModel3.getDuringL();
                                        } else {
                                            nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                                    temSum + playModel.getDuringL();
                                        }
                                    } else if (playModel.getType() == 0) {
                                        nextGroupIndex = -1;
                                        nextPath = playModel.getPath();
                                        nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                                temSum + playModel.getDuringL();
                                        nextPlayModel = playModel;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    } else if (playModel.getType() == 0) {
                        // After a single image, the next top-level item begins when this slot
                        // ends, wrapping to index 0 after the last item.
                        nextIndex = (i + 1) % mAreaViewModel.playModelList.size();
                        PlayModel playModel1 = mAreaViewModel.playModelList.get(nextIndex);
                        // 检查播放项是否有效
                        if (!checkPlayModelValidation(playModel1)) {
                            // 下个播放项无效
                            nextGroupIndex = -1;
                            nextPath = null;
                            nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                    temSum + playModel1.getDuringL();
                            nextPlayModel = null;
                        } else if (playModel1.getType() == 5 &&
                                (playModel1.getPlayModelList() == null || playModel1.getPlayModelList().size() == 0)) {
                            nextGroupIndex = -1;
                            nextPath = null;
                            nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                    temSum + playModel1.getDuringL();
                            nextPlayModel = null;
                        } else if (playModel1.getType() == 5) {
                            nextGroupIndex = 0;
                            PlayModel playModel2 = playModel1.getPlayModelList().get(nextGroupIndex);
                            if(!checkPlayModelValidation(playModel2)){
                                nextPath = null;
                                nextPlayModel = null;
                            } else {
                                nextPath = playModel2.getPath();
                                nextPlayModel = playModel2;
                            }

                            if(playModel2.getDuring() <= playModel1.getDuring()){
                                nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                        temSum + playModel2.getDuringL();
                            } else {
                                nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                        temSum + playModel1.getDuringL();
                            }
                        } else if (playModel1.getType() == 0) {
                            nextGroupIndex = -1;
                            nextPath = playModel1.getPath();
                            nextEndTime = mAreaViewModel.areaStartTime + mAreaViewModel.playSum * count +
                                    temSum + playModel1.getDuringL();
                            nextPlayModel = playModel1;
                            Log.i("Test20240912-1", "get next " + nextPath +
                                    "\n nextEndTime " + CommonUtil.printTimeFromDayTime(nextEndTime) +
                                    "\nplaySum " + CommonUtil.printTimeFromDayTime(mAreaViewModel.playSum) +
                                    "\nareaStartTime " + CommonUtil.printTimeFromDayTime(mAreaViewModel.areaStartTime) +
                                    "\n")
                            ;
                        }
                        break;
                    }
                }
                // Only the first item whose running total reaches the offset is considered; the
                // scan always stops here.
                break;
            }
        }
    }

    @Override
    public void run() {
        // Outer loop: re-selects from scratch with getNextImage(0) whenever the inner loop breaks
        // because an end time is already past.
        while (!isStop && playThread == Thread.currentThread()) {
            getNextImage(0);
            while (!isStop && playThread == Thread.currentThread()) {
                try {
                    boolean isNextPathSame = false;
                    // A single image followed by the same path is not redrawn, so a repeated image
                    // stays on screen without flicker; group sub-items are always redrawn.
                    if(currentPlayModel != null && nextPlayModel != null &&
                            currentPlayModel.getPath().equals(nextPlayModel.getPath())){
                        //判断是否是同一个素材
                        if(currentPlayModel.getType() == 0){
                            isNextPathSame = true;
                        }
                    }
                    currentPlayModel = nextPlayModel;
                    // A missing model or file shows the error state and suppresses drawing,
                    // leaving the last frame on the surface.
                    if(currentPlayModel == null || !checkFileExists(currentPlayModel.getPath())){
                        LogUtil.i("PlayDetail", TAG + " image show error ");
                        isNextPathSame = true;
                        showError();
                    } else {
                        LogUtil.i("PlayDetail", TAG + " image dismiss error ");
                    }

                    if(!isNextPathSame){
                        // A successful pick clears any earlier error before drawing.
                        dismissError();
                        drawBitmap(currentPlayModel.getPath(), onErrorListener1);
                    }
                    // Short pause after drawing, before the next item is computed.
                    Thread.sleep(200);
                    //当前素材的结束时间，即下个素材的开始时间
                    long currentEndTime = nextEndTime;
                    getNextImage(1);
                    long remainTime = currentEndTime - CommonUtil.getCurrentDayTime();
                    LogUtil.i("PlayDetail", TAG + " next1 play will start in " + remainTime + " millis");
                    // Less than 5 seconds left is only logged; the loop still waits it out.
                    if(remainTime > 0 && remainTime < 5000){
                        LogUtil.i("PlayDetail", TAG + " unexpected remain time " + remainTime);
                    } else if(remainTime < 0) {
                        LogUtil.i("PlayDetail", TAG + " unexpected negative remain time " + remainTime);
                        // A past end time leaves the inner loop so the outer loop re-selects,
                        // which in sync mode jumps straight to the item for the present moment.
                        break;
                    }
                    // Sleeps until the current item's end; the item chosen by getNextImage(1) is
                    // drawn on the next pass.
                    Thread.sleep(remainTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            LogUtil.i("PlayDetail", TAG + " play error restart");
        }
        LogUtil.i("PlayDetail", TAG + " play stop");
    }

    /**
     * Decodes the file, then draws it under this object's lock so the play thread and the
     * background draw never paint the surface at the same time. Each successful draw is recorded
     * through PlayRecordControl with the current task's hash, the file name and the time in
     * seconds.
     */
    public void drawBitmap(String currentPath, OnErrorListener onErrorListener) {
        Bitmap bitmap = getBitmap(currentPath);
        int screenDensity = 1;
        try {
            if (bitmap != null) {
                synchronized (this) {
                    Canvas canvas = null;
                    try {
                        // mCanvas is overwritten, even with null, so the unlock below never posts
                        // a canvas from an earlier call.
                        canvas = this.mCanvas = lockCanvas();
                        if (canvas != null) {
                            isDrawSuccess = imageTransScaleIn(canvas, bitmap, rect, screenDensity);
                            PlayRecordControl.save(PlayManager.getInstance().getCurrentTaskMd5(),
                                    CommonUtil.getFileName( currentPath), "",
                                    System.currentTimeMillis() / 1000);
                            LogUtil.i("Play", TAG + " now play " + currentPath);
                        } else {
                            // The reason text "lock canvas error1" is matched in onErrorListener1,
                            // which only logs this case.
                            onErrorListener.onError(currentPath, "lock canvas error1");
                        }
                        if (mCanvas != null) {
                            unlockCanvasAndPost(mCanvas);
                        }
                    } catch (Exception e) {
                        isError = true;
                        try {
                            if (mCanvas != null) {
                                unlockCanvasAndPost(mCanvas);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        e.printStackTrace();
                        onErrorListener.onError(currentPath, "lock canvas error2");
                    }
                }
            } else {
                isError = true;
                onErrorListener.onError(currentPath, "bitmap is null");
            }
        } finally {
            // The bitmap is decoded afresh for every draw and is not kept, so it is recycled here
            // whether or not the draw worked.
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Only sets the flag; a thread in the middle of a sleep keeps sleeping until its current
        // item ends, since nothing interrupts it here.
        isStop = true;
    }


    /**
     * Compares epoch milliseconds: the item is usable only from getInvalidStartTime to
     * getInvalidEndTime, and -1 leaves that bound open. Example: bounds 1000 and 2000 make now
     * 1500 usable and now 2500 not.
     */
    private boolean checkPlayModelValidation(PlayModel playModel) {
        long nowTime = System.currentTimeMillis();
        long invalidStartTime = playModel.getInvalidStartTime();
        long invalidEndTime = playModel.getInvalidEndTime();
        if((invalidStartTime > nowTime && invalidStartTime != -1l)
            || (invalidEndTime < nowTime && invalidEndTime != -1l)){
            LogUtil.i("PlayDetail", TAG + " " + playModel.getPath() + " is invalid");
            return false;
        }
        return true;
    }

    /**
     * Besides the existence test, raises the error state when syncPlay is 1.
     */
    private boolean checkFileExists(PlayModel playModel) {
        File file = new File(playModel.getPath());
        if (file.exists()) {
            return true;
        } else {
            if (Setting.getIntItem("syncPlay") == 1) {
                showError();
            }
            return false;
        }
    }

    private boolean checkFileExists(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 用来加载图片
     *
     * @param path 图片路径
     * @return 加载失败时为null
     */
    private Bitmap getBitmap(String path) {
        // Returns null for a null path, a missing file, a path without a dot, an unopenable file
        // or a failed decode, and drawBitmap turns each null into a "bitmap is null" error.
        if (path == null) {
            LogUtil.i("Play", "Image Play error: path is null");
            return null;
        } else {
            if (!checkFileExists(path)) {
                LogUtil.i("Play", "Image Play error: file not exists");
                return null;
            } else {
                if(opt == null){
                    opt = new BitmapFactory.Options();
                }
                opt.inPurgeable = true;
                opt.inInputShareable = true;
                // RGB_565 uses two bytes per pixel and has no alpha channel; inSampleSize 1
                // decodes at full resolution.
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                opt.inSampleSize = 1;
                try {
                    if (!path.contains(".")) {
                        return null;
                    }

                    FileInputStream fis = new FileInputStream(path);
                    Bitmap temBitmap = null;
                    // Throwable is caught so that a decoding error, including running out of
                    // memory, becomes a null result plus the error state instead of ending the
                    // play thread.
                    try {
                        temBitmap = BitmapFactory.decodeStream(fis, null, opt);
                    } catch (Throwable t) {
                        t.printStackTrace();
                        LogUtil.e("Play", "Image Play error: ", t);
                        com.cytadex.util.LogUtil.i("Play", "素材播放错误: " + CommonUtil.getFileName(path));
                        showError();
                    } finally {
                        // The stream is closed on every path after decoding has been attempted.
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return temBitmap;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }
    }

    /**
     * 将图片缩放铺满区域并绘制到画布上
     */
    private boolean imageTransScaleIn(Canvas mCanvas, Bitmap bitmap, Rect r,
                                      int screenDensity) {
        // Clears the canvas, fills it with blue, then scales width and height separately so the
        // image exactly fills the rectangle. Example: a 1000x1000 image into a 500x200 rect scales
        // by 0.5 and 0.2, so its shape is not kept.
        int originalWidth = bitmap.getWidth();
        paint.reset();
        mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        mCanvas.drawColor(Color.BLUE);
        matrix.reset();
        matrix.postScale((float) r.width()/originalWidth, (float) r.height()/bitmap.getHeight());
        mCanvas.drawBitmap(bitmap, matrix, paint);
        return true;
    }


    private void showError() {
        // Only the playlist tag reports errors; for the video and background tags failures are
        // only logged.
        if ("Image Play".equals(TAG)) {
            mAreaViewModel.isError = true;
            // Marks the area as failed and asks PlayManager to show its error with code 3.
            PlayManager.getInstance().showError(3, "Image Play");
        }

    }

    private void dismissError() {
        if ("Image Play".equals(TAG)) {
            mAreaViewModel.isError = false;
            PlayManager.getInstance().dismissError("Image Play");
        }

    }

    /**
     * Shared error handler for every draw: it logs the failure, and raises the error state except
     * when lockCanvas returned no canvas.
     */
    private OnErrorListener onErrorListener1 = new OnErrorListener() {
        @Override
        public void onError(String videoPath, String info) {
            LogUtil.i("PlayDetail", TAG + " failed: " + videoPath + " reason: " + info);

            if (!"lock canvas error1".equals(info)) {
                showError();
            }
        }
    };


}
