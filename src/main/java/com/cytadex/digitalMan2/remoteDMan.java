/*
 * Runs a remote digital-human screen. The constructor inflates five layered views (web, movie,
 * menu, message, floating buttons), then starts worker threads that keep a local WebSocket and a
 * second xiaoZhi WebSocket connected. Microphone audio from the local socket is cut into frames,
 * opus-encoded and forwarded to xiaoZhi. xiaoZhi's opus replies are decoded and fed to the web
 * avatar, while its JSON text, think and follow-up messages are queued and drawn by polling
 * threads. Menu, message and scene callbacks end in muCallb or mnCb. Every loop watches
 * pCls.allBrk, so stop() sets it before tearing down views and sockets.
 */
package com.cytadex.digitalMan2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;
import android.widget.RelativeLayout;

import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.digitalMan.digitalUi;
import com.cytadex.skin.SkinManager;
import com.cytadex.skin.listener.ILoaderListener;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.PathUtil;

import java.net.URI;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.protocols.Protocol;
import org.json.JSONArray;
import org.json.JSONObject;

public class remoteDMan {

    /**
     * appendCmdLog flushes buffered dialogue JSON to this file. The constructor empties the whole
     * debug folder once the file grows past 10 MiB, so the log restarts in a fresh folder.
     */
    private final String logFile = "/sdcard/dbgRaw/log.txt";
    /**
     * Slots 3 and 4 hold the message and floating-button layers. All five come from the inflated
     * remote_dm layout, and stop() nulls each slot.
     */
    private RelativeLayout[] lay = new RelativeLayout[5]; //0-web,1-mov,2-menu
    private RelativeLayout pLay = null;
    Context ctx = null;
    /**
     * Wrapper for the avatar web view. The polling and watchdog threads run only while it is
     * non-null. runLpPlay may drop it when noOffWeb is false, and runLpPlay's callback or a
     * person-detected event recreates it through initWebView.
     */
    webShow webshow = null;
    private Random random = new Random();
    /**
     * Menu UIs built by chgView.chgMenuAndLogo. The floating-item callback indexes this list and
     * para.menu2 with the same number, so both must stay in the same order.
     */
    private ArrayList<menuUi> menunui = new ArrayList<>();
    /**
     * Socket to the local service. initWS replaces the instance on every reconnect, so the
     * anonymous handlers read the field at send time rather than holding a copy.
     */
    private WebSocketClient mWsClient = null;
    /**
     * Static, so every instance of the class shares it. chgScene closes and nulls it when the
     * workflow changes, and the watchdog thread then builds a new one.
     */
    private static WebSocketClient mWsXiaoZhi = null;
    /**
     * fMax, fMin and threshold go into every cfgInfo message sent to the local service.
     */
    private float fMax = 16.f;
    private float fMin = 3.5f;
    private float threshold = 0.f;
    uiManager.UIPara para = null;
    /**
     * camBg and camClkBg hold drawable resources converted by dmTools.initCamBgRes. parseMsg sends
     * them framed when the local service asks with mode -2 or -3.
     */
    private byte[] camBg = null;
    private byte[] camClkBg = null;
    /**
     * Opus encoding of one zero-filled 1920-byte frame. It is built once in the constructor and
     * sent by sndBeatData as a keep-alive.
     */
    private byte[] beatData = null;
    /**
     * 1 MiB store for raw microphone frames while dbgRaw is set. sndXiaoZhi fills it through
     * posRaw and writes a WAV file once less than one frame plus 1024 bytes of room is left.
     */
    private byte[] bufRaw = null;
    private lpPlay lpplay;
    /**
     * actStamp marks the last activity for the screen saver and is 0 once the saver has fired.
     * wsStamp and xzStamp record a clean socket close, and the watchdog reconnects more than 5 s
     * later. xzSkt is 1 while the xiaoZhi socket is open. scrSaveActT2, when above 1, replaces the
     * screen-saver delay.
     */
    private long actStamp = 0, wsStamp = 0, xzStamp = 0, xzSkt = 0, scrSaveActT2 = 0;
    /**
     * Time of the last interaction with menus or messages. The idle thread runs restEvent once
     * restTime seconds have passed since it, then sets it to 0 until the next interaction.
     */
    long menuClkStamp = 0;
    /**
     * noOffWeb true keeps the web view alive during the screen saver. noPerson follows the local
     * service's presence reports and starts true, so no microphone audio is uploaded until a
     * person is reported. xzTTSRun is true from a sentence_start until a stop. spkLockEn and
     * iFlyDelayStr together drop speech heard while the avatar is talking.
     */
    private boolean usePost = false, noOffWeb = true, noPerson = true, xzTTSRun = false, dbgRaw = true, spkLockEn = false, iFlyDelayStr = false;
    /**
     * restTime is the reset delay in seconds, 60 by default. iflyAsr is 1 when the workflow or the
     * local service's ASR events select local ASR. iflyNln asks the ASR display to open a new
     * bubble. showMenuLock 1 lets one menu hide the others. lipStopEnt marks a pending lip stop.
     */
    private int enChgAsr = 0, runMode = 0, restTime = 60, xz_frame_duration = 60, showMenuLock = 1, thinkCnt = 0, brkCnt = 0, posRaw = 0, iflyAsr = 0, iflyNln = 0, hoverX = 0, hoverY = 0, lipStopEnt = 0;
    digitalUi.digitalBtn msgUi = null;
    /**
     * cmdRaw buffers log text until appendCmdLog writes it out. xz_session_id comes from the
     * xiaoZhi hello message and goes into every listen and abort message.
     */
    private String call_url = null, user_id = null, xz_session_id = null, mac = null, thinkMsgSummary = null, nameRaw = null, cmdRaw = "";
    private AudioPlayer aPlay = null;
    /**
     * prsXiaoZhi fills these from follow_up and think messages on the socket thread, and
     * showAsrByThd drains them on its polling thread.
     */
    private ArrayList<String> followupMsg = new ArrayList<>(), thinkMsg = new ArrayList<>();
    /**
     * Thread running udpRunnable; its finally block and destroyUdpThread both reset this field.
     */
    private Thread udpThread = null;
    /**
     * One shared flag object. Its allBrk field ends every worker loop and is also handed to
     * interCmd.rcvUdpData.
     */
    private final paraCls pCls = new paraCls();
    /**
     * Shared with the menus, floating items and message view. sndXiaoZhiMsg sets epubSnding while
     * it streams epub text.
     */
    private final msgShow.epubSndSta eSndSta = new msgShow.epubSndSta();
    private final epubPara epubP = new epubPara();
    /**
     * Face-welcome state. dlgActivity is the last moment of dialogue, welString is a welcome
     * waiting for quiet, and welStrBrk marks that a welcome was sent, so the next question aborts
     * it first.
     */
    private final aclKits.facePara faceP = new aclKits.facePara();

    /**
     * Wrapper that lets the stop flag be passed by reference. stop() sets allBrk, and each loop
     * sees it on its next pass.
     */
    public static class paraCls {
        public boolean allBrk = false;
    }

    /**
     * epubObj is set when epub text is sent with a package, and dropped on epub ext 6 or 7 or when
     * it throws. epubTTS 1 makes recognized speech be ignored. withEpubUi suppresses ASR text,
     * welcomes, the screen saver and the reset timer.
     */
    public static class epubPara {
        public epubPlay epubObj = null;
        public int epubTTS = 0;
        public boolean withEpubUi = false;
    }

    /**
     * Time of the last appendCmdLog call. The idle thread flushes cmdRaw once this is more than 30
     * s old.
     */
    private long autoFlushStamp = 0;

    /**
     * Common callback shape for the menus, message view, web view and scene list. What mode and
     * ext mean depends on which handler receives them.
     */
    public interface menuCb {
        void cb(String txt, int mode, int ext, String motions, int motionType, int memuIdx, Object obj);
    }

    /**
     * Re-reads the ASR mode from the current workflow. It runs at start and after a scene brings a
     * new workflow, and pushes the result to the local service through syncCfg.
     */
    private void chkWorkflowAsr() {
        String wfStr = para.workflow;
        dmTools.chkWorkFlowPara(wfStr, new dmTools.cfgChgEvt() {
            @Override
            public void cb(int mode, int iFLyAsr) {
                //语音推理模式配置
                if (iFLyAsr == -1) {
                    // Local ASR can only be switched off when persist.chgAsr is 1, so enChgAsr
                    // must be read before this method first runs.
                    if (enChgAsr == 1) {
                        iflyAsr = 0;
                        syncCfg(0);
                    }
                } else if (iFLyAsr == 1) {
                    iflyAsr = 1;
                    syncCfg(1);
                }
            }
        });
    }

