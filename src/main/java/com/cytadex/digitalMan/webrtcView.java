/*
 * Shows a remote WebRTC video stream of a talking figure inside a layout and runs a voice chat
 * loop around it. The constructor reads the parameter object, places the view and its buttons,
 * creates the connection and starts two threads. run() negotiates offer and answer over HTTP, then
 * captures microphone audio, sends it to a speech recognition endpoint and leaves recognized text
 * in chatRqst under the mute lock. The chat thread in runCozeThd takes that text, streams a reply,
 * forwards pieces to the media server with postData and shows them through mHandler. The shared
 * fields chkSpk, spkLock, mStamp and mDelay, updated by polling getAsrSta, keep the microphone
 * from feeding the chat while the figure speaks, and thdRun ends both loops.
 */
package com.cytadex.digitalMan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RelativeLayout;

import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.util.ThreadUtils;

import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStreamTrack;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public class webrtcView extends SurfaceViewRenderer
    implements Runnable, webrtcConnLsn {
    private final static String TAG = "webrtc";
    private SurfaceHolder surfaceHolder=null;
    private Context ctx=null;
    private webrtcConn mConnection=null;

    private SurfaceViewRenderer mRemoteRenderer = null;

    private String mUrl = "http://192.168.1.109";//rtc:50000
    /**
     * Chat endpoint, read through Setting.at with a default under the "cozeHost" key; used for
     * both streaming requests and cancels.
     */
    private String chatUrl = Setting.at("https://api.coze.cn/v3/chat", "cozeHost");
    /**
     * Token endpoint used by checkAuthorization; replaced when cozeTokenUrl is longer than 6
     * characters.
     */
    private String cozaTkUrl = "http://192.168.1.97:6767";
    private String asrUrl = null;

    /**
     * Conversation id reported with each streamed chunk and sent back on the next request, so
     * replies continue one conversation until interruptChat clears it.
     */
    private String conversationId = null;
    /**
     * Bearer token, valid while the current epoch second is at most expire; both are filled by
     * checkAuthorization.
     */
    private String Authorization = null;
    private String bot_id = "YOUR_BOT_ID";// botid
    /**
     * Last complete reply text from the chat thread, read by the audio callback in run().
     */
    private String answerStr = null;
    /**
     * Hand-off slot from the audio thread to the chat thread, touched only inside
     * synchronized(mute); the consumer sets it back to null so each utterance is sent once, and a
     * newer utterance overwrites one not yet taken.
     */
    private String chatRqst= null;
    /**
     * partialStr collects streamed chunks until digitalUi.chkStrSplit accepts a piece; partialStrs
     * holds every piece already sent for the current reply, for display.
     */
    private String partialStr = null;
    private String partialStrs = null;
    private String welcomeStr = "我在,有什么可以帮你?";
    /**
     * Parsed server answer; null means negotiation is not finished, and run() waits on it before
     * starting audio capture.
     */
    private JSONObject sdp = null;

    private RelativeLayout mLay = null;
    /**
     * Loop flag for both worker threads, cleared by stop() and surfaceDestroyed.
     */
    private boolean thdRun = true;

    private boolean iconTip = false;
    /**
     * chkSpk is true while the figure is treated as speaking, and recognized speech is dropped as
     * busy then. initRdr makes the renderer initialise only once across repeated onAddStream
     * calls. withSplit selects sending the reply in pieces as it streams.
     */
    private boolean chkSpk = false;
    private boolean initRdr = false;
    private boolean withSplit = true;

    /**
     * Session id from the server answer, sent with every postData and getAsrSta call.
     */
    private int sessionid = 0;
    /**
     * Window in milliseconds after mStamp during which recognized speech is accepted and tips are
     * shown; the constructor only takes values above 15000.
     */
    private int chatResetTime = 20000;//20s delay reset idl
    /**
     * Speaking state for the chat thread: 1 after a reply is sent, 2 once the server has reported
     * speaking (or an error), and 0 again when speaking ends.
     */
    private int spkLock = 0;
    private long expire = 0;
    /**
     * mStamp is the last activity time that opens the chat window; mDelay is when speaking last
     * ended and drives a 2 s guard; overTime marks when sending started and is only logged.
     */
    private long mStamp = 0;
    private long mDelay = 0;
    private long overTime = 0;

    private httpConn mHttp = new httpConn();
    private digitalUi.digitalBtn dgBtn = new digitalUi.digitalBtn();
    private Handler mHandler = null;
    private Object mute = new Object();
    private audioCap mCap = null;

    private webrtcConnLsn mListener = null;
    private digitalUi.digitalPara para = null;
    /**
     * Last click times per button, index 1 for pause and 2 for record, used for a 1000 ms
     * debounce.
     */
    private long[] clkStamp = {0,0,0};

    public webrtcView(RelativeLayout lay, Context con
            , digitalUi.digitalPara pa)
    {
        super(con);
        mLay = lay;
        ctx = con;
        mRemoteRenderer=this;
        mListener = this;
        this.para = pa;
        // Set before any step that can throw, so the parameter object is marked even if setup
        // fails partway.
        pa.init = 1;
        try {
            setZOrderMediaOverlay(true);
            Log.i(TAG, "===1======" +pa.cozeTokenUrl);
            Log.i(TAG, "===2======" + pa.asrUrl);
            Log.i(TAG, "===3======" + pa.powerServerUrl);

            if (pa.cozeTokenUrl!=null && pa.cozeTokenUrl.length()>6) {
                cozaTkUrl = pa.cozeTokenUrl;
                if (!cozaTkUrl.startsWith("http"))cozaTkUrl = "http://"+cozaTkUrl;
            }

            if (pa.asrUrl!=null && pa.asrUrl.length()>6) {
                asrUrl = pa.asrUrl;
                if (!asrUrl.startsWith("http"))asrUrl = "http://"+asrUrl;
            }


            // Values of 15000 ms or less are ignored: 10000 leaves the default 20000, while 30000
            // is used.
            if (pa.chatResetTime>(15*1000)) chatResetTime = pa.chatResetTime;
            if (pa.botId!=null && pa.botId.length()>4) bot_id = pa.botId;

            if (pa.powerServerUrl!=null && pa.powerServerUrl.length()>4) {
                mUrl = pa.powerServerUrl;
                if (!mUrl.startsWith("http"))mUrl = "http://"+mUrl;
            }
            RelativeLayout.LayoutParams  params1 = new RelativeLayout.LayoutParams(
                    pa.manW,pa.manH
            );
            params1.leftMargin = pa.manX;
            params1.topMargin = pa.manY;
            lay.addView(this,params1);
            getHolder().addCallback(mSHCallback);
            setFocusable(true);
            this.requestFocus();

            // Must run before the threads start, because it creates mHandler, which both worker
            // loops post to.
            initUi(lay,con,0,0,0,0,pa);

            // This view is passed as the listener, so the connection's callbacks (onLocalOffer,
            // onAddStream, onIceConnectionChange) come back to this class.
            mConnection = webrtcConn.initialize(ctx,this);
            mConnection.setMaxVol(ctx);

            Log.i(TAG, "chatResetTime:"+chatResetTime+"===bot_id:"+ bot_id+ "===powerServerUrl:"+mUrl);

            // run() sleeps 1 s before creating the peer connection, giving the view time to be
            // attached.
            runCozeThd();//coze request thread
            (new Thread(this)).start();

            // On a USB microphone event the current capture is stopped and dropped; because mCap
            // is then null, the next pass of the loop in run() builds a new audioCap.
            viewUtils.lsnUsbMic(con, new viewUtils.micEvt() {
                @Override
                public void cb(int bl) {
                    if(mCap!=null) {
                        mCap.stop();
                        mCap = null;
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void stop()
    {
        try {
            // thdRun is cleared first so both loops stop at their next check; message 1 makes the
            // Handler remove the UI views on its own thread.
            thdRun = false;
            closeRtcConnection();
            mHandler.sendMessage(Message.obtain(mHandler,1));
            if(mCap!=null){
                mCap.stop();
                mCap = null;
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    private void initUi(final RelativeLayout lay, final Context ctx, int x, int y, int w, int h,final digitalUi.digitalPara para){
        try {

            // The background file is the last path segment of bgUrl placed in imgFolder, so
            // "a/b/bg.png" loads imgFolder + "bg.png". A bitmap is only loaded when bgType is 0;
            // otherwise, or if loading yields null, the shape drawable is used.
            if(para.bgUrl!=null) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String[] pathv = para.bgUrl.split("/");
                        String fn = para.imgFolder+pathv[pathv.length-1];
                        Bitmap bm = null;
                        if(para.bgType==0) bm = digitalUi.getBitmap(fn);

                        if(bm!=null)lay.setBackground(new BitmapDrawable(null,bm));
                        else lay.setBackgroundResource(R.drawable.shape);
                    }
                });

            }else {
                lay.setBackgroundResource(R.drawable.shape);
            }
            // The mask covers the figure area until video shows; message -1 removes it after the
            // first track arrives.
            dgBtn.mask = digitalUi.maskiew(lay,ctx,para.manW,para.manH,para.manX,para.manY);
            // Keys 1, 2 and 3 create the record, pause and clean buttons, and other keys are
            // ignored; a key absent from para leaves its field null, which the null checks below
            // rely on.
            for(int i=0;i<para.btn.length;i++){
                if(para.btn[i].key==1) {
                    dgBtn.record  = digitalUi.btnView(lay, ctx, R.drawable.ly, para.btn[i].w, para.btn[i].h, para.btn[i].x, para.btn[i].y, para.btn[i].name,1);
                }
                else if(para.btn[i].key==2) {
                    dgBtn.pause = digitalUi.btnView(lay, ctx, R.drawable.zt, para.btn[i].w, para.btn[i].h, para.btn[i].x, para.btn[i].y, para.btn[i].name,0);
                }
                else if(para.btn[i].key==3) {
                    dgBtn.clean = digitalUi.btnView(lay, ctx, R.drawable.qp, para.btn[i].w, para.btn[i].h, para.btn[i].x, para.btn[i].y, para.btn[i].name,0);
                }
            }


            digitalUi.initChatView2(ctx,lay,para.chatW,para.chatH,para.chatX,para.chatY,dgBtn);
            if(dgBtn.clean!=null) dgBtn.clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    digitalUi.clearView(dgBtn.lst_data);
                    dgBtn.chat2.setVisibility(View.INVISIBLE);
                }
            });

            if(dgBtn.pause!=null) dgBtn.pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Debounced to one action per second; the work runs on a new thread because
                    // interruptChat makes blocking network calls.
                    if((SystemClock.elapsedRealtime()-clkStamp[1])>1000) {
                        clkStamp[1] = SystemClock.elapsedRealtime();
                        new Thread() {
                            @Override
                            public void run() {
                                // Type 1 sends empty text to the server and shows no message on
                                // screen.
                                interruptChat(1,null);//break
                            }
                        }.start();
                    }
                }
            });

            if(dgBtn.record!=null) dgBtn.record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if((SystemClock.elapsedRealtime()-clkStamp[2])>1000) {
                        clkStamp[2] = SystemClock.elapsedRealtime();
                        new Thread() {
                            @Override
                            public void run() {
                                // Type 0 shows the welcome text and sends it to be spoken.
                                interruptChat(0, welcomeStr);
                            }
                        }.start();
                    }
                }
            });

            // Created on the thread running the constructor, so every UI change requested from the
            // worker threads goes through this Handler to that thread.
            mHandler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    doMsg(msg);
                }
            };
        }catch (Exception e){e.printStackTrace();}
    }
    /**
     * Message codes: 1 removes all views, -1 removes the mask, -2 and -3 set the busy and idle
     * record icons, -5 and -6 report the microphone on and off, and any other code appends the
     * text carried in the Bundle under "msg", "fwd" and "separate".
     */
    private void doMsg(Message msg)
    {
        try {
            if (msg.what == 1) {//exit
                digitalUi.removeView(mLay,dgBtn);
            }else if(msg.what==(-1)){
                mLay.removeView(dgBtn.mask);//maskView
            }else if(msg.what==(-2)||msg.what==(-3)){//busy  idle
                digitalUi.setBg((msg.what==(-2))?R.drawable.ly2:R.drawable.ly,(msg.what==(-2))?true:false);
            }else if(msg.what==(-5)||msg.what==(-6)) {//vad
                long now = SystemClock.elapsedRealtime();
                // While the figure speaks, the microphone-on tip (-5) is skipped, but the off tip
                // (-6) is still processed.
                if(chkSpk && msg.what!=(-6)) {//通道忙
                    Log.i(TAG, "TXT===>locked");
                    return;
                }
                long idl = now-mStamp;
                // Tips appear only within chatResetTime of the last activity; for example, 25 s
                // after mStamp with the default 20000 shows nothing.
                if(idl<chatResetTime) {
                    digitalUi.showTip(dgBtn,(msg.what==(-5))?true:false,para);
                }
            }else{
                Bundle data = msg.getData();
                digitalUi.appendView(ctx ,data.getString("msg"),data.getInt("fwd"),data.getInt("separate"),dgBtn,withSplit);
            }
        }catch (Exception e){e.printStackTrace();}
    }

    private void closeRtcConnection()
    {
        if(mConnection!=null) mConnection.close();
    }

    SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceHolder = holder;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        // Runs the same teardown as stop(), but removes the views directly because surface
        // callbacks arrive on the UI thread.
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            try {
                thdRun = false;
                surfaceHolder = null;
                closeRtcConnection();
                digitalUi.removeView(mLay,dgBtn);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the incoming specs as the size directly, bypassing the renderer's own aspect-ratio
        // measuring.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void onAddStream(MediaStreamTrack mediaStreamTrack) {
        Log.d(TAG, "onAddStream " + mediaStreamTrack.kind());
        mediaStreamTrack.setEnabled(true);
        // Only video tracks are rendered; the renderer gets one EGL context, created on the UI
        // thread the first time a track arrives.
        if (mediaStreamTrack.kind().equals("video")) {
            VideoTrack videoTrack=(VideoTrack)mediaStreamTrack;
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(!initRdr) {
                        EglBase rootEglBase = EglBase.create();
                        EglBase.Context renderEGLContext = rootEglBase.getEglBaseContext();
                        mRemoteRenderer.init(renderEGLContext, new RendererCommon.RendererEvents() {
                            @Override
                            public void onFirstFrameRendered() {

                            }
                            @Override
                            public void onFrameResolutionChanged(int i, int i1, int i2) {

                            }
                        });
                    }
                    initRdr = true;
                    videoTrack.addSink(mRemoteRenderer);
                }
            });
            // Sleeps on the callback thread so the first frames have time to show before the mask
            // is removed.
            SystemClock.sleep(1200);
            mHandler.sendMessage(Message.obtain(mHandler,-1));//mask
        }
    }

    @Override
    public void onIceCandidateReceived(IceCandidate iceCandidate) {
    }


    @Override
    public void onLocalOffer(SessionDescription sessionDescription) {
        try {
            // Descriptions of 32 characters or fewer are treated as absent; "a=sendrecv" is
            // changed to "a=recvonly" so the offer asks only to receive media.
            String sdpString = (sessionDescription.description!=null&&sessionDescription.description.length()>32)?sessionDescription.description:null;
            if(sdpString!=null) {
                Log.i(TAG, "spd==>  "+sessionDescription.description);
                sdpString = sessionDescription.description.replace("a=sendrecv", "a=recvonly");
            }

            // The sdp null check lets only the first successful exchange apply an answer;
            // onIceConnectionChange clears sdp to allow a new one.
            if (sdp == null&&sdpString!=null) {
                Log.i(TAG, "sdp1====> " + sdpString);
                String str = mHttp.getRtcSdp(sdpString, mUrl,0);
                // A reply longer than 10 characters is parsed as JSON carrying "sessionid" and
                // "sdp". Otherwise the code waits 2 s and makes a new offer, which calls back
                // here, so it retries until the server answers.
                if (str != null&&str.length()>10) {
                    sdp = new JSONObject(str);
                    Log.i(TAG, "sdp2====> " + sdp.toString());
                    sessionid = sdp.optInt("sessionid");
                    mConnection.createAnswerFromRemoteOffer(sdp.optString("sdp"));
                } else {
                    Log.i(TAG, "sdp3====> " + str);
                    SystemClock.sleep(2000);
                    mConnection.createOffer();
                }
            }
        }catch(Exception e) {
            Log.e(TAG, "Failed to handle onLocalOffer", e);
        }
    }

    @Override
    public void onLocalAnswer(SessionDescription sessionDescription) {
        Log.d(TAG, "onLocalAnswer answer=" + (sessionDescription));
    }

    @Override
    public void onIceGatheringChange(String s) {

    }

    @Override
    public void onIceConnectionChange(final String mediaStreamLabel) {
        Log.d(TAG, "onIceConnectionChange state=" + mediaStreamLabel);
        if(mediaStreamLabel!=null) {
            // Matching is case-insensitive. On disconnect the connection is rebuilt and sdp is
            // cleared, which pauses capture in run() until the new negotiation answers.
            if (mediaStreamLabel.toUpperCase().equals("DISCONNECTED") ) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeRtcConnection();
                        sdp = null;
                        mConnection = (webrtcConn.initialize(ctx,mListener));
                        SystemClock.sleep(500);
                        mConnection.createPeerConnection();
                        mConnection.createOffer();
                    }
                });
            }
        }
    }



    /**
     * Returns true without a network call while the cached token is valid: with expire 1000, a
     * current time of 1000 reuses it and 1001 fetches a new one. A fetched reply counts only with
     * code 0 and a result holding "token" and "exp". Any failure or exception returns false.
     */
    private boolean checkAuthorization(){

        try {
            long now = System.currentTimeMillis() / 1000;
            if (!(Authorization != null && now <= expire)) {
                // When cozaTkUrl is null, the media server base is used for the token request.
                String rev = mHttp.getCozeId(cozaTkUrl == null ? mUrl : cozaTkUrl);
                if (rev != null) {
                    JSONObject data = new JSONObject(rev);
                    if (data.optInt("code") == 0) {
                        JSONObject result = data.optJSONObject("result");
                        Authorization = result.optString("token");
                        expire = result.optLong("exp");
                        return true;
                    }
                }
            }else return true;
        }catch (Exception e){e.printStackTrace();}
        return false;
    }
    private void interruptChat(int type,String warn)
    {
        //break
        if(warn!=null && mHandler!=null)digitalUi.appendText(mHandler,warn,1,1);
        // Refreshing mStamp reopens the chat window, so speech right after an interrupt is
        // accepted.
        mStamp = SystemClock.elapsedRealtime();
        mHttp.postData(mUrl,sessionid,type==1?"":welcomeStr,true);
        // The running chat is cancelled, and conversationId is then cleared so the next request
        // starts a new conversation.
        mHttp.cozeCancleChat(Authorization,bot_id,chatUrl,conversationId);
        conversationId = null;
        // Shows the busy icon; iconTip lets the chat thread restore the idle icon once
        // chatResetTime passes with no activity.
        mHandler.sendMessage(Message.obtain(mHandler,-2));
        iconTip = true;
    }
    /*
    *  coze request thread
    */
    private void runCozeThd(){
        new Thread(){
            @Override
            public void run() {
                try{
                    while(thdRun)
                    {

                        String chat = null;
                        // Copies and clears the request under the lock, so the audio thread can
                        // queue the next utterance while this one is sent.
                        synchronized (mute){
                            if(chatRqst !=null){
                                chat = new String(chatRqst.toCharArray());
                                chatRqst = null;
                            }
                        }
                        // Polls every 100 ms while there is no token or nothing to send.
                        if(Authorization == null||chat == null){ SystemClock.sleep(100);}
                        else{
                            partialStr = null;
                            partialStrs = null;
                            String rev = mHttp.cozeRequest(chat,Authorization,bot_id,chatUrl,conversationId, null, new httpConn.contentCb() {
                                @Override
                                public void cb(String str, String id) {
                                    // newChat is true only when a previous id existed and the
                                    // server reports a different one; it is passed as the separate
                                    // flag to appendText.
                                    boolean newChat = (conversationId!=null&&(!conversationId.equals(id)));
                                    conversationId = id;
                                    if(withSplit) {
                                        if (partialStr == null) partialStr = str;
                                        else partialStr += str;
                                    /*过长返回值，或者结束符，拼接字符串分次传输*/
                                        if (digitalUi.chkStrSplit(partialStr)) {
                                            partialStr = digitalUi.chkStr(partialStr);
                                            // The last argument is true only for the first piece
                                            // sent while the figure is idle, since chkSpk is set
                                            // to true right after each chunk.
                                            mHttp.postData(mUrl, sessionid, partialStr, !chkSpk);
                                            Log.i(TAG, "partial: " + partialStr);
                                            if (partialStrs == null) partialStrs = partialStr;
                                            else partialStrs += partialStr;
                                            partialStr = null;
                                            // The accumulated text of all pieces sent so far is
                                            // passed for display each time a piece is sent.
                                            if (partialStrs != null && partialStrs.length() > 1)
                                                digitalUi.appendText(mHandler, partialStrs, 1,newChat?1:0);
                                        }
                                        // Marks the figure as speaking so the microphone input is
                                        // treated as busy and spkLock polling starts.
                                        spkLock = 1;//锁定
                                        chkSpk = true;
                                        overTime = SystemClock.elapsedRealtime();
                                    }
                                }
                            });


                            // If streaming already posted chunks, the reply has been sent
                            // but for a last piece with no split mark, sent and shown here.
                            // Otherwise the full text is cleaned and sent in one piece.
                            if (rev != null){
                                answerStr =rev;
                                if(withSplit&&partialStrs!=null) {
                                    if (partialStr != null) {
                                        partialStr = digitalUi.chkStr(partialStr);
                                        mHttp.postData(mUrl, sessionid, partialStr, !chkSpk);
                                        digitalUi.appendText(mHandler, partialStrs + partialStr, 1, 0);
                                    }
                                }
                                else {
                                    // Without streamed pieces, the whole reply is cleaned and sent
                                    // at once; an empty result does not set the speaking lock.
                                    String result = digitalUi.chkStr(rev);//数字人播报内容
                                    if (result != null){
                                        if(result.length()>0)
                                        {
                                            spkLock = 1;//锁定
                                            chkSpk = true;
                                        }
                                    }
                                    overTime = SystemClock.elapsedRealtime();

                                    mHttp.postData(mUrl, sessionid, result, true);

                                    //显示回复情况
                                    digitalUi.appendText(mHandler, result, 1,1);
                                    Log.i(TAG, "all: " + result);
                                }
                                // Both buffers are cleared so the next reply starts empty.
                                partialStr = null;
                                partialStrs = null;
                            }

                        }
                        long now = SystemClock.elapsedRealtime();
                        long idl = now - mStamp;

                        // Once chatResetTime passes after an interrupt, the idle icon is restored
                        // once.
                        if(iconTip&&idl>chatResetTime){//超时
                            mHandler.sendMessage(Message.obtain(mHandler,-3));//resume icon
                            iconTip = false;
                        }

                        // Stage 1 waits until the server reports speaking (status 1) or an error,
                        // so a reply that has not started yet is not taken as finished.
                        if(spkLock==1){
                            int asr = mHttp.getAsrSta(sessionid,mUrl);//异常返回  -1
                            Log.i(TAG, (SystemClock.elapsedRealtime()-overTime)+"====asr status 1====" + asr);
                            if (asr<0 || asr == 1) spkLock = 2;
                        }
                        // Stage 2 clears chkSpk once the status is not 1, or on an error. Each
                        // poll refreshes mStamp, so the chat window counts from the end of
                        // speaking, and mDelay starts the 2 s guard used by the audio callback.
                        if (chkSpk&&spkLock==2) {
                            int asr = mHttp.getAsrSta(sessionid, mUrl);//异常返回  -1
                            Log.i(TAG, (SystemClock.elapsedRealtime()-overTime)+"====asr status 2====" + asr);
                            if (asr <0 ) chkSpk = false;//spk通道闲
                            else chkSpk = (asr == 1);
                            mStamp = SystemClock.elapsedRealtime();
                            if(!chkSpk) {
                                mDelay = SystemClock.elapsedRealtime();
                                spkLock = 0;
                            }
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void run() {
        try {
            // Waits 1 s and returns at once if stop() has already run.
            SystemClock.sleep(1000);
            if(!thdRun) return;
            // createOffer leads to onLocalOffer, which performs the HTTP exchange that sets sdp.
            mConnection.createPeerConnection();
            mConnection.createOffer();

            {
                while(thdRun) {
                    if(sdp==null){
                        SystemClock.sleep(1000);
                    }
                    else if(checkAuthorization()) {
                        try {
                            if(mCap==null) mCap = new audioCap();
                            mCap.getAudioData(1200, new audioCap.audioDataCb() {
                                @Override
                                public int cb(byte[] data) {
                                    long st = SystemClock.elapsedRealtime();
                                    //post to asr server
                                    JSONObject dt = mHttp.doAudioData((asrUrl==null)?(mUrl + ":50000/api/v1/asr"):(asrUrl+"/api/v1/asr"), data, data.length, "zh");
                                    Log.i(TAG, "===============asr elapse:" + (SystemClock.elapsedRealtime() - st));
                                    try {
                                        //parse asr content ,and request coze chat
                                        String content = mHttp.parseAsrTxt(dt);
                                        if(content!=null)
                                        {
                                            boolean wakeup = digitalUi.chkWakeWords(content);//唤醒词
                                            // A wake word interrupts the current reply and clears
                                            // both speaking flags, so this text is not dropped as
                                            // busy.
                                            if(wakeup) {//唤醒词
                                                interruptChat(0,null);
                                                spkLock = 0;
                                                chkSpk = false;
                                            }

                                            // Other text is dropped while the figure speaks or
                                            // within 2000 ms after it stopped, so the end of its
                                            // own speech is not taken as input.
                                            if(!wakeup&&(chkSpk ||(SystemClock.elapsedRealtime()-mDelay<2000))) {
                                                Log.i(TAG, "=============busy=============");
                                                return 1;//通道忙
                                            }
                                            if(!wakeup&&((answerStr!=null&&answerStr.endsWith("result"))||welcomeStr.contains("result"))) {//数字人回听自己声音
                                                Log.i(TAG, "=============self=============");
                                                return 1;//数字人回听自己声音
                                            }
                                            Log.i(TAG, "========Content=========" + content);
                                            long now = SystemClock.elapsedRealtime();
                                            long idl = now-mStamp;
                                            // Outside the chatResetTime window, text is ignored. A
                                            // wake word still gets through because interruptChat
                                            // has just refreshed mStamp.
                                            if(idl<chatResetTime && mHandler!=null){
                                                boolean wel = digitalUi.chkWelcomCon(content,welcomeStr);
                                                // Text that is not a wake word and does not match
                                                // the welcome text is queued for the chat thread; an
                                                // empty postData goes to the server for every
                                                // non-wake text.
                                                if(!wakeup) {//欢迎词等回写
                                                    if (!wel) {
                                                        synchronized (mute) {
                                                            chatRqst = content;
                                                        }
                                                    }
                                                    mHttp.postData(mUrl, sessionid, "", true);
                                                }
                                                if(!wel) {//判断是否为欢迎词等数字人预定义播报
                                                    // For a wake word the welcome text is shown instead
                                                    // of the recognized words.
                                                    digitalUi.appendText(mHandler, wakeup?welcomeStr:content
                                                            , wakeup?1:0,wakeup?1:0);//显示asr
                                                }
                                                mStamp = SystemClock.elapsedRealtime();
                                            }
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    // Checks the token on each audio chunk so it is refreshed
                                    // before the chat thread needs it.
                                    checkAuthorization();
                                    return 0;
                                }
                            },new audioCap.audioAct() {//mic power on/off
                                @Override
                                public void cb(int act) {//1:on, otherwise off
                                    // Microphone state goes to the Handler as -5 for on and -6 for
                                    // any other value.
                                    if(mHandler!=null)mHandler.sendMessage(Message.obtain(mHandler,(act==1)?-5:-6));
                                }
                            });
                            // After capture returns, the recorder is released and the loop waits 3
                            // s before building a new one.
                            if(mCap!=null){
                                mCap.stop();
                                mCap = null;
                            }
                            SystemClock.sleep(3000);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }else {
                        SystemClock.sleep(3000);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
