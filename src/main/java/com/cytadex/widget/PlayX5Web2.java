/*
 * A Tencent X5 WebView that shows one fixed link. When it is built with usedFor 1, a background
 * thread loads that link and reloads it after a load error. Errors reported to the WebViewClient
 * set needReload. The worker loop, which runs every 5 s, clears the flag and posts loadUrl to the
 * main thread through the main-looper handler. The same loop also posts requestFocus on every
 * pass. stop() sets isStop, which ends the loop at its next check, and destroys the view.
 */
package com.cytadex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cytadex.config.Setting;
import com.cytadex.util.LogUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

public class PlayX5Web2 extends WebView implements Runnable {
    private Handler handler;
    private Context mContext;
    private AudioManager audioManager;
    private boolean isStop = false;
    private String linkUrl;
    private int nextIndex = -1;
    private long nextEndTime = -1;
    private String nextPath = null;
    private int usedFor = -1;
    private boolean needReload = false;
    /**
     * Keeps every navigation inside this view. Page errors are turned into the needReload flag,
     * which the background loop reads.
     */
    private WebViewClient client = new WebViewClient() {
        // Returning true after calling loadUrl means the view has handled the URL itself, so the
        // new page opens in this same view.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            webView.loadUrl(s);
            return true;
        }


        // Each failed request reported here is logged with its error code, description and URL. It
        // flags a reload, which the loop performs on its next pass, within about 5 s. The loop
        // runs only when usedFor is 1.
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            LogUtil.i("Play", "Play web onReceivedError " + webResourceError.getErrorCode() + " " + webResourceError.getDescription() + " " + webResourceRequest.getUrl());
            needReload = true;
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            LogUtil.i("Play", "Play web onReceivedHttpError " + webResourceResponse.getStatusCode());
            // The setting h5ErrorRefreshEnable picks what happens. A value of 1 flags a reload and
            // passes the error to super. A value of 0 only logs the status code. Any other value
            // does nothing.
            if (Setting.getIntItem("h5ErrorRefreshEnable") == 1) {
                needReload = true;
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            } else if(Setting.getIntItem("h5ErrorRefreshEnable") == 0) {
                LogUtil.i("Play", "Play web onReceivedHttpError not refresh!! " + webResourceResponse.getStatusCode());
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            LogUtil.i("Play", "Play web page start " + s);
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            LogUtil.i("Play", "Play web page finished " + s);
            super.onPageFinished(webView, s);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
            Log.i("Test", "webview should " + keyEvent);
            return super.shouldOverrideKeyEvent(webView, keyEvent);
        }
    };
    /**
     * Only logs the load progress, which runs from 0 to 100.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtil.i("Play", "newProgress " + newProgress);
        }
    };
    private AudioManager.OnAudioFocusChangeListener adfocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

        }
    };

    private int markErrorIndex = -1;
    private int confirmErrorTimes = 0;
    private int isVice = 0;

    /**
     * The clients and settings are applied before the fields are set. With usedFor 1, needReload
     * starts true, so the worker's first pass loads linkUrl at once. Other values start no thread,
     * and nothing is loaded here.
     */
    public PlayX5Web2(Context context, int usedFor, String linkUrl) {
        super(context, null);
        super.setWebViewClient(client);
        super.setWebChromeClient(webChromeClient);
        initWebViewSettings();
        mContext = context;
        // This handler is bound to the main looper, so Runnables posted from the worker thread run
        // on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        this.usedFor = usedFor;
        this.linkUrl = linkUrl;
        if (usedFor == 1) {
            needReload = true;
            new Thread(this).start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Log.i("Test", "PlayX5Web onTouch ");
        return super.onTouchEvent(motionEvent);
    }

    @Override
    protected boolean dispatchGenericPointerEvent(MotionEvent event) {
        Log.i("Test", "webView dispatchGenericPointerEvent");
        return super.dispatchGenericPointerEvent(event);
    }

    /**
     * The worker sees isStop only at its next check, so the loop can end up to 5 s after this
     * call.
     */
    public void stop() {
        Log.i("Test20240605", "web view on stop");
        isStop = true;
        destroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        // Enables JavaScript, DOM storage, file access, zoom and multiple windows. The cache mode
        // set last tells each load to skip the cache and use the network.
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    public void run() {
        // Any usedFor other than 1 returns at once, so the thread ends without doing anything.
        if (usedFor == 1) {
            while (!isStop) {
                try {
                    if (needReload) {
                        // The flag is cleared before the load is posted. An error during the new
                        // load can then set it again, and the next pass reloads.
                        needReload = false;
                        LogUtil.i("BookFall", "start reload");
                        // An empty linkUrl skips the reload, but the flag has already been
                        // cleared.
                        if (!"".equals(linkUrl)) {
                            dismissError();
                            // loadUrl is posted to the main thread because calls on a WebView must
                            // run on its UI thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadUrl(linkUrl);
                                    LogUtil.i("BookFall", "Web Play reload link " + linkUrl);
                                }
                            });
                        }
                    }
                    // Runs on every pass, whether or not a reload happened, so the view takes
                    // focus back within 5 s if another view took it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            requestFocus();
                        }
                    });
                    Thread.sleep(5000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean checkFileExists(String filePath) {
        if (filePath == null)
            return false;
        if (new File(filePath).exists()) {
            return true;
        }
        return false;
    }

    private void showError() {
        LogUtil.i("BookFall","web show error");
    }

    private void dismissError() {

    }
}
