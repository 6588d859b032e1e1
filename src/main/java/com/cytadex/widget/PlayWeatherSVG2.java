/*
 * Shows a weather image in a WebView by writing a small HTML page that uses the downloaded file as
 * its background. The constructor sets up the WebView, adds the view to a static list, starts one
 * shared CheckThread if none is running, and starts a worker at once. The CheckThread sends a
 * type-23 request per view and stamps sendTime; handleDownload stamps receiveTime and assigns a
 * URL to the first view in status 1. The worker polls every 10 s for that file, then posts work to
 * the main thread that writes the page beside it and loads it. The gap between send and receive
 * decides whether the next round comes in a minute or an hour.
 */
package com.cytadex.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cytadex.brplay.DownloadManager;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayWeatherSVG2  extends WebView implements Runnable {

    public static List<PlayWeatherSVG2> weatherSVGList = new CopyOnWriteArrayList<>();
    private static CheckThread checkThread;

    /**
     * Shared by all views; sendTime holds the latest send and receiveTime the latest
     * handleDownload call, and CheckThread compares them.
     */
    private static long sendTime = -1;
    private static long receiveTime = -1;

    private boolean isStop = false;
    private int nextIndex = -1;
    private long nextEndTime = -1;
    private String nextPath = null;
    public int status = -1;
    private Context mContext;
    private Handler handler;
    private AreaViewModel mAreaViewModel;
    private String path;
    public String weatherStyle;
    public String city;
    public String groupName;

    private String html1 = "<!DOCTYPE html>\n" +
            "<html lang=\"en\">\n" +
            "<head>\n" +
            "    <meta charset=\"UTF-8\">\n" +
            "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
            "    <title>党建</title>\n" +
            "    <link href=\"css/style.css\" type=\"text/css\" rel=\"stylesheet\" />\n" +
            "</head>\n" +
            "<body style=\"width: 100%;height: 100vh;display: table;width: 100%;background: rgba(0,0,0,0);\">\n" +
            "   \t<div style=\"display: table-cell;text-align: center;vertical-align: middle;\">\n" +
            "\t\t<img src=\"";
    private String html2 = "\" style=\"width: 100%;\" />\n" +
            "\t</div>\n" +
            "</body>\n" +
            "</html>";

    /**
     * The image path goes between html4 and html3, making the file a centred, unrepeated
     * background scaled to full width.
     */
    private final String html4 = "<!DOCTYPE html><html lang=\"en\"><head><meta charset=\"UTF-8\"><meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>党建</title></head><body style=\"background: url(";
    private final String html3 = ") center center no-repeat;width: 100%;height: 100vh;background-size: 100%;\"></body></html>";
    private String html5 = "<!DOCTYPE html><html lang=\"cn\"><head><meta charset=\"UTF-8\"></head><body style=\"width: 100%;height: 100vh;display: table;width: 100%;background: rgba(0,0,0,0);\"><div style=\"display: table-cell;text-align: center;vertical-align: middle;\">abcdefg</div></body></html>\n";
    private String html6 = "<!DOCTYPE html><html lang=\"cn\"><head><meta charset=\"UTF-8\"></head><body style=\"width: 100%;height: 100vh;display: table;width: 100%;background: rgba(0,0,0,0);\"><div style=\"display: table-cell;text-align: center;vertical-align: middle;\"><img style=\"width: 100%; background: #FFDDFF;\" /></div></body></html>\n";

    public PlayWeatherSVG2(Context context, AreaViewModel areaViewModel) {
        super(context, null);
        // Routes link loads back into this view through the client below.
        this.setWebViewClient(client);
        this.initWebViewSettings();
        mContext = context;
        mAreaViewModel = areaViewModel;
        // WebView calls must run on the main thread, so the worker posts its file writing and
        // loading through this handler.
        handler = new Handler(Looper.getMainLooper());
        weatherStyle = areaViewModel.weatherStyle;
        city = areaViewModel.city;
        groupName = areaViewModel.groupName;
        path = null;
        status = 1;
        weatherSVGList.add(this);
        if(checkThread==null||!checkThread.isAlive()){
            checkThread = new CheckThread();
            checkThread.start();
        }
        // The worker starts right in the constructor, before the view is attached; it only waits
        // for path.
        new Thread(this).start();
        this.setBackgroundColor(0);
        // A transparent background lets areas the page leaves undrawn show what lies under the
        // view.
        this.getBackground().setAlpha(0);
    }

    private WebViewClient client = new WebViewClient() {
        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this view instead of
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }

        /**
         * 页面加载完成时
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }
    };

    /**
     * The worker sees the flag at its next loop check, up to 10 s later; the shared thread is
     * stopped only when the last view leaves.
     */
    public void stop() {
        isStop = true;
        weatherSVGList.remove(this);
        if(checkThread!=null && weatherSVGList.isEmpty()){
            checkThread.terminate();
            checkThread.interrupt();
            checkThread = null;
        }
        // Removes only this view; the shared CheckThread ends once no view remains.
    }

    /**
     * File access is needed because the page is loaded from a file URL and refers to a local
     * image. LOAD_NO_CACHE makes a rewritten page load fresh.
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
    }

    @Override
    public void run() {
        while(!isStop){
            try {
                if(path!=null){
                    File file = new File(path);
                    if(file.exists()){
                        try {
                            // Built on the worker thread. Encoding keeps characters such as spaces
                            // from breaking the CSS url(), so "/res/a b.svg" becomes
                            // "/res/a%20b.svg".
                            String data = html4+encodeUrlPath(path)+html3;
                            this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The page sits beside the image under the same name:
                                        // "/res/w.svg" gives "/res/w.html".
                                        String filePath = path.replace(".svg",".html");
                                        File f = new File(filePath);
                                        // Either branch leaves the stream below to write a new
                                        // file, so the old content is always replaced.
                                        if(!f.exists()){
                                            f.createNewFile();
                                        }else{
                                            f.delete();
                                        }
                                        FileOutputStream fileOutputStream = new FileOutputStream(f);
                                        fileOutputStream.write(data.getBytes());
                                        fileOutputStream.close();
                                        loadUrl("file:///"+filePath);
                                        LogUtil.i("PlayDetail","Weather Play load weather finish");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            // Ends right after posting; the write and load happen later on the
                            // main thread, and an IOException there is not retried because the
                            // worker has finished.
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Thread.sleep(10000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Percent-encodes each UTF-8 byte except letters, digits and / . _ -, so a non-ASCII character
     * becomes several %XX groups.
     */
    private static String encodeUrlPath(String p) {
        final char[] hex = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder();
        for (byte b : p.getBytes(StandardCharsets.UTF_8)) {
            // Masks the signed byte into 0–255 so both hex indexes stay in 0–15. A space, 0x20,
            // gives indexes 2 and 0, which is "%20".
            int c = b & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '/' || c == '.' || c == '_' || c == '-') {
                sb.append((char) c);
            } else {
                sb.append('%').append(hex[c >> 4]).append(hex[c & 0x0F]);
            }
        }
        return sb.toString();
    }

    public static class CheckThread extends Thread{

        private boolean isStop = false;

        @Override
        public void run() {
            try {
                // Unlike the SurfaceView version, the first round is sent at once, with no initial
                // wait.
                while(!isStop){
                    LogUtil.i("PlayDetail","check weather thread start");
                    // Taken at each send, so it holds the round's last send; with n views a round
                    // lasts n × 100 s before the wait below.
                    for(PlayWeatherSVG2 p : weatherSVGList){
                        p.status = 1;
                        sendTime = System.currentTimeMillis();
                        MessageBase.Message message = ProtocolDefine.MessageHandler.sendType23(p.weatherStyle,p.city);
                        NettyClient.getInstance().write(message);
                        LogUtil.d("Comm","send "+ProtocolDefine.printProtobufToJson(message));
                        Thread.sleep(100000L);
                    }
                    // No reply ever, or a reply 20 s or more away from the last send, leads to a
                    // retry in one minute. With two views sent at 0 s and 100 s and one reply at 3
                    // s, the gap is 97 s, so the wait is one minute.
                    if(receiveTime == -1 || Math.abs(receiveTime-sendTime)>=20000){
                        Thread.sleep(60*1000);
                    }else{
                        // A reply within 20 s of the last send, for example one at 105 s after a
                        // send at 100 s, leads to an hourly wait.
                        Thread.sleep(60*60*1000);
                    }

                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        public void terminate(){
            isStop = true;
        }
    }

    public static void handleDownload(String url){
        // Stamped on every call, even when no view is waiting, so it affects CheckThread's next
        // wait either way.
        receiveTime = System.currentTimeMillis();
        // The first view still in status 1, in list order, takes the URL and moves to status 2;
        // other waiting views keep waiting for later calls.
        for(PlayWeatherSVG2 p : weatherSVGList){
            if(p.status==1){
                DownloadManager.getInstance().handleWeather(url,p.groupName);
                p.status = 2;
                p.path = PathUtil.weatherResPath+CommonUtil.getFileName(url);
                break;
            }
        }
    }
}
