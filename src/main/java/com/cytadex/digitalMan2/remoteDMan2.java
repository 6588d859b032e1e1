/*
 * Builds a remote digital-presenter screen inside a parent RelativeLayout. It inflates a layout
 * with four sub-layouts and creates a webrtcView3 in the web area, a message panel through
 * msgShow, and one menuUi per menu2 entry. Background threads started by the constructor connect a
 * WebSocket to local port 5565, poll pending audio for recognition, and every 150 ms pace
 * recognized text and reply text onto the message panel. Shared fields carry work from callbacks
 * and socket handlers to these threads: txtPos/txtSum, shwAsr/xzAsr and audioDlen. The timestamps
 * actStamp, menuClkStamp and wsStamp drive idle playback, menu resets and reconnects. stop() ends
 * the loops by setting allBrk and nulling webrtcV3, which is the exit test of every background
 * thread.
 */
package com.cytadex.digitalMan2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.cytadex.brplay.R;
import com.cytadex.digitalMan.digitalUi;
import com.cytadex.digitalMan.webrtcView3;
import com.cytadex.skin.SkinManager;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

public class remoteDMan2 {
	private RelativeLayout lay[] = new RelativeLayout[4];//0 web, 1 mov, 2 menu, 3 msg layout
    private RelativeLayout pLay = null;
    private Context ctx = null;
    private ArrayList <menuUi> menunui = new ArrayList<menuUi>();
    private WebSocketClient mWsClient = null;
    /**
     * Thresholds sent to the socket peer in every cfgInfo message; in parseMsg mode 0, incoming
     * values below them are zeroed.
     */
    private float fMax = 16;
    private float fMin = 3.5f;
    private uiManager.UIPara para = null;
    private byte[] camBg = null;
    private byte[] camClkBg = null;

    /**
     * One 1 MB buffer shared by the socket thread (sndAudioData) and the recognition thread
     * (runAsrThd), guarded by synchronizing on the array itself; audioDlen says how many leading
     * bytes are pending.
     */
    private byte []audioData = new byte[1024 * 1024];
    private lpPlay lpplay = null;
    /**
     * Last activity time; 0 disarms the idle countdown that can start runLpPlay.
     */
    private long actStamp = 0;
	/**
	 * Time the socket closed without an error retry; 0 means no reconnect is due. The startup
	 * watchdog reconnects once this is over 5 s old.
	 */
	private long wsStamp = 0;
	/**
	 * Last menu or message update; restTime seconds after it, the idle thread hides menus and
	 * clears the message panel. 0 disarms the reset.
	 */
	private long menuClkStamp = 0;
    private long xzStamp = 0;
    private String xzStr = "";
    private String xzAsr = "";
    private boolean noPerson = false;
    private digitalUi.digitalBtn msgUi = null;
    private View dmView = null;
    private webrtcView3 webrtcV3 = null;
    /**
     * Number of bytes in audioData still waiting for recognition; 0 means nothing is pending.
     */
    public int audioDlen = 0;
    public int customerPlay = 0;
    /**
     * showTxtByThd reveals xzStr one character per tick while txtPos <= txtSum; resetting both to
     * 0 stops the old reply from advancing.
     */
    public int txtPos = 0;
    public int txtSum = 0;
    /**
     * 1 when xzAsr holds a recognized request that showAsrByThd has not shown yet.
     */
    public int shwAsr = 0;
    /**
     * Menu reset delay in seconds; the constructor replaces it only when resetTime is above 10.
     */
    public int restTime = 60;
    public int showMenuLock = 1;
    /**
     * Handed to webrtcView3 only when para.followup is nonzero; showAsrByThd shows at most its
     * first three entries and then clears it.
     */
    private ArrayList <String> followupMsg = new ArrayList<String>();
    /**
     * Once true, the startup and idle loops end and initWS refuses to reconnect.
     */
    private boolean allBrk = false;

    private msgShow.epubSndSta eSndSta = new msgShow.epubSndSta();

