/*
 * Shows a web page inside a given RelativeLayout and keeps it alive. The constructor empties the
 * layout and creates and configures a WebView through loadUrl. It then places the view either
 * inside a player panel built by dmTools or directly in the layout under a progress panel, and
 * starts a refresh thread. That thread and the WebView callbacks share volatile state:
 * onReceivedError sets errCount, the thread reads it and posts message 3, and the Handler reloads
 * the page. stopUrl sets exit to end the thread, tears down the WebView and hides the layout.
 */
package com.cytadex.digitalMan2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import java.util.HashMap;

public class urlPlay {
    private static final String TAG = "URL";

    /**
     * Created without an explicit looper, so it runs on the looper of the thread that ran the
     * constructor. The refresh thread posts here instead of touching the WebView itself.
     */
    private Handler     mHandler = null;
    /**
     * Volatile because the refresh thread checks it for null while stopUrl clears it on another
     * thread.
     */
    private volatile WebView     webView=null;
    private String      mUrl = "";
    /**
     * Only stopUrl sets this to 1. The refresh loop checks it once per pass, so the thread can
     * live through one more 10 second sleep after stopping.
     */
    private volatile int         exit = 0;
    private int         loaded = 0;
    /**
     * Set to 1 by onReceivedError and reset to 0 by the refresh thread whenever it schedules a
     * reload.
     */
    private volatile int         errCount = 0;
    private RelativeLayout sLay;

    private movShow.movCb  mCb = null;
    private dmTools.playView plView = null;

    private int xy[] = {0,0,0,0};

