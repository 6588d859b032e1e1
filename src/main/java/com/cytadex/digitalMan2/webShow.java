/*
 * Drives a digital human shown in a web page inside a WebView. It loads the page, injects
 * JavaScript that sends text or audio to it, sets mouth opening, head angle and motions, and polls
 * page variables to learn when chatting or playback has ended. A background loop, started in the
 * constructor, runs about once a second. It advances the page state in `loaded` and posts numbered
 * messages to a Handler, and that Handler makes the WebView calls on its own thread. The loop, the
 * Handler and the public callers share `loaded`, the speaking and playing timestamps and the PCM
 * buffer. loadWeb has to run before any method that touches webView.
 */
package com.cytadex.digitalMan2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class webShow {
    /**
     * Created by loadWeb on its first call and reused after that; every JavaScript call
     * dereferences it, so loadWeb has to run first.
     */
    public WebView webView = null;
    private String mUrl = "";
    /**
     * Set to 1 by stopPlay; the loop in freshThread checks it once per pass and then ends, and
     * resetPara puts it back to 0.
     */
    private int exit = 0;
    /**
     * Page state: 0 reset, 1 page started, 2 finished, 3 ready, 4 first text sent, 5 reply seen;
     * from 5 the loop counts it up once per pass to 33, and call2 accepts input at 3 or from 10
     * on.
     */
    private int loaded = 0;
    /**
     * Set to 1 by onReceivedError so the loop reloads with a growing wait; cleared each time a
     * reload is posted.
     */
    private int errCount = 0;
    private static final String TAG = "Web";
    /**
     * Made with the no-argument Handler constructor, so messages run on the Looper of the thread
     * that built this object, and the loop thread's work reaches the WebView through it.
     */
    private Handler mHandler = null;
    private remoteDMan.menuCb mCb = null;
    /**
     * Modes 2 and 3 call the page's live functions (startLive, processMsg, processAsr) and skip
     * the chat form checks; modes up to 1 set the user agent to "1", and modes 5 and up hide the
     * prompt and logo once the page is ready.
     */
    private int vendorMode = 1;
    /**
     * Type 2 animates the mouth from PCM given to setLip; other types poll isPlaying instead.
     */
    private int humenType = 0;
    /**
     * Time the last text was submitted; 2 s after it, the loop starts polling isChatting until it
     * reads 0.
     */
    public long spking = 0;
    /**
     * Projected end time of audio passed to drvAudioData; chkPlaying clears it once clsDelay more
     * has passed.
     */
    public long plying = 0;
    /**
     * Timestamp set while speech, playback or lip input is active, cleared to 0 whenever these
     * end.
     */
    public long spkAsrLock = 0;
    public long xizhStop = 0;

    /**
     * PCM buffer of 1 MiB, allocated on the first setLip; wavpos counts the valid bytes from index
     * 0, and setLip and drvLip hold wavlock while using both.
     */
    private byte[] wavdata = null;
    private int wavpos = 0;
    private Object wavlock = new Object();
    /**
     * Milliseconds to wait past plying before reporting playback end; the persist.colsedelay
     * property replaces it when at least 100.
     */
    public int clsDelay = 800;
    private int renderDelay = 1200;

    /**
     * Motion name stored by sndEmotionCmd and sent, then set back to null, by drvEmotion on the
     * handler thread.
     */
    private String mEmotion = null;
    /**
     * Latest head input from drvHead; only noseX feeds the ParamAngleX value sent to the page.
     */
    private int noseX = 0;
    private int noseY = 0;
    private int tiltV = 100;
    /**
     * Previous scaled X value, averaged with the next one to smooth the angle.
     */
    private int _noseX = 0;
    private int _noseY = 0;
    private int _tiltV = 0;
    /**
     * Time of the last drvHead call; 30 s later the loop clears it and posts message 10.
     */
    private long rstNose = 0;

    /**
     * Builds the handler that maps message numbers to WebView actions, reads the close delay
     * property and starts the background loop at once.
     */
    public webShow(int mode, int human, remoteDMan.menuCb cb){
        vendorMode = mode;
        humenType = human;
        mCb = cb;
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                // Reload, posted by the loop about every two hours or after a load error.
                case 3:
                    try{
                        webView.reload();
                    }catch (Exception e) {
                        e.printStackTrace();	
                    }
                    break;
                // The page finished loading; check whether it is ready.
                case 4:
                    chkLoaded();
                    break;
                // The first text was sent; look for a reply in the chat container.
                case 5:
                    chkRet();
                    break;
                // Text was sent over 2 s ago; ask the page whether it is still chatting.
                case 6:
                    chkSpking();
                    break;
                // Audio is playing; ask the page whether playback ended, at most once a second.
                case 7:
                    chkPlaying();
                    break;
                // Lip PCM is buffered; consume one chunk.
                case 8:
                    drvLip();
                    break;
                // Head input arrived through drvHead.
                case 9:
                    drvEmotion(0);
                    break;
                // Posted 30 s after the last head input; drvEmotion(-1) sends an angle of 0.
                case 10:
                    drvEmotion(-1);
                case 11:
                    drvEmotion();
                    break;
                }
            }
        };

        // Values of 100 ms or more replace the 800 ms default; smaller values keep it.
        int vv = dmTools.getIntProp("persist.colsedelay");
        if (vv >= 100)
            clsDelay = vv;
        // Started here, so the timer runs from construction until stopPlay sets exit.
        freshThread();
    }

    /**
     * all == 1 also resets the page state, as refresh does before loading a new URL; resetView
     * passes 0 so the ready state survives.
     */
    private void resetPara(int all){
        errCount = 0;
        exit = 0;
        if(all == 1)
            loaded = 0;
        spkAsrLock = 0;
        plying = 0;
        spking = 0;
        xizhStop = 0;
        wavpos = 0;
    }


    private void drvEmotion(int rst){
        // Scales noseX by 100/160 and averages with the last scaled value: noseX 80 gives 50, and
        // with a previous 30 the sent angle is 40 while 50 is kept for next time.
        int nx = (int)(noseX*100/160f);
        int avg = (nx+_noseX)/2;
        _noseX = nx;
        // rst -1 sends an angle of 0, yet the new scaled value is still stored above.
        String cc = "window.setModelParam('ParamAngleX', "+((rst==-1)?0:avg)+");";

        webView.evaluateJavascript("javascript:(function() { " + cc + " })()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    /**
     * Clamps noseY/160 to 0.4..0.5 as the vertical focus (72 gives 0.45) and sends the X change
     * since the last call (90 after 80 gives 10); with rst -1 it only stores the new values.
     */
    private void drvEmotionOld(int rst){
        int nx = noseX;
        int ny = noseY;


        float vy = ny;
        vy = (vy + 0) / 160f;// 正面，有一定偏移，按情况调
        vy = (vy > 0.5f) ? 0.5f : vy;
        vy = (vy < 0.4f) ? 0.4f : vy;
        float px = nx - _noseX;
        _noseX = nx;
        _noseY = ny;

        if(rst == -1)
            return;
        String cc = "window.setEyeFocus("+px+","+vy+");";

        webView.evaluateJavascript("javascript:(function() { " + cc + " })()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    /**
     * Stores the head input and the tilt as a magnitude, stamps rstNose so the loop can center the
     * head 30 s later, and posts message 9 so the WebView call runs on the handler thread.
     */
    public  void drvHead(int ux, int ny, int tt){
        noseX = ux;
        noseY = ny;
        tt = Math.abs(tt);
        tiltV = tt;
        rstNose = SystemClock.elapsedRealtime();
        sendMessage(9);
    }

    public void drvEmotion(){
        Log.i("TXT","webv==============="+mEmotion+"============");
        // String.valueOf turns a null motion into the text null; jsQuote keeps quotes and line
        // breaks in the name from ending the JavaScript string.
        String cc =  "window.setMotion('"+jsQuote(String.valueOf(mEmotion))+"');";

        webView.evaluateJavascript("javascript:(function() { " + cc + " })()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });

        // Cleared once sent; a later call without a new sndEmotionCmd sends the text null.
        mEmotion = null;
    }

    private void rstEmotion(){
        Log.i("TXT","webv==============="+"resetModel"+"============");
        String cc =  "window.resetModel();";
        webView.evaluateJavascript("javascript:(function() { " + cc + " })()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    public 	void resetView(){
        Log.i("TXT","webv==============="+"resetView"+"============");
        String cc =  "window.resetView();";
        webView.evaluateJavascript("javascript:(function() { " + cc + " })()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
        // Clears timers and the lip position but keeps loaded, so the page stays ready for input.
        resetPara(0);
    }

    /**
     * Callable from any thread: it stores the motion and posts message 11 so the page call runs on
     * the handler thread.
     */
    public void sndEmotionCmd(String emotion){
        mEmotion = emotion;
        Log.i("TXT","======================"+emotion);sendMessage(11);
    }

    /**
     * Runs about every 100 ms while PCM is buffered; each call removes the first 3200 bytes (1600
     * little-endian 16-bit samples) and sends a mouth opening computed from them.
     */
    private void drvLip(){
        // Refreshed on every tick so the lock stays set while lip data is still being consumed.
        spkAsrLock = SystemClock.elapsedRealtime();

        synchronized (wavlock) {
            // Needs strictly more than 3200 bytes, so 3200 or fewer wait for more input.
            if (wavpos > 3200) {
                byte[] cc2 = new byte[3200];
                System.arraycopy(wavdata, 0, cc2, 0, 3200);
                // Shifts the rest to the front so wavpos stays the count of valid bytes from index
                // 0.
                System.arraycopy(wavdata, 3200, wavdata, 0, wavpos - 3200);
                wavpos -= 3200;
                short[] cc3 = new short[3200 / 2];

                ByteBuffer byteBuffer = ByteBuffer.wrap(cc2);
                byteBuffer = byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
                shortBuffer.get(cc3);

                long aa = 0;
                // Starts at 1 so the division below never divides by zero on silence.
                long max = 1;
                // Steps by 2, so 800 of the 1600 samples are read.
                for (int i = 0; i < 3200 / 2; i += 2) {
                    // Widened before use, so -32768 becomes 32768 without overflow.
                    long v1 = (cc3[i] > 0) ? cc3[i] : -cc3[i];
                    aa += v1;
                    max = (v1 > max) ? v1 : max;
                }

                float mouthOpen = aa;
                // Computes aa/1600*4/max: if every read sample has magnitude 1000, aa is 800000
                // and the value is 800000/1600*4/1000 = 2.
                mouthOpen = mouthOpen / 1600 * 4 / max;
                float nn = (mouthOpen < 0) ? (-mouthOpen) : mouthOpen;

                String cc404 = "window.setMouthOpenY(" + nn + ")";
                webView.evaluateJavascript("javascript:(function() { " + cc404 + " })()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

            }
        }
    }

    /**
     * Appends PCM under wavlock; if the chunk would reach the end of the 1 MiB buffer, wavpos
     * drops to 0 and unread bytes are overwritten.
     */
    public void setLip(byte[] cc, int dataType){
        spkAsrLock = SystemClock.elapsedRealtime();
        synchronized (wavlock) {
            if(wavdata == null){
                wavdata = new byte[1024*1024];
                wavpos = 0;
            }
            if((wavpos+cc.length) >= wavdata.length){
                wavpos = 0;
            }
            System.arraycopy(cc,0, wavdata,wavpos,cc.length);
            wavpos += cc.length;
        }
    }

    /**
     * Hides the page's default prompt and logo; chkLoaded calls it once the page is ready when
     * vendorMode is 5 or more.
     */
    private void clearTip(){
        String jc="javascript:(function() {  document.getElementById('defaultPrompt').style.display='none';" +
                "document.getElementById('Logo').style.display='none';})()";
        webView.evaluateJavascript(jc, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });

    }

    private void chkSpking(){
        // evaluateJavascript returns the result as JSON, so the number 0 arrives as the string
        // "0".
        String cd = "javascript:(function() { return isChatting; })()";
        webView.evaluateJavascript(cd, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                if(s != null){
                    // Any other value leaves spking set, so the loop asks again on its next pass.
                    if(s.equals("0")){
                        spking = 0;
                        spkAsrLock = 0;
                    }
                }
            }
        });
    }

    private void chkPlaying(){
        String cd = "javascript:(function() { return isPlaying; })()";
        webView.evaluateJavascript(cd, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                if(s != null){
                    // Only the JSON value false counts as ended.
                    if(s.equals("false")){
                        // Waits clsDelay past the projected end: with an end of 10000 and a delay
                        // of 800, the end is reported at 10800 or later.
                        if(SystemClock.elapsedRealtime() >= (plying+clsDelay)) {
                            plying = 0;
                            spkAsrLock = 0;
                            if (mCb != null) {
                                // Reports playback end to the owner with code 1001.
                                mCb.cb(null, 1001, 0, null, 0, 0, null);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Acts only at state 2; live modes go to 3 without asking, others wait until the element
     * startMessage has display none.
     */
    private void chkLoaded(){
        if(loaded == 2){
            if (webView != null) {
                if(vendorMode == 2 || vendorMode == 3){
                    loaded = 3;
                }else {
                    String jc = "javascript:(function() { return document.getElementById('startMessage').style.display;})()";
                    webView.evaluateJavascript(jc, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            if (s != null) {
                                // A JSON-encoded string keeps its quotes, so the match includes
                                // them.
                                if (s.equals("\"none\"")) {
                                    loaded = 3;
                                    if (vendorMode >= 5)
                                        clearTip();
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Base64-encodes the whole backing array, and the page decodes it to bytes and plays it
     * through VoiceplayAudio; below API 26 nothing is encoded and the script gets the text null.
     */
    public void drvAudioData(ByteBuffer audioData) {
        try {
            String base64EncodedData = null;
            if(Build.VERSION.SDK_INT >= 26)
                base64EncodedData = Base64.getEncoder().encodeToString(audioData.array());
            String script = "javascript:(function() { " +
                    "var data='"+base64EncodedData+"';" +
                    "const binaryString = window.atob(data);" +
                    "const len = binaryString.length;" +
                    "const bytes = new Uint8Array(len);" +
                    "for (let i = 0; i < len; i++) { bytes[i] = binaryString.charCodeAt(i); }"+
                    "isPlaying=false;"+
                    "VoiceplayAudio(bytes,null);" +
                    "})()";

            webView.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    // Sets both fields to now plus capacity/32 ms, so 64000 bytes add 2000 ms.
                    spkAsrLock = plying = SystemClock.elapsedRealtime() + (audioData.capacity()/(16000*2/1000));
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Always tells the page to abort audio; with humenType 2 and a mode other than 1 or 2, it also
     * drops buffered lip data, clears the timers, sets the mouth to 0.1, reports code 1001 and
     * resets the model.
     */
    public void hyBrk(int hyMode){
        try {
            Log.i("TXT","=======hyBrk===========");
            webView.evaluateJavascript("javascript:(function() { isPlaying=false; VoiceAbort();})()" , new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            if (humenType == 2) {
                if(hyMode == 1 || hyMode == 2)
                    return;
                wavpos = 0;
                plying = 0;
                spkAsrLock = 0;
                webView.evaluateJavascript("javascript:(function() { window.setMouthOpenY(0.1); })()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                if (mCb != null) {
                    mCb.cb(null, 1001, 0, null, 0, 0, null);
                }
                rstEmotion();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts live mode (which acts only in modes 2 and 3) and clears the lock; only those modes
     * pass the audio to window.processAsr as an ArrayBuffer, other modes drop it.
     */
    public void sndAudioData(ByteBuffer audioData){
        try {
            runStopDm(1);
            spkAsrLock = 0;
            if (vendorMode == 2 || vendorMode == 3) {
                String base64EncodedData = null;
                if(Build.VERSION.SDK_INT >= 26)
                    base64EncodedData = Base64.getEncoder().encodeToString(audioData.array());
                String script = "javascript:(function() { " +
                        "var data='"+base64EncodedData+"';" +
                        "const binaryString = window.atob(data);" +
                        "const len = binaryString.length;" +
                        "const bytes = new Uint8Array(len);" +
                        "for (let i = 0; i < len; i++) { bytes[i] = binaryString.charCodeAt(i); }"+
                        "window.processAsr(bytes.buffer);" +
                        "})()";
                webView.evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * From state 10 on, live modes return to state 3 at once; other modes return only when the
     * page clears the chat container.
     */
    public void call100(){
        if (webView != null) {
            if(loaded >= 10) {
                if (vendorMode == 2 || vendorMode == 3) {
                    loaded = 3;
                } else {
                    // Clears and returns 1 only when the container has more than one child and
                    // isChatting is 0, so loaded changes only then.
                    String cd = "javascript:(function() {  var vv=document.getElementById('chat-container'); if(vv.childElementCount>1 && isChatting==0){ vv.innerHTML=\"\"; return 1;}else return 0; })()";
                    webView.evaluateJavascript(cd, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            if (s != null) {
                                if (s.equals("1")) {
                                    loaded = 3;
                                }
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * At state 4, waits until the chat container holds more than one child, then moves to 5 so the
     * loop starts counting toward 10.
     */
    public void chkRet(){
        if (webView != null) {
            if(loaded == 4) {
                if (vendorMode == 2 || vendorMode == 3) {
                    loaded = 5;
                } else {
                    String cd = "javascript:(function() {  var vv=document.getElementById('chat-container'); if(vv.childElementCount>1) return 1; else return 0; })()";
                    webView.evaluateJavascript(cd, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            if (s != null) {
                                if (s.equals("1")) {
                                    loaded = 5;
                                }
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * Starts live mode for enable 1 and stops it for any other value, only in modes 2 and 3;
     * always returns 0.
     */
    public int runStopDm(int enable){
        if(vendorMode == 2 || vendorMode == 3) {
            String cd = "";
            if(enable == 1)
                cd = "javascript:(function() { window.startLive();})()";
            else
                cd = "javascript:(function() { window.stopLive();})()";
            webView.evaluateJavascript(cd, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }
        return 0;
    }

    // escapes text for use inside a single-quoted JavaScript string
    private static String jsQuote(String s){
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Sends text only when the page is ready (3) or settled (10 and up); null text or other states
     * are dropped, and the first send moves 3 to 4 so chkRet waits for the reply.
     */
    public void call2(final String str, final int cmd){
        if (webView != null) {
            if(str != null && (loaded >= 10 || loaded == 3)) {
                final String txt = jsQuote(str);
                if(loaded == 3)
                    loaded = 4;
                // Live modes hand cmd and the text straight to processMsg; no other path uses cmd.
                if(vendorMode == 2  || vendorMode == 3){
                    runStopDm(1);
                    String js = "javascript:(function() { window.processMsg("+cmd+", '"+txt+"');})()";
                    webView.evaluateJavascript(js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                    return;
                }

                // Aborts any reply in progress first, then fills text-input and clicks send inside
                // the callback, so the steps run in that order.
                webView.evaluateJavascript("javascript:(function() { user_abort();})()" , new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String ss) {
                        Log.i("TXT","call2==========="+str+"===========");
                        webView.evaluateJavascript("javascript:(function() { try{document.getElementById('text-input').value='"+txt+"'; " +
                                " document.getElementById('send-button').click();}catch(e){console.error('Error Insert:', e)} })()" , new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                // Starts the 2 s wait after which the loop polls isChatting.
                                spkAsrLock = spking = SystemClock.elapsedRealtime();
                            }
                        });
                    }
                });

            }
        }
    }

    /**
     * Each pass sleeps ten times for 100 ms, so a pass takes about a second and loops counts
     * seconds; the thread ends when exit is 1.
     */
    public void freshThread(){
        new Thread(){
            @Override
            public void run(){
                int loops = 0;
                int retry = 1;
                long ts = SystemClock.elapsedRealtime();
                long ts2 = 0;
                while (exit != 1){
                    // 7200 passes make about two hours; an error ends the count early.
                    if(loops < 2*60*60 && errCount != 1){ // every 2 hours reload
                        loops++;
                    }else{
                        try{
                            if(webView != null) {
                                // Periodic reloads (errCount 0) go out at once and reset retry;
                                // after an error, a reload waits more than retry*10 s since the
                                // last one, so the waits grow 10 s, 20 s, 30 s and so on.
                                if((SystemClock.elapsedRealtime() - ts) > (retry*10*1000) || errCount == 0) {
                                    if(errCount == 0)
                                        retry = 0;
                                    ts = SystemClock.elapsedRealtime();
                                    errCount = 0;
                                    // At 64 no reload is posted after an error until a periodic
                                    // reload resets retry; continue skips the rest of this pass,
                                    // including its sleep.
                                    if(++retry >= 64){
                                        loops = 0;
                                        continue;
                                    }
                                    sendMessage(3);
                                }
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        loops = 0;
                    }
                    // Checks readiness at 2, checks for a reply at 4, and counts 5 up to 33, one
                    // step per pass.
                    if(loaded == 2){
                        sendMessage(4);
                    }
                    else if(loaded == 4){
                        sendMessage(5);
                    }else if(loaded >= 5 && loaded <= 32){
                        loaded++;
                    }

                    if(spking > 0){
                        if((SystemClock.elapsedRealtime() - spking) > 2000)	{
                            sendMessage(6);
                        }
                    }

                    // Over ten 100 ms ticks, type 2 posts one lip chunk per tick while PCM is
                    // buffered, and other types poll playback at most once per second.
                    for(int i = 0; i < 10; i++) {
                        if(humenType == 2) {
                            if (wavpos > 0)
                                sendMessage(8);
                        } else {
                            if(plying > 0) {
                                if ((SystemClock.elapsedRealtime() - ts2) > 1000) {
                                    sendMessage(7);
                                    ts2 = SystemClock.elapsedRealtime();
                                }
                            }
                        }
                        SystemClock.sleep(100);
                    }
                    // 30 s without drvHead recenters the head once.
                    if(rstNose != 0) {
                        if (SystemClock.elapsedRealtime() - rstNose > (30 * 1000)) {
                            rstNose = 0;
                            sendMessage(10);
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Posts cmd to the handler from any thread, using a pooled Message.
     */
    public void sendMessage(int cmd) {
        if (mHandler == null)
            return;
        Message msg = Message.obtain(mHandler, cmd);
        mHandler.sendMessage(msg);
    }

    /**
     * The state resets in any case; only URLs starting with http load, and only once loadWeb has
     * made the view.
     */
    public void refresh(String weburl){
        try{
            resetPara(1);
            if(weburl != null && weburl.startsWith("http")){
                if(webView != null) {
                    mUrl = weburl;
                    webView.loadUrl(weburl);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Creates the WebView on first use, starts loading, then applies settings and clients; returns
     * the view, or null if any step throws.
     */
    public WebView loadWeb(String pageurl, Context context, int modelType){
        String _url = pageurl;
        try {
            if(webView == null)
                webView = new WebView(context);
            mUrl = pageurl;

            Map<String,String> headers = new HashMap<String,String>();
            headers.put("ajax", "true");
            // Any other scheme makes _url null, and null is what loadUrl receives.
            if (!pageurl.toLowerCase().startsWith("http://") && !pageurl.toLowerCase().startsWith("https://"))
                _url = null;

            webView.clearCache(true);
            Log.i(TAG, "======" + webView.getSettings().getUserAgentString() + "======"+mUrl);
            webView.loadUrl(_url);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(false); //设置显示缩放按钮
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webView.getSettings().setUseWideViewPort(true); //设置为使用webview推荐的窗口
            webView.getSettings().setLoadWithOverviewMode(true); //设置webview加载的页面的模式
            webView.getSettings().setPluginState(WebSettings.PluginState.ON); //支持插件
            webView.getSettings().setDomStorageEnabled(true); //开启 DOM storage API 功能
            webView.getSettings().setAllowFileAccess(true);//设置可以访问文件
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setSavePassword(false);
            webView.getSettings().setAllowContentAccess(true);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null); // 开启硬件加速
            webView.getSettings().setSaveFormData(true); // 保存表单数据
            webView.getSettings().setSupportZoom(true);
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

            // Types 0 to 3 set an app cache directory under the external files dir while keeping
            // the app cache off; a failure here is logged and setup goes on.
            if(2 == modelType || 3 == modelType || modelType == 0 || 1 == modelType){
                try {
                    String cacheDirPath = context.getExternalFilesDir(null).getPath() + "/web/cache";
                    dmTools.checkDir(cacheDirPath);
                    webView.getSettings().setAppCachePath(cacheDirPath);
                    webView.getSettings().setAppCacheEnabled(false);
                    webView.getSettings().setLoadsImagesAutomatically(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Modes up to 1 replace the user agent with the text "1".
            if(vendorMode <= 1)
                webView.getSettings().setUserAgentString("1");

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Keeps every followed link inside this view.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedError(WebView webView, int errorCode,
                                            String description, String failingUrl) {
                    // The loop sees this and reloads with a growing wait.
                    errCount = 1;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Moves to 2 only from 1, so a finish never undoes later states.
                    if(loaded == 1){
                        loaded = 2;
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Every page start, reloads included, sends the state back to 1.
                    loaded = 1;
                }

                @Override
                public void onLoadResource(WebView webView, String url) {
                    super.onLoadResource(webView, url);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancels on any certificate error, so such pages don't load.
                    handler.cancel();
                }

            });

            // Types 0 and 2 get the client that answers permission requests; other types use one
            // without it.
            if(modelType != 0 && 2 != modelType){
                webView.setWebChromeClient(new WebChromeClient() {

                    @Override
                    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                        Log.w(TAG, "onConsoleMessage " + consoleMessage.messageLevel() + " " + consoleMessage.message());
                        return super.onConsoleMessage(consoleMessage);
                    }

                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        // Confirms alerts without showing a dialog, so page scripts carry on.
                        result.confirm();
                        return true;
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                    }

                });
            }else{
                webView.setWebChromeClient(new WebChromeClient() {

                    @Override
                    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                        Log.w(TAG, "onConsoleMessage " + consoleMessage.messageLevel() + " " + consoleMessage.message());
                        return super.onConsoleMessage(consoleMessage);
                    }

                    @Override
                    public void onPermissionRequest(PermissionRequest request) {
                        Uri origin = request.getOrigin();
                        Uri page = Uri.parse(mUrl);
                        // Grants the requested resources only when the requesting origin has the
                        // same scheme, host and port as the last loaded URL; any other origin is
                        // denied.
                        if (origin != null && origin.getScheme() != null && origin.getHost() != null
                                && origin.getScheme().equalsIgnoreCase(String.valueOf(page.getScheme()))
                                && origin.getHost().equalsIgnoreCase(String.valueOf(page.getHost()))
                                && origin.getPort() == page.getPort()) {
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
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                    }

                });
            }

            return webView;
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Blanks the page, pauses the view and sets exit, so the loop ends after its current pass of
     * about a second.
     */
    public void stopPlay(){
        if(webView != null) {
            webView.loadUrl("about:blank");
            webView.onPause();
            exit = 1;
        }
    }

}