    /**
     * Copies the first scene's wake-word file from the resource path to /sdcard/ and points
     * persist.kwsPath at the copy; notifyWakeupMode later sends that same /sdcard/ path. If para,
     * the scene list or the file is missing, nothing changes.
     */
    private void setKws() {
        try {
            if (para == null || para.uiPraLst == null || para.uiPraLst.size() <= 0) {
                return;
            }
            String fName = para.uiPraLst.get(0).wakeupWord;
            if (fName != null && dmTools.checkFile(para.resPath + fName)) {
                int rt = dmTools.copyFile(para.resPath + fName, "/sdcard/" + fName);

                // A non-zero result from copyFile is taken as success here.
                if (rt != 0) {
                    dmTools.setProp("persist.kwsPath", "/sdcard/" + fName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the layers, starts the worker threads and sockets, and reads tuning properties. val1
     * becomes para only after the early theme and debug setup, so calls made before that receive
     * val1 directly.
     */
    public remoteDMan(RelativeLayout val2, Context val3, uiManager.UIPara val1) {
        pLay = val2;
        ctx = val3;
        // user_id is sent with httpPost requests when usePost is set.
        user_id = "YOUR_USER_ID";
        // call_url is read from the liveTalkHost setting, with a built-in fallback. muCallb and
        // parseMsg skip their HTTP and web-call paths when it is null.
        call_url = Setting.at("https://service.example/dh/livetalk", "liveTalkHost");
        dmTools.Log(val1.multimodal + " 1---> " + val1.http);
        dmTools.Log("2---> " + call_url);
        dmTools.Log("resetTime 3---> " + val1.resetTime);
        dmTools.Log("remote 4---> " + val1.remote);
        dmTools.Log("humanType 5---> " + val1.humanType);
        dmTools.Log("urlTime 6---> " + val1.urlTime);
        dmTools.Log("0=====remoteDMan=====>  " + val1.http);
        for (int kk = 0; kk < val1.uiPraLst.size(); kk++) {
            dmTools.Log((kk + 1) + "==========>  " + val1.uiPraLst.get(kk).http);
        }
        // Starting from an empty list lets reinitThemeSkin give index 0 to the first scene's
        // theme.
        themeLst.clear();
        if (!val1.uiPraLst.isEmpty()) {
            reinitThemeSkin(val1, val1.uiPraLst.get(0).theme, 0);
        }
        // From here multimodal is 5, so both the odd-value branches (camera resources, local
        // socket watchdog) and the xiaoZhi branch for values of 5 and up run.
        val1.multimodal = 5;
        pCls.allBrk = false;
        // In debug mode a 1 MiB raw PCM buffer is allocated, and the debug folder is wiped when
        // the log exceeds 10 * 1048576 bytes.
        if(dbgRaw) {
            bufRaw = new byte[1048576];
            dmTools.execShell("mkdir /sdcard/dbgRaw");
            if(dmTools.getFileLen(logFile) > (10*1048576)) {
                dmTools.execShell("rm -rf /sdcard/dbgRaw/*");
            }
        }
        // hyPly starts at 1 from its field initializer, which runs before this body. humanType 2
        // switches it to 0, so decoded speech plays through AudioPlayer with lip sync instead of
        // being queued as WAV slices for the web view.
        if (val1.humanType == 2) {
            hyPly = 0;
        }
        if (hyPly == 0) {
            aPlay = new AudioPlayer(0);
        }
        if (!val1.menu2.isEmpty()) {
            if (val1.multimodal == 0) {
                val1.enCam = 0;
            }
            val1.multimodal = 5;
        }
        para = val1;
        // Only a reset time above 10 seconds replaces the 60 s default.
        if (val1.resetTime > 10) {
            restTime = val1.resetTime;
        }
        setKws();
        try {
            LayoutInflater inflater0 = LayoutInflater.from(ctx);
            View vm = inflater0.inflate(R.layout.remote_dm, null);
            lay[0] = vm.findViewById(R.id.web_lay);
            lay[1] = vm.findViewById(R.id.mov_lay);
            lay[2] = vm.findViewById(R.id.menu_lay);
            lay[3] = vm.findViewById(R.id.msg_lay);
            lay[4] = vm.findViewById(R.id.floatbtn_lay);
            // When no screen width is configured, the real display size is used; a 1920x1080 panel
            // gives scrW 1920 and scrH 1080.
            if ((val1.scrW == 0) && (val1.act != null)) {
                DisplayMetrics dsMetrics = new DisplayMetrics();
                val1.act.getWindowManager().getDefaultDisplay().getRealMetrics(dsMetrics);
                val1.scrW = dsMetrics.widthPixels;
                val1.scrH = dsMetrics.heightPixels;
            }
            // Only the avatar and message rectangles, the workflow and the server URL are used;
            // the TTS, ASR and speaking URLs are left null.
            digitalUi.digitalPara dPara = new digitalUi.digitalPara();
            dPara.powerServerUrl = val1.http;
            dPara.ttsUrl = null;
            dPara.asrUrl = null;
            dPara.isSpkUrl = null;
            // resizeCoord must run before the man and msg coordinates are copied, because the
            // copied ints do not follow later changes.
            dmTools.resizeCoord(val1);
            dPara.manX = val1.manX;
            dPara.manY = val1.manY;
            dPara.manW = val1.manW;
            dPara.manH = val1.manH;
            dPara.msgX = val1.msgX;
            dPara.msgY = val1.msgY;
            dPara.msgW = val1.msgW;
            dPara.msgH = val1.msgH;
            dPara.workflow = val1.workflow;
            dmTools.showMenuPara(val1);
            initWebView(lay[0], val1.http, ctx, val1.multimodal);
            // muSnd picks the menu and suSnd the sub-item. An index outside menunui is ignored.
            floatItem.initFloatItem(ctx, lay[4], val1, this, 0, new floatItem.idxCb() {
                @Override
                public void cb(int muSnd, int suSnd) {
                    if (muSnd >= 0 && muSnd < menunui.size()) {
                        menuUi mU = menunui.get(muSnd);
                        mU.doClickEvt(lay[1], val1, val1.menu2.get(muSnd).menu, ctx, suSnd, eSndSta, null);
                    }
                }
            });
            // The message panel exists only for multimodal 5 or 6. Otherwise msgUi stays null and
            // the message branches in muCallb are skipped.
            if ((val1.multimodal == 5) || (val1.multimodal == 6)) {
                if (msgUi == null) {
                    msgUi = new digitalUi.digitalBtn();
                }
                msgShow.initMsgUi(para, lay[3], ctx, msgUi, val1.scrH, dPara, 0, mnCb);
            }
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            param.leftMargin = 0;
            param.topMargin = 0;
            // The inflated root fills pLay; stop() removes it again through the parent of lay[0].
            pLay.addView(vm, param);
            chgView.chgMenuAndLogo(ctx, lay, val1, menunui, muCallb, eSndSta, 0, showMenuLock);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Connection watchdog. It loads the camera images, waits 1 s, opens the local socket,
        // starts or force-stops the helper package, announces the mode three times 2 s apart, then
        // checks every second whether either socket needs reopening.
        new Thread() {
            @Override
            public void run() {
                if ((val1.multimodal % 2) == 1) {
                    initCamBgRes(ctx);
                }
                SystemClock.sleep(1000);
                if (((val1.multimodal % 2) == 1) && (pCls.allBrk == false)) {
                    initWS();
                }
                if ((val1.multimodal % 2) == 1) {
                    dmTools.chkRunning2(ctx);
                } else {
                    dmTools.execShell("am force-stop com.mmDigitalHm");
                }
                for (int ii = 0; ii < 3; ii++) {
                    dmTools.sndMsg2MM(ctx, val1.multimodal);
                    SystemClock.sleep(2000);
                }
                while (((val1.multimodal % 2) == 1) && (webshow != null) && (pCls.allBrk == false)) {
                    SystemClock.sleep(1000);
                    // wsStamp is non-zero only after a close that did not go through onError,
                    // which runs its own retry after 2 s. Here a clean close is followed by a
                    // reconnect once more than 5 s have passed.
                    if (wsStamp != 0) {
                        long dur = SystemClock.elapsedRealtime() - wsStamp;
                        if (dur > 5000) {
                            wsStamp = 0;
                            if (pCls.allBrk == false) {
                                initWS();
                            }
                        }
                    }
                    // The xiaoZhi socket is rebuilt 5 s after a clean close, or on the next tick
                    // after chgScene sets workflowChg because a scene brought a different
                    // workflow.
                    if (((xzStamp != 0) && ((SystemClock.elapsedRealtime() - xzStamp) > 5000)) || (val1.workflowChg == 1)) {
                        val1.workflowChg = 0;
                        xzStamp = xzSkt = 0;
                        if (pCls.allBrk == false) {
                            initWSXiaoZhi(val1); //只对小智架构重联
                        }
                    }
                }
            }
        }.start();
        // Idle thread, one pass per second: mute sync, presence, epub and movie checks, screen
        // saver, menu reset, config sync, heartbeat, delayed welcome and log flush.
        if ((val1.urlTime > 0) || (restTime > 0)) {
            new Thread() {
                @Override
                public void run() {
                    // A urlTime below 1000 is read as seconds and anything larger as milliseconds:
                    // 30 gives 30000 ms, and 45000 stays 45000 ms.
                    long toVid = (long) val1.urlTime * ((val1.urlTime < 1000) ? 1000 : 1);
                    actStamp = SystemClock.elapsedRealtime();
                    long syncStamp = 0;
                    int swtCnt = 0, epubCnt = 0, lipCnt = 0;
                    while (pCls.allBrk == false) {
                        SystemClock.sleep(1000);
                        // A scene's own urlTime, stored by freshSkin in the same units, overrides
                        // the starting value.
                        if (scrSaveActT2 > 1) {
                            toVid = scrSaveActT2;
                        }
                        // While the avatar plays, its play stamp is repeated to the local service
                        // every second.
                        if ((webshow != null) && (webshow.plying != 0) && (mWsClient != null)) {
                            try {
                                mWsClient.send(dmTools.isMute((int) webshow.plying, 1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // While the local service reports a person, the idle clock keeps
                        // resetting, so the screen saver cannot start.
                        if (noPerson == false) {
                            actStamp = SystemClock.elapsedRealtime();
                        }
                        // On every third tick with the epub UI flag set, the flag is cleared if
                        // the movie layer is empty and hidden.
                        if (epubP.withEpubUi) { //处于电子书状态，防止失控
                            epubCnt++;
                            if (epubCnt > 2) {
                                epubCnt = 0;
                                if (lay != null) {
                                    if ((lay[1].getChildCount() < 1) && (lay[1].getVisibility() != View.VISIBLE)) {
                                        epubP.withEpubUi = false;
                                    }
                                }
                            }
                        }

                        // On every fourth tick, a visible movie layer counts as dialogue activity,
                        // so a delayed welcome waits until the movie closes.
                        if (faceP.dlgActivity != 0) {
                            lipCnt++;
                            if (lipCnt > 3) {
                                lipCnt = 0;
                                if ((actStamp != 0) && (lay != null)) {
                                    if (lay[1].getVisibility() == View.VISIBLE) {
                                        faceP.dlgActivity = SystemClock.elapsedRealtime();
                                    }
                                }
                            }
                        }
                        // Screen saver. It fires once actStamp is older than toVid, no epub is
                        // shown and sceneSel.chkSceneSel returns true. actStamp becomes 0 first,
                        // so it fires once per idle period, whether or not a loop list exists.
                        if ((epubP.withEpubUi == false) && (sceneSel.chkSceneSel() == true) && (actStamp > 0)
                                && (SystemClock.elapsedRealtime() - actStamp > toVid)) {//lpPlay
                            actStamp = 0;
                            if (lpPlay.chkLpList(val1) == 1) {
                                val1.act.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        runLpPlay();
                                    }
                                });
                                try {
                                    mWsClient.send(dmTools.isScrSave((int) toVid));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Menu reset. With restTime 60, restEvent runs 60000 ms after the last
                        // interaction, and resetImg follows on this thread so the camera rectangle
                        // is reset too.
                        if ((epubP.withEpubUi == false) && (menuClkStamp > 0) && (SystemClock.elapsedRealtime() - menuClkStamp > (restTime * 1000))) {
                            menuClkStamp = 0;
                            val1.act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    restEvent();
                                }
                            });
                            resetImg();
                        }
                        // syncCfg(-1) is sent twice: on the first tick, because syncStamp starts
                        // at 0, and again after 5 s.
                        if (swtCnt < 2) {
                            if (SystemClock.elapsedRealtime() - syncStamp > 5000) {
                                syncStamp = SystemClock.elapsedRealtime();
                                syncCfg(-1);
                                swtCnt++;
                            }
                        }
                        // After 60 s without microphone audio, a silent frame keeps the xiaoZhi
                        // socket busy.
                        sndBeatData();
                        // A deferred welcome goes out once dialogue has been quiet longer than
                        // welTime for a known face (faceType 0), or welTimeStranger otherwise,
                        // both in seconds. welStrBrk then makes the next question abort it first.
                        if (faceP.welString != null) {
                            long dur = SystemClock.elapsedRealtime() - faceP.dlgActivity;
                            if (dur > (((faceP.faceType == 0) ? faceP.welTime : faceP.welTimeStranger) * 1000L)) {
                                String rt = dmTools.xzManual(faceP.welString, true);
                                try {
                                    mWsXiaoZhi.send(rt);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                appendCmdLog("-->delay ", rt, 0);
                                faceP.welStrBrk = true;
                                faceP.dlgActivity = SystemClock.elapsedRealtime();
                                faceP.welString = null;
                                dmTools.Log("===============wel delay send=======");
                            }
                        }
                        // 60 * 500 ms is 30 s. Passing a null cmdMsg makes appendCmdLog write and
                        // clear cmdRaw.
                        if ((SystemClock.elapsedRealtime() - autoFlushStamp) > (60 * 500)) {
                            if (cmdRaw.length() > 1) {
                                appendCmdLog(null, null, 0);
                            }
                        }
                    }
                }
            }.start();
        }
        // xiaoZhi workers. Reply text and recognized text are each polled every 150 ms, and with
        // hyPly 1 queued audio is pushed to the web view every 50 ms.
        if (val1.multimodal >= 5) { //xiaoZhi
            initWSXiaoZhi(val1);
            new Thread() {
                @Override
                public void run() {
                    try {
                        while ((webshow != null) && (pCls.allBrk == false)) {
                            SystemClock.sleep(150);
                            showTxtByThd();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
            new Thread() {
                @Override
                public void run() {
                    try {
                        while ((webshow != null) && (pCls.allBrk == false)) {
                            SystemClock.sleep(150);
                            showAsrByThd();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
            if (hyPly == 1) {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            while ((webshow != null) && (pCls.allBrk == false)) {
                                SystemClock.sleep(50);
                                hyDrvDm();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
            // 48 * 40 = 1920 bytes, the same frame size sndXiaoZhi encodes. It is filled with
            // zeros so the heartbeat carries silence.
            if (beatData == null) {
                byte[] bData = new byte[48 * 40];
                Arrays.fill(bData, (byte) 0);
                beatData = dmTools.opusEncode(bData);
            }
        }
        // External commands go through interCmd.doAcoustic with the same menus and callback as
        // xiaoZhi do_action messages.
        interCmd.startInt(ctx, new interCmd.intCb() {
            @Override
            public void cb(String msg, JSONObject jsn, int mode) {
                interCmd.doAcoustic(val1, jsn, menunui, muCallb);
            }
        });

        // Read before chkWorkflowAsr, whose off-switch depends on it.
        enChgAsr = dmTools.getProp2("persist.chgAsr");
        chkWorkflowAsr();
        startUdpThread();

        // Each floating command button sends its value to the avatar as an emotion command.
        floatCmdUi.initFloatCmdUi(ctx, lay[3], val1, 0, new floatCmdUi.clkCb() {
            @Override
            public void cb(int index, String text, String value) {
                try {
                    // 执行动作命令
                    if (webshow != null) {
                        webshow.sndEmotionCmd(value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Welcome delays are in seconds. persist.welTime counts when it is at least 3, and a scene
        // ACL duration of at least 5 overrides it because it is applied afterwards.
        int stm = dmTools.getPropNoDef("persist.welTime");
        if (stm >= 3) {
            faceP.welTime = stm;
        }
        if (para.acl.aclMatchDur >= 5) {
            faceP.welTime = para.acl.aclMatchDur;
        }
        if (para.acl.aclNotMatchDur >= 5) {
            faceP.welTimeStranger = para.acl.aclNotMatchDur;
        }
        // persist.welExpire is used only from 30 s up and is stored in ms, so 60 becomes 60000.
        stm = dmTools.getPropNoDef("persist.welExpire");
        if (stm >= 30) {
            faceP.expire = (stm * 1000L);
        }
        stm = dmTools.getPropNoDef("persist.msgBg");
        if (stm == 1) {
            msgShow.fixRes = true;
        }
        stm = dmTools.getPropNoDef("persist.spkLock");
        if (stm == 1) {
            spkLockEn = true;
        }
    }

    /**
     * Returns the screen to its idle menu state. It runs on the UI thread from the reset timer and
     * from chgScene. The web reset comes last, so the menu and message resets are already done if
     * it throws.
     */
    private void restEvent() {
        try {
            if (para.acl != null) {
                para.acl.clearSta();
            }
            for (int ii = 0; ii < menunui.size(); ii++) {
                menunui.get(ii).hideBtn(1, para.skinIdx);
            }
            msgShow.resetFloatBtn(para);
            if (msgUi != null) {
                msgShow.clearView(msgUi, ctx, 1, 0);
            }
            if (runMode != 0) {
                msgShow.callModeBtn(1);
            }
            webshow.resetView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a camera-rectangle reset only when a camera rectangle is configured; without camX or
     * camW nothing is sent.
     */
    private void resetImg() {
        String rt = null;
        if ((para.camX == 0) || (para.camW == 0)) {
            rt = null;
        } else {
            rt = dmTools.resetImg(para.camX, para.camY, para.camW, para.camH);
        }
        if ((rt != null) && (mWsClient != null)) {
            try {
                mWsClient.send(rt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pushes the thresholds, camera rectangle, remote and camera flags and the ASR mode to the
     * local service. The idle thread sends dymAsr -1, and chkWorkflowAsr sends 0 or 1.
     */
    private void syncCfg(int dymAsr) {
        String val1 = null;
        // Without a camera rectangle, a 288 x 288 area at the top right is used; on a 1920-wide
        // screen it starts at x 1632, y 0.
        if ((para.camX == 0) || (para.camW == 0)) {
            val1 = dmTools.cfgInfo(fMax, fMin, para.scrW - 288, 0, 288, 288, para.remote, para.enCam, threshold, dymAsr);
        } else {
            val1 = dmTools.cfgInfo(fMax, fMin, para.camX, para.camY, para.camW, para.camH, para.remote, para.enCam, threshold, dymAsr);
        }
        if ((val1 != null) && (mWsClient != null)) {
            try {
                mWsClient.send(val1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles a recognized phrase while runMode is 1. interCmd.doLocalCmd matches it and reports a
     * code: 2 and 3 send a spoken volume response to the local service, 4 aborts on the UI thread,
     * and 1 sends val1 as a motion to the avatar.
     */
    private void runModeCmd(String msg, int fr) {
        interCmd.doLocalCmd(para, msg, menunui, muCallb, new interCmd.intCb() {
            @Override
            public void cb(String val1, JSONObject val2, int val3) {
                try {
                    if ((val3 == 2) || (val3 == 3)) {
                        mWsClient.send(dmTools.isSpkEvt((val3 == 2) ? "音量调高" : "音量降低", 1));
                    } else if (val3 == 4) {
                        para.act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                msgShow.doAbortByAcoustic(para, muCallb);
                            }
                        });
                    } else {
                        para.act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (val3 == 1) {
                                        webshow.sndEmotionCmd(val1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks a phrase of 3 to 8 characters for a mode or scene command and returns true when it
     * consumes it, so the caller does not forward it as a question. When msgShow.callModeBtn
     * reports that it handled the switch, runMode is left alone.
     */
    private boolean runModeChg(String msg, Activity act) {
        if ((msg == null) || (msg.length() < 3) || (msg.length() > 8)) {
            return false;
        }
        int fr = dmTools.chkCmdMode(msg);
        // Code 1 enters runMode 1 and code 0 leaves it, each only from the opposite state. The
        // local service then receives the matching spoken prompt and the new mode.
        if ((fr == 1) && (runMode == 0)) {
            if (msgShow.callModeBtn(act) == true) {
                return true;
            }
            runMode = 1;
            try {
                mWsClient.send(dmTools.isSpkEvt(dmTools.modeChg_Cmd, 1));
                mWsClient.send(dmTools.isInterMode(runMode));
            } catch (Exception e) {
            }
            return true;
        }
        if ((fr == 0) && (runMode == 1)) {
            if (msgShow.callModeBtn(act) == true) {
                return true;
            }
            runMode = 0;
            try {
                mWsClient.send(dmTools.isSpkEvt(dmTools.modeChg_Dlg, 1));
                mWsClient.send(dmTools.isInterMode(runMode));
            } catch (Exception e) {
            }
            return true;
        }
        // Code 100 toggles runMode: 0 becomes 1 and 1 becomes 0.
        if (fr == 100) { //模式切换.
            if (msgShow.callModeBtn(act) == true) {
                return true;
            }
            runMode = (runMode == 0) ? 1 : 0;
            try {
                mWsClient.send(dmTools.isSpkEvt((runMode == 1) ? dmTools.modeChg_Cmd : dmTools.modeChg_Dlg, 1));
                mWsClient.send(dmTools.isInterMode(runMode));
            } catch (Exception e) {
            }
            return true;
        }
        // Code 101 moves to the scene after the one whose URL is current, wrapping around: with
        // three scenes and the current one at index 2, it picks 0. An unknown current URL changes
        // nothing, but the phrase still counts as consumed.
        if (fr == 101) { //切换场景.
            int idx = -1;
            for (int ii = 0; ii < para.uiPraLst.size(); ii++) {
                String hp = para.uiPraLst.get(ii).http;
                if (para.http.equals(hp) == true) { //找到当前场景序号，进入下一个场景
                    idx = ((ii + 1) < para.uiPraLst.size()) ? (ii + 1) : 0;
                    break;
                }
            }
            if (idx >= 0) {
                int kk = idx;
                para.act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chgScene(para.uiPraLst.get(kk).http, kk);
                    }
                });
            }
            return true;
        }
        return false;
    }

    /**
     * Appends a timestamped JSON entry to cmdRaw and writes the buffer out once it reaches 4096
     * characters. A null cmdMsg, or dbgRaw false, only flushes what is buffered. cmdMsg must parse
     * as a JSON object; otherwise the exception is printed and nothing is added.
     */
    private void appendCmdLog(String msg, String cmdMsg, int fr) {
        autoFlushStamp = SystemClock.elapsedRealtime();
        if ((dbgRaw == false) || (cmdMsg == null)) {
            if (cmdRaw.length() > 1) {
                dmTools.writeLog(logFile, cmdRaw);
                cmdRaw = "";
            }
            return;
        }
        Date dt = new Date();
        String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ").format(dt);
        try {
            JSONObject jsnObj = new JSONObject(cmdMsg);
            String txt = jsnObj.optString("text", null);
            if (txt != null) {
                txt = jsnObj.optString("text", new String(txt));
            }
            cmdRaw += ("\r\n" + dateString + msg + jsnObj.toString() + "\r\n");
            if (cmdRaw.length() >= 4096) {
                dmTools.writeLog(logFile, cmdRaw);
                cmdRaw = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a mute state of 1 to the local service on a new thread, so callers on the socket or UI
     * thread do not wait for the send.
     */
    private void notifySta(int val1) {
        new Thread() {
            @Override
            public void run() {
                try {
                    mWsClient.send(dmTools.isMute(1, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Main handler for menu and message events. Mode 100 resets the dialogue, 5 and 6 handle book
     * reading, 3 breaks the reply, 4 restores the message list, other values below 100 send txt as
     * a question, 101 hides all menus but one, and 102 speaks txt only.
     */
    menuCb muCallb = new menuCb() {
        @Override
        public void cb(String txt, int val1, int val2, String motion, int motionType, int memuIdx, Object pkg) {
            try {
                dmTools.Log("muCallb===mode:" + val1 + " ext:" + val2 + " motionType:" + motionType + " memuIdx:" + memuIdx + " txt:" + txt);
                // Every event counts as activity for both the screen saver and the reset timer.
                menuClkStamp = actStamp = SystemClock.elapsedRealtime();
                if (webshow == null) {
                    return;
                }
                if (((motion != null) && (!motion.isEmpty())) || (motionType != 0)) {
                    //int motionType menuIdx用于标识动作命令来源,0-固定命令,1-外挂命令
                    if ((motionType == 1) && (memuIdx >= 0) && (memuIdx < para.menu2.size())) {
                        ArrayList<String> actsLst = para.menu2.get(memuIdx).motions;
                        if ((actsLst != null) && (!actsLst.isEmpty())) {
                            int idx = random.nextInt(actsLst.size());
                            motion = actsLst.get(idx);
                        }
                    }
                    webshow.sndEmotionCmd(motion);
                }
                if (val1 == 100) {
                    // ext -1 only collapses the menus.
                    if (val2 == -1) {
                        for (int i = 0; i < menunui.size(); i++) {
                            menunui.get(i).hideBtn(0, para.skinIdx);
                        }
                        return;
                    }
                    if (para.acl != null) {
                        para.acl.clearSta();
                    }
                    // No reset happens while a think stream or a follow-up list is still being
                    // shown.
                    if ((thinkMsgSummary != null) && (thinkMsg.isEmpty() == false)) {
                        dmTools.Log("======think & follow_up not allowed=======");
                        return;
                    }
                    if (followupMsg.isEmpty() == false) {
                        dmTools.Log("======think & follow_up not allowed=======");
                        return;
                    }
                    // After the avatar call, the message view is cleared and an empty manual
                    // message goes to the local service on a new thread.
                    webshow.call100();
                    if (msgUi != null) {
                        msgShow.clearView(msgUi, ctx, 1, 2);
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    mWsClient.send(dmTools.xzManual());
                                } catch (Exception e) {
                                }
                            }
                        }.start();
                    }
                } else if ((val1 == 5) || (val1 == 6)) {
                    // Mode 6 with ext 3 marks epub TTS. With persist.localtts 1, the local service
                    // speaks the text (ext 3) or an empty string. Otherwise xiaoZhi reads the text
                    // (ext 3) or stops (ext 4), the epub object is dropped (ext 6 or 7), and the
                    // epub UI flag is set (ext 10) or cleared (ext 11).
                    if (val1 == 6) {
                        epubP.epubTTS = ((val2 == 3) ? 1 : 0);
                        if (dmTools.getProp2("persist.localtts") == 1) {
                            if (mWsClient != null) {
                                new Thread() {
                                    @Override
                                    public void run() {
                                        try {
                                            mWsClient.send(dmTools.isSpkEvt((val2 == 3) ? txt : "", (val2 == 3) ? 1 : 0));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }.start();
                            }
                        } else {
                            if (val2 == 3) { //tts play
                                sndXiaoZhiMsg(txt, 2, pkg);
                            } else if (val2 == 4) { //stop play
                                wsXiaoZhiBrk(0);
                            }
                            if ((val2 == 7) || (val2 == 6)) { //destroy epub object
                                if (epubP.epubObj != null) {
                                    epubP.epubObj = null;
                                    dmTools.Log("===============epub obj destroy");
                                }
                            }
                            if (val2 == 10) {
                                epubP.withEpubUi = true;
                            } else if (val2 == 11) {
                                epubP.withEpubUi = false;
                            }
                        }
                    }
                    hideAllBtn();
                } else if (val1 == 3) { //Break
                    if (msgUi != null) {
                        para.act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if ((mnCb != null) && (para.multimodal >= 5)) {
                                        mnCb.cb(null, 0, 0, null, 0, 0, null);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                hideAllBtn();
                            }
                        });
                    }
                } else if (val1 == 4) {
                    // Reopens microphone upload (customerPlay 0), shows the message list if it has
                    // entries, and clears interCmd.menuSer.
                    if (msgUi != null) {
                        para.act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                customerPlay = 0;
                                if (msgUi != null) {
                                    if (msgUi.lst_scroll != null) {
                                        if (msgUi.lst_data.getChildCount() > 0) {
                                            msgUi.lst_scroll.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                hideAllBtn();
                            }
                        });
                    }
                    interCmd.menuSer = 0;
                } else if (val1 < 100) {
                    // A question. With usePost it goes to call_url over HTTP. Otherwise, when
                    // there is a message panel, the avatar is interrupted, upload is reopened, any
                    // pending welcome is aborted and txt is sent to xiaoZhi.
                    if (call_url != null) {
                        if (usePost) {
                            new Thread() {
                                @Override
                                public void run() {
                                    httpPost.postData(call_url, 0, (val1 == 1) ? 0 : 1, txt, user_id, null);
                                }
                            }.start();
                        } else {
                            if ((para.multimodal != 5) && (para.multimodal != 6)) {
                                webshow.call2(txt, val1);
                            }
                            if (msgUi != null) {
                                if (webshow != null) {
                                    webshow.hyBrk(1);
                                }
                                customerPlay = 0;
                                if ((msgUi.lst_scroll != null) && (msgUi.lst_scroll.getVisibility() != View.VISIBLE)) {
                                    msgUi.lst_scroll.setVisibility(View.VISIBLE);
                                }
                                // A welcome spoken earlier may still be playing, so it is aborted
                                // before the new question is sent.
                                if (faceP.welStrBrk) {
                                    faceP.welStrBrk = false;
                                    appendCmdLog("-->", "abort cmd", 0);
                                    wsXiaoZhiBrk(0);
                                }
                                faceP.dlgActivity = SystemClock.elapsedRealtime();
                                sndXiaoZhiMsg(txt, 1, null); //发送问题给小智
                                // With local ASR, the typed question is also shown as recognized
                                // text in a new bubble.
                                if (iflyAsr == 1) {
                                    xzAsr = txt;
                                    iflyNln = 1;
                                    shwAsr = 1; //迫使重新出输出到消息文本框
                                }
                                hideAllBtn();
                                notifySta(2);
                            }
                            // In command mode, a question also counts as a wake-up button press.
                            if (runMode == 1) {
                                notifyBtnWakeup(1);
                                msgShow.chgAbortWakeupBtn(para, 1, false);
                            }
                        }
                    }
                } else if (val1 == 101) {
                    // ext is 1-based: ext 2 keeps menunui[1] and hides every other menu, and only
                    // when showMenuLock is 1.
                    if (val2 >= 1) {
                        if (showMenuLock == 1) {
                            try {
                                for (int i = 0; i < menunui.size(); i++) {
                                    if (i != (val2 - 1)) {
                                        menunui.get(i).hideBtn(0, para.skinIdx);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (val1 == 102) {
                    if (txt != null) {
                        sndXiaoZhiMsg(txt, 3, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Hides all menus, then shows the floating items again if the movie layer is empty and hidden.
     */
    public void hideAllBtn() {
        try {
            for (int ii = 0; ii < menunui.size(); ii++) {
                menunui.get(ii).hideBtn(0, para.skinIdx);
            }
            if (lay != null) {
                if ((lay[1].getChildCount() < 1) && (lay[1].getVisibility() != View.VISIBLE)) {
                    floatItem.fltItemShowHIde(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when any menu has a popup open or the message view reports one; an exception
     * gives false.
     */
    public boolean chkPopView() {
        try {
            for (int ii = 0; ii < menunui.size(); ii++) {
                if (menunui.get(ii).withPopView() == true) {
                    return true;
                }
            }
            return msgShow.withMsgView(msgUi);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads the two camera images for the current skin; a null result keeps the earlier bytes.
     */
    private void initCamBgRes(Context val1) {
        byte[] clk = dmTools.initCamBgRes(R.drawable.dm_click_rt, val1, para.skinIdx);
        if (clk != null) {
            camClkBg = clk;
        }
        byte[] bkg = dmTools.initCamBgRes(R.drawable.dm_bg_yuv, val1, para.skinIdx);
        if (bkg != null) {
            camBg = bkg;
        }
    }

    /**
     * Starts the screen saver. It pauses the avatar, removes the web view only when noOffWeb is
     * false, hides menus and messages, stops any previous lpPlay and starts a new one in the movie
     * layer.
     */
    private void runLpPlay() {
        try {
            floatItem.fltItemShowHIde(false);
            if (webshow != null) {
                webshow.runStopDm(0);
            }
            if ((noOffWeb == false) && (webshow != null)) {
                webshow.stopPlay();
                lay[0].removeView(webshow.webView);
                webshow = null;
            }
            lay[2].setVisibility(View.GONE);
            if (msgUi != null) {
                if (msgUi.lst_scroll != null) {
                    msgUi.lst_data.removeAllViews();
                    msgUi.chat2.setVisibility(View.INVISIBLE);
                }
            }
            if (lpplay != null) lpplay.stopPlay();
            lpplay = new lpPlay(lay[1], ctx, para, new lpPlay.lpCb() {
                @Override
                public void cb(String info, int val2) {
                    // val2 1 ends the screen saver: the menus return, the player stops, the web
                    // view is rebuilt if it was removed, and the local service receives a forced
                    // wake-up. Any callback restarts the idle clock.
                    if (val2 == 1) {
                        if (msgUi != null) {
                            customerPlay = 0;
                        }
                        lay[2].setVisibility(View.VISIBLE);
                        lpplay.stopPlay();
                        if (webshow == null) {
                            initWebView(lay[0], para.http, ctx, para.multimodal);
                        }
                        floatItem.fltItemShowHIde(true);
                        if (mWsClient != null) {
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        mWsClient.send(dmTools.isForceWake());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        }
                    }
                    actStamp = SystemClock.elapsedRealtime();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //============================for xiaoZHi start===========================
    public static class audData {
        /**
         * One decoded reply frame queued for hyDrvDm.
         */
        public byte[] data = null;
        /**
         * Result of dmTools.chkAmp on the frame; hyDrvDm ends a chunk at a frame where this is 0.
         */
        public int vad = 0;
        /**
         * Holds the fstEnd value when the frame arrived, which is the sentence-end count at that
         * moment.
         */
        public int sn = 0; //pcm sn no.
    }

    /**
     * Reply PCM for hyPly 0; rcvXiaoZhi drops any decoded chunk that would not fit.
     */
    private byte[] decPcm = new byte[2048 * 1024]; //2M bytes
    /**
     * Microphone PCM waiting to be cut into 1920-byte frames; encPos is its fill level.
     */
    private byte[] enPcm = new byte[512 * 1024]; //512k bytes
    /**
     * decPos and encPos are the fill levels of the two buffers. xzStart is 1 once reply playback
     * has begun. txtPos and txtSum are the reveal position and length of xzStr. xzCb is 1 after a
     * tts stop. fstEnd counts sentence ends and is -1 after a stop. customerPlay 0 allows
     * microphone upload.
     */
    private int decPos = 0, encPos = 0, xzStart = 0, txtPos = 0, txtSum = 0, shwAsr = 0, hyPly = 1, xzCb = 0, fstEnd = 0, customerPlay = 0, logCnt = 0;
    /**
     * xzStr accumulates the reply sentences; xzAsr is the latest text waiting for the ASR display.
     */
    private String xzStr = "", xzAsr = "";
    /**
     * Guards wavLst and decPcm between the socket thread that fills them and the threads that
     * drain them.
     */
    private Object xzLock = new Object();
    private ArrayList<audData> wavLst = new ArrayList<audData>();
    /**
     * lastWd holds the moment the question was shown, and showTxtByThd turns it into the reply
     * delay. beatStamp is the last time audio went to xiaoZhi.
     */
    private long lastWd = 0, beatStamp = 0, logStamp = 0;
    /**
     * Reply-delay prefix, such as "[1.234]", shown before the reply text.
     */
    private String dur = "";
    /**
     * Theme name per skin index, used by reinitThemeSkin.
     */
    private ArrayList<String> themeLst = new ArrayList<>();

    /**
     * Polled every 150 ms. Each poll shows one kind of text, in order of priority: pending
     * recognized text, then follow-up suggestions, then think text.
     */
    private void showAsrByThd() {
        String asrStr = null;
        int mode = -2;
        // shwAsr is cleared before posting, so each recognized text is shown once.
        if ((shwAsr == 1) && (xzAsr != null) && (xzAsr.length() > 1)) {
            shwAsr = 0;
            asrStr = new String(xzAsr);
            dmTools.Log("ASR==> " + asrStr);
            try {
                // With local ASR the text already arrives piece by piece, so it is shown whole.
                // iflyNln 1 opens a new bubble (mode 1); otherwise the current bubble is updated
                // (-2).
                if (iflyAsr == 1) {
                    lastWd = SystemClock.elapsedRealtime();
                    mode = (iflyAsr == 1) ? ((iflyNln == 1) ? 1 : -2) : 0;
                    iflyNln = 0;
                    final int[] vals = {mode};
                    final String[] asrs = {asrStr};
                    para.act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            msgShow.msgView(muCallb, para, msgUi, ctx, vals[0], asrs[0], 0, 0, null);
                            menuClkStamp = SystemClock.elapsedRealtime();
                        }
                    });
                    return;
                }
                // Typing effect: prefixes of 2, 4, 7, 11, 16 and more characters are shown 200 ms
                // apart, and the full text once the next step passes the end. An 8-character text
                // shows 2 characters, then 4, then all 8, and only the first frame opens a bubble.
                int len = asrStr.length(), inc = 1, ii = 1;
                lastWd = SystemClock.elapsedRealtime();
                while (ii < (len + 1)) {
                    int idx = ii + 1;
                    if (idx > len) {
                        idx = len;
                    }
                    String subStr = asrStr.substring(0, idx);
                    mode = (ii == 1) ? 1 : -2;
                    if (iflyAsr == 1) {
                        mode = (iflyNln == 1) ? 1 : -2;
                        iflyNln = 0;
                    }
                    ii += (inc + 1);
                    inc++;
                    if (ii >= len) {
                        subStr = asrStr;
                    }
                    final int[] vals = {mode};
                    final String[] strs = {subStr};
                    para.act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            msgShow.msgView(muCallb, para, msgUi, ctx, vals[0], strs[0], 0, 0, null);
                            menuClkStamp = SystemClock.elapsedRealtime();
                        }
                    });
                    SystemClock.sleep(200);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Each follow-up is typed out the same way, with mode 3 for its first frame. With
        // followZone 1 a heading line follows, and the list is cleared once all are shown.
        if (followupMsg.size() > 0) {
            for (int kk = 0; kk < followupMsg.size(); kk++) {
                asrStr = followupMsg.get(kk);
                int len = asrStr.length(), inc = 1, ii = 1;
                while (ii < (len + 1)) {
                    int idx = ii + 1;
                    if (idx > len) {
                        idx = len;
                    }
                    String subStr = asrStr.substring(0, idx);
                    mode = (ii == 1) ? 3 : -2;
                    ii += (inc + 1);
                    inc++;
                    if (ii >= len) {
                        subStr = asrStr;
                    }
                    final int[] vals = {mode};
                    final String[] strs = {subStr};
                    para.act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            msgShow.msgView(muCallb, para, msgUi, ctx, vals[0], strs[0], 0, 0, null);
                            menuClkStamp = SystemClock.elapsedRealtime();
                        }
                    });
                    SystemClock.sleep(200);
                }
            }
            if (msgShow.followZone == 1) {
                para.act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        msgShow.msgView(muCallb, para, msgUi, ctx, 4, "您还可以问以下问题:", 0, 0, null);
                        menuClkStamp = SystemClock.elapsedRealtime();
                    }
                });
            }
            followupMsg.clear();
            return;
        }
        if (thinkMsg.size() > 0) {
            // No summary yet means a new numbered think entry (mode 3); otherwise the current
            // entry is updated (-2).
            int fr = (thinkMsgSummary == null) ? 3 : mode;
            boolean brk = false;
            for (int kk = 0; kk < thinkMsg.size(); kk++) {
                // Chunks come off the head of thinkMsg. A chunk ending in a blank line has its
                // double newlines replaced by a full-width stop, and it ends this pass.
                String tMsg = thinkMsg.get(0);
                thinkMsg.remove(0);
                if (tMsg.endsWith("\n\n")) {
                    tMsg = tMsg.replace("\n\n", "。");
                    brk = true;
                } else if (tMsg.endsWith("\n")) {
                    tMsg = tMsg.replace("\n", "");
                }
                // The first chunk of an entry is punctuated and numbered; with thinkCnt 0 the
                // entry starts with "1:" and two tabs.
                if (thinkMsgSummary == null) {
                    tMsg = dmTools.doPunctuation(tMsg);
                    thinkMsgSummary = (thinkCnt + 1) + ":\t\t" + tMsg;
                    thinkCnt++;
                } else {
                    thinkMsgSummary += tMsg;
                }
                if (brk) {
                    break;
                }
            }
            if ((thinkMsgSummary != null) && (thinkMsgSummary.isEmpty() == false)) {
                String disMsg = new String(thinkMsgSummary);
                // A new entry begins only after a paragraph break once the summary is longer than
                // 256 characters; shorter paragraphs keep appending to the same entry.
                if ((brk == true) && (disMsg.length() > 256)) {
                    thinkMsgSummary = null;
                }
                final int[] val1 = {fr};
                final String[] val2 = {disMsg};
                para.act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        msgShow.msgView(muCallb, para, msgUi, ctx, val1[0], val2[0], 1, 0, null);
                        menuClkStamp = SystemClock.elapsedRealtime();
                    }
                });
            }
            return;
        }
    }

    /**
     * Polled every 150 ms; each poll reveals one more character of xzStr. It stops posting once
     * txtPos has passed txtSum, and the last post, made with txtPos equal to txtSum, carries the
     * completion flag.
     */
    private void showTxtByThd() {
        if ((txtPos < 0) || (txtSum < txtPos)) {
            return;
        }
        if ((xzStr == null) || (xzStr.length() <= 1)) {
            return;
        }
        para.act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // On the first character the delay from question to reply is formatted, so
                    // 1234 ms becomes "[1.234]".
                    if ((lastWd != 0) && (txtPos == 0)) {
                        lastWd = SystemClock.elapsedRealtime() - lastWd;
                        dur = String.format("[%d.%03d]", lastWd / 1000, lastWd % 1000);
                        lastWd = 0;
                    }
                    // Mode 0 opens a new reply bubble; -1 updates it.
                    int mode = (txtPos == 0) ? 0 : -1;
                    String txt = dur + xzStr.substring(0, txtPos);
                    msgShow.msgView(muCallb, para, msgUi, ctx, mode, txt, 0, (txtSum <= txtPos) ? 1 : 0, mnCb);
                    menuClkStamp = SystemClock.elapsedRealtime();
                    txtPos++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Dispatches one xiaoZhi JSON message by its type. It runs on the socket thread and only sets
     * shared state; drawing is left to the polling threads or posted to the UI thread.
     */
    private void prsXiaoZhi(uiManager.UIPara val0, String msg) {
        try {
            // Think messages arrive in many small pieces and are left out of the log.
            if (msg.contains("\"think\"") == false) {
                dmTools.Log("=====XIAO ZHI=====" + msg);
            }
            JSONObject jsnObj = new JSONObject(msg);
            String typ = jsnObj.optString("type");
            if (typ.equals("do_action") == true) {
                appendCmdLog(" <-- ", msg, 0);
                faceP.dlgActivity = SystemClock.elapsedRealtime();
                // A do_action that interCmd.doAcoustic accepts with result 1 keeps a non-empty
                // data.medias list. Any other result, or a missing data object, clears it.
                if (interCmd.doAcoustic(val0, jsnObj, menunui, muCallb) == 1) {
                    //medias
                    JSONObject dataObj = jsnObj.optJSONObject("data");
                    if (dataObj != null) {
                        JSONArray medias = dataObj.optJSONArray("medias");
                        if ((medias != null) && (medias.length() > 0)) {
                            val0.medias = medias;
                        }
                    } else {
                        val0.medias = null;
                    }
                } else {
                    val0.medias = null;
                }
            } else if (typ.equals("stt") == true) {
                appendCmdLog(" <-- ", msg, 1);
                String asrTxt = jsnObj.optString("text"); //asr
                faceP.dlgActivity = SystemClock.elapsedRealtime();
                // Recognized speech is ignored while an epub is read aloud. Mode commands consume
                // it, and in command mode it is handled only as a command.
                if (epubP.epubTTS == 1) {
                    return;
                }
                if (runModeChg(asrTxt, para.act) == true) {
                    return;
                }
                if (runMode == 1) {
                    runModeCmd(asrTxt, 1);
                    return;
                }
                // With local ASR the local service has already supplied the text, so xiaoZhi's
                // copy is not shown.
                if (iflyAsr == 0) {
                    xzAsr = asrTxt;
                    shwAsr = 1;
                }
            } else if (typ.equals("follow_up") == true) {
                if (followupMsg.isEmpty() == false) {
                    followupMsg.clear();
                }
                faceP.dlgActivity = SystemClock.elapsedRealtime();
                // Follow-ups are collected only when the scene enables them; the old list is
                // dropped either way.
                if (val0.followup != 0) {
                    JSONArray followups = jsnObj.optJSONArray("data");
                    if ((followups != null) && (followups.length() > 0)) {
                        for (int jj = 0; jj < followups.length(); jj++) {
                            // Each entry is cast to String; a non-string entry throws, and the
                            // rest of the message is skipped.
                            String followStr = (String) followups.get(jj);
                            followupMsg.add(followStr);
                        }
                    }
                }
            } else if (typ.equals("think") == true) {
                String tMsg = jsnObj.optString("data");
                if (tMsg != null) {
                    if (tMsg.isEmpty() == false) {
                        thinkMsg.add(tMsg);
                    }
                }
                faceP.dlgActivity = SystemClock.elapsedRealtime();
                // A think piece also sends a mute state to the local service.
                notifySta(1);
            } else if (typ.equals("tts") == true) {
                appendCmdLog(" <-- ", msg, 1);
                faceP.dlgActivity = SystemClock.elapsedRealtime();
                boolean epub = jsnObj.optBoolean("epub");
                // Normal replies are handled here; epub replies go to the else branch.
                if ((epub == false) && (epubP.epubObj == null)) {
                    String state = jsnObj.optString("state");
                    // When a sentence starts, pending follow-ups and think text are dropped so the
                    // reply text takes over the display.
                    if (state.equals("sentence_start") == true) {
                        if (followupMsg.isEmpty() == false) {
                            followupMsg.clear();
                        }
                        if (thinkMsg.isEmpty() == false) {
                            thinkMsg.clear();
                        }
                        thinkMsgSummary = null;
                        xzTTSRun = true;
                    } else if ((state.equals("sentence_end") == true) || (state.equals("stop") == true)) {
                        if (thinkMsg.isEmpty() == false) {
                            thinkMsg.clear();
                        }
                        thinkMsgSummary = null;
                        fstEnd++;
                    }
                    // start opens a new reply, and the text, audio queue, playback and think state
                    // all reset.
                    if (state.equals("start") == true) {
                        xzStr = "";
                        xzStart = 0;
                        decPos = 0;
                        xzCb = 0;
                        fstEnd = 0;
                        webshow.xizhStop = 0;
                        synchronized (xzLock) {
                            wavLst.clear();
                        }
                        thinkMsg.clear();
                        thinkMsgSummary = null;
                        thinkCnt = 0;
                        brkCnt = 0;
                        lipStopEnt = 0;
                    }
                    String txt = jsnObj.optString("text");
                    if ((txt != null) && (txt.isEmpty() == false) && (state.equals("sentence_start"))) {
                        // A new reply (xzStr still empty or one character long) restarts the
                        // reveal at 0. Otherwise txtSum grows and the reveal continues from where
                        // it was.
                        int sz = (xzStr.length() > 1) ? -1 : 0;
                        xzStr += txt;
                        txtSum = xzStr.length();
                        if (sz == 0) { //new inputed
                            txtPos = 0;
                        }
                    }
                    // On stop with hyPly 0, lip sync is stopped on the UI thread, unless a new
                    // start has cleared lipStopEnt first. xizhStop records the stop time for the
                    // web view's stop handling.
                    if (state.equals("stop") == true) {
                        lipStopEnt = 1;
                        if (hyPly == 0) {

                            para.act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if ((webshow != null) && (lipStopEnt == 1)) {
                                        webshow.hyBrk(4); //stop lip
                                    }
                                    lipStopEnt = 0;
                                }
                            });
                        }
                        fstEnd = -1;
                        xzTTSRun = false;
                        decPos = 0;
                        xzStart = 0;
                        xzCb = 1;
                        webshow.xizhStop = SystemClock.elapsedRealtime();
                        faceP.welStrBrk = false;
                    }
                } else {
                    String state = jsnObj.optString("state");
                    // For epub replies, each sentence is handed to the epub object, and an object
                    // that throws is dropped.
                    if ((state.equals("sentence_start") == true) && (epubP.epubObj != null)) {
                        try {
                            epubP.epubObj.setFragStr(jsnObj.optString("text"), 0);
                        } catch (Exception e) {
                            epubP.epubObj = null;
                        }

                    }
                    if (state.equals("stop") == true) {
                        fstEnd = -1;
                        xzTTSRun = false;
                        decPos = 0;
                        xzStart = 0;
                        xzCb = 1;
                        webshow.xizhStop = SystemClock.elapsedRealtime();
                        if (epubP.epubObj != null) {
                            try {
                                // setFragStr with null and 1 marks the end of reading for the epub
                                // object.
                                epubP.epubObj.setFragStr(null, 1);
                            } catch (Exception e) {
                                epubP.epubObj = null;
                            }
                        }
                        faceP.welStrBrk = false;
                    }
                    if (state.equals("start") == true) { //new asked
                        xzStr = "";
                        xzStart = 0;
                        decPos = 0;
                        xzCb = 0;
                        fstEnd = 0;
                        webshow.xizhStop = 0;
                        wavLst.clear();
                        thinkMsg.clear();
                        thinkMsgSummary = null;
                        thinkCnt = 0;
                        brkCnt = 0;
                        lipStopEnt = 0;
                    }
                }
            } else if (typ.equals("hello") == true) {
                appendCmdLog(" <-- ", msg, 0);
                xz_session_id = jsnObj.optString("session_id");
                JSONObject audioParams = jsnObj.getJSONObject("audio_params");
                xz_frame_duration = audioParams.optInt("frame_duration");
                if (noPerson == false) {
                    mWsXiaoZhiVad(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes queued reply audio to the web view every 50 ms while nothing is playing. Before the
     * first sentence end it waits for more than 25 slices, and after a sentence end for at least
     * 25. After a stop (fstEnd -1), any remainder goes out.
     */
    private void hyDrvDm() {
        if ((hyPly == 1) && (wavLst.size() > 0) && (webshow.plying == 0) && ((fstEnd != 0) || ((fstEnd == 0) && (wavLst.size() > 25)))) {
            if ((fstEnd != 0) && (fstEnd != -1) && (wavLst.size() < 25)) {
                return;
            }
            try {
                synchronized (xzLock) {
                    int len = wavLst.size();
                    int sno = wavLst.get(len - 1).sn;
                    // Scans back from the newest slice for a quiet one and cuts just after it, so
                    // a chunk ends in a pause. With 30 slices and the last quiet one at index 20,
                    // 21 slices are sent and 9 stay.
                    for (int kk = wavLst.size() - 1; kk > 0; kk--) {
                        if (sno != wavLst.get(kk).sn) {
                            dmTools.Log("=========PCM SN:" + sno + "=========" + wavLst.get(kk).vad);
                        }
                        if (wavLst.get(kk).vad == 0) {
                            len = kk + 1;
                            break;
                        }
                    } //if no vad,use full len sn
                    // A cut shorter than 12 slices is replaced by the whole queue.
                    len = (len < 12) ? wavLst.size() : len;
                    int rlen = 0;
                    for (int kk = 0; kk < len; kk++) {
                        rlen += wavLst.get(kk).data.length;
                    }
                    // The WAV header from dmTools.getHeader comes before the joined PCM.
                    byte[] fmtByte = dmTools.getHeader(rlen);
                    byte[] rByte = new byte[rlen + fmtByte.length];
                    System.arraycopy(fmtByte, 0, rByte, 0, fmtByte.length);
                    dmTools.Log(rlen + "===PCM:" + fstEnd + "===slice:(" + len + ")===" + wavLst.size());
                    int pos = fmtByte.length;
                    for (int kk = 0; kk < len; kk++) {
                        System.arraycopy(wavLst.get(kk).data, 0, rByte, pos, wavLst.get(kk).data.length);
                        pos += wavLst.get(kk).data.length;
                    }
                    if (len < wavLst.size()) {
                        for (int kk = 0; kk < len; kk++) {
                            wavLst.remove(0);
                        }
                    } else {
                        wavLst.clear();
                    }
                    final byte[] vByte = rByte;
                    para.act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (webshow != null) {
                                webshow.drvAudioData(ByteBuffer.wrap(vByte));
                                // Both stamps become the expected end of this chunk: now plus byte
                                // length / 32 ms, so 64000 bytes add 2000 ms. After a stop,
                                // xizhStop moves to that end, so the web view's stop check waits
                                // for the chunk to finish.
                                webshow.spkAsrLock = webshow.plying = SystemClock.elapsedRealtime() + (vByte.length / 32);
                                if (webshow.xizhStop != 0) {
                                    webshow.xizhStop = webshow.plying;
                                }
                            }
                        }
                    });
                    menuClkStamp = SystemClock.elapsedRealtime();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * hyPly 0 path, called after each decoded chunk and acting once at least 3840 bytes are
     * buffered. When nothing plays, 70% of the buffer goes to the web view (4000 bytes give 2800).
     * On the first chunk of a reply, the whole buffer also starts lip sync and AudioPlayer.
     */
    private void checkXiaoZhiPcm() {
        try {
            if ((decPos >= 3840) && (webshow != null) && (webshow.plying == 0)) {
                synchronized (xzLock) {
                    int len = (decPos * 7) / 10;
                    byte[] fmtByte = dmTools.getHeader(len);
                    byte[] rByte = new byte[len + fmtByte.length];
                    System.arraycopy(fmtByte, 0, rByte, 0, fmtByte.length);
                    System.arraycopy(decPcm, 0, rByte, fmtByte.length, len);
                    final byte[] vByte = rByte;
                    para.act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webshow.drvAudioData(ByteBuffer.wrap(vByte));
                        }
                    });
                    if (xzStart == 0) {
                        byte[] sByte = new byte[decPos];
                        xzStart = 1;
                        System.arraycopy(decPcm, 0, sByte, 0, sByte.length);
                        webshow.setLip(sByte, 0);
                        if (aPlay != null) {
                            aPlay.play(dmTools.resampleAudio(sByte));
                        }
                        webshow.spkAsrLock = webshow.plying = SystemClock.elapsedRealtime() + (sByte.length / 32);
                        faceP.dlgActivity = SystemClock.elapsedRealtime();
                    }
                    decPos = 0;
                }
            } else if ((decPos >= 3840) && (webshow != null) && (hyPly == 0)) {
                if (xzStart == 0) {
                    byte[] sByte = new byte[decPos];
                    xzStart = 1;
                    System.arraycopy(decPcm, 0, sByte, 0, sByte.length);
                    webshow.setLip(sByte, 0);
                    if (aPlay != null) {
                        aPlay.play(dmTools.resampleAudio(sByte));
                    }
                    webshow.spkAsrLock = webshow.plying = SystemClock.elapsedRealtime() + (sByte.length / 32);
                    decPos = 0;
                    faceP.dlgActivity = SystemClock.elapsedRealtime();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells xiaoZhi to start or stop listening for the current session. Stopping also drops unsent
     * microphone audio, and nothing is sent while the socket is closed.
     */
    private void mWsXiaoZhiVad(boolean onOff) {
        try {
            dmTools.Log("======XiaoZhi Vad:" + onOff + "======");
            String val = onOff ? dmTools.xzNotifyLsn(xz_session_id) : dmTools.xzNotifyStop(xz_session_id);
            if (onOff == false) {
                encPos = 0;
            }
            if (xzSkt == 1) {
                mWsXiaoZhi.send(val);
                appendCmdLog(" --> ", val, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends microphone PCM to enPcm, then cuts it into 1920-byte frames, encoding each to opus
     * and sending it 10 ms apart. A frame that would end at or past the fill level stays: with
     * encPos 5000, frames at 0 and 1920 are sent and 1160 bytes move to the front. Without a
     * person the buffer is emptied.
     */
    private void sndXiaoZhi(ByteBuffer buf) {
        try {
            if (noPerson == true) {
                encPos = 0;
                return;
            }
            if (mWsXiaoZhi != null) {
                System.arraycopy(buf.array(), 0, enPcm, encPos, buf.capacity());
                encPos += buf.capacity();
                byte[] bData = new byte[48 * 40];
                if (encPos > bData.length) {
                    int pos = 0;
                    while (pos < encPos) {
                        if ((pos + bData.length) >= encPos) {
                            break;
                        }
                        System.arraycopy(enPcm, pos, bData, 0, bData.length);
                        // While the socket is closed, frames are consumed but not sent.
                        if(xzSkt == 1) { //#1---dbgRaw---out raw pcm data---#
                            if (dbgRaw && bufRaw != null) {
                                if(posRaw == 0) {
                                    nameRaw = dmTools.getFmtData(0);
                                }
                                System.arraycopy(bData,0,bufRaw,posRaw,bData.length);
                                posRaw += bData.length;
                                if(posRaw >= (bufRaw.length-bData.length-1024)) {
                                    nameRaw += dmTools.getFmtData(1);
                                    wavUtils.savWav2(bufRaw, posRaw, "/sdcard/dbgRaw/" + nameRaw + ".wav");
                                    posRaw = 0;
                                }
                            }
                            pos += bData.length;
                            byte[] vData = dmTools.opusEncode(bData);
                            if (vData != null) {
                                beatStamp = SystemClock.elapsedRealtime();
                                // Frames go out only while customerPlay is 0; beatStamp advances
                                // either way, so the heartbeat keeps waiting.
                                if (customerPlay == 0) {
                                    mWsXiaoZhi.send(ByteBuffer.wrap(vData));
                                    // Counts the frames sent and logs the count every 5 s.
                                    if (logCnt == 0) {
                                        logStamp = beatStamp;
                                        logCnt++;
                                    } else if (!((beatStamp - logStamp) >= 5000)) {
                                        logCnt++;
                                    } else {
                                        dmTools.Log("xiaoZhi===> in 5 seconds,snd frames: " + logCnt);
                                        logCnt = 0;
                                        logStamp = beatStamp;
                                    }
                                }
                            }
                        } else {
                            pos += bData.length;
                        }
                        SystemClock.sleep(10);
                    }
                    System.arraycopy(enPcm, pos, enPcm, 0, encPos - pos);
                    encPos -= pos;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes one opus frame from xiaoZhi. With hyPly 1 it is queued as an audData slice tagged
     * with its level check and sentence count. With hyPly 0 it is added to decPcm and, once
     * playback has begun, also streamed straight to lip sync and AudioPlayer.
     */
    private void rcvXiaoZhi(ByteBuffer buf) {
        try {
            byte[] tmp = dmTools.opusDecode2(buf.array());
            if (tmp != null) {
                synchronized (xzLock) {
                    if (hyPly == 1) {
                        audData aud = new audData();
                        aud.data = tmp;
                        aud.vad = dmTools.chkAmp(tmp, 48); //add vad
                        aud.sn = fstEnd;
                        wavLst.add(aud);
                    } else {
                        if ((decPos + tmp.length) < decPcm.length) {
                            System.arraycopy(tmp, 0, decPcm, decPos, tmp.length);
                            decPos += tmp.length;
                        }
                    }
                }
                if (hyPly == 0) {
                    if ((xzStart == 1) && (webshow != null)) {
                        webshow.setLip(tmp, 0);
                        if (aPlay != null) {
                            aPlay.play(dmTools.resampleAudio(tmp));
                        }
                        webshow.spkAsrLock = webshow.plying = SystemClock.elapsedRealtime() + (tmp.length / 32);
                        faceP.dlgActivity = SystemClock.elapsedRealtime();
                    }
                    checkXiaoZhiPcm();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the silent frame when nothing has gone to xiaoZhi for 60 s; the idle thread calls this
     * once per second.
     */
    private void sndBeatData() {
        if ((beatData != null) && (para.multimodal >= 5)) {
            if ((SystemClock.elapsedRealtime() - beatStamp) > 60000) {
                try {
                    mWsXiaoZhi.send(ByteBuffer.wrap(beatData));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                beatStamp = SystemClock.elapsedRealtime();
                dmTools.Log("=========xiaoZhi Beat Data :" + beatData.length + "============");
            }
        }
    }

    /**
     * Sends msg as a manual xiaoZhi message on a new thread; returns false when there is no
     * socket.
     */
    private boolean simulatedTransmit(String msg) {
        if (mWsXiaoZhi != null) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        mWsXiaoZhi.send(dmTools.xzManual(msg));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
            return true;
        }
        return false;
    }

    /**
     * Sends text to xiaoZhi on a new thread: modes 0 and 1 as a question, 2 as epub text, 3 as
     * speech only. It returns 1 whenever the socket exists and multimodal is 5, even when the text
     * was too short or the socket was not open, so callers stop there.
     */
    private int sndXiaoZhiMsg(String msg, int mode, Object pkg) {
        if ((mWsXiaoZhi != null) && (para.multimodal == 5)) {
            if ((xzSkt == 1) && (msg != null) && (msg.isEmpty() == false) && (msg.length() > 1)) {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Each of these modes first aborts the current reply: the avatar is
                            // paused, an abort is sent, the audio queue and player are cleared,
                            // and the thread waits 100 ms.
                            if ((mode == 1) || (mode == 0) || (mode == 2) || (mode == 3)) {
                                para.act.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        webshow.hyBrk(2);
                                    }
                                });
                                mWsXiaoZhi.send(dmTools.xzNotifyBrk(xz_session_id));//abort tts
                                wavLst.clear();
                                decPos = 0;
                                if (aPlay != null) {
                                    aPlay.stop();
                                }
                                webshow.plying = 0;
                                webshow.spkAsrLock = 0;
                                xzStart = 0;
                                txtSum = 0;
                                fstEnd = 0;
                                SystemClock.sleep(100);
                            }
                            // txt2TssEvt splits epub text into fragments and sends them directly;
                            // curFrag and epubFrag record them for the epub object when one is
                            // passed.
                            if (mode == 2) {
                                int[] curFrag = new int[256];
                                ArrayList<ArrayList<String>> epubFrag = new ArrayList<>();
                                Arrays.fill(curFrag, 0);
                                eSndSta.epubSnding = true;
                                dmTools.txt2TssEvt(msg, mWsXiaoZhi, curFrag, epubFrag);
                                // epubSnding is true only while the fragments are being sent.
                                eSndSta.epubSnding = false;

                                if (pkg != null) {
                                    epubP.epubObj = (epubPlay) pkg;
                                    dmTools.Log("===============epub obj construct");
                                    try {
                                        epubP.epubObj.setFrag(curFrag, epubFrag);
                                    } catch (Exception e) {
                                    }
                                }
                            } else if (mode == 3) {
                                mWsXiaoZhi.send(dmTools.xzTTSOnly(msg, 0));
                            } else {
                                String manualMsg = dmTools.xzManual(msg);
                                mWsXiaoZhi.send(manualMsg);
                                appendCmdLog("-->msg ", manualMsg, 0);
                                dmTools.Log("To xiaozhi===========> " + manualMsg);
                            }
                            // The avatar counts as playing from now, and the local service
                            // receives that stamp.
                            if ((msg.isEmpty() == false) && (webshow != null) && (mWsClient != null)) {
                                try {
                                    webshow.spkAsrLock = webshow.plying = SystemClock.elapsedRealtime();
                                    mWsClient.send(dmTools.isMute((int) webshow.plying, 2));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
            return 1;
        }
        return 0;
    }

    /**
     * Sends an abort for the current reply on a new thread, then pauses the caller for 100 ms.
     * Nothing happens while the socket is not open.
     */
    private void wsXiaoZhiBrk(int mode) {
        if ((mWsXiaoZhi != null) && (para.multimodal >= 5) && (xzSkt == 1)) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        mWsXiaoZhi.send(dmTools.xzNotifyBrk(xz_session_id));//abort tts
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
            SystemClock.sleep(100);
        }
    }

    /**
     * Switches to another scene. It aborts and resets any reply, reloads the page, announces the
     * scene nickname, copies the scene's settings into para, swaps the xiaoZhi workflow if it
     * differs, and applies the scene's theme and wake-up mode.
     */
    private void chgScene(String wwwUrl, int scIdx) {
        if (xzSkt == 1) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        mWsXiaoZhi.send(dmTools.xzNotifyBrk(xz_session_id));//abort tts
                        SystemClock.sleep(100);
                        xzStr = "";
                        xzStart = 0;
                        decPos = 0;
                        xzCb = 0;
                        fstEnd = 0;
                        webshow.xizhStop = 0;
                        wavLst.clear();
                        thinkMsg.clear();
                        thinkMsgSummary = null;
                        thinkCnt = 0;
                        brkCnt = 0;
                        lipStopEnt = 0;
                        para.act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                restEvent();
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }.start();
            // The caller waits 400 ms so the reset thread can run before the page is refreshed.
            SystemClock.sleep(400);
        }
        try {
            if (wwwUrl != null) {
                webshow.refresh(wwwUrl);
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            mWsClient.send(dmTools.isMute(0, 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
            if (scIdx >= 0) {
                try {
                    // A non-empty nickname is spoken by the local service on a new thread.
                    String tDig = para.uiPraLst.get(scIdx).nickname;
                    if ((tDig != null) && (tDig.isEmpty() == false)) {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    mWsClient.send(dmTools.isSpkEvt(tDig, 1));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }

                } catch (Exception e) {
                }
                try {
                    // The scene's timing, remote flag, avatar type and page replace the current
                    // ones. restTime follows resetTime directly here, without the constructor's
                    // above-10 rule.
                    para.urlTime = para.uiPraLst.get(scIdx).urlTime;
                    restTime = para.resetTime = para.uiPraLst.get(scIdx).resetTime;
                    para.remote = para.uiPraLst.get(scIdx).remote;
                    para.humanType = para.uiPraLst.get(scIdx).humanType;
                    para.http = para.uiPraLst.get(scIdx).http;
                    // A different, non-empty workflow closes the xiaoZhi socket. workflowChg then
                    // makes the watchdog rebuild it with the new wsUrl on its next tick.
                    if ((para.workflow.equals(para.uiPraLst.get(scIdx).workflow) == false)
                            && (para.uiPraLst.get(scIdx).workflow.isEmpty() == false)) {
                        para.workflow = para.uiPraLst.get(scIdx).workflow;
                        para.wsUrl = para.uiPraLst.get(scIdx).wsUrl;
                        para.workflowChg = 1;
                        mWsXiaoZhi.close();
                        mWsXiaoZhi = null;
                        chkWorkflowAsr();
                    }
                } catch (Exception e) {
                }
                reinitThemeSkin(para, para.uiPraLst.get(scIdx).theme, scIdx);
                // wakeupMode 1 sets the abort/wakeup button to 0, and any other value sets it to
                // 1.
                msgShow.chgAbortWakeupBtn(para, (para.uiPraLst.get(scIdx).wakeupMode == 1) ? 0 : 1, false);
            }
            // Sends the new scene's wake-up mode on a new thread.
            notifyWakeupMode(scIdx, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies skin index skinIdx for scene su_k. It sets the screen-saver delay from that scene's
     * urlTime (same seconds/ms rule), uses the scene's ACL settings when the scene has a theme
     * menu and the global ones otherwise, then rebuilds menus, floating items, message resources
     * and command buttons.
     */
    private void freshSkin(uiManager.UIPara val0, int skinIdx, int su_k) {
        try {
            val0.skinIdx = skinIdx;
            val0.themeIdx = su_k;
            interCmd.menuSer = 0;
            if (val0.themeIdx < val0.uiPraLst.size()) {
                uiManager.UIPara val1 = val0.uiPraLst.get(val0.themeIdx);
                scrSaveActT2 = (long) val1.urlTime * ((val1.urlTime < 1000) ? 1000 : 1);
                if (val1.themeMenu.isEmpty() == false) {
                    val0.acl.aclMatch = val1.aclMatch;
                    val0.acl.aclNotMatch = val1.aclNotMatch;
                    val0.acl.aclMatchDur = val1.aclMatchDur;
                    val0.acl.aclNotMatchDur = val1.aclNotMatchDur;
                    try {
                        val0.acl.chgManList(mWsClient, val1.mlst);
                    } catch (Exception e) {
                    }
                } else {
                    val0.acl.aclMatch = val0.aclMatch;
                    val0.acl.aclNotMatch = val0.aclNotMatch;
                    val0.acl.aclMatchDur = val0.aclMatchDur;
                    val0.acl.aclNotMatchDur = val0.aclNotMatchDur;
                    try {
                        val0.acl.chgManList(mWsClient, val0.mlst);
                    } catch (Exception e) {
                    }
                }
            }
            chgView.chgMenuAndLogo(val0.ctx, lay, val0, menunui, muCallb, eSndSta, su_k, showMenuLock);
            floatItem.initFloatItem(val0.ctx, lay[4], val0, null, su_k, null);
            msgShow.freshRes(val0, val0.ctx, msgUi, su_k);
            floatCmdUi.initFloatCmdUi(val0.ctx, lay[3], val0, su_k, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * themeLst maps theme names to SkinManager indexes by position. A known theme reuses its
     * index; a new one uses su_k and is stored at that position. An existing instance refreshes at once;
     * otherwise the skin loads asynchronously and a failed load keeps the old skin.
     */
    private void reinitThemeSkin(uiManager.UIPara val0, String theme, int su_k) {
        try {
            // On the first call, the current theme takes index 0.
            if ((theme != null) && (themeLst.isEmpty()) && (theme.equals(val0.theme))) {
                themeLst.add(theme);
            }
            if ((theme != null) && (theme.equals(val0.theme) == false)) {
                val0.theme = theme;
                int cIdx = su_k, expand = 0;
                // Example: with themeLst [A] and scene 2 bringing theme B, B is new, so the list
                // becomes [A, null, B] and skin 2 is loaded; returning to A later finds it at
                // index 0.
                for (int kk = 0; kk < themeLst.size(); kk++) {
                    if (theme.equals(themeLst.get(kk))) {
                        cIdx = kk;
                        expand = -1;
                        break;
                    }
                }
                if (expand >= 0) {
                    while (themeLst.size() <= su_k) {
                        themeLst.add(null);
                    }
                    themeLst.set(su_k, theme);
                }
                if (SkinManager.chkInstance(cIdx) == true) {
                    freshSkin(val0, cIdx, su_k);
                    return;
                }
                String theme_path = PathUtil.skinResPath + theme;
                int skIdx = cIdx;
                SkinManager.getInstance(ctx, cIdx).load(theme_path, new ILoaderListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                        freshSkin(val0, skIdx, su_k);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
                return;
            }
            // Same theme: only the scene-specific parts are refreshed, using the current skin.
            freshSkin(val0, val0.skinIdx, su_k);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the reply after a spoken abort word. The steps match the break path in mnCb, except
     * that brkCnt is not touched.
     */
    private void stopByCmd() {
        try {
            wsXiaoZhiBrk(0);
            webshow.hyBrk(3);
            wavLst.clear();
            decPos = 0;
            if (hyPly == 0) {
                xzStart = 0;
                if (aPlay != null) {
                    aPlay.stop();
                }
                webshow.plying = 0;
                webshow.spkAsrLock = 0;
            }//stop lip....
            txtSum = 0;
            fstEnd = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message-view handler. 1007 marks activity, 1006 is a wake-up button press, 1005 sets
     * runMode, 1004 opens the scene list, and 1002 during a think stream aborts once; anything
     * else breaks the current reply.
     */
    private menuCb mnCb = new menuCb() {
        @Override
        public void cb(String msg0, int val1, int val2, String motions, int sel, int val3, Object pkg) {
            try {
                if (val1 == 1007) { //click
                    menuClkStamp = actStamp = SystemClock.elapsedRealtime();
                    return;
                }
                if (val1 == 1006) { //button click
                    notifyBtnWakeup(1);
                    return;
                }
                if (val1 == 1005) {
                    runMode = val2;
                    if (mWsClient != null) {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    String txt = (val2 == 1) ? dmTools.modeChg_Cmd : dmTools.modeChg_Dlg;
                                    mWsClient.send(dmTools.isSpkEvt(txt, 1));
                                    mWsClient.send(dmTools.isInterMode(runMode));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                    if (val2 == 1) {
                        menuClkStamp = SystemClock.elapsedRealtime();
                    }
                    return;
                }
                if (val1 == 1004) { //show all scenes
                    if (webshow != null) {
                        sceneSel.initScenesView(ctx, pLay, para, new sceneSel.scCb() {
                            @Override
                            public void cb(String url, int sceneIdx) {
                                chgScene(url, sceneIdx);
                            }
                        });
                    }
                    return;
                }
                // brkCnt lets only the first 1002 of a think stream send an abort; it is reset
                // when the next reply starts.
                if ((val1 == 1002) && (thinkMsgSummary != null) && (thinkMsg.size() > 0)) {
                    if (brkCnt == 0) {
                        brkCnt = 1;
                        wsXiaoZhiBrk(val1);
                    }
                    wavLst.clear();
                    decPos = 0;
                    return;
                }
                // Full break: an abort is sent, the avatar stops and queued audio is cleared. With
                // hyPly 0 the player and play stamps are reset too.
                brkCnt = 1;
                wsXiaoZhiBrk(val1);
                webshow.hyBrk(3);
                wavLst.clear();
                decPos = 0;
                if (hyPly == 0) {
                    xzStart = 0;
                    if (aPlay != null) {
                        aPlay.stop();
                    }
                    webshow.plying = 0;
                    webshow.spkAsrLock = 0;
                }//stop lip...
                txtSum = 0;
                fstEnd = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    //============================for xiaoZHi end ===========================

    private void notifyWakeupMode(int idx, int fDown) {
        try {
            if ((idx < 0) || (idx >= para.uiPraLst.size())) {
                return;
            }
            int mode = para.uiPraLst.get(idx).wakeupMode;
            if ((mode <= 0) || (mode > 3)) {
                return;
            }
            if (mWsClient != null) {
                final String word = "/sdcard/" + para.uiPraLst.get(idx).wakeupWord;
                final int wkMode = mode;
                if (fDown == 1) {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                mWsClient.send(dmTools.isWakeupEvt(wkMode, word));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    return;
                }

                try {
                    mWsClient.send(dmTools.isWakeupEvt(mode, word));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a wake-up button press to the local service on a new thread.
     */
    private void notifyBtnWakeup(int fDown) {
        if (mWsClient != null) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        mWsClient.send(dmTools.isBtnWakeupEvt(fDown));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Creates the avatar web view once and does nothing while webshow exists. Its callback handles
     * the avatar's stop event, 1001.
     */
    private void initWebView(RelativeLayout val1, String url, Context ctx, int multi) {
        try {
            if (webshow == null) {
                webshow = new webShow(multi, para.humanType, new menuCb() {
                    @Override
                    public void cb(String msg0, int val1, int val2, String motions, int sel, int val3, Object pkg) {
                        try {
                            dmTools.Log(val1 + "===========menuCb==========" + val2);
                            // Acts only in multimodal 5 and outside a running reply. With hyPly 0
                            // the screen returns to idle at once.
                            if ((val1 == 1001) && (((para.multimodal == 5) && (!xzTTSRun)))) { //stop
                                if (hyPly == 0) {
                                    msgShow.setStopImg(para);
                                    menuClkStamp = SystemClock.elapsedRealtime();
                                    webshow.plying = 0;
                                    webshow.spkAsrLock = 0;
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            try {
                                                mWsClient.send(dmTools.isMute(0, 0));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }.start();
                                } else if ((xzCb == 1) && (wavLst.size() < 1) && (SystemClock.elapsedRealtime() >= (webshow.xizhStop + webshow.clsDelay))) {
                                    msgShow.setStopImg(para);
                                    menuClkStamp = SystemClock.elapsedRealtime();
                                    webshow.spkAsrLock = 1;
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            try {
                                                mWsClient.send(dmTools.isMute(0, 0)); //notify dm
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }.start();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                webshow.loadWeb(url, ctx, multi);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                param.leftMargin = 0;
                param.topMargin = 0;
                if (webshow.webView != null) {
                    val1.addView(webshow.webView, param);
                    // persist.mvFace 1 hides the pointer over the avatar with a fully transparent
                    // 64 x 64 icon whose hotspot is at its centre, and records hover coordinates.
                    if (dmTools.getIntProp("persist.mvFace") == 1) {
                        PointerIcon customCursor;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Bitmap bm = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                            bm.setPremultiplied(false);
                            int[] ap = new int[64 * 64];
                            Arrays.fill(ap, 0);
                            bm.setPixels(ap, 0, 64, 0, 0, 64, 64);
                            customCursor = PointerIcon.create(bm, 32, 32);
                        } else {
                            customCursor = null;
                        }
                        webshow.webView.setOnHoverListener(new View.OnHoverListener() {
                            @Override
                            public boolean onHover(View v, MotionEvent event) {
                                if (Build.VERSION.SDK_INT >= 24) {// 当鼠标在指定View的范围内事发生
                                    hoverX = (int) event.getX();
                                    hoverY = (int) event.getY();
                                    v.setPointerIcon(customCursor); // 更改光标图标
                                }
                                return false;
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets allBrk first so every worker loop ends, then removes views, closes the local and xiaoZhi
     * sockets and releases the player.
     */
    public void stop() {
        dmTools.Log("=============destroy=======================");
        try {
            pCls.allBrk = true;
            if (webshow != null) {
                webshow.stopPlay();
                lay[0].removeView(webshow.webView);
                webshow = null;
            }
            if ((menunui != null) && (menunui.size() > 0)) {
                for (int kk = 0; kk < menunui.size(); kk++) {
                    menunui.get(kk).stop();
                }
                menunui.clear();
            }
            if (lpplay != null) lpplay.stopPlay();
            // The layers are children of the inflated layout, which is the view added to pLay.
            if (lay[0] != null) pLay.removeView((View) lay[0].getParent());
            for (int ii = 0; ii < lay.length; ii++) {
                if (lay[ii] != null) {
                    pLay.removeView(lay[ii]);
                    lay[ii] = null;
                }
            }
        } catch (Exception e) {
        }
        // The sockets are closed after allBrk is set, so the onError retry threads see the flag
        // and do not reconnect.
        try {
            if (mWsClient != null) {
                dmTools.Log("=============destroy2=======================");
                mWsClient.close();
                mWsClient = null;
            }
            if (mWsXiaoZhi != null) {
                mWsXiaoZhi.close();
                mWsXiaoZhi = null;
            }
        } catch (Exception e) {
        }
        try {
            if (aPlay != null) {
                aPlay.destroy();
                aPlay = null;
            }
        } catch (Exception e) {
        }
        floatItem.stopFlt();
    }

    /**
     * Opens the local service socket. onOpen sends the config, wake-up mode, boot message and face
     * data. Binary messages are microphone audio, and text messages go to parseMsg. A clean close
     * sets wsStamp for the watchdog, and an error while the socket is not open retries after 2 s.
     */
    private void initWS() {
        try {
            mWsClient = new WebSocketClient(new URI("ws://127.0.0.1:5565")) {
                // Once a socket has scheduled an error retry, errRetry stops its close from also
                // arming the watchdog.
                private boolean errRetry = false;

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    wsStamp = 0;
                    // The first config uses a zero-size camera rectangle at the top right and
                    // dymAsr -1.
                    String val1 = dmTools.cfgInfo(fMax, fMin, para.scrW - 288, 0, 0, 0, para.remote, para.enCam, threshold, -1);
                    if (val1 != null) {
                        try {
                            mWsClient.send(val1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    notifyWakeupMode(0, 0);
                    try {
                        mWsClient.send(dmTools.isBootMsg());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Face data is sent last, after the config and boot messages.
                    para.acl.sendFaceData(mWsClient);
                }

                @Override
                public void onMessage(ByteBuffer buf) {
                    sndAudioData(buf);
                }

                @Override
                public void onMessage(String val0) {
                    parseMsg(val0);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    if (!errRetry) {
                        wsStamp = SystemClock.elapsedRealtime();
                    }
                }

                @Override
                public void onError(Exception e) {
                    if (mWsClient.getConnection().isOpen() == false) {
                        errRetry = true;
                        wsStamp = 0;
                        new Thread() {
                            @Override
                            public void run() {
                                SystemClock.sleep(2000);
                                if (pCls.allBrk == false) {
                                    initWS();
                                }
                            }
                        }.start();
                    }
                }
            };
            mWsClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles one JSON message from the local service by its mode: 1 speech or text, -1 presence,
     * -2 and -3 image requests, -5 head pose, -7 cancel welcome, -100 face welcome.
     */
    private void parseMsg(String val0) {
        try {
            JSONObject jsnObj = new JSONObject(val0);
            int mod = jsnObj.optInt("mode", -1);
            if (mod == 1) {
                dmTools.Log("WS================" + val0 + "==============");
                actStamp = SystemClock.elapsedRealtime();
                String msg = jsnObj.optString("msg");
                final int val1 = jsnObj.optInt("status");
                int wkStatus = jsnObj.optInt("wksSta", -1);
                // wksSta 1 only updates the abort/wakeup button with the status value.
                if (wkStatus == 1) {
                    dmTools.Log("wksSta================" + val1 + "==============");
                    msgShow.chgAbortWakeupBtn(para, val1, true);
                    return;
                }
                // Status 1 carries speech or text and needs webshow, para and an activity.
                if ((val1 == 1) && (webshow != null) && (para != null) && (para.act != null)) {
                    int asrSta = jsnObj.optInt("asrSta", -1);
                    if (epubP.withEpubUi) { //epub
                        dmTools.Log("==========intercept asr msg ==============");
                        return;
                    }
                    // asrSta 0 marks a new utterance and 2 the final result; partial results
                    // update the display and return.
                    if (asrSta != -1) { //有语音识别事件发生，表示语音推理模式打开，否则是问答模式....
                        iflyAsr = 1;
                        if (asrSta == 0) {
                            iflyNln = 1;
                        }
                        if (epubP.epubTTS == 1) { //epub
                            return;
                        }
                        if ((asrSta == 2) && (runModeChg(msg, para.act) == true)) {
                            return;
                        }
                        if (runMode == 1) {
                            if (asrSta == 2) { //识别完成后，仅通过命令词处理
                                runModeCmd(msg, 2);
                            }
                            return;
                        }
                        // An abort word recognized within 2000 ms of avatar output stops the reply
                        // instead of being sent; outside that window it goes on as normal text.
                        if ((asrSta == 2) && (1 == interCmd.doLocalNormCmd(para, msg))) {
                            if ((webshow != null) && (webshow.spkAsrLock != 0) && ((SystemClock.elapsedRealtime() - webshow.spkAsrLock) < 2000)) {
                                xzAsr = "";
                                xzStart = 0;
                                para.act.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        msgShow.doAbortByAcoustic(para, muCallb);
                                    }
                                });
                                stopByCmd();
                                return;
                            }
                        }
                        // With spkLockEn set, speech within 2000 ms of avatar output is dropped. A
                        // partial result in that window also sets iFlyDelayStr, so the first
                        // message after the lock is discarded as well.
                        if ((webshow != null) && (webshow.spkAsrLock != 0) && ((SystemClock.elapsedRealtime() - webshow.spkAsrLock) < 2000) && (spkLockEn == true)) {
                            if (asrSta != 2) {
                                iFlyDelayStr = true;
                            }
                            return;
                        }
                        if (iFlyDelayStr == true) {
                            iFlyDelayStr = false;
                            xzAsr = "";
                            xzStart = 0;
                            dmTools.Log("Delay===>Discard the following statements:" + msg);
                            return;
                        }
                        if (msg.isEmpty() == false) {
                            // A two-character message containing a full-width stop is ignored.
                            if ((msg.length() == 2) && (msg.contains("。"))) {
                                return;
                            }
                            if (asrSta != 0) {
                                xzAsr = msg;
                                shwAsr = 1;
                            }
                            faceP.dlgActivity = SystemClock.elapsedRealtime();
                        }
                        if (asrSta != 2) {
                            return;
                        }
                    } else {
                        // Without ASR events, a message of two or more characters counts as
                        // dialogue activity and is sent below as a question.
                        if ((msg != null) && (msg.length() > 1)) {
                            faceP.dlgActivity = SystemClock.elapsedRealtime();
                        }
                    }
                    // A welcome still playing is aborted before the question goes out.
                    if (faceP.welStrBrk) {
                        faceP.welStrBrk = false;
                        appendCmdLog("-->", "abort cmd", 0);
                        wsXiaoZhiBrk(0);
                    }
                    faceP.dlgActivity = SystemClock.elapsedRealtime();
                    // With a xiaoZhi socket in multimodal 5, processing ends here whether or not
                    // the text was sent; the HTTP and web-call paths below serve other cases.
                    if (sndXiaoZhiMsg(msg, 0, null) == 1) { //remove any text played and then play current text......
                        return;
                    } //xiaoZhi model
                    if (call_url == null) {
                        return;
                    }
                    String finalMsg = (msg);
                    if (usePost) {
                        httpPost.postData(call_url, 0, 0, msg, user_id, null);
                    } else {
                        para.act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                webshow.call2(finalMsg, 0);
                                msgShow.msgView(muCallb, para, msgUi, ctx, 1, finalMsg, 0, 0, null);
                                menuClkStamp = SystemClock.elapsedRealtime();
                            }
                        });
                    }
                }
            } else if (mod == -1) {
                final int val1 = jsnObj.optInt("withPeople", -1);
                // A person appears: for multimodal 2 or 3 the avatar resumes, the screen saver
                // closes and, in mode 5, xiaoZhi starts listening. A report of no person stops
                // listening.
                if (val1 == 1) {
                    if ((noPerson) && (webshow != null) && ((para.multimodal == 2) || (para.multimodal == 3))) {
                        para.act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                webshow.runStopDm(1);
                            }
                        });
                    }
                    noPerson = false;
                    if (para.act != null) {
                        if ((lay[2] != null) && (lay[2].getVisibility() != View.VISIBLE)) {
                            para.act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    lay[2].setVisibility(View.VISIBLE);
                                    lpplay.stopPlay();
                                    if (webshow == null) {
                                        initWebView(lay[0], para.http, ctx, para.multimodal);
                                    }
                                    floatItem.fltItemShowHIde(true);
                                }
                            });
                        }
                    }
                    if (para.multimodal == 5) {
                        mWsXiaoZhiVad(true);
                    }
                } else if (val1 == 0) {
                    noPerson = true;
                    if (para.multimodal == 5) {
                        mWsXiaoZhiVad(false);
                    }
                }
                // Any presence report counts as activity.
                actStamp = SystemClock.elapsedRealtime();
            } else if (mod == -2) {
                if (camBg != null) {
                    // Frame layout: a type byte (1 here, 2 for the click image), then the length
                    // as 4 big-endian bytes, then the data; 300 bytes of data give 0, 0, 1, 44.
                    byte[] val = new byte[1 + camBg.length + 4];
                    val[0] = 1;
                    val[1] = (byte) (((camBg.length) >> 24) & 0xFF);
                    val[2] = (byte) (((camBg.length) >> 16) & 0xFF);
                    val[3] = (byte) (((camBg.length) >> 8) & 0xFF);
                    val[4] = (byte) (((camBg.length) >> 0) & 0xFF);
                    System.arraycopy(camBg, 0, val, 5, camBg.length);
                    mWsClient.send(val);
                }
            } else if (mod == -3) {
                if (camClkBg != null) {
                    byte[] val = new byte[1 + camClkBg.length + 4];
                    val[0] = 2;
                    val[1] = (byte) (((camClkBg.length) >> 24) & 0xFF);
                    val[2] = (byte) (((camClkBg.length) >> 16) & 0xFF);
                    val[3] = (byte) (((camClkBg.length) >> 8) & 0xFF);
                    val[4] = (byte) (((camClkBg.length) >> 0) & 0xFF);
                    System.arraycopy(camClkBg, 0, val, 5, camClkBg.length);
                    mWsClient.send(val);
                }
            } else if (mod == -4) {

            } else if (mod == -5) {
                // -1000 marks a missing value, and the head pose is applied only when both nose
                // coordinates are present.
                int noseX = jsnObj.optInt("noseX", -1000);
                int noseY = jsnObj.optInt("noseY", -1000);
                int tilt = jsnObj.optInt("tilt", -1000);
                if ((noseX != -1000) && (noseY != -1000)) {
                    if (webshow != null) {
                        webshow.drvHead(noseX, noseY, tilt);
                    }
                }
            } else if (mod == -6) {

            } else if (mod == -7) {
                faceP.welStrBrk = false;
                faceP.welString = null;
            } else if (mod == 0) {
                float val1 = (float) Double.parseDouble(jsnObj.optString("val1"));
                float val2 = (float) Double.parseDouble(jsnObj.optString("val2"));
                if (val1 < fMax) {
                    val1 = 0.f;
                }
                if (val2 < fMin) {
                    val2 = 0.f;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("f1", (int) (val1 * 20));
                bundle.putInt("f2", (int) (val2 * 20));
            } else if (mod == -100) {
                // Welcome text for recognized faces. During epub reading it waits. After enough
                // quiet it is sent now and marked with welStrBrk; otherwise the idle thread sends
                // it later.
                String wel = para.acl.getWelString(jsnObj, faceP.expire, faceP);
                if (epubP.withEpubUi) { //epub
                    faceP.welString = wel; //wait for next chance...
                    dmTools.Log("==========intercept welcome msg ==============");
                } else {
                    if ((SystemClock.elapsedRealtime() - faceP.dlgActivity) > ((faceP.faceType == 0) ? faceP.welTime : faceP.welTimeStranger) * 1000L) {
                        faceP.welString = null;
                        if ((wel != null) && (wel.isEmpty() == false)) {
                            wel = dmTools.xzManual(wel, true);
                            dmTools.Log("===============wel no delay=========");
                            mWsXiaoZhi.send(wel);
                            appendCmdLog("-->", wel, 0);
                            faceP.welStrBrk = true;
                        }
                    } else {
                        faceP.welString = wel;
                        dmTools.Log("==========intercept welcome msg ========= wel delay");//with delay
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes microphone audio from the local service. In mode 5 it goes to xiaoZhi, unless the
     * avatar is speaking, in which case the pending buffer is dropped. In other modes it is handed
     * to the web view on the UI thread.
     */
    private void sndAudioData(final ByteBuffer buf) {
        try {
            if (webshow == null) {
                return;
            }
            if (para.multimodal == 5) {
                if (webshow.plying != 0) {
                    encPos = 0;
                    return; //in tts playing,break...
                }
                sndXiaoZhi(buf);
            } else {
                dmTools.Log("=========receive audio :" + buf.capacity() + "============");
                para.act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webshow.sndAudioData(buf);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //============================for xiaoZHi start===========================

    private void initWSXiaoZhi(uiManager.UIPara val0) {
        try {
            String wsUrl = "ws://192.168.2.14:8001";
            String defMac = "000000000000";
            if (val0.wsUrl != null) {
                wsUrl = val0.wsUrl;
            }
            dmTools.Log("ws url===> " + wsUrl);
            String tmps = dmTools.getProp("url.tst");
            if ((tmps != null) && (tmps.startsWith("ws://"))) {
                dmTools.Log("test ws url===> " + tmps);
                wsUrl = tmps;
            }
            // The 12-character MAC from GlobalFunc is lower-cased and split into pairs joined by
            // colons, so 12 characters become 17.
            if (mac == null) {
                mac = GlobalFunc.getNewMac_old().toLowerCase();
                mac = mac.substring(0, 2) + ":" + mac.substring(2, 4) + ":" + mac.substring(4, 6) + ":" + mac.substring(6, 8) + ":" + mac.substring(8, 10) + ":" + mac.substring(10);
            }
            mac = (mac != null) ? mac : defMac;
            UUID.nameUUIDFromBytes(mac.getBytes());
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer test-token");
            headers.put("Protocol-Version", "1");
            headers.put("Device-Id", mac);
            // Client-Id carries the workflow, so a workflow change needs a new connection.
            headers.put("Client-Id", val0.workflow);
            dmTools.Log("cur workflow ======> " + val0.workflow);
            if (wsUrl.startsWith("wss") == false) { //ws
                mWsXiaoZhi = new WebSocketClient(new URI(wsUrl), headers) {
                    private boolean errRetry = false;

                    @Override
                    public void onOpen(ServerHandshake handshakedata) {
                        xzStamp = 0;
                        // Setting xzSkt to 1 enables every send that checks it.
                        xzSkt = 1;
                        mWsXiaoZhi.send(dmTools.xzHdShake(null));
                    }

                    @Override
                    public void onMessage(ByteBuffer buf) {
                        rcvXiaoZhi(buf);
                    }

                    @Override
                    public void onMessage(String message) {
                        prsXiaoZhi(val0, message);
                    }

                    @Override
                    public void onClose(int i, String s, boolean b) {
                        xzSkt = 0;
                        if (!errRetry) {
                            xzStamp = SystemClock.elapsedRealtime();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (mWsXiaoZhi.getConnection().isOpen() == false) {
                            errRetry = true;
                            xzStamp = xzSkt = 0;
                            new Thread() {
                                @Override
                                public void run() {
                                    SystemClock.sleep(2000);
                                    if (pCls.allBrk == false) {
                                        initWSXiaoZhi(val0);
                                    }
                                }
                            }.start();
                        }
                    }
                };
                mWsXiaoZhi.connect();
            } else {
                new Draft_6455(Collections.emptyList(), Collections.singletonList(new Protocol("lws-minimal")));
                mWsXiaoZhi = new WebSocketClient(new URI(wsUrl), headers) {
                    private boolean errRetry = false;

                    @Override
                    public void onOpen(ServerHandshake handshakedata) {
                        xzStamp = 0;
                        xzSkt = 1;
                        mWsXiaoZhi.send(dmTools.xzHdShake(null));
                    }

                    @Override
                    public void onMessage(ByteBuffer buf) {
                        rcvXiaoZhi(buf);
                    }

                    @Override
                    public void onMessage(String message) {
                        prsXiaoZhi(val0, message);
                    }

                    @Override
                    public void onClose(int i, String s, boolean b) {
                        xzSkt = 0;
                        if (!errRetry) {
                            xzStamp = SystemClock.elapsedRealtime();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (mWsXiaoZhi.getConnection().isOpen() == false) {
                            errRetry = true;
                            xzStamp = 0;
                            new Thread() {
                                @Override
                                public void run() {
                                    SystemClock.sleep(2000);
                                    if (pCls.allBrk == false) {
                                        initWSXiaoZhi(val0);
                                    }
                                }
                            }.start();
                        }
                    }
                };
                try {
                    // TLS with the platform's default key and trust managers.
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, null, new SecureRandom());
                    SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                    mWsXiaoZhi.setSocketFactory(sslSocketFactory);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                mWsXiaoZhi.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //============================for xiaoZHi end===========================
    //region UDP
    Runnable udpRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                SystemClock.sleep(1000);
                interCmd.rcvUdpData(pCls, new interCmd.intCb() {
                    @Override
                    public void cb(String val1, JSONObject json, int val3) {
                        if ((interCmd.dasErr++) < 10) {
                            SystemClock.sleep(1000);
                            dmTools.chkRunning2(ctx);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                udpThread = null;
            }
        }
    };

    /**
     * Stops any previous UDP thread before starting a new one.
     */
    private void startUdpThread() {
        destroyUdpThread();
        if (udpThread == null) {
            udpThread = new Thread(udpRunnable);
            udpThread.start();
        }
    }

    /**
     * Interrupts the UDP thread and waits for it to end. The method is synchronized, so two
     * callers do not join the same thread at once.
     */
    public void destroyUdpThread() {
        synchronized (this) {
            try {
                if (udpThread != null && udpThread.isAlive()) {
                    try {
                        udpThread.interrupt();
                        udpThread.join();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        udpThread = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                udpThread = null;
            }
        }
    }
    //endregion

    //region epub
    private void sendIntMsg(Context ctx, String msg) {
        try {
            Intent intent = new Intent("EPUB");
            intent.putExtra("msg", msg);
            ctx.sendBroadcast(intent);
        } catch (Exception e) {

        }
    }
    //endregion
}
