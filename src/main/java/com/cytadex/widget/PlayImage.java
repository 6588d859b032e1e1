/*
 * Shows still images on a SurfaceView for one screen area. It runs either as a timed loop of items
 * and item groups on a worker thread, or as a single background picture drawn when the surface is
 * created. The constructor expands repeat counts into copies and totals durations into the area
 * model. surfaceCreated then starts run(), which alternates between getNextImage (fills the next*
 * fields and the target end time nextEndTime) and drawBitmap (decodes the file and stretches it
 * over the area rect). getNextImage walks the list in order or derives the item from the clock
 * offset since areaStartTime, depending on the syncPlay setting; stop(), called from
 * surfaceDestroyed, ends the worker through isStop and an interrupt.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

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
 * Scheduling state lives in fields shared by the getNextImage helpers and run(). The helpers write
 * the next* fields and run() reads them on the worker thread, while the background role draws from
 * the surface callback thread.
 */
public class PlayImage extends SurfaceView  implements SurfaceHolder.Callback, Runnable {

    private String bgImgPath;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Canvas locked from the holder during one drawBitmap call; it is only meaningful between
     * lockCanvas and unlockCanvasAndPost, which the holder lock keeps together.
     */
    private Canvas mCanvas;
    /**
     * Item run() made current most recently; null after a failed lookup, and compared with
     * nextPlayModel to skip redrawing the same still picture.
     */
    private PlayModel currentPlayModel;
    /**
     * Item chosen by the last getNextImage call; null means nothing playable for that slot, which
     * run() turns into the error display.
     */
    private PlayModel nextPlayModel;
    private AreaViewModel	mAreaViewModel;
    /**
     * Area bounds with origin at 0,0 and the area model's width and height; every image is
     * stretched to exactly this size.
     */
    private Rect rect;

    private Paint paint = new Paint();
    private Matrix matrix = new Matrix();

    /**
     * -1 means the sequential walk has not started, so getCurGroupEndTime2 begins at index 0.
     */
    private int nextIndex = -1;//下一个播放的素材
    private Bitmap nextBitmap = null;
    /**
     * -1 also marks the first sequential pick, which counts from areaStartTime instead of from the
     * previous end time.
     */
    private long nextEndTime = -1; //下一个素材播放完毕的时间戳，毫秒，
    private String nextPath = null;//下一个播放的素材
    /**
     * -1 means the walk inside the current group starts again at child 0.
     */
    private int nextGroupIndex = -1;//下一组的索引
    private long subGroupTotal = 0L; //一组循环包含的总时长，毫秒
    /**
     * Compared with the group's own duration to decide when the group's slot is spent, at which
     * point it is reset to 0.
     */
    private long groupPlaySum = 0L;	//组内已播放的总时长，毫秒
    private boolean isStop = false;
    /**
     * volatile so the running loop sees a thread started by a later surfaceCreated; the loop exits
     * once this field no longer names the running thread.
     */
    private volatile Thread playThread;

    // 用于获取播放异常信息
    private String TAG = "Image Play";
    private int markErrorIndex = -1;
    int resultType = -1;

    /**
     * Set when the current group's time budget is used up, so the next sequential call moves on to
     * the following top-level item instead of staying in the group.
     */
    boolean jumpBreak = false;
    private int lockErrCount = 0;

    private int result = 0;
    private boolean isError = false;
    private boolean isDrawSuccess = true;
    /**
     * Decode options reused across getBitmap calls; getBitmap sets every option it relies on
     * before each decode.
     */
    private BitmapFactory.Options opt = new BitmapFactory.Options();



    public interface OnErrorListener{
        void onError(String path, String errorMsg);
    }

    /**
     * Default listener for drawBitmap. It logs each failure and raises the error display, except
     * when no canvas could be locked, which is only logged.
     */
    private OnErrorListener onErrorListener1 = new OnErrorListener() {
        @Override
        public void onError(String path, String errorMsg) {
            LogUtil.i("PlayDetail",   TAG + " failed: " + path + " reason: "+ errorMsg);
            if (!"lock canvas error1".equals(errorMsg)){
                showError();
            }
        }
    };