    //pType: 2:网页视频
    public urlPlay(Context con, String url, RelativeLayout lay, String theme, int scrW, int scrH, int pType, int skin, movShow.movCb mvCb) {
        sLay = lay;
        mCb = mvCb;
        // Clears whatever the layout held before this player fills it.
        lay.removeAllViews();
        mHandler
         = new Handler(){
            // The catch covers a reload message delivered after stopUrl has already set webView to
            // null.
            public void handleMessage(Message msg){
                try {
                    if (msg.what == 3) {
                        webView.reload();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Has to run before either branch below, because both of them add the webView field to a
        // layout.
        loadUrl(url,con);
        //图片写死0
        if (pType != 2) {
            plView = dmTools.initUrlEpubLay(false,0,lay, con, scrW, scrH, xy, theme, skin, new dmTools.plyEvtCb() {
                @Override
                public void cb(String evt, int arg0, int arg1, int arg2) {
                    // Any event from the panel closes the page and reports code 5 with empty text
                    // to the movShow callback.
                    stopUrl();
                    if (mCb != null) mCb.cb("",5,null);
                }
            });
            plView.title_bott.setVisibility(View.GONE);

            RelativeLayout.LayoutParams linearParams0 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            linearParams0.leftMargin = 0;
            linearParams0.topMargin = 0;
            // webView stays null only if constructing it threw inside loadUrl. In that case the
            // panel is shown without a page.
            if (webView != null){
                plView.mov_area.addView(webView, linearParams0);
            }
        } else {
            RelativeLayout.LayoutParams linearParams0 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            linearParams0.leftMargin = 0;
            linearParams0.topMargin = 0;
            // In this branch the web view goes straight into the layout before the progress panel
            // is built, and the panel's progress bar and text are then hidden.
            lay.addView(webView,linearParams0);
            plView = dmTools.initPPrgLay(1,lay, con, scrW, scrH, theme, skin, new dmTools.plyEvtCb() {
                @Override
                public void cb(String evt, int arg0, int arg1, int arg2) {
                    stopUrl();
                    if (mCb != null) mCb.cb("",5,null);
                }
            });
            plView.play_prg.setVisibility(View.INVISIBLE);
            plView.txt_prg.setVisibility(View.INVISIBLE);
        }
        lay.setVisibility(View.VISIBLE);
        freshThread();
    }
    /**
     * Normally sleeps in 10 second steps and only acts when errCount is 1 or after 7200 quiet
     * steps, about 20 hours. It reloads only if the time since the last reload exceeds frsh times
     * 10 seconds, or at once when errCount is 0. Example: an error 25 seconds after start with
     * frsh at 1 passes the 10 second test, so a reload is posted and frsh rises to 2. The next
     * reload then needs more than 20 seconds since that one, and an earlier error is retested
     * every 10 seconds.
     */
    private void freshThread(){
        new Thread() {
            public void run() {
                long t = SystemClock.elapsedRealtime();
                int frsh = 1;
                int nofresh = 0;

                while (exit != 1) {
                    // nofresh counts the 10 second sleeps and restarts from 0 each time the check
                    // below runs.
                    if (nofresh++ < 7200 && errCount != 1) {
                        SystemClock.sleep(10 * 1000);
                        continue;
                    } else nofresh = 0;

                    try {
                        if (webView != null && (SystemClock.elapsedRealtime()-t > frsh*10*1000 || errCount == 0)) {
                            t = SystemClock.elapsedRealtime();
                            errCount = 0;
                            frsh++;
                            // 刷新次数达到上限后不再刷新
                            if (frsh >= 64) {continue;}
                            // Posting to the Handler keeps the reload on the Handler's thread
                            // rather than on this worker.
                            sendMessage(3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Waits after each check, so an error that persists is retested every 10
                    // seconds.
                    SystemClock.sleep(10 * 1000);
                }
            }
        }.start();
    }
    /**
     * Does nothing after stopUrl, because stopUrl clears plView.
     */
    public void freshSkin(Context act, int skinIdx){
        if (plView != null){
            dmTools.freshSkin(act,plView,skinIdx);
        }
    }
    private void sendMessage(int what){
        if (mHandler != null){
            Message message = Message.obtain(mHandler, what);
            mHandler.sendMessage(message);
        }
    }
    /**
     * Accepts only strings starting with "http", which covers both http and https. It ignores the
     * call once stopUrl has cleared webView, and the new address replaces mUrl.
     */
    public void refresh(String mUrl){
        try {
            if (mUrl != null && (mUrl.startsWith("http")) && webView != null)
            {
                this.mUrl = mUrl;
                webView.loadUrl(mUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Creates the WebView once and reuses it on later calls, then starts the load and installs
     * settings and clients. It returns the view, or null if anything threw, though the constructor
     * relies on the webView field instead.
     */
    private WebView loadUrl(String tUrl, Context con){
        try{
            String url = null;
            if (webView == null) webView = new WebView(con);
            mUrl = tUrl;
            HashMap headers = new HashMap();
            headers.put("ajax", "true");
            if (tUrl.toLowerCase().startsWith("http://") || tUrl.toLowerCase().startsWith("https://")) {
                url = tUrl;
            }
            //清除缓存
            webView.clearCache(true);
            Log.i(TAG, "======"+webView.getSettings().getUserAgentString() + "======"+ mUrl);
            webView.loadUrl(url);        // 使用webview打开网页
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//适应内容大小
            webView.getSettings().setUseWideViewPort(true);//设置此属性,可任意比例缩放大视图
            webView.getSettings().setLoadWithOverviewMode(true); // 缩放到一定比例显示
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setAllowFileAccess(true); //设置可以访问文件
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存模式
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setSavePassword(false);
            webView.getSettings().setAllowContentAccess(true);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);//可以让浏览的页面能复用硬件合成层
            webView.getSettings().setSaveFormData(true);//保存webview表单数据
            webView.getSettings().setSupportZoom(true);//支持缩放
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    // 如果不需要其他对点击链接事件的处理返回true，否则返回false
                    return true;
                }
                @Override
                public void onReceivedError(WebView view, int errorCode, String description,
                                            String failingUrl) {//加载错误时
                    // Only flags the failure; the refresh thread decides when to reload.
                    errCount = 1;
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (loaded == 1) loaded = 2;
                }
                /**
                 * 页面开始加载时调用
                 * @param view
                 * @param url
                 * @param favicon
                 */
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    loaded = 1;
                }

                /**
                 * 页面内部的资源加载
                 *
                 * @param view
                 * @param url
                 */
                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                /**
                 * https证书错误的处理：拒绝加载
                 *
                 * @param view
                 * @param handler
                 * @param error
                 */
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                               SslError error) {
                    // Cancelling refuses any page whose certificate fails validation, so such a
                    // page is never shown.
                    handler.cancel();
                }
            });
            // A WebView keeps only the last client set, so this logging client replaces the two
            // plain WebChromeClient instances set above.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    Log.w(TAG, "onConsoleMessage " + consoleMessage.messageLevel()+" "+consoleMessage.message());
                    return super.onConsoleMessage(consoleMessage);
                }
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    //处理js alert
                    result.confirm();
                    return true;
                }
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }
            });
            return webView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public void stopUrl(){
        try{
            exit = 1;
            // The view is paused and detached from the panel before the layout is cleared and the
            // view destroyed. The fields are nulled last, so the Handler and refresh thread see
            // null afterwards.
            if (webView != null) {
                webView.loadData("about:blank", "text/html", null);
                webView.onPause();
                if (plView != null && plView.mov_area != null) plView.mov_area.removeView(webView);
            }
            sLay.removeAllViews();
            sLay.setVisibility(View.GONE);
            if (webView != null) webView.destroy();

            // With these null, freshSkin, refresh and the refresh thread skip their work from here
            // on.
            plView = null;
            webView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
