/*
 * Shows HTML content in an X5 web view, either cycling through an area's playlist of local web
 * packages (usedFor 0) or reloading a single link on a timer (usedFor 1). The constructor starts a
 * worker thread on run(), which works out the item to show and when it ends, posts loadUrl to a
 * main-looper handler, then sleeps until that end time. Two DaemThread helpers run alongside: one
 * parks until a load or HTTP error callback unparks it and then calls refreshForError, the other
 * sends a task reset message once a zoom change has happened and touches have stopped for a
 * configured time. Fields such as nextPath, nextEndTime, currentPath, lastTouch and lastScaleTime
 * are shared between the worker, the helpers and the web view callbacks. stop() sets the flag the
 * loops check and shuts down both helpers.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.cytadex.brplay.PlayManager;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.database.control.PlayRecordControl;
import com.cytadex.model.PlayModel;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.IntegerUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;

public class PlayX5Web extends WebView implements Runnable {
    /**
     * Static, so every instance shares it: a single daemon thread runs network checks one at a
     * time, off the error callback's thread, and never keeps the process alive.
     */
    private static final ExecutorService NETCHK_EXEC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "net-check");
        t.setDaemon(true);
        return t;
    });
    private final String TAG = "Play";

    private Context mContext;

    private AreaViewModel mAreaViewModel;
    private Handler handler;
    /**
     * Set only by stop(); the worker loops check it at the top of each pass, so a pass that is
     * already sleeping finishes its sleep first.
     */
    private boolean isStop = false;
    /**
     * Index into playModelList of the item nextPath came from; -1 until the first pick, which
     * getNextWebEndTime2 takes as "start at 0".
     */
    private int nextIndex = -1;
    //下一个网页的结束时间
    private long nextEndTime = -1;

    //下一个要播放的文件路径
    private String nextPath = null;

    //当前正在播放的文件路径
    private volatile String currentPath = null;

    /**
     * 0 is playlist mode and 1 is link mode; any other value starts no worker thread and makes
     * run() and refreshForError do nothing.
     */
    private int usedFor = -1;

    private  boolean needReload = false;
    /**
     * 设置WebViewClient
     */
    private WebViewClient client = new WebViewClient() {
        // Every navigation, links included, is loaded in this same view; returning true tells the
        // web view the app has handled it.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            LogUtil.i(TAG, "Play web onReceivedError " + webResourceError.getErrorCode() + " "
                    + webResourceError.getDescription() + " " + webResourceRequest.getUrl());
            // With h5ErrorRefreshEnable at 1 the error wakes the webErrorRefresh helper so it
            // reloads the page; with h5InterfaceCX02 also at 1 the wake happens only when the
            // network check fails.
            if (Setting.getIntItem("h5ErrorRefreshEnable") == 1) {
                if (Setting.getIntItem("h5InterfaceCX02") == 1) {
                    // The network check runs on NETCHK_EXEC, and its result is posted back to the
                    // main-looper handler, where daemThread is read and unparked.
                    NETCHK_EXEC.execute(() -> {
                        boolean ok = CommonUtil.isNetAvailable2(GlobalParam.applicationContext);
                        handler.post(() -> {
                            if (!ok) {
                                if (daemThread != null) {
                                    LockSupport.unpark(daemThread);
                                }
                            }
                        });
                    });
                }else{
                    if(daemThread != null){
                        LockSupport.unpark(daemThread);
                    }
                }
            }
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            LogUtil.i(TAG, "Play web onReceivedHttpError " + webResourceRequest.getUrl() + " " + webResourceResponse.getStatusCode());
            if (Setting.getIntItem("h5ErrorRefreshEnable") == 1) {
                // Same rule as onReceivedError, except the network check runs inline on this
                // callback's own thread before deciding.
                if (Setting.getIntItem("h5InterfaceCX02") == 1) {
                    boolean ok = CommonUtil.isNetAvailable2(GlobalParam.applicationContext);
                    if (!ok) {
                        if (daemThread != null) {
                            LockSupport.unpark(daemThread);
                        }
                    }
                } else {
                    if (daemThread != null) {
                        LockSupport.unpark(daemThread);
                    }
                }
            } else if (Setting.getIntItem("h5ErrorRefreshEnable") == 0) {
                LogUtil.i(TAG, "Play web onReceivedHttpError not refresh!! " + webResourceResponse.getStatusCode());
            }
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            LogUtil.i(TAG, "Play web page start " + s + " " + usedFor);
            if(usedFor == 0 && s != null ){
                String replace = s.replace("file://", "")
                        .replace(PathUtil.webResPath,"")
                        .replace(mAreaViewModel.path.get(),"");
                // The record time is whole seconds since the epoch, while the area's playlist
                // timing uses day-clock milliseconds.
                PlayRecordControl.save(PlayManager.getInstance().getCurrentTaskMd5(), replace, mAreaViewModel.path.get(), System.currentTimeMillis()/1000);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            LogUtil.i(TAG, "Play web page finished " + s);
            super.onPageFinished(webView, s);

        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
            Log.i("Test","webview should " + keyEvent);
            return super.shouldOverrideKeyEvent(webView, keyEvent);
        }

        @Override
        public void onScaleChanged(WebView webView, float v, float v1) {
            super.onScaleChanged(webView, v, v1);
            //每次webview通过onScaleChanged去调整缩放级别的时候，都记录一次当前的缩放时间
            LogUtil.i("Play","webview onscale " + v + " " + v1);
            // The scaleReset helper only checks that this is no longer -1, as proof that some
            // scale change has happened; the monotonic clock matches the one used for lastTouch.
            lastScaleTime = SystemClock.elapsedRealtime();
        }
    };
    /**
     * Both stay -1 until the first scale change and first touch; they are written by view
     * callbacks and read by the scaleReset helper thread.
     */
    private long lastScaleTime = -1;
    private long lastTouch = -1;

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtil.i("Play", "newProgress " + newProgress);
        }
    };

    private OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            Log.i("Test20250509","action: " + motionEvent.getAction());
            // Returning false lets the touch continue to the web view's own handling; the listener
            // only timestamps it for the scale-reset idle check.
            lastTouch = SystemClock.elapsedRealtime();
            return false;
        }
    };

    /**
     * 无效播放的index
     */
    private int markErrorIndex = -1;
    private int confirmErrorTimes = 0;

    /**
     * Any value other than 0 makes showError and dismissError do nothing.
     */
    private int isVice = 0;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("Test","PlayX5Web onTouch ");
        return super.onTouchEvent(event);
    }

    @Override
    protected boolean dispatchGenericPointerEvent(MotionEvent event) {
        Log.i("Test","webView dispatchGenericPointerEvent");
        return super.dispatchGenericPointerEvent(event);
    }

    public PlayX5Web(Context context, AreaViewModel areaViewModel, int usedFor) {
        super(context, null);
        this.setWebViewClient(client);
        this.setWebChromeClient(webChromeClient);
        initWebViewSettings();

        mContext = context;
        mAreaViewModel = areaViewModel;
        handler = new Handler(Looper.getMainLooper());

        this.usedFor = usedFor;

        // The cycle length playSum is the sum of item durations, each multiplied by 1000 into
        // milliseconds; e.g. 10, 20 and 30 give 60000. getNextWebEndTime divides by it, so it is
        // set before run() starts.
        if (usedFor == 0) {
            long playSum = 0;
            for (PlayModel playModel : mAreaViewModel.playModelList) {
                playSum = playSum + playModel.getDuring() * 1000;
            }
            mAreaViewModel.playSum = playSum;
            (new Thread(this)).start();
        } else if (usedFor == 1) {
            needReload = true;
            (new Thread(this)).start();
        }

        if(daemThread != null){
            daemThread.shutdownGracefully();
            daemThread.interrupt();
            daemThread = null;
        }
        // The helper parks until an error callback unparks it, then reloads via refreshForError.
        // An unpark that arrives before the park leaves a permit, so the next park returns at
        // once; the interrupt from stop() also ends the park.
        daemThread = new DaemThread(new Runnable() {
            @Override
            public void run() {
                LockSupport.park();
                refreshForError();
            }
        },"webErrorRefresh",5000);
        daemThread.start();

        if(daemThread2 != null){
            daemThread2.shutdownGracefully();
            daemThread2.interrupt();
            daemThread2 = null;
        }
        daemThread2 = new DaemThread(new Runnable() {
            @Override
            public void run() {
                // resetScaleTime is in seconds; 0 disables the reset. The reset is sent only after
                // some scale change and once no touch has come for that long. Before the first
                // touch (lastTouch -1) no reset is sent.
                int time = Setting.getIntItem("resetScaleTime");
                if(time != 0){
                    //在设置时间不为0的时候
                    if(lastScaleTime != -1 && lastTouch != -1){
                        //有过一次的scale动作
                        boolean touchCond = SystemClock.elapsedRealtime() - lastTouch > time * 1000;
                        // Only the time since the last touch is measured against the delay: with
                        // resetScaleTime 60, a touch 61000 ms ago passes because 61000 > 60000.
                        if(touchCond){
                            LogUtil.i("Play","reset task for resize scale");
                            Log.i("Test20250509","reset task for resize scale");
                            // The reset goes out as a bus message with no payload; whatever
                            // handles "PlayManager_task_reset" performs it, not this view.
                            Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
                        }
                    }
                }
            }
        },"scaleReset",5000);
        daemThread2.start();

        this.setOnTouchListener(onTouchListener);
    }

    private DaemThread daemThread;
    private DaemThread daemThread2;

    /**
     * Clearing the helper fields makes later error callbacks find null and unpark nothing. The
     * worker thread from run() is not interrupted; it notices isStop after its current sleep.
     */
    public void stop() {
        isStop = true;

        if (daemThread != null) {
            daemThread.shutdownGracefully();
            daemThread.interrupt();
            daemThread = null;
        }
        if (daemThread2 != null) {
            daemThread2.shutdownGracefully();
            daemThread2.interrupt();
            daemThread2 = null;
        }
    }

    /**
     * 初始化WebView的设置
     */
    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        //允许WebView使用JavaScript
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许访问文件
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持缩放
        webSetting.setSupportZoom(true);
        //内置缩放控件
        webSetting.setBuiltInZoomControls(true);

        webSetting.setSupportMultipleWindows(true);
        //应用可以有缓存
        webSetting.setAppCacheEnabled(true);
        //DOM Storage
        webSetting.setDomStorageEnabled(true);
        //地理定位
        webSetting.setGeolocationEnabled(true);
        //应用缓存最大容量
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //缓存模式
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }


    @Override
    public void run() {
        // The outer pass syncs to the current item with getNextWeb(0); the inner loop shows it,
        // looks one item ahead with getNextWeb(1), then sleeps until the shown item's end.
        if (usedFor == 0) {
            while (true) {
                if (isStop) {
                    break;
                }
                getNextWeb(0);
                //这里是理论上相隔的时间
                while (true) {
                    if (isStop) {
                        break;
                    }
                    try {
                        // Publishing currentPath here lets refreshForError reload the item now on
                        // screen; it is volatile because the webErrorRefresh helper reads it.
                        currentPath = nextPath;
                        if (nextPath != null) {
                            dismissError();
                            final String path = nextPath;
                            // 在主线程中更新 UI
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadUrl("file://" + path);
                                    LogUtil.i("Play", "Web Play " + CommonUtil.getFileName(path));
                                }
                            });
                        } else {
                            // A null path, from a missing file, an item outside its valid window
                            // or nothing to play, shows the area's error state instead.
                            showError();
                        }
                        Thread.sleep(200);

                        // The shown item's end time is saved first because getNextWeb(1)
                        // overwrites nextEndTime with the end of the following item.
                        long myNextEndTime = nextEndTime;
                        getNextWeb(1);

                        // Example: end 90000 and day time 88000 give l = 2000, which only logs as
                        // short. A negative l means the clock is past the end, so the inner loop
                        // is left and the outer pass resyncs with getNextWeb(0).
                        long l = myNextEndTime - CommonUtil.getCurrentDayTime();
                        LogUtil.i("PlayDetail", "Web Play next play will start in " + l + " millis");
                        if(l > 0 && l < 5000){
                            LogUtil.i("PlayDetail", "Web Play unexpected remain time " + l);
                        }else if(l < 0){
                            LogUtil.i("PlayDetail", "Web Play unexpected negative remain time " + l);
                            break;
                        }
                        Thread.sleep(l);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if(!isStop){
                    LogUtil.i("PlayDetail","play error restart");
                }
            }
            LogUtil.i("PlayDetail","play stop");
        } else if (usedFor == 1) {
            while (!isStop) {
                try {
                    // An empty linkUrl skips the load but still waits out the interval.
                    if (!"".equals(mAreaViewModel.linkUrl)) {
                        //当有正常网页进来的时候，消除报错的红色框
                        dismissError();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadUrl(mAreaViewModel.linkUrl);
                                LogUtil.i(TAG, "Web Play reload link " + mAreaViewModel.linkUrl);
                                requestFocus();
                            }
                        });
                    }
                    int sleepTime = IntegerUtil.parseInt(mAreaViewModel.linkUrlTime);
                    // A parsed time of 0 loads the link once and ends this thread; e.g. 30 reloads
                    // every 30000 ms.
                    if (sleepTime == 0) {
                        return;
                    }
                    Thread.sleep(sleepTime * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Runs on the webErrorRefresh helper and only posts a reload to the main handler. Playlist
     * mode clears the error state and reloads currentPath; link mode reloads linkUrl without
     * touching the error state.
     */
    public void refreshForError() {
        if (usedFor == 0) {
            final String path = currentPath;
            if (path != null) {
                //当刷新的时候，要清除之前的报错信息
                dismissError();
                // 在主线程中更新 UI
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadUrl("file://" + path);
                        LogUtil.i("Play", "Web Play Refresh For Error " + CommonUtil.getFileName(path));
                    }
                });
            }
        } else if (usedFor == 1) {
            if (mAreaViewModel.linkUrl != null) {
                // 在主线程中更新 UI
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadUrl(mAreaViewModel.linkUrl);
                        LogUtil.i("Play", "Web Play Refresh For Error " + mAreaViewModel.linkUrl);
                        requestFocus();
                    }
                });
            }
        }
    }


    /**
     * syncPlay 0 steps through the list in order, chaining each end time onto the last, and
     * ignores getFor; syncPlay 1 derives the item from the day clock's position in the cycle. On
     * success the area path becomes the item's task name, which onPageStarted strips from URLs.
     * Any other syncPlay value changes nothing.
     */
    public void getNextWeb(int getFor) {
        int syncPlay = Setting.getIntItem("syncPlay");
        if (syncPlay == 0) {
            getNextWebEndTime2();
            if (nextPath != null) {
                Log.i("PlayDetail", "Web Play Next web is " + CommonUtil.getFileName(nextPath) + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
                mAreaViewModel.path.set(mAreaViewModel.playModelList.get(nextIndex).getWebTaskName());
            } else {
                Log.i("PlayDetail", "Web Play no web to play");
                // With nothing to play, the next check is 30 s later on
                // the day clock.
                nextEndTime = CommonUtil.getCurrentDayTime() + 30000L;
            }
        } else if (syncPlay == 1) {
            getNextWebEndTime(getFor);
            if (nextPath != null) {
                Log.i("PlayDetail", "Web Play Next media is " + CommonUtil.getFileName(nextPath) + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
                mAreaViewModel.path.set(mAreaViewModel.playModelList.get(nextIndex).getWebTaskName());
            } else {
                Log.i("PlayDetail", "Web Play next web not available ");
                // In clock mode only the first unavailable index is kept; while markErrorIndex is
                // set, later misses only log.
                if (markErrorIndex == -1) {
                    markErrorIndex = nextIndex;
                    confirmErrorTimes = 0;
                } else {
                    Log.i("PlayDetail", "Web Play no web to play");
                }
            }
        }
    }

    /**
     * 计算下一个网页的路径和结束时间
     */
    private void getNextWebEndTime(int getFor) {

        //因为整个区域会播放多次，首先通过当前时间看到底在播放第几次，在通过-之后，来判断在playModelList哪一个里面的索引
        long thisSum = (CommonUtil.getCurrentDayTime() - mAreaViewModel.areaStartTime) % mAreaViewModel.playSum;
        //算一下当前正在播放第几次，这样就知道下一次相对于区域开始时间的绝对时间是多少
        int loop = (int) ((CommonUtil.getCurrentDayTime() - mAreaViewModel.areaStartTime) / mAreaViewModel.playSum);
        // Example: durations 10, 20 and 30 s give playSum 60000; with areaStartTime 0 and day time
        // 75000, loop is 1 and thisSum 15000. The running sum reaches 10000, then 30000 >= 15000,
        // so item 1 is current and ends at 0 + 60000 + 30000 = 90000. A playSum of 0 makes the %
        // above throw ArithmeticException.
        long list_temp_sum = 0;
        for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
            PlayModel playModel = mAreaViewModel.playModelList.get(i);
            list_temp_sum = list_temp_sum + playModel.getDuring() * 1000;
            // Strict < means an item whose end equals thisSum counts as current, ending right now.
            if (list_temp_sum < thisSum) {
                continue;
            } else {
                // getFor 0 makes the current item the next one; a valid item that is not type 3
                // leaves nextIndex, nextPath and nextEndTime as they were.
                if (getFor == 0) {
                    if (checkFileExists(playModel.getWebIndexPath()) && checkPlayModelValidation(playModel)) {
                        if (playModel.getType() == 3) {
                            nextIndex = i;
                            nextPath = playModel.getWebIndexPath();
                            nextEndTime = mAreaViewModel.areaStartTime + loop * mAreaViewModel.playSum + list_temp_sum;
                        }
                    } else {
                        nextPath = null;
                        nextEndTime = mAreaViewModel.areaStartTime + loop * mAreaViewModel.playSum + list_temp_sum;
                    }
                } else if (getFor == 1) {
                    // Looks ahead only when the current item is type 3; nextIndex wraps to 0 after
                    // the last item and is set before the check. In the example the next item is
                    // 2, ending at 90000 + 30000 = 120000.
                    if (playModel.getType() == 3) {
                        nextIndex = (i + 1) % mAreaViewModel.playModelList.size();
                        PlayModel nextPlayMode = mAreaViewModel.playModelList.get(nextIndex);
                        if (checkFileExists(nextPlayMode.getWebIndexPath()) && checkPlayModelValidation(nextPlayMode)) {
                            if (nextPlayMode.getType() == 3) {
                                nextPath = nextPlayMode.getWebIndexPath();
                                nextEndTime = mAreaViewModel.areaStartTime + loop * mAreaViewModel.playSum + list_temp_sum + nextPlayMode.getDuring() * 1000;
                            }
                        } else {
                            nextPath = null;
                            nextEndTime = mAreaViewModel.areaStartTime + loop * mAreaViewModel.playSum + list_temp_sum + nextPlayMode.getDuring() * 1000;
                        }
                    }
                }

                // Only the first item whose running sum reaches thisSum is used.
                return;
            }
        }
    }

    /**
     * Scans at most one lap from the last pick for a valid type-3 item whose file exists; its end
     * chains from the previous end, starting at areaStartTime. Example: durations 10 and 20 s with
     * areaStartTime 1000 give ends 11000, 31000, then 41000 for item 0 again. If the lap finds
     * nothing, nextPath stays null.
     */
    private void getNextWebEndTime2() {
        if (nextIndex == -1) {
            nextIndex = 0;
        } else {
            // The step forward happens only after a type-3 pick; a non-type-3 index is passed over
            // by the scan below anyway.
            if (mAreaViewModel.playModelList.get(nextIndex).getType() == 3) {
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
            }
        }
        nextPath = null;
        for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
            PlayModel playModel = mAreaViewModel.playModelList.get(nextIndex);
            if (!checkPlayModelValidation(playModel)) {
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                continue;
            }
            if (playModel.getType() == 3) {
                if (checkFileExists(playModel.getWebIndexPath())) {
                    if (nextEndTime == -1) {
                        //绝对时间，直接加上一次的时长就是结束时间
                        nextEndTime = mAreaViewModel.areaStartTime + playModel.getDuring() * 1000;
                    } else {
                        // After a no-play fallback this chains from the fallback time getNextWeb
                        // set, not from the area start.
                        nextEndTime = nextEndTime + playModel.getDuring() * 1000;
                    }
                    nextPath = playModel.getWebIndexPath();
                    break;
                } else {
                    nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
                }
            } else {
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
            }
        }
    }


    /**
     * Times are epoch milliseconds and -1 leaves that side open. Valid only when start <= now <=
     * end: start -1 with end -1 always passes; a start after now, or an end before now, fails.
     */
    private boolean checkPlayModelValidation(PlayModel playModel) {
        long now = System.currentTimeMillis();
        long invalidStartTime = playModel.getInvalidStartTime();
        long invalidEndTime = playModel.getInvalidEndTime();
        if (invalidStartTime <= now || invalidStartTime == -1) {
            if (invalidEndTime >= now || invalidEndTime == -1) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * A null path counts as missing.
     */
    private boolean checkFileExists(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Sets the area's error flag and asks PlayManager to show code 3 for "Web Play"; dismissError
     * clears both.
     */
    private void showError() {
        if (isVice == 0) {
            //副屏不判断报错画面
            mAreaViewModel.isError = true;
            PlayManager.getInstance().showError(3, "Web Play");
        }
    }

    private void dismissError() {
        if (isVice == 0) {
            //副屏不判断报错画面
            mAreaViewModel.isError = false;
            PlayManager.getInstance().dismissError("Web Play");
        }
    }

}