    /**
     * Menu and message callback, given to every menuUi and to msgShow.msgView. b2 picks the
     * action: 100 clears the message view. 3 interrupts the reply and hides the buttons. 4 shows
     * the message list again. Any other value below 100 treats st as a new spoken request. 101
     * hides every menu except the one numbered ex. Because 3 and 4 are tested before the general
     * b2 < 100 branch, they never become requests.
     */
    private remoteDMan.menuCb muCallb = new remoteDMan.menuCb() {
        @Override
        public void cb(String st, int b2, int ex, final String motion, int motionType, int memuDataSize, Object obj) {
            try {

                // Both stamps are refreshed before any early return, so any menu activity restarts
                // the idle and reset countdowns, even when webrtcV3 is gone.
                menuClkStamp = actStamp = SystemClock.elapsedRealtime();
                if (webrtcV3 == null) return;
                if (b2 == 100) {
                    if (msgUi != null) {
                        msgShow.clearView(msgUi, ctx, 1, 0);
                    }

                } else if (b2 == 3) {

                    if (msgUi == null) return;
                    if (webrtcV3 != null) {
                        webrtcV3.interruptChat();
                    }
                    // View changes and hideAllBtn must run on the UI thread. The callback can
                    // arrive from other threads, such as the socket or polling threads through
                    // msgView.
                    para.act.runOnUiThread(new Runnable() {
                        public void run() {

                            customerPlay = 1;
                            try {
                                if (mnCb != null) {
                                    // From multimodal 5 up, mnCb also runs, which interrupts the
                                    // chat and zeroes the text counters.
                                    if (para.multimodal >= 5) {
                                        mnCb.cb(null, 0, 0, null, 0,0,null);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            hideAllBtn();
                        }
                    });
                } else if (b2 == 4) {
                    if (msgUi == null) return;
                    para.act.runOnUiThread(new Runnable() {
                        public void run() {
                            customerPlay = 0;
                            if (msgUi != null && msgUi.lst_scroll != null) {

                                if (msgUi.lst_data.getChildCount() > 0) msgUi.lst_scroll.setVisibility(View.VISIBLE);
                                hideAllBtn();
                            }
                        }
                    });
                } else if (b2 < 100) {


                    // In modes 5 and 6 the text is not forwarded. Otherwise the current reply is
                    // interrupted, st is sent as the new request, and zeroing txtPos/txtSum makes
                    // showTxtByThd wait for fresh reply text.
                    if (para.multimodal != 5 && para.multimodal != 6) {
                        xzAsr = st;
                        shwAsr = 1;
                        webrtcV3.interruptChat();
                        webrtcV3.setRqstStr(xzAsr);
                        txtPos = 0;
                        txtSum = 0;

                        msgShow.setStopImg(para);
                        menuClkStamp = SystemClock.elapsedRealtime();
                    }
                    if (msgUi == null) return;

                    customerPlay = 0;
                    if (msgUi.lst_scroll != null) {
                        if (msgUi.lst_scroll.getVisibility() != View.VISIBLE) {
                            msgUi.lst_scroll.setVisibility(View.VISIBLE);
                        }
                    }
                    hideAllBtn();
                } else if (b2 == 101) {

                    // ex is a 1-based menu index: ex 2 keeps menunui entry 1 and hides the others
                    // with mode 0. With ex 0, or with showMenuLock not 1, nothing is hidden.
                    if (ex >= 1) {
                        if (showMenuLock == 1) {

                            try {

                                for (int i = 0; i < menunui.size(); i++) {
                                    if (i != ex - 1)
                                        menunui.get(i).hideBtn(0, para.skinIdx);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        }
    };

    /**
     * Ignores its arguments. It interrupts the running reply and zeroes the text counters, so
     * pacing of the old reply stops; msgShow receives it in initMsgUi and msgView.
     */
    private remoteDMan.menuCb mnCb = new remoteDMan.menuCb() {
        @Override
        public void cb(String st, int b2, int ex, final String motion, int motionType, int st2,Object obj) {
            try {
                webrtcV3.interruptChat();
                txtPos = 0;
                txtSum = 0;//有新用户说话了，停上原来的 应答
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        }
    };

    private int strEnd = 0;


    public remoteDMan2(RelativeLayout p, final Context ctxx, final uiManager.UIPara para1) {
		para = para1;
        Log.i("TXT", para1.multimodal+" 1---> " + para1.http);
        Log.i("TXT", "resetTime 2---> " + para1.resetTime);
        Log.i("TXT", "remote 3---> " + para1.remote);
        Log.i("TXT", "wsUrl 4---> " + para1.wsUrl);
        Log.i("TXT", "http 5---> " + para1.http);
        Log.i("TXT", "urlTime 6---> " + para1.urlTime);


		// Any menu2 entry forces multimodal to 3, an odd value, so the camera, WebSocket and text
		// threads all start. enCam is turned off only if multimodal was 0 before.
		if (para1.menu2.size() > 0)
		{
		    if (para1.multimodal==0) para1.enCam = 0;
            para1.multimodal=3;
		}

		if (para1.resetTime > 10) restTime = para1.resetTime;
		try {
			pLay = p;
			ctx = ctxx;

			View v = LayoutInflater.from(ctx).inflate(R.layout.remote_dm, null);
			dmView = v;
			lay[0] = (RelativeLayout) v.findViewById(R.id.web_lay);
			lay[1] = (RelativeLayout) v.findViewById(R.id.mov_lay);
			lay[2] = (RelativeLayout) v.findViewById(R.id.menu_lay);
            lay[3] = (RelativeLayout) v.findViewById(R.id.msg_lay);

			// The screen size is measured only when the caller gave none. Real metrics include
			// system bars, so a full-screen layout gets the physical size.
			if (para1.scrW == 0 && para1.act != null) {
				DisplayMetrics dm = new DisplayMetrics();
				para1.act.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
				para1.scrW = dm.widthPixels;
				para1.scrH = dm.heightPixels;


			}

            digitalUi.digitalPara dgpara = new digitalUi.digitalPara();
            dgpara.powerServerUrl = para.http;
            dgpara.ttsUrl=null;
            dgpara.asrUrl=null;
            dgpara.isSpkUrl=null;
            // Coordinates are adjusted in para first, so every value copied into dgpara below is
            // the resized one.
            dmTools.resizeCoord(para);
            dgpara.manX = para.manX;//数字人形象的参数
            dgpara.manY = para.manY;
            dgpara.manW = para.manW;
            dgpara.manH = para.manH;
            dgpara.msgX = para.msgX;
            dgpara.msgY = para.msgY;
            dgpara.msgW = para.msgW;
            dgpara.msgH = para.msgH;
            dgpara.bgW = para.scrW;
            dgpara.bgH = para.scrH;
            dgpara.bgType = para.bgType;
            dgpara.imgFolder = para.imgPath;
            dgpara.movFolder = para.movPath;
            dgpara.bgUrl=para.bgUrl;
            dgpara.workflow=para.workflow;
            Log.i("TXT", para.manX + "-" + para.manY + "====sW:" + para.scrW
                    + "==sH:" + para.scrH
                    + "=====WxH" + para.manW + "x" + para.manH);
            Log.i("TXT", para.msgX + "-" + para.msgY + "====sW:" + para.msgW
                    + "==sH:" + para.msgH);


            // Reply text callback. A negative t marks the end: the stop image is shown and the
            // reset countdown restarted on the UI thread. t == 0 appends a chunk and raises txtSum
            // to the new length so showTxtByThd can advance. Any other t replaces xzStr without
            // moving txtSum.
            webrtcV3 = new webrtcView3(para.followup == 0 ? null : followupMsg, lay[0], ctxx, dgpara, new webrtcView3.asrCb() {
                @Override
                public void cb(final String str, int t) {

                    if (t<0){
                        para.act.runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    msgShow.setStopImg(para);
                                } catch (Exception ex1) {
                                }

                                menuClkStamp = SystemClock.elapsedRealtime();
                            }
                        });
                        return;
                    }
                    if (t == 0) {
                        xzStr += str;
                        txtSum = xzStr.length();
                    } else xzStr = str;
                }
            });
            if(msgUi==null) msgUi=new digitalUi.digitalBtn();

            msgShow.initMsgUi(para, lay[3], ctxx, msgUi, para.scrH, dgpara,0, mnCb);

            // Each menu2 entry gets a menuUi with its own index. With no entries, one menuUi is
            // built with index -1.
            if (para1.menu2.size() > 0) {
                for (int xi = 0; xi < para1.menu2.size(); xi++) {
                    menunui.add(new menuUi(lay[2], lay[1], para1, xi, xi, ctxx, showMenuLock, eSndSta, 0,muCallb));
                }
            } else menunui.add(new menuUi(lay[2], lay[1], para1, -1, 0, ctxx, showMenuLock, eSndSta, 0,muCallb));

            RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

            pm.leftMargin = 0;
			pm.topMargin = 0;
			p.addView(v, pm);

			// doEvt runs at once only when showMenuLock is 0; with the default 1 this loop is
			// skipped.
			if (showMenuLock == 0)
				for (int xi = 0; xi < menunui.size(); xi++) menunui.get(xi).doEvt();

            if (para1.logoW != 0 && para1.logoUrl != null) {
                dmTools.chkDgHmLogo(lay[2], ctxx, para1.logoX, para1.logoY, para1.logoW, para1.logoH, para1.imgPath + para1.logoUrl);

            }
        } catch (Exception ex) {
			ex.printStackTrace();
		}


		// Startup thread. For odd multimodal it loads the camera backgrounds, waits 1 s, opens the
		// socket, checks the helper app, and then runs a 5 s watchdog until allBrk. For even
		// values it force-stops that package instead. In both cases it sends the multimodal value
		// three times, 2 s apart, before any watchdog loop.
		new Thread() {
			public void run() {


				if ((para1.multimodal%2)==1)
				    initCamBgRes(ctxx);


                SystemClock.sleep(1000);

                if ((para1.multimodal%2)==1)
				    initWS();

				if (para1.multimodal%2==1) {
                    dmTools.chkRunning2(ctxx);
                } else dmTools.execShell("am force-stop com.mmDigitalHm");

                for (int i = 0; i < 3; i++) {
                    dmTools.sndMsg2MM(ctxx, para1.multimodal);
                    SystemClock.sleep(2000);
                }

			    while (para1.multimodal%2==1 && !allBrk) {
					SystemClock.sleep(5000);

					// wsStamp is set only by onClose without an error retry, so the link is
					// rebuilt 5 to 10 s after a clean close.
					if (wsStamp != 0 && SystemClock.elapsedRealtime() - wsStamp > 5000) {
                        wsStamp = 0;
                        initWS();
                    }
                    if (xzStamp != 0 && SystemClock.elapsedRealtime() - xzStamp > 5000) {
                        xzStamp = 0;
                    }
                }

            }
        }.start();

        // Idle thread that ticks once a second. It handles mute reports, idle playback, the menu
        // reset and the first config syncs.
        if (para1.urlTime > 0 || restTime > 0) {
            new Thread() {
                public void run() {

                    int cfgCnt = 0;

                    long cfgTmr = 0;
                    // Values under 1000 are taken as seconds and larger ones as milliseconds:
                    // urlTime 30 gives 30000 ms, and urlTime 1500 gives 1500 ms.
                    long urlTm = para.urlTime * (para.urlTime < 1000 ? 1000 : 1);

                    while (allBrk == false) {
                        SystemClock.sleep(1000);
						// While webrtcV3 is playing, a mute message is sent every second; a failed
						// send is caught and retried on the next tick.
						if (webrtcV3 != null && webrtcV3.plying != 0) {
                            try {

                                mWsClient.send(dmTools.isMute(webrtcV3.plying, 0));

                            } catch (Exception ex1) {
                                ex1.printStackTrace();
                            }
                        }

                        // While a person is present, actStamp keeps moving, so the idle countdown
                        // only runs after a withPeople 0 message.
                        if (noPerson==false){
						    actStamp = SystemClock.elapsedRealtime();
                        }

                        // actStamp is zeroed before the check, so the idle action fires once and
                        // is armed again only by new activity; runLpPlay runs only when chkLpList
                        // returns 1.
                        if (actStamp > 0 && (SystemClock.elapsedRealtime() - actStamp > urlTm)) {
                            actStamp = 0;
                            if (lpPlay.chkLpList(para) == 1) {
                                para.act.runOnUiThread(new Runnable() {
                                    public void run() {
                                        runLpPlay();
                                    }
                                });
                            }
                        }

                        // restTime seconds after the last menu or message activity, the menus are
                        // hidden with mode 1, the float button and message panel are reset, and
                        // resetImg sends the camera region again.
                        if (menuClkStamp > 0 && (SystemClock.elapsedRealtime() - menuClkStamp > restTime * 1000)) {

                            menuClkStamp = 0;
                            para.act.runOnUiThread(new Runnable() {
                                public void run() {
                                    for (int xi = 0; xi < menunui.size(); xi++)
                                        menunui.get(xi).hideBtn(1, para.skinIdx);

                                    msgShow.resetFloatBtn(para);

                                    if (msgUi != null)
                                        msgShow.clearView(msgUi, ctxx, 1, 0);
                                }
                            });

                            resetImg();



                        }


                        // The config is sent at most twice from this loop, at least 5 s apart. The
                        // first tick sends at once because cfgTmr starts at 0.
                        if (cfgCnt < 2 && SystemClock.elapsedRealtime() - cfgTmr > 5000) {
                            cfgTmr = SystemClock.elapsedRealtime();
                            syncCfg();
                            cfgCnt++;
                        }
                    }
                }
            }.start();
        }
        // Two 150 ms pollers: one paces reply text, the other recognized requests and follow-ups.
        // Both exit once stop() nulls webrtcV3.
        if (para1.multimodal >= 3) {
            new Thread() {
                public void run() {
                    try {
                        while (webrtcV3 != null) {
                            SystemClock.sleep(150);
                            showTxtByThd();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }.start();

            new Thread() {
                public void run() {
                    try {
                        while (webrtcV3 != null) {
                            SystemClock.sleep(150);
                            showAsrByThd();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }.start();
        }

        // A workflow config change sends the config over the socket again.
        dmTools.chkWorkFlowPara(para.workflow, new dmTools.cfgChgEvt() {
            @Override
            public void cb(int v1, int v2) {
                syncCfg();
            }
        });

        runAsrThd();

	}


	/**
	 * Sends a reset message for the camera region, but only when a region is set and the socket
	 * exists.
	 */
	private void resetImg( ){
        String st=null;
        if (para.camX!=0 && para.camW!=0){
            st = dmTools.resetImg(para.camX, para.camY, para.camW, para.camH);
        }
        if (st!=null && mWsClient != null){
            try{

                mWsClient.send(st);

            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Uses the configured camera region when camX and camW are set. Otherwise it uses a 288x288
     * box at the top right: with scrW 1080, x is 792.
     */
    private void syncCfg(){
        String st=null;
        if (para.camX!=0 && para.camW!=0){
            st = dmTools.cfgInfo(fMax, fMin,para.camX,
                    para.camY, para.camW, para.camH,
                    para.remote, para.enCam, 0,-1);
        }else {
            st = dmTools.cfgInfo(fMax, fMin,
                    para.scrW-288, 0, 288, 288,
                    para.remote, para.enCam, 0,-1);
        }



        if (st!=null && mWsClient != null){
            try{

                mWsClient.send(st);

            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }
	/**
	 * Hides every menu's buttons with mode 0; an exception stops the loop, leaving the remaining
	 * menus as they are.
	 */
	public void hideAllBtn() {
		try {
			for (int i = 0; i < menunui.size(); i++)
				menunui.get(i).hideBtn(0, para.skinIdx);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    /**
     * Each drawable is loaded only when the skin manager sets st[0] to 1, then scaled to 640x640
     * and kept as bytes for parseMsg modes -2 and -3. Separate try blocks let one image load when
     * the other fails.
     */
    private void initCamBgRes(Context ctx1) {
        try {
            int[] st = { 0, 0 };
            Drawable bmpDraw = SkinManager.getInstance(0).getDrawable(R.drawable.dm_click_rt,
                    st);
            if (st[0] == 1) {
                Bitmap bp = dmTools.resizeBitmap(((BitmapDrawable) bmpDraw).getBitmap(), 640, 640);
                camClkBg = dmTools.bitmapToByteArray(bp);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            Drawable bmpDraw;
            int[] st = { 0, 0 };
            bmpDraw = SkinManager.getInstance(0).getDrawable(R.drawable.dm_bg_yuv, st);
            if (st[0] == 1) {
                Bitmap bp = dmTools.resizeBitmap(((BitmapDrawable) bmpDraw).getBitmap(), 640, 640);
                camBg = dmTools.bitmapToByteArray(bp);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Starts idle playback in the movie layer. It interrupts the reply, hides the menu layer,
     * empties the message list, and replaces any earlier lpPlay.
     */
    private void runLpPlay() {
        try {

            if (webrtcV3 != null) {

                webrtcV3.interruptChat();
                txtPos = 0;
                txtSum = 0;
            }
            lay[2].setVisibility(View.GONE);

            if(msgUi!=null){
                msgUi.lst_data.removeAllViews();
                msgUi.chat2.setVisibility(View.INVISIBLE);
            }

            if (lpplay != null) lpplay.stopPlay();
            lpplay = new lpPlay(lay[1], ctx, para, new lpPlay.lpCb() {
                @Override
                public void cb(String path, int stus) {
                    // Status 1 restores the message list and the menu layer and stops playback;
                    // every status refreshes actStamp, so the idle countdown starts over.
                    if (stus == 1) {
                        if(msgUi!=null){
                            customerPlay=0;
                            if (msgUi.lst_scroll != null) msgUi.lst_scroll.setVisibility(View.VISIBLE);
                        }
                        lay[2].setVisibility(View.VISIBLE);
                        lpplay.stopPlay();
                    }
                    actStamp = SystemClock.elapsedRealtime();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Recognition poller. It waits 2 s, then checks every 50 ms until webrtcV3 is nulled.
     */
    private void runAsrThd(){
        new Thread() {
            public void run() {

                try {
                    SystemClock.sleep(2000);
                    while (webrtcV3 != null) {

                        SystemClock.sleep(50);

                        // audioDlen above 0 marks pending audio. A null result restores it unless
                        // new audio arrived, so the same buffer is retried every 50 ms.
                        if (audioDlen > 0) {

                            byte[] buf;
                            int len;
                            // The copy is taken under the lock so the socket thread can store a
                            // new frame while recognition runs unlocked.
                            synchronized (audioData) {
                                len = audioDlen;
                                buf = Arrays.copyOf(audioData, len);
                                audioDlen = 0;
                            }
                            String ask = webrtcV3.getAsrRlt(buf, len);
                            if (ask == null) {
                                synchronized (audioData) {
                                    // The old frame is put back only if no newer frame arrived
                                    // meanwhile, so new audio is never overwritten by a retry.
                                    if (audioDlen == 0) audioDlen = len;
                                }
                            }
                            if (ask != null) {

                                Log.i("TXT", "=====asr:" + ask + "======");

                                // A recognized request follows the same path as a menu request: it
                                // is shown by showAsrByThd, sent to webrtcV3, and the reply
                                // counters are reset.
                                xzAsr = ask;
                                shwAsr = 1;
                                webrtcV3.setRqstStr(xzAsr);
                                txtPos = 0;
                                txtSum = 0;
                            }

                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.start();
    }



    /**
     * Each binary frame replaces any pending unread audio; it is not appended. Frames with
     * capacity of 1 MB or more are dropped.
     */
    private void sndAudioData(ByteBuffer bytes) {
        try {
            if (webrtcV3 == null) return;
            if (bytes.capacity() < audioData.length) {
                synchronized (audioData) {
                    System.arraycopy(bytes.array(), 0, audioData, 0, bytes.capacity());
                    audioDlen = bytes.capacity();
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each call builds a new client to the local service on port 5565. onOpen sends the config
     * with a zero-sized box, text frames go to parseMsg, and binary frames become pending audio.
     */
    private void initWS(){
        if (allBrk) return;
        try{

            mWsClient = new WebSocketClient(new URI("ws://"+("127.0.0.1")+":5565")) {
                private boolean errRetry = false;
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    wsStamp=0;

                    String st = dmTools.cfgInfo(fMax, fMin,para.scrW - 288,
                            0, 0, 0,
                            para.remote, para.enCam, 0,-1);
                    if (st!=null){
                        try{
                            mWsClient.send(st);
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }
                @Override
                public void onMessage(ByteBuffer bytes) {
                    sndAudioData(bytes);
                }
                @Override
                public void onMessage(String message) {
                    parseMsg(message);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // After an error retry, errRetry stays true for this client, so its later
                    // close does not also arm the watchdog.
                    if (!errRetry) wsStamp = SystemClock.elapsedRealtime();
                }

                @Override
                public void onError(Exception ex) {
                    // When the error leaves the link closed, a retry runs 2 s later on its own
                    // thread, and wsStamp is cleared so the watchdog does not reconnect a second
                    // time.
                    if (mWsClient.getConnection().isOpen() == false) {
                        errRetry = true;
                        wsStamp = 0;
                        new Thread(){
                            public void run(){
                                SystemClock.sleep(2000);
                                initWS();
                            }
                        }.start();

                    }
                }
            };


            mWsClient.connect();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Handles JSON text from the socket by its mode field. 1 shows msg when status is 1, -1
     * reports presence, -2 and -3 ask for the background images, and 0 carries two values checked
     * against fMax and fMin. A message with no mode is read as -1. Parse errors are caught and the
     * message is dropped.
     */
    private void parseMsg(String st){
        try{
            Bundle b = null;
            String val1 = "0", val2 = "0";
            JSONObject json = new JSONObject(st);
            int mode = json.optInt("mode",-1);
            if (mode==1){

                Log.i("TXT","WS================"+st+"==============");
                actStamp = SystemClock.elapsedRealtime();
                final String msgText=json.optString("msg");

                if (webrtcV3==null) return;
                if (json.optInt("status")==1) {
                    if (para==null) return;
                    if (para.act==null) return;
                    para.act.runOnUiThread(new Runnable() {
                        public void run() {
                            msgShow.msgView(muCallb,para,msgUi, ctx, 1, msgText, 0,0,null);
                            menuClkStamp = SystemClock.elapsedRealtime();
                        }
                    });

                }

            } else  if (mode==-1){
                // A missing withPeople gives -1, which changes neither presence state and only
                // refreshes actStamp.
                final int withPeople = json.optInt("withPeople",-1);
                if (withPeople==1){
                    noPerson = false;



                    // When someone is present again, the hidden menu layer comes back and idle
                    // playback stops.
                    if (para.act!=null && lay[2]!=null && lay[2].getVisibility()!=View.VISIBLE){
                        para.act.runOnUiThread(new Runnable() {
                            public void run() {
                                lay[2].setVisibility(View.VISIBLE);
                                lpplay.stopPlay();
                            }
                        });
                    }
                }else   if (withPeople==0) noPerson = true;

                actStamp = SystemClock.elapsedRealtime();
            } else  if (mode==-2   ){
                if (camBg!=null){
                    // Frame layout: one type byte (1 here, 2 for the click image), a 4-byte
                    // big-endian length, then the image bytes. A 1000-byte image gives header
                    // bytes 1, 0, 0, 3, -24.
                    byte []data = new byte[camBg.length+1+4];
                    data[0]=1;
                    data[1] = (byte) ((camBg.length >> 24) & 0xFF);
                    data[2] = (byte) ((camBg.length >> 16) & 0xFF);
                    data[3] = (byte) ((camBg.length >> 8) & 0xFF);
                    data[4] = (byte) ((camBg.length >> 0) & 0xFF);
                    System.arraycopy(camBg, 0, data,5,camBg.length);
                    mWsClient.send(data);
                }
            } else if (mode==-3){

                if (camClkBg!=null){
                    byte []data = new byte[camClkBg.length+1+4];
                    data[0]=2;
                    data[1] = (byte) ((camClkBg.length >> 24) & 0xFF);
                    data[2] = (byte) ((camClkBg.length >> 16) & 0xFF);
                    data[3] = (byte) ((camClkBg.length >> 8) & 0xFF);
                    data[4] = (byte) ((camClkBg.length >> 0) & 0xFF);
                    System.arraycopy(camClkBg, 0, data,5,camClkBg.length);
                    mWsClient.send(data);
                }

            }else if (mode == -4){

            }else if (mode==0){
                // Values below their thresholds become 0; the others are scaled by 20. val1 "20"
                // against fMax 16 gives 400, and val2 "3" against fMin 3.5 gives 0.
                val1 = json.optString("val1");
                val2 = json.optString("val2");
                float f1 = (float)Double.parseDouble(val1);
                float f2 = (float)Double.parseDouble(val2);
                if (f1 < fMax)  f1 = 0;

                if (f2 < fMin) f2 = 0;

                b = new Bundle();
                b.putInt("f1", (int) (f1* 20));
                b.putInt("f2", (int) (f2* 20));

            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

	public void stop() {
		try {
			// allBrk ends the idle thread and the link watchdog and keeps the link from being
			// rebuilt; nulling webrtcV3 ends the text, ASR and recognition polling loops.
			allBrk = true;

			if (webrtcV3!=null) {
				webrtcV3.stop();
				webrtcV3 = null;
			}

			if (menunui != null && menunui.size() > 0) {
				for (int i = 0; i < menunui.size(); i++)
					menunui.get(i).stop();

				menunui.clear();
			}
			// Menus are stopped before the list is cleared, and the views are removed from the
			// parent before the socket closes.
			if (lpplay != null) lpplay.stopPlay();
			if (dmView != null) {
				pLay.removeView(dmView);
				dmView = null;
			}
			for (int i = 0; i < lay.length; i++) {
				if (lay[i] != null) {
					pLay.removeView(lay[i]);
					lay[i] = null;
				}
			}

			// Closing after allBrk is set means the close cannot lead to a reconnect: initWS
			// returns early and the watchdog loop has ended.
			if (mWsClient != null) {
				mWsClient.close();
				mWsClient = null;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}




    /**
     * Reveals a recognized request as prefixes of growing step: for a 10-character string, the
     * panel shows 2, then 4, then all 10 characters, 200 ms apart. The first update uses type 1,
     * middle ones -2, and the last sets strEnd to 1. Strings of one character are not shown.
     */
    private void showAsrByThd() {
        if (shwAsr == 1 && xzAsr != null && xzAsr.length() > 1) {
            shwAsr = 0;
            final String fstr = new String(xzAsr);
            Log.i("TXT", "ASR==> " + fstr);
            try {
                int i = 1;
                int delay = 1;
                int strLen = fstr.length();
                final String str = fstr;
                while (i < strLen + 1) {
                    int end = i + 1 > strLen ? strLen : i + 1;
                    final String sbuf = str.substring(0, end);


                    final int t = i == 1 ? 1 : -2;
                    delay = delay + 1;
                    i += delay;

                    if (i >= strLen) {
                        strEnd = 1;
                        para.act.runOnUiThread(new Runnable() {
                            public void run() {
                                msgShow.msgView(muCallb,para,msgUi, ctx, t, str, 0, strEnd,null);
                                menuClkStamp = SystemClock.elapsedRealtime();
                            }
                        });
                        break;
                    } else {
                        strEnd = 0;
                        para.act.runOnUiThread(new Runnable() {
                            public void run() {
                                msgShow.msgView(muCallb,para,msgUi, ctx, t, sbuf, 0, strEnd,null);
                                menuClkStamp = SystemClock.elapsedRealtime();
                            }
                        });

                    }
                    SystemClock.sleep(200);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // When no request is waiting, the first three follow-up messages are revealed the same
            // way, with type 3 first and strEnd 0, and the list is then emptied.
            if (followupMsg.size() > 0) {
                for (int xx = 0; xx < followupMsg.size(); xx++) {
                    if (xx >= 3) continue;
                    try {
                        int i = 1;
                        final String Str = followupMsg.get(xx);
                        final int strLen = Str.length();
                        int delay = 1;
                        while (i < strLen + 1) {
                            int end = i + 1 > strLen ? strLen : i + 1;
                            final String str = Str.substring(0, end);
                            final int t = i == 1 ? 3 : -2;
                            delay = delay + 1;
                            i += delay;
                            if (i >= strLen) {
                                para.act.runOnUiThread(new Runnable() {
                                    public void run() {
                                        msgShow.msgView(muCallb,para,msgUi, ctx, t, Str, 0, 0,null);
                                        menuClkStamp = SystemClock.elapsedRealtime();
                                    }
                                });
                                break;
                            } else {
                                para.act.runOnUiThread(new Runnable() {
                                    public void run() {
                                        msgShow.msgView(muCallb,para,msgUi, ctx, t, str, 0, 0,null);
                                        menuClkStamp = SystemClock.elapsedRealtime();
                                    }
                                });

                            }
                            SystemClock.sleep(200);


                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                followupMsg.clear();
            }

        }
    }

    /**
     * Each 150 ms tick posts one UI update that shows the first txtPos characters of xzStr and
     * then increments txtPos. With txtSum 5, prefixes of 0 to 5 characters appear; txtPos then
     * reaches 6 and updates wait until more text raises txtSum. The first update uses type 0 and
     * later ones -1.
     */
    private void showTxtByThd() {

        if (txtPos >= 0 && txtSum >= txtPos) {
            if (xzStr != null && xzStr.length() > 1 && txtSum > 0) {
                para.act.runOnUiThread(new Runnable() {
                    public void run() {
                        try {

                            String ss = xzStr.substring(0, txtPos > xzStr.length() ? xzStr.length() : txtPos);
                            msgShow.msgView(muCallb,para,msgUi, ctx, txtPos == 0 ? 0 : -1, ss, 0, 0,mnCb);
                            menuClkStamp = SystemClock.elapsedRealtime();
                            txtPos++;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }

        }

    }




}
