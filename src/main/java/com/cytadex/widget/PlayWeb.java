/*
 * Shows HTML content for one display area in a WebView, in one of two modes chosen by usedFor: 0
 * cycles through a playlist of local web packages, and 1 reloads a single link. The constructor
 * configures the view, starts a background thread that runs run(), and starts two DaemThread
 * workers. One worker parks until a load-error callback unparks it and then reloads the current
 * content. The other asks for a task reset after the page has been scaled and touches have stopped
 * for a while. In playlist mode, run() calls getNextWeb to pick an item and its end time, posts
 * loadUrl to the main thread through handler, and sleeps until that end time, sharing currentPath,
 * nextPath, nextIndex and nextEndTime with the other threads.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytadex.brplay.PlayManager;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.database.control.PlayRecordControl;
import com.cytadex.model.PlayModel;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.IntegerUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;

import java.io.File;
import java.util.concurrent.locks.LockSupport;

public class PlayWeb extends WebView implements Runnable {
    /**
     * Set only by stop(); both run loops test it once per pass, so a loop that is inside
     * Thread.sleep ends only after that sleep finishes.
     */
    private boolean isStop = false;
    private Context mContext;
    private AreaViewModel mAreaViewModel;
    private Handler handler;
    /**
     * -1 means no item has been picked yet, and getNextWebEndTime2 then starts scanning at index
     * 0.
     */
    private int nextIndex = -1;
    /**
     * Milliseconds on the same scale as CommonUtil.getCurrentDayTime, which run() subtracts it
     * from; -1 makes asynchronous mode start counting from areaStartTime.
     */
    private long nextEndTime = -1;
    private String nextPath = null;
    /**
     * Written by the play thread and read by the error-refresh worker in refreshForError.
     */
    private volatile String currentPath = null;
    /**
     * 0 is playlist mode and 1 is link mode; with any other value no play thread starts and
     * refreshForError does nothing.
     */
    private int usedFor = -1;
    private boolean needReload = false;
    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Log.i("TXT Web Play", "========" + url);
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            LogUtil.i("Play", "Play web onReceivedError " + error.getErrorCode() + " " + error.getDescription() + " " + request.getUrl());
            if (Setting.getIntItem("h5ErrorRefreshEnable") == 1 && daemThread != null) {
                LockSupport.unpark(daemThread);
            }
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            LogUtil.i("Play", "Play web onReceivedHttpError " + request.getUrl() + " " + errorResponse.getStatusCode());
            if (Setting.getIntItem("h5ErrorRefreshEnable") == 1) {
                if (daemThread != null) {
                    LockSupport.unpark(daemThread);
                }
                super.onReceivedHttpError(view, request, errorResponse);
            } else if (Setting.getIntItem("h5ErrorRefreshEnable") == 0) {
                LogUtil.i("Play", "Play web onReceivedHttpError not refresh!! " + errorResponse.getStatusCode());
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            LogUtil.i("Play", "Play web page start " + s);
            if (usedFor == 0) {
                String taskId = s.replace("file://", "").replace(PathUtil.webResPath, "").replace(mAreaViewModel.path.get(), "");
                PlayRecordControl.save(PlayManager.getInstance().getCurrentTaskMd5(), taskId, mAreaViewModel.path.get(), System.currentTimeMillis() / 1000);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            LogUtil.i("Play", "Play web page finished " + s);
            super.onPageFinished(webView, s);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            Log.i("Test", "webview should " + event);
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            LogUtil.i("Play", "webview onscale " + oldScale + " " + newScale);
            lastScaleTime = SystemClock.elapsedRealtime();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtil.i("Play", "newProgress " + newProgress);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            Log.i("Test20250306", "request " + request.getResources());
            if (isContentOrigin(request.getOrigin())) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.w("Test20250306", "onConsoleMessage " + consoleMessage.messageLevel() + " " + consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }

    };

    /**
     * The play thread reads the playlist and playSum, so playSum is summed before that thread
     * starts; its % and / in getNextWebEndTime depend on it. Example: durations of 10 and 5.5
     * seconds give 10000 + 5500 = 15500 ms.
     */
    public PlayWeb(Context context, AreaViewModel areaViewModel, int usedFor) {
        super(context, null);
        this.setWebViewClient(client);
        this.setWebChromeClient(webChromeClient);
        initWebViewSettings();
        mContext = context;
        mAreaViewModel = areaViewModel;
        handler = new Handler(Looper.getMainLooper());
        this.usedFor = usedFor;
        if (usedFor == 0) {
            long sum = 0;
            for (PlayModel playModel : mAreaViewModel.playModelList) {
                sum = sum + (long) (playModel.getDuring() * 1000);
            }
            mAreaViewModel.playSum = sum;
            new Thread(this).start();
        } else if (usedFor == 1) {
            needReload = true;
            new Thread(this).start();
        }

        if (daemThread != null) {
            daemThread.shutdownGracefully();
            daemThread.interrupt();
            daemThread = null;
        }
        // Error-refresh worker: it blocks in park until onReceivedError or onReceivedHttpError
        // calls unpark, then reloads the current content through refreshForError.
        daemThread = new DaemThread(new Runnable() {
            @Override
            public void run() {
                LockSupport.park();
                refreshForError();
            }
        }, "webErrorRefresh", 5000);
        daemThread.start();
        if (daemThread2 != null) {
            daemThread2.shutdownGracefully();
            daemThread2.interrupt();
            daemThread2 = null;
        }
        // Scale-reset worker: resetScaleTime is in seconds and 0 turns it off. With 30,
        // PlayManager_task_reset is sent once more than 30000 ms have passed since the last touch.
        // This happens only after at least one scale change and one touch have been recorded.
        daemThread2 = new DaemThread(new Runnable() {
            @Override
            public void run() {
                int setTime = Setting.getIntItem("resetScaleTime");
                if (setTime != 0 && lastScaleTime != -1 && lastTouch != -1) {
                    if (SystemClock.elapsedRealtime() - lastTouch > setTime * 1000) {
                        LogUtil.i("Play", "reset task for resize scale");
                        Log.i("Test20250509", "reset task for resize scale");
                        Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
                    }
                }
            }
        }, "scaleReset", 5000);
        daemThread2.start();
        // The listener only stamps lastTouch, which the scale-reset worker measures idle time
        // from.
        this.setOnTouchListener(onTouchListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("Test", "PlayWeb onTouch ");
        return super.onTouchEvent(event);
    }

    @Override
    protected boolean dispatchGenericPointerEvent(MotionEvent event) {
        Log.i("Test", "webView dispatchGenericPointerEvent");
        return super.dispatchGenericPointerEvent(event);
    }

    /**
     * Shuts down both workers but does not interrupt the play thread, which stops at its next
     * isStop check.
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

    private long lastScaleTime = -1;
    private long lastTouch = -1;
    private OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.i("Test20250509", "action: " + event.getAction());
            // Returning false lets the WebView still handle the touch itself, including zoom.
            lastTouch = SystemClock.elapsedRealtime();
            return false;
        }

    };

    /**
     * JavaScript, file access and universal access from file URLs let local packages run scripts
     * and load resources. Zoom support makes the scale changes that onScaleChanged tracks
     * possible. LOAD_NO_CACHE makes every reload fetch fresh content, and media may autoplay
     * without a user gesture.
     */
    private void initWebViewSettings() {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    /**
     * Set to nextIndex on the first synchronous-mode miss; while it is not -1, later misses only
     * log.
     */
    private int markErrorIndex = -1;
    private int confirmErrorTimes = 0;
    /**
     * showError and dismissError act only while this is 0.
     */
    private int isVice = 0;
    private DaemThread daemThread;
    private DaemThread daemThread2;

    @Override
    public void run() {
        if (usedFor == 0) {  //播放列表
            while (!isStop) {
                //获取下一个播放
                getNextWeb(0);
                //播放web
                while (!isStop) {
                    try {

                        // Taken before the load is posted, so refreshForError reloads whatever is
                        // currently shown.
                        currentPath = nextPath;
                        if (nextPath != null) {
                            dismissError();
                            final String path = nextPath;
                            // WebView calls must run on the main thread, and handler is bound to
                            // the main looper.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadUrl("file://" + path);
                                    LogUtil.i("Play", "Web Play " + CommonUtil.getFileName(path));
                                }
                            });

                        } else {
                            showError();
                        }
                        Thread.sleep(200);
                        // Saved before getNextWeb(1) overwrites nextEndTime, because it is the end
                        // of the item just posted.
                        long theEndTime = nextEndTime;
                        getNextWeb(1);
                        // Example: theEndTime 36000000 and current day time 35990000 give 10000,
                        // so the thread sleeps 10 seconds before loading the next item.
                        long remainTime = theEndTime - CommonUtil.getCurrentDayTime();
                        LogUtil.i("PlayDetail", "Web Play next play will start in " + remainTime + " millis");
                        // A remainder under 5 seconds is only logged and still slept. A negative
                        // remainder leaves the inner loop, so the outer loop picks again with type
                        // 0. Exactly 0 sleeps for no time.
                        if (remainTime > 0 && remainTime < 5000) {
                            LogUtil.i("PlayDetail", "Web Play unexpected remain time " + remainTime);
                        } else if (remainTime < 0) {
                            LogUtil.i("PlayDetail", "Web Play unexpected negative remain time " + remainTime);
                            break;
                        }

                        Thread.sleep(remainTime);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

                if (!isStop) LogUtil.i("PlayDetail", "play error restart");
            }
            LogUtil.i("PlayDetail", "play stop");
        } else if (usedFor == 1) {//链接请求
            while (!isStop) {
                try {
                    // An empty linkUrl skips the load, but the loop still sleeps and checks again.
                    if (!"".equals(mAreaViewModel.linkUrl)) {
                        dismissError();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadUrl(mAreaViewModel.linkUrl);
                                LogUtil.i("Play", "Web Play reload link " + mAreaViewModel.linkUrl);
                                requestFocus();
                            }
                        });
                    }

                    // linkUrlTime is in seconds; "60" reloads every 60000 ms, and 0 ends the
                    // thread after one load.
                    int time = IntegerUtil.parseInt(mAreaViewModel.linkUrlTime);
                    if (time == 0) {
                        return;
                    } else {
                        Thread.sleep(time * 1000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Runs on the error-refresh worker and posts the reload to the main thread. In playlist mode
     * it does nothing until the play thread has set currentPath.
     */
    public void refreshForError() {
        if (usedFor == 0) {  //播放列表
            final String path = currentPath;
            if (path != null) {
                dismissError();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadUrl("file://" + path);
                        LogUtil.i("Play", "Web Play Refresh For Error " + CommonUtil.getFileName(path));
                    }
                });
            }
        } else if (usedFor == 1) {//链接请求
            if (mAreaViewModel.linkUrl != null) {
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
     * syncPlay 0 steps to the next playable item in list order. syncPlay 1 derives the item from
     * the wall-clock offset into the playlist cycle. Any other value leaves all state unchanged.
     * When an item is found, the area path becomes its task name, which onPageStarted later strips
     * from the URL.
     */
    public void getNextWeb(int type) {
        int syncPlay = Setting.getIntItem("syncPlay");
        if (syncPlay == 0) {
            getNextWebEndTime2();
            if (nextPath != null) {
                Log.i("PlayDetail", "Web Play Next web is " + CommonUtil.getFileName(nextPath) + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
                mAreaViewModel.path.set(mAreaViewModel.playModelList.get(nextIndex).getWebTaskName());

            } else {
                Log.i("PlayDetail", "Web Play no web to play");
                // With nothing playable, the play thread shows the error and tries again in 30
                // seconds.
                nextEndTime = CommonUtil.getCurrentDayTime() + 30000;
            }
            return;
        }

        if (syncPlay == 1) {
            getNextWebEndTime(type);
            if (nextPath != null) {
                Log.i("PlayDetail", "Web Play Next media is " + CommonUtil.getFileName(nextPath) + " will end at " + CommonUtil.printTimeFromDayTime(nextEndTime));
                mAreaViewModel.path.set(mAreaViewModel.playModelList.get(nextIndex).getWebTaskName());

            } else {
                Log.i("PlayDetail", "Web Play next web not available ");
                if (markErrorIndex == -1) {
                    markErrorIndex = nextIndex;
                    confirmErrorTimes = 0;
                } else {
                    Log.i("PlayDetail", "Web Play no web to play");
                }
            }

        }
    }

    //同步播放
    private void getNextWebEndTime(int type) { //将nextWeb的结束时间算出来
        long currentPlayTIme;
        // Example: areaStartTime 0, now 40000 and playSum 15500 give multiTimes 2 and a position
        // of 40000 - 31000 = 9000 in the cycle.
        currentPlayTIme = (CommonUtil.getCurrentDayTime() - mAreaViewModel.areaStartTime) % mAreaViewModel.playSum;
        int multiTimes = (int) ((CommonUtil.getCurrentDayTime() - mAreaViewModel.areaStartTime) / mAreaViewModel.playSum);
        long playTime = 0;
        for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
            PlayModel playModel = mAreaViewModel.playModelList.get(i);
            playTime = playTime + (long) (playModel.getDuring() * 1000);
            // The loop stops at the first item whose end, counted from the start of the cycle, is
            // at or after the position. In the example that is item 0, which ends at 10000.
            if (playTime < currentPlayTIme) continue;
            if (type == 0) {
                if (checkFileExists(playModel.getWebIndexPath()) && checkPlayModelValidation(playModel)) {
                    if (playModel.getType() == 3) {
                        nextIndex = i;
                        nextPath = playModel.getWebIndexPath();
                        // Example: 0 + 2 * 15500 + 10000 = 41000. A valid item that is not type 3
                        // leaves nextPath and nextEndTime unchanged.
                        nextEndTime = mAreaViewModel.areaStartTime + multiTimes * mAreaViewModel.playSum + playTime;
                    }
                } else {
                    nextPath = null;
                    nextEndTime = mAreaViewModel.areaStartTime + multiTimes * mAreaViewModel.playSum + playTime;

                }
            } else if (type == 1) { //计算下一个web
                if (playModel.getType() == 3) {
                    // Type 1 looks at the item after the one covering now, wrapping to index 0 at
                    // the end. In the example index 1 ends at 41000 + 5500 = 46500.
                    nextIndex = (i + 1) % mAreaViewModel.playModelList.size();
                    PlayModel nextPlayModel = mAreaViewModel.playModelList.get(nextIndex);
                    if (checkFileExists(nextPlayModel.getWebIndexPath()) && checkPlayModelValidation(nextPlayModel)) {
                        if (nextPlayModel.getType() == 3) {
                            nextPath = nextPlayModel.getWebIndexPath();
                            nextEndTime = mAreaViewModel.areaStartTime + multiTimes * mAreaViewModel.playSum + playTime + nextPlayModel.getDuring() * 1000;
                        }
                    } else {
                        nextPath = null;
                        nextEndTime = mAreaViewModel.areaStartTime + multiTimes * mAreaViewModel.playSum + playTime + nextPlayModel.getDuring() * 1000;

                    }
                }
            }
            break;
        }
    }

    //异步播放
    private void getNextWebEndTime2() {
        // The previous index advances only if it was a type 3 item. The scan then checks at most
        // one full lap for an item that is valid, type 3 and has an existing index file.
        if (nextIndex == -1) {
            nextIndex = 0;
        } else {
            PlayModel playModel = mAreaViewModel.playModelList.get(nextIndex);
            if (playModel.getType() == 3) {
                nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
            }
        }

        for (int i = 0; i < mAreaViewModel.playModelList.size(); i++) {
            PlayModel temp = mAreaViewModel.playModelList.get(nextIndex);
            if (checkPlayModelValidation(temp)) {
                if (temp.getType() == 3) {
                    if (checkFileExists(temp.getWebIndexPath())) {
                        if (nextEndTime == -1) {
                            // The first end time counts from areaStartTime; each later one adds
                            // the new item's duration to the previous end. Example: end 10000
                            // followed by a 5-second item gives 15000.
                            nextEndTime = mAreaViewModel.areaStartTime + temp.getDuring() * 1000;
                        } else {
                            nextEndTime = nextEndTime + temp.getDuring() * 1000;
                        }
                        nextPath = temp.getWebIndexPath();
                        return;
                    }
                }
            }

            nextIndex = (nextIndex + 1) % mAreaViewModel.playModelList.size();
        }
        // After a full lap with no match, nextIndex is back where the scan began. An empty list
        // yields null right away when nextIndex was -1.
        nextPath = null;
    }


    /**
     * The item is valid while the current epoch milliseconds lie between getInvalidStartTime and
     * getInvalidEndTime, inclusive. -1 leaves that side open. Example: start -1 with an end
     * already past returns false.
     */
    private boolean checkPlayModelValidation(PlayModel playModel) {
        long currentMillis = System.currentTimeMillis();
        long startTime = playModel.getInvalidStartTime();
        long endTime = playModel.getInvalidEndTime();
        if (startTime <= currentMillis || startTime == -1) {

        } else {

            return false;
        }

        if (endTime >= currentMillis || endTime == -1) {

        } else {

            return false;
        }
        return true;
    }

    /**
     * Playlist mode accepts any file-scheme origin. Link mode needs the same scheme, host
     * (ignoring case) and effective port as linkUrl. An https link with no port therefore matches
     * an origin that gives port 443.
     */
    private boolean isContentOrigin(Uri origin) {
        if (origin == null || origin.getScheme() == null) return false;
        if (usedFor == 0) {
            return "file".equalsIgnoreCase(origin.getScheme());
        }
        if (usedFor == 1 && mAreaViewModel != null && mAreaViewModel.linkUrl != null) {
            Uri link = Uri.parse(mAreaViewModel.linkUrl);
            return origin.getScheme().equalsIgnoreCase(link.getScheme())
                    && link.getHost() != null
                    && link.getHost().equalsIgnoreCase(origin.getHost())
                    && portOf(link) == portOf(origin);
        }
        return false;
    }

    /**
     * Uses the explicit port, or else the default for https or http. Unknown schemes give -1, and
     * two such URIs compare equal in isContentOrigin.
     */
    private int portOf(Uri uri) {
        if (uri.getPort() != -1) return uri.getPort();
        if ("https".equalsIgnoreCase(uri.getScheme())) return 443;
        if ("http".equalsIgnoreCase(uri.getScheme())) return 80;
        return -1;
    }

    private boolean checkFileExists(String path) {
        // A null path counts as missing, so an item without an index path is never played.
        if (path == null) return false;
        File temp = new File(path);
        return temp.exists();
    }

    private void showError() {
        if (isVice == 0) {
            mAreaViewModel.isError = true;
            // Marks the area as in error and reports code 3 under the "Web Play" tag, which
            // dismissError uses to clear it.
            PlayManager.getInstance().showError(3, "Web Play");

        }
    }

    private void dismissError() {
        if (isVice == 0) {
            mAreaViewModel.isError = false;
            PlayManager.getInstance().dismissError("Web Play");

        }
    }


}