    private int usedFor = 0;//0:图文循环播放 1:视频播放 2:背景图片
    /**
     * Inflation constructor: it sets no area model and registers no surface callback, so this path
     * does no playback by itself.
     */
    public PlayImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * usedFor picks the role: 0 loops the area's playlist on a thread, 1 only sets layering and
     * the tag, and 2 draws bgImgPath once. mAreaViewModel must be non-null in every role, because
     * the rect is built from its w and h.
     */
    public PlayImage(Context context, AreaViewModel areaViewModel, int usedFor) {
        super(context);
        mAreaViewModel = areaViewModel;
        this.usedFor = usedFor;

        // Expands repeat counts in place. An item with count 3 becomes the item plus two clones
        // placed right after it, so the loop plays it three times in a row. Counts outside 2 to 19
        // keep a single entry.
        if (usedFor == 0) {
            List<PlayModel> cloneList = new ArrayList<>();
            for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
                PlayModel playModel = mAreaViewModel.playModelList.get(i);
                cloneList.add(playModel);

                // Group children are expanded the same way before the group itself may be cloned,
                // so any group clones are made from the already expanded group.
                if (playModel.getType() == 5 &&
                        playModel.getPlayModelList()!= null && playModel.getPlayModelList().size() != 0) {
                    List<PlayModel> childList = new ArrayList<>();
                    for (PlayModel child : playModel.getPlayModelList()) {
                        childList.add(child);
                        if (child.getCount() > 1 && child.getCount() < 20) { // 对于循环次数大于1次的素材，复制多次，以保证其他素材的正常循环。实际上只使用前count次。
                            for (int i1 = 1; i1 < child.getCount(); i1++) {
                                childList.add(child.clone());
                            }
                        }
                    }
                    playModel.setPlayModelList(childList);
                }

                if (playModel.getCount() > 1 && playModel.getCount() < 20) { // 对于循环次数大于1次的素材，复制多次，以保证其他素材的正常循环。实际上只使用前count次。
                    for (int i1 = 1; i1 < playModel.getCount(); i1++) {
                        cloneList.add(playModel.clone());
                    }
                }
            }
            // Replaces the area's list, so building a second instance on the same area model would
            // expand the already expanded list again.
            mAreaViewModel.playModelList = cloneList;
            // playSum is the length of one pass of the top-level list and counts each group by its
            // own duration, not by its children. The clock-based scheduler divides by it, and a
            // zero total makes that division throw ArithmeticException.
            long playSum = 0;
            for (PlayModel playModel : mAreaViewModel.playModelList) {
                playSum = playSum + playModel.getDuringL();
                Log.i("Test20240912-1", "getDuringL " + playModel.getDuringL());

                if (playModel.getType() == 5 &&
                        playModel.getPlayModelList()!= null && playModel.getPlayModelList().size() != 0) {
                    //计算组内图片播放总和
                    long total = 0;
                    for (PlayModel modelModelList : playModel.getPlayModelList()) {
                        total = total + modelModelList.getDuringL();
                    }
                    // Length of one pass through the group's children, which the clock-based
                    // scheduler repeats inside the group's slot; children of 4000 and 3000 ms give
                    // 7000.
                    playModel.setGroupPlaySum(total);
                }
            }
            mAreaViewModel.playSum = playSum;
            setZOrderMediaOverlay(true);
        } else if (usedFor == 1) { //视频播放
            setZOrderMediaOverlay(true);
            TAG = "Video Play";
        } else if (usedFor == 2) { //背景图片
            TAG = "BackgroundPic Play";
        }

        // Integer.parseInt throws NumberFormatException if w or h is not a whole number.
        rect = new Rect(0,0,Integer.parseInt(mAreaViewModel.w),Integer.parseInt(mAreaViewModel.h));
        // Registers this view for surface lifecycle callbacks; playback only starts once
        // surfaceCreated fires.
        if (null == mSurfaceHolder) {
            mSurfaceHolder = getHolder();
            mSurfaceHolder.addCallback(this);
        }

