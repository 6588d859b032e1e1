/*
 * Plays a rotating list of document items inside one screen area with a TbsReaderView, using a
 * background thread to decide what to show and when. The constructor sums item durations into the
 * area's playSum and starts that thread. run() picks the next item through getNextDocument, posts
 * displayFile to the main-looper handler, then sleeps until the item's end time before choosing
 * again. The "syncPlay" setting is read on every choice: 0 walks the list in order from nextIndex,
 * 1 derives the slot from the current day time and areaStartTime. nextPlayModel, nextEndTime and
 * nextIndex are written on the worker thread, while stop() and displayFile run on other threads.
 */
package com.cytadex.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RelativeLayout;

import com.cytadex.brplay.PlayManager;
import com.cytadex.config.Setting;
import com.cytadex.model.PlayModel;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.viewmodel.AreaViewModel;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class PlayDocument extends RelativeLayout implements TbsReaderView.ReaderCallback, Runnable {
    private Context mContext;
    private Handler handler;
    /**
     * Passed to the reader as "tempPath" and created on demand in displayFile.
     */
    private String tbsReaderTemp = "/mnt/sdcard/TbsReaderTemp";
    private TbsReaderView mTbsReaderView;

    private AreaViewModel mAreaViewModel;
    private PlayModel playModel;
    private PlayModel nextPlayModel;
    private PlayModel currentPlayModel;
    private String nextPath = null;
    private boolean isStop = false;
    /**
     * End time, in day-time millis, of the item chosen last; -1 makes the sequential mode count
     * the first item from areaStartTime.
     */
    private long nextEndTime = -1;
    /**
     * Index into playModelList of the item chosen last; -1 makes the sequential mode start at
     * index 0.
     */
    private int nextIndex = -1;
    private int isVice = 0;//0为主，1为辅

    public PlayDocument(Context context, AreaViewModel areaViewModel) {
        super(context);
        mContext = context;
        // With an empty list no fields are set and no thread starts, so handler and mAreaViewModel
        // stay null.
        if (areaViewModel.playModelList.size() > 0) {
            playModel = areaViewModel.playModelList.get(0);
            mAreaViewModel = areaViewModel;
            long playSum = 0;
            // playSum is the length of one full cycle of the list; synced mode uses it as a
            // divisor and modulus.
            for (PlayModel p : mAreaViewModel.playModelList) {
                playSum += p.getDuringL();
            }
            mAreaViewModel.playSum = playSum;

            handler = new Handler(Looper.getMainLooper());
            new Thread(this).start();
        }
    }

    @Override
    public void run() {
        // The outer loop re-enters with getNextDocument(0) whenever the inner loop breaks on a
        // negative wait, so scheduling starts over from the current time.
        boolean flag_reget_next = false;
        while (!isStop) {
            getNextDocument(0);
            while (!isStop) {
                try {
                    flag_reget_next = false;
                    // A type-10 item whose path equals the next one is not redisplayed.
                    if (currentPlayModel != null && nextPlayModel != null && currentPlayModel.getPath().equals(nextPlayModel.getPath()) && currentPlayModel.getType() == 10) {
                        flag_reget_next = true;
                    }

                    /**
                     *	将currentPlayModel设置为即将更新的nextPlayModel；
                     */
                    currentPlayModel = nextPlayModel;

                    // A null or missing item raises the area error and skips display, but the loop
                    // still sleeps until nextEndTime, so the item's slot is used up.
                    if (currentPlayModel == null || !checkFileExists(currentPlayModel.getPath())) {
                        Log.i("Test", "show error1");
                        showError();
                        if (currentPlayModel == null) {
                            LogUtil.i("PlayDetail", "document play error current is null");
                        } else {
                            LogUtil.i("PlayDetail", "document play error current not exists");
                        }
                        flag_reget_next = true;
                    } else {
                        dismissError();
                    }

                    if (!flag_reget_next) {
                        // displayFile creates views, so it runs on the main looper; any exception
                        // there stops the whole player.
                        handler.post(new Runnable() {
                            public void run() {
                                try {
                                    displayFile();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    stop();
                                }
                            }
                        });
                    }
                    Thread.sleep(200);
                    // Keeps the end time of the item just shown before getNextDocument(1)
                    // overwrites it; for example an end of 36000000 at a day time of 35990000
                    // gives a 10000 ms sleep.
                    long remainTime = nextEndTime;
                    getNextDocument(1);
                    remainTime = remainTime - CommonUtil.getCurrentDayTime();

                    LogUtil.i("PlayDetail", "Document Play next play will start in " + remainTime + " millis");
                    // Waits under 5 s are only logged; a negative wait breaks out to
                    // resynchronise, which also keeps Thread.sleep from throwing
                    // IllegalArgumentException.
                    if (remainTime > 0 && remainTime < 5000) {
                        LogUtil.i("PlayDetail", "Document Play unexpected remain time " + remainTime);
                    } else if (remainTime < 0) {
                        LogUtil.i("PlayDetail", "Document Play unexpected negative remain time " + remainTime);
                        break;
                    }
                    Thread.sleep(remainTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!isStop) {
                LogUtil.i("PlayDetail", "play error restart");
            }
        }
        LogUtil.i("PlayDetail", "play stop");
    }

    /**
     * Can be called from the main thread when displayFile fails; the worker sees isStop only after
     * its current sleep ends.
     */
    public void stop() {
        isStop = true;
        if (mTbsReaderView != null) {
            Log.i("Test", "tbs onstop");
            mTbsReaderView.onStop();
            mTbsReaderView = null;
        }
        removeAllViews();
    }

    public void getNextDocument(int mode) {
        // Values other than 0 or 1 leave every next field unchanged.
        int syncPlayFlag = Setting.getIntItem("syncPlay");
        /*
         * 0：默认多区域不同步播放
         * 1：多区域同步播放
         * */
        if (syncPlayFlag == 0) {
            // Cleared so that a null after the search means no playable item was found in one
            // pass.
            nextPath = null;
            getNextDocumentEndTime2();

            if (nextPath != null) {
                Log.i("PlayDetail", "Document Play Next resource is " + CommonUtil.getFileName(nextPath) + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
            } else {
                Log.i("PlayDetail", "Document Play no resource to play");
                if (nextPath == null || nextPath.equals("")) {
                    LogUtil.i("PlayDetail", "Document Play no media to play");
                    // With nothing playable, the placeholder path, a null model and an end 30 s
                    // away make run() show the error and try again 30 s later.
                    nextPath = "null";
                    nextEndTime = CommonUtil.getCurrentDayTime() + 30000L;
                    nextPlayModel = null;
                } else {
                    LogUtil.i("PlayDetail", " Document Play Next media is " + CommonUtil.getFileName(nextPath) + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
                }
            }
        } else if (syncPlayFlag == 1) { //同步模式
            getNextDocumentEndTime(mode);
            if (nextPath != null) {
                LogUtil.i("PlayDetail", " Document Play sync Next media is " + CommonUtil.getFileName(nextPath) + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
            } else {
                LogUtil.i("PlayDetail", "Document Play next media not available ");
            }
        }
    }

    /**
     * Example: areaStartTime 0, day time 250000, durations 40000 and 60000 (playSum 100000) give
     * time 50000 and number 2; item 0 ends at 40000 < 50000, item 1 reaches 100000, so the slot
     * ends at 0 + 200000 + 100000 = 300000.
     */
    private void getNextDocumentEndTime(int mode) {
        long inSysCurrentDayTime = CommonUtil.getCurrentDayTime() - mAreaViewModel.areaStartTime;
        long time = inSysCurrentDayTime % mAreaViewModel.playSum;
        int number = (int) (inSysCurrentDayTime / mAreaViewModel.playSum);
        long timeSum = 0;
        for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
            PlayModel pm = mAreaViewModel.playModelList.get(i);
            timeSum += pm.getDuringL();
            // Strict less-than means a time exactly on a boundary selects the item that ends at
            // that boundary.
            if (timeSum < time) {
                continue;
            } else {
                // Mode 0 takes the item whose slot covers now; only types 6 to 9 are set as a
                // playable document.
                if (mode == 0) {
                    if (!checkFileExists(pm.getPath())) {
                        nextPath = null;
                        nextEndTime = mAreaViewModel.areaStartTime + number * mAreaViewModel.playSum + timeSum;
                        nextPlayModel = null;
                    } else if (!checkPlayModelValidation(pm)) {
                        nextPath = null;
                        nextEndTime = mAreaViewModel.areaStartTime + number * mAreaViewModel.playSum + timeSum;
                        nextPlayModel = null;
                    } else if (pm.getType() >= 6 && pm.getType() <= 9) {
                        nextIndex = i;
                        nextPath = pm.getPath();
                        nextEndTime = mAreaViewModel.areaStartTime + number * mAreaViewModel.playSum + timeSum;
                        nextPlayModel = pm;
                    }
                } else if (mode == 1) {
                    // Mode 1 acts only if the current slot holds a document type, then looks at
                    // the following item, whose end is one duration past the current slot.
                    if (pm.getType() >= 6 && pm.getType() <= 9) {
                        nextIndex = (i + 1) % mAreaViewModel.playModelList.size();
                        PlayModel nn = mAreaViewModel.playModelList.get(nextIndex);
                        if (!checkPlayModelValidation(nn)) {
                            nextPath = null;
                            nextEndTime = mAreaViewModel.areaStartTime + number * mAreaViewModel.playSum + timeSum + nn.getDuringL();
                            nextPlayModel = null;
                        } else if (nn.getType() >= 6 && nn.getType() <= 9) {
                            nextPath = nn.getPath();
                            nextEndTime = mAreaViewModel.areaStartTime + number * mAreaViewModel.playSum + timeSum + nn.getDuringL();
                            nextPlayModel = nn;
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Sequential mode: it moves past the last document, then makes at most one pass over the list,
     * skipping invalid, non-document and missing items. nextEndTime grows by each chosen duration,
     * so with areaStartTime 28800000 and 60000 ms items the ends run 28860000, 28920000, and so
     * on.
     */
    private void getNextDocumentEndTime2() {
        if (nextIndex == -1) {
            nextIndex = 0;
        } else {
            // Only a document at nextIndex is stepped past; any other item there is checked again
            // by the loop.
            int type = mAreaViewModel.playModelList.get(nextIndex).getType();
            if (type >= 6 && type <= 9) {
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
            }
        }
        for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
            PlayModel pm = mAreaViewModel.playModelList.get(nextIndex);
            if (!checkPlayModelValidation(pm)) {
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
            } else {
                if (!(pm.getType() >= 6 && pm.getType() <= 9)) {
                    nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                    continue;
                } else {
                    if (checkFileExists(pm.getPath())) {
                        if (nextEndTime == -1) {
                            nextEndTime = mAreaViewModel.areaStartTime + pm.getDuringL();
                        } else {
                            nextEndTime += pm.getDuringL();
                        }
                        nextPath = pm.getPath();
                        nextPlayModel = pm;
                        break;
                    } else {
                        nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread; non-numeric area w, h, l or t values throw NumberFormatException,
     * which the posted runnable turns into stop().
     */
    public void displayFile() {
        //默认路径
        if (!new File(tbsReaderTemp).exists()) {
            new File(tbsReaderTemp).mkdirs();
        }
        // The previous reader is stopped and replaced, so each item opens in a fresh view.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            mTbsReaderView = null;
        }
        //加载文件
        if (mTbsReaderView == null) {
            mTbsReaderView = new TbsReaderView(mContext, this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Integer.parseInt(mAreaViewModel.w), Integer.parseInt(mAreaViewModel.h));
            lp.setMargins(Integer.parseInt(mAreaViewModel.l), Integer.parseInt(mAreaViewModel.t), 0, 0);
            addView(mTbsReaderView, lp);
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", currentPlayModel.getPath());
        bundle.putString("tempPath", tbsReaderTemp);
        String extension = getFileExtension(CommonUtil.getFileName(currentPlayModel.getPath()));

        //加载插件中。。。
        boolean bool = false;
        if (extension.equals("") || extension == null) {
            bool = false;
        } else {
            // preOpen reports whether the reader can open this extension; if not, the area error
            // is shown instead.
            bool = mTbsReaderView.preOpen(extension, false);
        }
        if (bool) {
            LogUtil.i("PlayDetail", "Play Document preOpen: " + bool + " extension: " + extension);
            mTbsReaderView.openFile(bundle);
        } else {
            LogUtil.i("PlayDetail", "Play Document preOpen: " + bool + " extension: " + extension);
            showError();
        }
    }

    @Override
    public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

    }

    /**
     * Returns the text after the last dot, so "a.b.pdf" gives "pdf"; names with no dot or only a
     * leading dot give a single space.
     */
    private static String getFileExtension(String fileName) {
        if (fileName.lastIndexOf(".") == -1 || fileName.lastIndexOf(".") == 0) {
            return " ";
        }
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    private boolean checkFileExists(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        return true;
    }

    /**
     * An item is usable only between fromTime and toTime; -1 turns off either bound. In synced
     * mode an unusable item also raises the area error.
     */
    private boolean checkPlayModelValidation(PlayModel playModel) {
        long currentTime = System.currentTimeMillis();
        long fromTime = playModel.getInvalidStartTime();
        long toTime = playModel.getInvalidEndTime();
        boolean isValid = !((fromTime > currentTime && fromTime != -1) || (toTime < currentTime && toTime != -1));

        if (!isValid) {
            LogUtil.i("PlayDetail", "Document Play " + playModel.getPath() + " is invalid");
            if (Setting.getIntItem("syncPlay") == 1) {
                showError();
            }
            return false;
        }
        return true;
    }

    /**
     * Only a main area (isVice 0) reports to PlayManager; isVice is never changed from 0 here.
     */
    private void showError() {
        if (isVice == 0) {
            mAreaViewModel.isError = true;
            PlayManager.getInstance().showError(3, "Document Play");
        }
    }

    private void dismissError() {
        if (isVice == 0) {
            mAreaViewModel.isError = false;
            PlayManager.getInstance().dismissError("Document Play");
        }
    }

}