        setZOrderOnTop(true);
        setZOrderMediaOverlay(true);
        // Transparent pixel format lets content behind the surface show through until the first
        // frame is posted.
        mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);

    }


    /**
     * Resets isStop so a recreated surface can play again. For the loop role a new worker replaces
     * playThread, which makes any older worker leave its loop. The background role draws once here
     * on the callback thread, and role 1 does nothing.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.i("PlayDetail",   TAG + " image surfaceCreated");
        isStop = false;
        if (usedFor == 0){
            playThread = new Thread(this);
            playThread.start();
        }else if (usedFor == 2){
            if (mAreaViewModel.bgImgPath != null){
                drawBitmap(mAreaViewModel.bgImgPath,onErrorListener1);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Any surface teardown stops the worker; a later surfaceCreated starts a fresh one.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.i("PlayDetail",   TAG + " image surfaceDestroyed");
        stop();
    }


    /**
     * Fills nextPath, nextPlayModel and nextEndTime. In async mode the mode argument is ignored
     * and the list is walked in order. In sync mode, mode 0 picks the item that should be on
     * screen now and mode 1 the item that follows it; other syncPlay values change nothing but the
     * area path.
     */
    public void getNextImage(int mode){
        // Read on every call, so a change of the setting takes effect at the next lookup.
        int syncPlay = Setting.getIntItem("syncPlay");
        //syncPlay 0:异步 1:同步
        if (syncPlay == 0){ // 异步，使用nextEndTime，准时播放
            getCurGroupEndTime2();
            if (nextPath != null) {
                LogUtil.i("PlayDetail",   TAG + " Next image is " + CommonUtil.getFileName(nextPath) + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
            } else {
                LogUtil.i("PlayDetail",   TAG + " no image to play");
                // When the walk finds nothing, a placeholder path and an end time 30 s from now
                // make run() show the error for about that long before asking again.
                nextPath = "null";
                nextEndTime = CommonUtil.getCurrentDayTime() + 30000;
                //当前区域播放结束或者当前没有可以播放的素材，置空当前要播放的素材
                nextPlayModel = null;
            }
        }else if (syncPlay == 1){ // 同步，使用nextEndTime，准时播放
            getCurGroupEndTime(mode);
            if (nextPath != null) {
                LogUtil.i("PlayDetail",   TAG + "sync Next image is " + CommonUtil.getFileName(nextPath) + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
            } else {
                LogUtil.i("PlayDetail",   TAG + " next image not available ");
                nextPlayModel = null;
            }
        }

        // Publishes the item run() last made current, not the one just chosen, to the area model's
        // path.
        if (currentPlayModel != null){
            mAreaViewModel.path.set(currentPlayModel.getPath());
        }
    }


    /**
     * Sequential scheduler. It advances nextIndex, and inside groups nextGroupIndex, from where
     * the previous call stopped. It extends nextEndTime by the chosen item's duration, so end
     * times add up from areaStartTime rather than from the clock. The outer loop makes at most
     * list-size top-level attempts; if none qualifies, the next* fields keep their previous
     * values.
     */
    private void getCurGroupEndTime2() {
        // The first call starts at item 0; later calls first step past the item chosen last time.
        if (nextIndex == -1) {
            nextIndex = 0;
        } else {
            int prevType = mAreaViewModel.playModelList.get(nextIndex).getType();
            // A single image was shown last, so move on; entering a group resets its child cursor
            // and consumed time.
            if (prevType == 0) {
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                if (mAreaViewModel.playModelList.get(nextIndex).getType() == 5) {
                    nextGroupIndex = -1;
                    groupPlaySum = 0;
                }
            } else if (prevType == 5) { //上次是分组素材
                // After a group, stay on it unless its budget was used up (jumpBreak), so this
                // call picks the group's next child.
                if (jumpBreak) {
                    nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                    nextGroupIndex = -1;
                    groupPlaySum = 0;
                    jumpBreak = false;
                }
            }
        }

        for (int i2 = 0; i2 < mAreaViewModel.playModelList.size(); i2++) {
            PlayModel playModelCurrent = mAreaViewModel.playModelList.get(nextIndex);
            // Items outside their validity window are skipped; the modulo wraps past the end of
            // the list.
            if (!checkPlayModelValidation(playModelCurrent)) {
                //换下一个
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                continue;
            }

            if (playModelCurrent.getType() == 0) {//图片
                //计算文件是否存在
                if (checkFileExists(playModelCurrent)) {
                    Log.i("Test20250526", "nextEndTime: " + nextEndTime);
                    Log.i("Test20250526", "area start " + mAreaViewModel.areaStartTime);
                    // Example: areaStartTime 1000 and durations 5000 then 3000 give end times 6000
                    // and 9000, each added to the previous end rather than to the current clock.
                    if (nextEndTime == -1) {//第一次循环
                        nextEndTime = mAreaViewModel.areaStartTime + playModelCurrent.getDuringL();
                    } else {//非第一次循环
                        nextEndTime = nextEndTime + playModelCurrent.getDuringL();
                    }
                    Log.i("Test20250526", "nextEndTime: " + nextEndTime);
                    nextPath = playModelCurrent.getPath();
                    nextPlayModel = playModelCurrent;
                    return;
                } else {
                    //换下一个
                    nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                    continue;
                }
            }

            if (playModelCurrent.getType() == 5) {//组
                if (playModelCurrent.getPlayModelList() == null || playModelCurrent.getPlayModelList().size() == 0) {
                    nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                    continue;
                }

                // Set when the child found cannot be shown, telling the code after the child loop
                // to leave this group.
                boolean changeNext = false;
                if (nextGroupIndex == -1) {
                    nextGroupIndex = 0;
                } else {
                    nextGroupIndex = (nextGroupIndex + 1) % playModelCurrent.getPlayModelList().size();
                }

                // The group's slot length in the top-level list; children play in turn until their
                // summed time reaches it.
                long duration = playModelCurrent.getDuringL();
                for (int j = 0; j < playModelCurrent.getPlayModelList().size(); j++) {
                    PlayModel currentGroupModel = playModelCurrent.getPlayModelList().get(nextGroupIndex);//组内当前素材

                    // An invalid child is skipped without counting toward the group's time.
                    if (!checkPlayModelValidation(currentGroupModel)) {
                        //换下一个
                        nextGroupIndex = (nextGroupIndex + 1) % playModelCurrent.getPlayModelList().size();
                    } else {
                        groupPlaySum = groupPlaySum + currentGroupModel.getDuringL();
                        // Budget reached: this child is the last of the group's slot, and
                        // jumpBreak makes the next call leave the group.
                        if (groupPlaySum >= duration) {
                            // Exact fit: the child plays its full duration and the consumed time
                            // restarts at 0.
                            if (groupPlaySum == duration) {
                                groupPlaySum = 0L;
                                //进入下一个元素
                                jumpBreak = true;
                                //判断吓一个元素是否有效

                                //计算文件是否存在
                                if (checkFileExists(currentGroupModel)) {
                                    if (nextEndTime == -1) {//第一次循环
                                        nextEndTime = mAreaViewModel.areaStartTime + currentGroupModel.getDuringL();
                                    } else {//非第一次循环
                                        nextEndTime = nextEndTime + currentGroupModel.getDuringL();
                                    }
                                    nextPath = currentGroupModel.getPath();
                                    nextPlayModel = currentGroupModel;
                                    changeNext = false;
                                } else {
                                    //换下一个
                                    changeNext = true;
                                    jumpBreak = false;
                                }
                            } else {
                                //进入下一个元素
                                jumpBreak = true;
                                //判断吓一个元素是否有效

                                if (checkFileExists(currentGroupModel)) {
                                    // Overshoot: the child is cut to the time left in the slot.
                                    // Example: slot 10000 and children of 4000 each; the third
                                    // raises groupPlaySum to 12000, so it gets 10000 - 12000 +
                                    // 4000 = 2000 ms.
                                    if (nextEndTime == -1) {//第一次循环
                                        nextEndTime = mAreaViewModel.areaStartTime + duration - groupPlaySum + currentGroupModel.getDuringL();
                                    } else {//非第一次循环
                                        nextEndTime = nextEndTime + duration - groupPlaySum + currentGroupModel.getDuringL();
                                    }
                                    groupPlaySum = 0L;
                                    nextPath = currentGroupModel.getPath();
                                    nextPlayModel = currentGroupModel;
                                    changeNext = false;
                                } else {
                                    //换下一个
                                    changeNext = true;
                                    jumpBreak = false;
                                }
                            }
                            // Leaves the child loop with either a chosen child or changeNext set.
                            break;
                        } else { //组内时长小
                            //整组未循环结束，判断下一个素材是否有效
                            if (checkFileExists(currentGroupModel)) {
                                // Under budget: the child plays in full and the group stays
                                // current for the next call.
                                if (nextEndTime == -1) {//第一次循环
                                    nextEndTime = mAreaViewModel.areaStartTime + currentGroupModel.getDuringL();
                                } else {//非第一次循环
                                    nextEndTime = nextEndTime + currentGroupModel.getDuringL();
                                }
                                nextPath = currentGroupModel.getPath();
                                nextPlayModel = currentGroupModel;
                                jumpBreak = false;
                                changeNext = false;
                            } else {
                                //不进入下一个组内节点
                                jumpBreak = false;
                                //换下一个
                                nextGroupIndex = (nextGroupIndex + 1) % playModelCurrent.getPlayModelList().size();
                                // The child's time was already added to groupPlaySum before its
                                // file was found missing, so a missing file still counts toward
                                // the group's budget.
                                changeNext = true;
                                //继续尝试组内下一个素材
                                continue;
                            }
                            break;
                        }
                    }
                }

                // Leaving the group clears its cursor and consumed time before trying the next
                // top-level item.
                if (changeNext) {
                    nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                    nextGroupIndex = -1;
                    groupPlaySum = 0L;
                    continue;
                }
                // Reached when a child was chosen, or when every child was skipped as invalid, in
                // which case the next* fields are unchanged.
                return;
            }

            //换下一个
            nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
        }

    }

    /**
     * Clock-based scheduler: the position in the repeating playlist comes from the current day
     * time, so any caller with the same areaStartTime and list computes the same item. Example:
     * durations 5000, 3000 and 2000 give playSum 10000. At 27500 ms after areaStartTime the pass
     * number is 2 and the offset is 7500. The running sum first reaches 7500 at item 1 (8000),
     * which ends at areaStartTime + 20000 + 8000.
     */
    private void getCurGroupEndTime(int mode) { //当前时刻应该播放的素材
        //使用系统总时间来判断应该播放哪个素材，一个从区域开始播放时就产生的实时播放位置
        long timeOffset = (CommonUtil.getCurrentDayTime() - mAreaViewModel.areaStartTime) % mAreaViewModel.playSum;
        int playCircleNumber = (int) ((CommonUtil.getCurrentDayTime() - mAreaViewModel.areaStartTime) / mAreaViewModel.playSum);
        //应该播放的素材和对应的播放时长
        long playTime_3 = 0;
        for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
            PlayModel playModelCurrent = mAreaViewModel.playModelList.get(i);
            playTime_3 += playModelCurrent.getDuringL();
            // Using >= means an offset exactly on a boundary selects the item ending at that
            // instant.
            if (playTime_3 >= timeOffset) {

                // Mode 0 resolves the item that should be on screen now.
                if (mode == 0) {
                    // An unusable slot still gets its end time, so the caller waits out the slot
                    // with nothing to show.
                    if (!checkPlayModelValidation(playModelCurrent)) { //无效素材 3、素材到达有效期
                        nextGroupIndex = -1;
                        nextPath = null;
                        nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3;
                        nextPlayModel = null;
                    } else if (playModelCurrent.getType() == 5 && (playModelCurrent.getPlayModelList() == null||playModelCurrent.getPlayModelList().size()==0)) {
                        //第i个素材是组
                        nextGroupIndex = -1;
                        nextPath = null;
                        nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3;
                        nextPlayModel = null;
                    } else {
                        if (playModelCurrent.getType() == 5) { //第i个素材是组
                            //组播放总周期的起始时间,
                            long groupPlayStartTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 - playModelCurrent.getDuringL();
                            //组播放总周期的结束时间
                            long groupPlayEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3;
                            //组播放总周期的时长
                            long groupCycle = playModelCurrent.getGroupPlaySum();
                            // Fallback when the constructor did not set the child total; a total
                            // that is still 0 would make the following remainder throw.
                            if (groupCycle == 0) {
                                long total = 0;
                                for (int j = 0; j < playModelCurrent.getPlayModelList().size(); j++) {
                                    total = total + playModelCurrent.getPlayModelList().get(j).getDuringL();
                                }
                                groupCycle = total;
                                playModelCurrent.setGroupPlaySum(total);
                            }
                            //组当前活跃时间的位移
                            long timeOffset2 = (CommonUtil.getCurrentDayTime() - groupPlayStartTime) % groupCycle;
                            //组播放总周期循环组数
                            int playCircleNumber2 = (int) ((CommonUtil.getCurrentDayTime() - groupPlayStartTime) / groupCycle);

                            // Children repeat inside the slot. Example: the slot starts at 0 with
                            // children of 4000 and 3000 (cycle 7000), and now is 9000. The offset
                            // is 2000 in pass 1, so child 0 is current and ends at 0 + 7000 + 4000
                            // = 11000.
                            long playTime_5 = 0;
                            for (int j = 0; j < playModelCurrent.getPlayModelList().size(); j++) { //组内某素材
                                PlayModel playModelCurrent2 = playModelCurrent.getPlayModelList().get(j);
                                playTime_5 += playModelCurrent2.getDuringL();
                                if (playTime_5 >= timeOffset2) { //组内某素材
                                    long groupPlayCur = groupPlayStartTime + groupCycle * playCircleNumber2 + playTime_5;
                                    //记录下组索引，根据播放到了哪个组内索引
                                    if (!checkPlayModelValidation(playModelCurrent2)) {
                                        nextGroupIndex = -1;
                                        nextPath = null;
                                        nextPlayModel = null;
                                    } else {
                                        nextGroupIndex = j;
                                        nextPath = playModelCurrent2.getPath();
                                        nextPlayModel = playModelCurrent2;
                                    }
                                    // A child's natural end past the group slot is clipped to the
                                    // slot end, so the next top-level item starts on time.
                                    if (groupPlayCur <= groupPlayEndTime) {
                                        //通过计算得到的组位移时间不能超过组播放的总周期的结束时间
                                        nextEndTime = groupPlayCur;
                                    } else {
                                        nextEndTime = groupPlayEndTime;
                                    }
                                    return;
                                }
                            }
                        } else if (playModelCurrent.getType() == 0) { //不是组
                            // Only plain images record nextIndex here; types other than 0 and 5
                            // leave the next* fields unchanged.
                            nextIndex = i;
                            nextPath = playModelCurrent.getPath();
                            nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3;
                            nextPlayModel = playModelCurrent;
                        }
                    }
                } else if (mode == 1) { // 这里可以获取准确的下一个素材的播放开始时间
                    Log.i("Test20240912-1", "play image mode 1");
                    // An unusable current group is passed over as a whole; the answer is the next
                    // top-level item, starting at the end of this slot.
                    if (playModelCurrent.getType() == 5 &&
                            (!checkPlayModelValidation(playModelCurrent) || playModelCurrent.getPlayModelList() == null || playModelCurrent.getPlayModelList().size() == 0)) { //组
                        //第i个素材是组
                        nextIndex = (i + 1) % mAreaViewModel.playModelList.size();
                        // The modulo wraps to item 0. Its end time stays correct because the last
                        // item's running sum equals playSum, which carries it into the next pass.
                        PlayModel playModel = mAreaViewModel.playModelList.get(nextIndex);//获取i之后的第一个素材

                        if (!checkPlayModelValidation(playModel)) { //无效素材
                            nextGroupIndex = -1;
                            nextPath = null;
                            nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 + playModel.getDuringL();
                            nextPlayModel = null;
                        } else if (playModel.getType() == 5 && (playModel.getPlayModelList() == null||playModel.getPlayModelList().size()==0)) {
                            //第i个素材是组
                            nextGroupIndex = -1;
                            nextPath = null;
                            nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 + playModel.getDuringL();
                            nextPlayModel = null;
                        } else {
                            if (playModel.getType() == 5) { //第i个素材是组
                                //组内某素材
                                nextGroupIndex = 0;
                                PlayModel groupPlayModel = playModel.getPlayModelList().get(nextGroupIndex);
                                if (!checkPlayModelValidation(groupPlayModel)) {
                                    nextPath = null;
                                    nextPlayModel = null;
                                } else {
                                    nextPath = groupPlayModel.getPath();
                                    nextPlayModel = groupPlayModel;
                                }
                                // The first child ends at the shorter of its own and the group's
                                // durations, as ranked by getDuring.
                                if (groupPlayModel.getDuring() <= playModel.getDuring()) {
                                    nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 + groupPlayModel.getDuringL();
                                } else {
                                    nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 + playModel.getDuringL();
                                }
                            } else if (playModel.getType() == 0) {
                                nextGroupIndex = -1;
                                nextPath = playModel.getPath();
                                nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 + playModel.getDuringL();
                                nextPlayModel = playModel;
                            }
                        }

                    } else {
                        // Valid group with children: find the child playing now (j), then take
                        // child k after it, wrapping to 0.
                        if (playModelCurrent.getType() == 5) { //第i个素材是组
                            //组开始播放时间
                            long groupStartTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 - playModelCurrent.getDuringL();
                            //组结束时间
                            long groupEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3;
                            //组播放总时长
                            long groupCycle = playModelCurrent.getGroupPlaySum();
                            if (groupCycle == 0) {
                                long total = 0;
                                for (int j = 0; j < playModelCurrent.getPlayModelList().size(); j++) {
                                    total = total + playModelCurrent.getPlayModelList().get(j).getDuringL();
                                }
                                groupCycle = total;
                                playModelCurrent.setGroupPlaySum(total);
                            }
                            //组内某时间点
                            long timeOffset2 = (CommonUtil.getCurrentDayTime() - groupStartTime) % groupCycle;
                            //组内某轮循环序数
                            int playCircleNumber2 = (int) ((CommonUtil.getCurrentDayTime() - groupStartTime) / groupCycle);
                            //组内某次性循环位移时间
                            long singleCycle = 0;
                            for (int j = 0; j < playModelCurrent.getPlayModelList().size(); j++) { //组内某素材
                                PlayModel playModelCurrent2 = playModelCurrent.getPlayModelList().get(j);
                                singleCycle += playModelCurrent2.getDuringL();
                                if (singleCycle >= timeOffset2) {
                                    //组内第j个素材
                                    int k = (j + 1) % playModelCurrent.getPlayModelList().size();
                                    PlayModel playModelCurrent3 = playModelCurrent.getPlayModelList().get(k); //实际下个播放素材
                                    long groupPlayCur = groupStartTime + groupCycle * playCircleNumber2 + singleCycle;//组内某次循环位移时间
                                    long groupPlayCur2 = groupPlayCur + playModelCurrent3.getDuringL();
                                    // The current child ends inside the slot, so child k is next,
                                    // with its end clipped to the slot end.
                                    if (groupPlayCur < groupEndTime) {
                                        if (!checkPlayModelValidation(playModelCurrent3)) { //无效素材
                                            nextPath = null;
                                            nextPlayModel = null;
                                        } else {
                                            nextPath = playModelCurrent3.getPath();
                                            nextPlayModel = playModelCurrent3;
                                        }

                                        if (groupPlayCur2 <= groupEndTime) {
                                            nextGroupIndex = k;
                                            nextEndTime = groupPlayCur2;
                                        } else {
                                            nextGroupIndex = k;
                                            nextEndTime = groupEndTime;
                                        }
                                    } else {
                                        //计算下一个素材
                                        nextIndex = (i + 1) % mAreaViewModel.playModelList.size();
                                        // The current child runs to the slot end, so the next
                                        // top-level item follows, resolved as in the
                                        // unusable-group case above.
                                        PlayModel playModel = mAreaViewModel.playModelList.get(nextIndex);

                                        if (!checkPlayModelValidation(playModel)) { //无效素材
                                            nextGroupIndex = -1;
                                            nextPath = null;
                                            nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 + playModel.getDuringL();
                                            nextPlayModel = null;
                                        } else if (playModel.getType() == 5 && (playModel.getPlayModelList() == null || playModel.getPlayModelList().size() == 0)) {
                                            //第i个素材是组
                                            nextGroupIndex = -1;
                                            nextPath = null;
                                            nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 + playModel.getDuringL();
                                            nextPlayModel = null;
                                        } else {
                                            if (playModel.getType() == 5) { //第i个素材是组
                                                //组内某素材
                                                nextGroupIndex = 0;
                                                PlayModel groupPlayModel = playModel.getPlayModelList().get(nextGroupIndex);
                                                if (!checkPlayModelValidation(groupPlayModel)) {
                                                    nextPath = null;
                                                    nextPlayModel = null;
                                                } else {
                                                    nextPath = groupPlayModel.getPath();
                                                    nextPlayModel = groupPlayModel;
                                                }
                                                if (groupPlayModel.getDuring() <= playModel.getDuring()) {
                                                    nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 + groupPlayModel.getDuringL();
                                                } else {
                                                    nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 + playModel.getDuringL();
                                                }
                                            } else if (playModel.getType() == 0) {
                                                nextGroupIndex = -1;
                                                nextPath = playModel.getPath();
                                                nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 + playModel.getDuringL();
                                                nextPlayModel = playModel;
                                            }
                                        }

                                    }

                                    break;
                                }
                            }
                        } else if (playModelCurrent.getType() == 0) { //不是组
                            // A plain image is followed by the next top-level item, whose end is
                            // this slot's end plus its own duration.
                            nextIndex = (i + 1) % mAreaViewModel.playModelList.size();
                            PlayModel playModel = mAreaViewModel.playModelList.get(nextIndex);

                            if (!checkPlayModelValidation(playModel)) { //无效素材
                                nextGroupIndex = -1;
                                nextPath = null;
                                nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 + playModel.getDuringL();
                                nextPlayModel = null;
                            } else if (playModel.getType() == 5 && (playModel.getPlayModelList() == null || playModel.getPlayModelList().size() == 0)) {
                                //第i个素材是组
                                nextGroupIndex = -1;
                                nextPath = null;
                                nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 + playModel.getDuringL();
                                nextPlayModel = null;
                            } else {
                                if (playModel.getType() == 5) { //第i个素材是组
                                    //组内某素材
                                    nextGroupIndex = 0;
                                    PlayModel groupPlayModel = playModel.getPlayModelList().get(nextGroupIndex);
                                    if (!checkPlayModelValidation(groupPlayModel)) {
                                        nextPath = null;
                                        nextPlayModel = null;
                                    } else {
                                        nextPath = groupPlayModel.getPath();
                                        nextPlayModel = groupPlayModel;
                                    }
                                    if (groupPlayModel.getDuring() <= playModel.getDuring()) {
                                        nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 + groupPlayModel.getDuringL();
                                    } else {
                                        nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 + playModel.getDuringL();
                                    }
                                } else if (playModel.getType() == 0) {
                                    nextGroupIndex = -1;
                                    nextPath = playModel.getPath();
                                    nextEndTime = mAreaViewModel.areaStartTime + playCircleNumber * mAreaViewModel.playSum + playTime_3 + playModel.getDuringL();
                                    nextPlayModel = playModel;

                                    Log.i("Test20240912-1", "get next " + nextPath  + "\n"
                                            + " nextEndTime " + CommonUtil.printTimeFromDayTime(nextEndTime)+ "\n"
                                            + "playSum " + CommonUtil.printTimeFromDayTime(mAreaViewModel.playSum) + "\n"
                                            + "areaStartTime " + CommonUtil.printTimeFromDayTime(mAreaViewModel.areaStartTime) + "\n");
                                }
                            }
                        }
                    }
                }

                // Only the first slot whose running sum reaches the offset is used.
                break;
            }
        }
    }

    /**
     * Worker loop for the image role. The outer loop resyncs with getNextImage(0). The inner loop
     * shows the chosen item, asks for its successor, then sleeps until the shown item's end time.
     * Falling behind schedule breaks out to resync, and both loops exit once isStop is set or
     * playThread names another thread.
     */
    @Override
    public void run() {

        while (!isStop && playThread == Thread.currentThread()){
            getNextImage(0);
            while (!isStop && playThread == Thread.currentThread()){
                try {
                    boolean hasSamePicToDraw = false;
                    // Skips redrawing when the previous and new items share the path of one still
                    // image.
                    if (currentPlayModel != null && nextPlayModel != null){
                        if (currentPlayModel.getPath().equals(nextPlayModel.getPath()) && currentPlayModel.getType() == 0){
                            hasSamePicToDraw = true;//如果接下来无法播放，则会一直播放该图片
                        }
                    }
                    currentPlayModel = nextPlayModel;
                    // A missing item or file shows the error display and leaves the last drawn
                    // picture on the surface.
                    if ((currentPlayModel == null || !checkFileExists(currentPlayModel.getPath()))){
                        LogUtil.i("PlayDetail",   TAG + " image show error ");
                        showError();
                        hasSamePicToDraw = true;//如果接下来无法播放，则会一直播放该图片
                    } else {
                        LogUtil.i("PlayDetail",   TAG + " image dismiss error ");
                    }

                    if (!hasSamePicToDraw){
                        dismissError();
                        drawBitmap(currentPlayModel.getPath(),onErrorListener1);
                    }

                    // Captured before getNextImage(1) overwrites nextEndTime with the successor's
                    // end.
                    long curEndTime = nextEndTime;

                    // Short pause before the lookup; getNextImage(1) fills next* for the following
                    // pass of the inner loop.
                    Thread.sleep(200);
                    getNextImage(1); //获取真正的下一个素材
                    long remainTime = curEndTime - CommonUtil.getCurrentDayTime();

                    LogUtil.i("PlayDetail", TAG + " next1 play will start in " + remainTime + " millis");
                    // Gaps under 5 s are only logged, and the sleep still happens.
                    if (remainTime > 0 && remainTime < 5000){
                        LogUtil.i("PlayDetail", TAG + " unexpected remain time " + remainTime);
                    } else if (remainTime < 0) {
                        // Behind schedule: leave the inner loop so the outer loop re-picks with
                        // mode 0, instead of sleeping a negative time, which Thread.sleep rejects.
                        LogUtil.i("PlayDetail", TAG + " unexpected negative remain time " + remainTime);
                        break;
                    }

                    // An interrupt is only logged. The loop ends only through isStop or a newer
                    // worker thread, which are checked after this sleep.
                    Thread.sleep(remainTime);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Reached after a negative remaining time or when stopping; the outer condition
            // decides which.
            LogUtil.i("PlayDetail",   TAG + " play error restart");

        }

        LogUtil.i("PlayDetail", TAG + " play stop");
    }




    /**
     * 绘制图片，失败时通过 onErrorListener 回调
     */
    public void drawBitmap(String currentPath, OnErrorListener onErrorListener) {

        // Decoding happens before the holder lock is taken. The lock serialises drawing between
        // the worker thread and the surface callback, so mCanvas is not shared mid-draw.
        Bitmap bitmap32 = null;
        try {
            bitmap32 = getBitmap(currentPath);
            if (bitmap32 != null && mSurfaceHolder != null) {
                synchronized (mSurfaceHolder) {
                    try {
                        //清屏操作并锁区
                        mCanvas = mSurfaceHolder.lockCanvas();// 得到画布
                        // lockCanvas returns null when the surface is not ready; that case is
                        // reported as lock canvas error1, which the default listener only logs.
                        if (mCanvas != null) {
                            isDrawSuccess = imageTransScaleIn(mCanvas, bitmap32, rect, 1);
                            // Each successful draw is recorded with the current task's MD5, the
                            // file name and the time in whole seconds.
                            PlayRecordControl.save(PlayManager.getInstance().getCurrentTaskMd5(), CommonUtil.getFileName(currentPath), "", System.currentTimeMillis() / 1000);
                            LogUtil.i("Play", TAG + " now play " + currentPath);
                        } else {
                            onErrorListener.onError(currentPath, "lock canvas error1");
                        }
                        // Only a canvas that was actually locked is unlocked; posting makes the
                        // frame visible.
                        if (mCanvas != null) {
                            mSurfaceHolder.unlockCanvasAndPost(mCanvas);// 释放锁区
                        }
                    } catch (Exception e) {
                        // Any exception during drawing or recording still unlocks and posts the
                        // canvas before reporting lock canvas error2.
                        isError = true;
                        if (mCanvas != null) {
                            try {
                                mSurfaceHolder.unlockCanvasAndPost(mCanvas);// 释放锁区
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        e.printStackTrace();
                        onErrorListener.onError(currentPath, "lock canvas error2");
                    }

                }
            } else {
                // A decode failure or missing holder is reported with a reason the listener logs.
                isError = true;
                if (mSurfaceHolder == null) {
                    onErrorListener.onError(currentPath, "surfaceHolder is null");
                } else {
                    onErrorListener.onError(currentPath, "bitmap is null");
                }
            }
        } finally {
            // The decoded bitmap is recycled on every path once drawing is done, so each draw
            // decodes the file again.
            if (bitmap32 != null && !bitmap32.isRecycled()) {
                bitmap32.recycle();
            }

        }

    }


    /**
     * 终止播放线程
     */
    public void stop() {
        // The interrupt cuts short the worker's sleep. The caught exception returns control to the
        // loop tests, which see isStop.
        isStop = true;
        Thread worker = playThread;
        if (worker != null) {
            worker.interrupt();
        }
    }


    /**
     * 判断素材是否在有效期内
     */
    private boolean checkPlayModelValidation(PlayModel playModel) {
        // Uses System.currentTimeMillis rather than the day time used for scheduling. Each bound
        // is disabled by -1, and a time equal to a bound counts as valid. Example: start -1 and
        // end 1000 reject any time after 1000; start 5000 rejects any time before 5000.
        long currentTime = System.currentTimeMillis();
        long invalidStartTime = playModel.getInvalidStartTime();
        long invalidEndTime = playModel.getInvalidEndTime();
        if (((invalidStartTime > currentTime) && invalidStartTime != -1) || ((invalidEndTime < currentTime) && (invalidEndTime != -1))) {
            LogUtil.i("PlayDetail",   TAG + " " + playModel.getPath() + " is invalid");
            return false;
        }
        return true;
    }

    /**
     * 判断素材指向的文件是否存在，同步播放时文件不存在会显示错误
     */

    private boolean checkFileExists(PlayModel playModel) {
        // In sync mode a missing file also raises the error display, since the slot then passes
        // without a picture.
        File file = new File(playModel.getPath());
        if (!file.exists()) {
            if (Setting.getIntItem("syncPlay") == 1){
                showError();
            }
            return false;
        }

        return true;
    }


    /**
     * Plain existence check with no side effects, used by run() and getBitmap.
     */
    private boolean checkFileExists(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        return true;
    }

    private Bitmap getBitmap(String path) {
        Bitmap bitmap = null;

        // A null path or a missing file returns null, which drawBitmap reports as bitmap is null.
        if (path == null){
            LogUtil.i("Play","Image Play error: path is null");
            return null;
        }

        if (!checkFileExists(path)) {
            LogUtil.i("Play","Image Play error: file not exists");
            return null;
        }

        if (opt == null) {
            opt = new BitmapFactory.Options();
        }
        // RGB_565 uses 2 bytes per pixel and has no alpha. inSampleSize 1 decodes at full
        // resolution, so a 1920x1080 image takes about 4 MB.
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inSampleSize = 1;

        // Paths without a dot are not decoded and yield null.
        if (path.contains(".")) {
            FileInputStream fs;
            try {
                fs = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return bitmap;
            }
            try {
                // decodeStream returns null for data it cannot decode. Throwable also catches
                // OutOfMemoryError from large images, which raises the error display in the image
                // role.
                bitmap = BitmapFactory.decodeStream(fs, null, opt);

            } catch (Throwable e) {
                e.printStackTrace();
                LogUtil.e("Play","Image Play error: ",e);
                LogUtil.i("Play","素材播放错误: "+CommonUtil.getFileName(path));
                showError();
            } finally {
                // The stream is closed whether decoding succeeded or not.
                try {
                    // 关闭文件流
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }



    /**
     * Clears the canvas, fills it blue, then stretches the bitmap from the origin to the rect's
     * size with separate x and y factors, so the aspect ratio is not kept. Example: a 1920x1080
     * image in a 960x1080 area is scaled 0.5 by 1.0. Returns true in every case.
     */
    private boolean imageTransScaleIn(Canvas mCanvas, Bitmap bitmap, Rect rt, int circle) {
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        int maskWidth = rt.width();
        int maskHeight = rt.height();
        paint.reset();
        // CLEAR wipes the previous frame's pixels; the blue fill stays visible wherever the scaled
        // bitmap does not cover the surface.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mCanvas.drawColor(Color.BLUE);
        matrix.reset();

        // 将图片拉伸到区域大小
        float scaX = (float) maskWidth / sourceWidth;
        float scaY = (float) maskHeight / sourceHeight;
        matrix.postScale(
                scaX,
                scaY);

        mCanvas.drawBitmap(bitmap, matrix, paint);
        return true;
    }

    /**
     * Only the image-loop role, whose tag stays Image Play, touches the area's error flag and
     * PlayManager; the video and background roles change the tag and so never show it.
     */
    private void showError() {
        if ("Image Play".equals(TAG)) {
            mAreaViewModel.isError = true;
            PlayManager.getInstance().showError(3, "Image Play");
        }
    }
    /**
     * Counterpart of showError, limited to the same role; run() calls it before each fresh draw.
     */
    private void dismissError(){
        if ("Image Play".equals(TAG)){
            mAreaViewModel.isError = false;
            PlayManager.getInstance().dismissError("Image Play");
        }
    }
}
