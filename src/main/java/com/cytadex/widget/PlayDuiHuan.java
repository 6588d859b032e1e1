/*
 * Drives a screen feature of an Android activity. start() brings up a scanner control, an idle
 * countdown that pops back to the home fragment, a paged ACL download into a local database, a
 * loop that polls the server for sdb and config data, an order upload loop, and the first
 * fragment; stop() takes these down again. Server calls are JSON bodies that NettyClient writes as
 * type-337 messages, each keyed by an id from DHTool.generateMsgId. receiveRequest337 offers each
 * reply to both AclLoader and DHApiHandler, and each acts only on ids it issued. State is shared
 * through DHApiHandler's static fields, testSN, and the config JSON kept in Setting under
 * duiHuanConfigJson.
 */
package com.cytadex.widget;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cytadex.brplay.R;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.database.acldb.AclDatabase;
import com.cytadex.database.acldb.entity.AclTempEntity;
import com.cytadex.database.duihuandb.OrderDatabase;
import com.cytadex.database.duihuandb.entity.OrderEntity;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.duihuan.DHDialog;
import com.cytadex.widget.duihuan.DHFirstFragment;
import com.cytadex.widget.duihuan.DHIccardUtil;
import com.cytadex.widget.duihuan.DHLibraryHomeFragment;
import com.cytadex.widget.duihuan.DHTool;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.telsaza.device.emtscanner.EMTScannerControl;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One instance owns the threads and the scanner control it creates. isStarted turns a repeated
 * start() or stop() into a logged no-op, so each start() should be paired with one stop().
 */
public class PlayDuiHuan {
    /**
     * Must be a FragmentActivity: it is cast to one in the idle countdown, in the fragment setup
     * in start() and in stop(). It is also the context passed to AclDatabase.
     */
    private Context context;
    private EMTScannerControl emtScannerControl;
    private DaemThread returnThread;
    /**
     * First value shown by the idle countdown dialog. The pop back to main_page happens on the run
     * after the count has gone past 0 to -1, which is the twelfth idle run.
     */
    private final int RETURN_COUNT = 10;
    private int returnCount = RETURN_COUNT;
    /**
     * Expected to contain R.id.frag_duihuan. Without that view, start() shows no fragment and sets
     * no notice tip.
     */
    private View rootView;

    boolean isStarted = false;
    /**
     * Gson target type for parsing replies into plain maps. Gson decodes JSON numbers in such a
     * map as Double, objects as maps and arrays as ArrayList, which is why values are cast to
     * Number and ArrayList further down.
     */
    private static final Type MAP_TYPE = new TypeToken<Map<String, Object>>() {}.getType();
    private CheckThread checkThread;
    private OrderUploadThread orderUploadThread;

    /**
     * Static so that the static receive methods can reach it. start() sets it and stop() stops it
     * and sets it back to null.
     */
    private static AclLoader aclLoader;

    /**
     * 接收337类型请求
     * @param msgId 信息Id
     * @param json json数据
     */
    public static void receiveRequest337(long msgId, String json) {
        // AclLoader ignores any id other than its outstanding msgIdWait, and DHApiHandler returns
        // early when the id is not in pendingRequests. An ACL page reply therefore passes through
        // the handler without effect, and an API reply passes through the loader.
        if (aclLoader != null)aclLoader.receiveRequest(msgId, json);
        DHApiHandler.getInstance().receiveRquest(msgId, json);
    }

    // 重新开始拉取ACL列表
    public static void receiveRequest338() {
        // Restarts the ACL download from page one and may block the caller for up to 5 s while the
        // old thread is joined. Ignored before start() and after stop().
        if (aclLoader != null)aclLoader.start();
    }

    /**
     * Creates nothing. The threads, the scanner control and the fragment all come from start().
     */
    public PlayDuiHuan(Context context, RelativeLayout.LayoutParams layoutParams, View rootView) {
        this.context = context;
        this.rootView = rootView;
    }

    /**
     * Machine code placed in most request bodies. start() overwrites it only when
     * GlobalFunc.getSN() returns a non-empty string, so an empty result keeps the previous value,
     * which starts as "".
     */
    public static String testSN = "";

    /**
     * Asks the server which sdb entries this machine shows, then rebuilds DHApiHandler.sdbList,
     * fid and sdbVersionDef from the reply. CheckThread learns that a usable reply arrived by
     * polling checkSdbRes. onResult runs on whatever thread delivers the reply; onTimeout runs on
     * the handler's timeout executor.
     */
    public void doCheckSdb(){

        PlayDuiHuan.DHApiHandler.getInstance().checkSdb(new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String resultJson) {
                try{
                    Map<String, Object> resultMap =
                            (Map<String, Object>) new Gson().fromJson(resultJson, MAP_TYPE);
                    // The (boolean) cast throws NullPointerException when the success key is
                    // missing. The catch below logs that like any malformed reply, and checkSdbRes
                    // stays false.
                    boolean success = (boolean) resultMap.get("success");
                    if (success) {
                        ArrayList<Map<String, Object>> data = (ArrayList<Map<String, Object>>) resultMap.get("data");
                        // An empty or missing data array returns before sdbList is replaced, so
                        // the previous list and fid stay in place. checkSdbRes also stays false,
                        // which makes CheckThread try again after a one-minute pause.
                        if (data == null || data.isEmpty()){
                            return;
                        }

                        // The list is replaced rather than cleared, so code still holding the old
                        // list keeps its old contents while the new one fills.
                        PlayDuiHuan.DHApiHandler.sdbList = new ArrayList<>();

                        boolean isFirst = true;
                        for (Map<String, Object> mapData : data){
                            // Only entries whose showScoredb is true are kept. Example: data
                            // [{showScoredb:false}, {showScoredb:true, sdbId:7, sdbName:"A",
                            // sdbVersion:3, fid:11, sdbUse:true}] yields one SdbInfo ("7", "A",
                            // "3"), fid "11" and sdbVersionDef "3".
                            if (mapData.containsKey("showScoredb")){
                                LogUtil.i("CustomArea", "receiveRquest check sdb contains");
                                if ((boolean) mapData.get("showScoredb") == true){
                                    LogUtil.i("CustomArea", "receiveRquest check sdb add");
                                    SdbInfo sdbInfo = new SdbInfo();
                                    // Gson hands back 7 as 7.0, so intValue() comes before
                                    // String.valueOf to get "7" instead of "7.0". The same applies
                                    // to sdbVersion and fid.
                                    sdbInfo.sdbId = String.valueOf(((Number) mapData.get("sdbId")).intValue());
                                    sdbInfo.sdbName = (String)mapData.get("sdbName");
                                    sdbInfo.sdbVersion = String.valueOf(((Number) mapData.get("sdbVersion")).intValue());
                                    PlayDuiHuan.DHApiHandler.sdbList.add(sdbInfo);
                                    // fid is taken from the first shown entry only, even when
                                    // later entries carry a different fid.
                                    if (isFirst) {
                                        //只取第一个fid
                                        PlayDuiHuan.DHApiHandler.fid = String.valueOf(((Number) mapData.get("fid")).intValue());
                                        isFirst = false;
                                    }
                                    // When several shown entries have sdbUse true, the last one
                                    // sets sdbVersionDef. A shown entry without sdbUse throws
                                    // here, leaving sdbList with the entries added before it and
                                    // checkSdbRes false.
                                    if ((boolean)mapData.get("sdbUse") == true){
                                        PlayDuiHuan.DHApiHandler.sdbVersionDef = sdbInfo.sdbVersion;
                                    }
                                }
                            }
                        }
                        // Reached only when every entry was read without an exception.
                        checkSdbRes = true;
                    }else{
                        LogUtil.i("CustomArea", "receiveRquest check sdb failed");
                        LogUtil.i("Communicate", "检查对应积分库版本失败，原因：" + (String)resultMap.get("message"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.i("CustomArea", "receiveRquest check sdb parse failed");
                }
            }

            @Override
            public void onTimeout() {
                LogUtil.i("CustomArea", "receiveRquest check sdb timeout");
            }
        });
    }

    /**
     * Fetches the config object and stores it, re-serialised, under duiHuanConfigJson, which
     * getConfigField and getConfigFieldString read back. Only a change in that text triggers the
     * refresh message and the notice tip update.
     */
    private void doCheckVersion(){
        PlayDuiHuan.DHApiHandler.getInstance().checkVersion(new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String resultJson) {
                try{
                    Map<String, Object> resultMap =
                            (Map<String, Object>) new Gson().fromJson(resultJson, MAP_TYPE);
                    boolean success = (boolean) resultMap.get("success");
                    if (success) {
                        Map<String, Object> data = (Map<String, Object>) resultMap.get("data");
                        if (data == null){
                            return;
                        }else{
                            // The stored text is Gson's re-serialisation of the parsed map, so an
                            // integer 2 in the reply is stored as 2.0. The comparison below is
                            // against text in that same form, not against the raw reply.
                            String dataString = new Gson().toJson(data);
                            LogUtil.i("CustomArea", "version config "+dataString);
                            // The whole text is compared, so a changed value, an added key or a
                            // changed key order all count as an update.
                            if(!Setting.getStringItem("duiHuanConfigJson").equals(dataString)) {
                                Setting.setStringItem("duiHuanConfigJson", dataString);
                                LogUtil.i("CustomArea", "check version update");
                                Messenger.getDefault().sendNoMsg("DHFirstFragment_receive_dhfirst_refresh");
                                // setNoticeTip touches views, so it is posted through rootView to
                                // the UI thread; this callback may run on a network or executor
                                // thread.
                                rootView.post(()->{
                                    DHTool.setNoticeTip(rootView);
                                });
                            }else{
                                LogUtil.i("CustomArea", "check version not update");
                            }
                            // Set whether or not the config changed, so an unchanged config still
                            // counts as a successful check.
                            checkVersionRes = true;
                        }
                    }else{
                        LogUtil.i("CustomArea", "receiveRquest check version failed");
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.i("CustomArea", "receiveRquest check sdb parse failed");
                }

            }

            @Override
            public void onTimeout() {
                LogUtil.i("CustomArea", "receiveRquest check sdb timeout");
            }
        });
    }

    /**
     * Written by reply callbacks on other threads and polled by CheckThread, hence volatile.
     * CheckThread clears each flag before sending its request, so a true left from the previous
     * round is not counted.
     */
    private volatile boolean checkSdbRes = false;
    private volatile boolean checkVersionRes = false;
    /**
     * Each round runs the sdb check and then the version check, each waited on for up to 10 s in
     * 500 ms steps. It then pauses 60 s if either flag is false, or 300 s if both are true.
     * Example: sdb reply after 2 s and no version reply gives about 2 s plus 10 s of waiting, then
     * a 60 s pause.
     */
    private class CheckThread extends Thread {
        private volatile boolean isStop = false;
        public CheckThread() {

        }
        @Override
        public void run() {
            while (!isStop){
                checkSdbRes = false;
                long startTime3 = SystemClock.elapsedRealtime();
                doCheckSdb();
                // The loop polls a flag because the callback does nothing but set it. The 10 s
                // limit is shorter than the 15 s request timeout, so an sdb reply between 10 and
                // 15 s is still handled. It lands during the version wait and is counted in the
                // pause decision below.
                while (SystemClock.elapsedRealtime() - startTime3 < 10000) {
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        break;
                    }
                    if (checkSdbRes) {
                        break;
                    }
                }
                LogUtil.i("CustomArea", "checkSdbRes " + checkSdbRes);

                checkVersionRes = false;
                startTime3 = SystemClock.elapsedRealtime();
                doCheckVersion();
                while (SystemClock.elapsedRealtime() - startTime3 < 10000) {
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        break;
                    }
                    if (checkVersionRes) {
                        break;
                    }
                }
                LogUtil.i("CustomArea", "checkVersionRes " + checkVersionRes);

                try {
                    if (!checkSdbRes || !checkVersionRes) {
                        Thread.sleep(60 * 1000);
                    } else {
                        Thread.sleep(300000L);
                    }
                } catch (InterruptedException e) {
                    break;
                }
            }
        }

        /**
         * isStop ends the loop at its next check, and interrupt() cuts short a sleep in progress.
         * There is no join, so the thread may still finish its current step after this returns.
         */
        public void shutdown() {
            isStop = true;
            interrupt();
        }
    }

    /**
     * Brings the feature up in this order: machine code, scanner control, idle countdown, ACL
     * loader, CheckThread, OrderUploadThread, and then the home fragment from a background thread.
     * Returns at once if already started.
     */
    public void start(){
        LogUtil.i("CustomArea", "PlayDuiHuan start start");
        if (isStarted){
            LogUtil.i("CustomArea", "PlayDuiHuan already started, skip");
            return;
        }
        isStarted = true;

        String sn = GlobalFunc.getSN();
        if (!sn.equals("")) {
            testSN = sn;
            LogUtil.i("CustomArea", "get sn success");
        }else{
            LogUtil.i("CustomArea", "get sn failed");
        }

        // 初始化刷卡器
        emtScannerControl = new EMTScannerControl();
        // Stopped and released again in stop().
        emtScannerControl.start();

        LogUtil.i("CustomArea", "PlayDuiHuan start step1");

        // Counts down while the user is idle away from the main page. Each run with more than 60 s
        // since GlobalFunc.touchTime3 shows or updates the dialog and lowers returnCount; any
        // other run hides the dialog and resets the count to 10. Trace: idle runs show 10, 9, …, 0
        // while the count falls to -1, and the next idle run pops to main_page.
        returnThread = new DaemThread(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = (FragmentActivity) context;
                // All three must hold: the main page is not showing, touchTime3 has been set (a
                // value of 0 or below never counts as idle), and the last touch is more than 60000
                // ms old.
                if (!GlobalFunc.isAtMainPage && GlobalFunc.touchTime3 > 0 &&
                        System.currentTimeMillis() - GlobalFunc.touchTime3 > 60000) {
                    LogUtil.i("CustomArea", "PlayDuiHuan return to main");
                    // touchTime3 is moved to now after the pop, which opens a fresh 60 s window.
                    // Without that, the next run would find the user still idle and start a new
                    // countdown at once.
                    if (returnCount == -1) {
                        activity.runOnUiThread(() -> {
                            DHDialog.hide();
                            // Flag 0 makes the pop non-inclusive. Entries above the one named
                            // main_page are removed, and the fragment added under that name by
                            // doFragmentTransaction stays. popBackStack itself is asynchronous.
                            activity.getSupportFragmentManager().popBackStack("main_page", 0);
                        });
                        GlobalFunc.touchTime3 = System.currentTimeMillis();
                        // 重置倒计时
                        returnCount = RETURN_COUNT;
                    }else {
                        // Captured because returnCount is lowered below before the posted UI
                        // runnable gets to run.
                        final int tempCountDown = returnCount;
                        // 无操作超时，显示或更新倒计时提示
                        activity.runOnUiThread(() -> {
                            // The full count opens the dialog; smaller counts only change its
                            // text. Example: a count of 7 updates the message to show 7 seconds.
                            if (tempCountDown == RETURN_COUNT) {
                                DHDialog.show(context, String.format("无操作，%d秒后自动返回主界面", tempCountDown));
                            } else {
                                DHDialog.updateMessage(String.format("无操作，%d秒后自动返回主界面", tempCountDown));
                            }
                        });
                        returnCount--;
                    }
                } else {
                    // Runs on every non-idle tick, so any touch within the countdown hides the
                    // dialog and restarts it from 10.
                    activity.runOnUiThread(() -> {
                        DHDialog.hide();
                    });
                    // 重置倒计时
                    returnCount = RETURN_COUNT;
                }
            }
        }, "play_duihuan_return_main", 1 * 1000);
        // Resets the count here too, so a stop() and start() in the middle of a countdown begin
        // again from 10.
        returnCount = RETURN_COUNT;
        returnThread.start();

        LogUtil.i("CustomArea", "PlayDuiHuan start step2");


        // Replaces the static reference that receiveRequest337 and receiveRequest338 use. stop()
        // stops this loader and clears the reference.
        aclLoader = new AclLoader();
        aclLoader.start();

        LogUtil.i("CustomArea", "PlayDuiHuan start step3");

        // Any checker or uploader left from an earlier start is shut down first, so this instance
        // runs one of each.
        if (checkThread != null) {
            checkThread.shutdown();
            checkThread = null;
        }
        if (orderUploadThread != null) {
            orderUploadThread.shutdown();
            orderUploadThread = null;
        }


            //开启对应积分库对应轮询线程
            checkThread = new CheckThread();
            checkThread.start();

        //开启订单上传线程
        if (orderUploadThread != null) {
            orderUploadThread.shutdown();
            orderUploadThread = null;
        }
        orderUploadThread = new OrderUploadThread();
        orderUploadThread.start();


        LogUtil.i("CustomArea", "PlayDuiHuan start step4");

        LogUtil.i("CustomArea", "PlayDuiHuan start step5");

        LogUtil.i("CustomArea", "PlayDuiHuan start end");

        // The config read happens off the UI thread; the fragment work is then posted to it.
        // versionName comes from the config stored by doCheckVersion, so it is null until a config
        // has been saved.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String version = DHApiHandler.getInstance().getConfigFieldString("versionName");
                FragmentActivity activity = (FragmentActivity) context;
                activity.runOnUiThread(() -> {
                    View fragView = null;
                    // A null rootView, or one without frag_duihuan, ends the runnable here, and
                    // the notice tip is skipped as well.
                    if (rootView != null) {
                        fragView = rootView.findViewById(R.id.frag_duihuan);
                    }
                    if (fragView == null) {
                        return;
                    }
                    // A container with zero width or height has not been laid out yet, so the
                    // transaction goes through View.post to a later turn of the UI loop.
                    if (fragView.getWidth() == 0 || fragView.getHeight() == 0) {
                        fragView.post(() -> {
                            doFragmentTransaction(activity, version);
                        });
                    }else{
                        doFragmentTransaction(activity, version);
                    }
                    DHTool.setNoticeTip(rootView);
                });
            }
        }).start();
    }

    /**
     * Shows the home fragment in frag_duihuan and names its back stack entry main_page, the entry
     * the idle countdown pops back to. Must run on the UI thread because
     * executePendingTransactions requires it.
     */
    public void doFragmentTransaction(FragmentActivity activity, String version) {
        // Only the exact config value 图书馆 selects DHLibraryHomeFragment. Any other value,
        // including null, selects DHFirstFragment.
        Fragment fragment = "图书馆".equals(version) ? new DHLibraryHomeFragment() : new DHFirstFragment();
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frag_duihuan, fragment)
                .addToBackStack("main_page");
        DHTool.safeCommit(activity, fragmentTransaction, "->First");
// 确保施加变化
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Undoes start(): scanner control, IC card, countdown, checker and uploader threads, the
     * fragments, and finally the ACL loader. Returns at once if not started. The ACL step may
     * block for up to 5 s on a thread join.
     */
    public void stop(){
        LogUtil.i("CustomArea", "PlayDuiHuan stop start");
        if (!isStarted){
            LogUtil.i("CustomArea", "PlayDuiHuan already stopped, skip");
            return;
        }
        isStarted = false;


        if (emtScannerControl != null) {
            emtScannerControl.stop();
            emtScannerControl = null;
        }

        DHIccardUtil.closeIC();

        if(returnThread != null){
            DaemThread.stop(returnThread);
            returnThread = null;
        }

        if(checkThread!=null){
            checkThread.shutdown();
            checkThread = null;
        }

        if(orderUploadThread!=null){
            orderUploadThread.shutdown();
            orderUploadThread = null;
        }

        FragmentActivity activity = (FragmentActivity) context;
        // Fragment cleanup runs only for a live activity whose state is not saved. Otherwise the
        // fragment and back stack are left as they are, while the threads are still stopped.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                // 移除当前显示的Fragment
                Fragment currentFragment = fragmentManager.findFragmentById(R.id.frag_duihuan);
                if (currentFragment != null) {
                    // commitNowAllowingStateLoss applies the removal synchronously, before the
                    // back stack is popped below.
                    fragmentManager.beginTransaction()
                            .remove(currentFragment)
                            .commitNowAllowingStateLoss();
                }

                // 清空back stack
                while (fragmentManager.popBackStackImmediate()) {
                    // 继续清空直到空为止
                }
            }
        }

        // Stopped last. After this, receiveRequest337 and receiveRequest338 ignore ACL traffic
        // until the next start().
        if (aclLoader != null){
            aclLoader.stop();
            aclLoader = null;
        }

        LogUtil.i("CustomArea", "PlayDuiHuan stop end");
    }


    /**
     * Bookkeeping for one outstanding API call, kept in pendingRequests under msgId until its
     * reply or its timeout removes it.
     */
    public static class RequestInfo {
        public long msgId;
        public String apiUrl;
        public long timeoutMillis;
        public DHApiCallback callback;
        /**
         * Assigned after the entry is already in pendingRequests. The message is written only
         * after this assignment, and receiveRquest still checks it for null before cancelling.
         */
        public ScheduledFuture<?> timeoutFuture;

        public RequestInfo(long msgId, String apiUrl, long timeoutMillis, DHApiCallback callback) {
            this.msgId = msgId;
            this.apiUrl = apiUrl;
            this.timeoutMillis = timeoutMillis;
            this.callback = callback;
        }
    }

    /**
     * Sends every API call as a type-337 message and matches replies by message id. Each request
     * is registered in pendingRequests with a timeout task. The first of receiveRquest or the
     * timeout task to remove the entry decides whether the caller gets onResult or onTimeout.
     */
    public static class DHApiHandler {
        // 接口地址常量定义
        private static final String LOGIN_API = "/baseEdu/login";
        private static final String LOGIN2_API = "/baseEdu/swipeLogin";
        private static final String CHECK_SCORE_API = "/baseEdu/user/score";
        private static final String CHECK_SDB_API = "/fidMachineRelation/getSdbId";
        private static final String CHECK_GOODS_API = "/machineGoods/list";
        private static final String CHECK_GOODSVALID_API = "/baseEdu/user/exchangeCheck";
        private static final String EXCHANGE_API = "/baseEdu/user/exchange";
        private static final String EXCHANGE_CALLBACK_API = "/baseEdu/user/exchangeCallback";
        private static final String EXCHANGERECORD_API = "/baseEdu/user/exchangeRecord";
        private static final String POINTRECORD_API = "/baseEdu/user/scoreDetail";
        private static final String FINDGRADE_API = "/baseEdu/findGrade";
        private static final String FINDCLASS_API = "/baseEdu/findClass";
        private static final String FINDSTUDENT_API = "/baseEdu/findStudent";
        private static final String CHECKVERSION_API = "/fidMachineRelation/getVersion";
        private static final String ICCARD_POINTADD_API = "/baseEdu/user/icCard";
        private static final String QRCODE_POINTADD_API = "/baseEdu/user/scan";

        private static final String BANK_SCOREINFO_API = "/baseEdu/bank/scoreInfo";
        private static final String BANK_FIXEDDEPOSITINFO_API = "/baseEdu/bank/fixedDepositInfo";
        private static final String BANK_FIXEDDEPOSITPRODUCTS_API = "/baseEdu/bank/fixedDepositProducts";
        private static final String BANK_FIXEDDEPOSITS_API = "/baseEdu/bank/fixedDeposits";
        private static final String BANK_CREATEFIXEDDEPOSIT_API = "/baseEdu/bank/createFixedDeposit";
        private static final String BANK_WITHDRAWFIXEDDEPOSIT_API = "/baseEdu/bank/withdrawFixedDeposit";
        private static final String BANK_TRANSACTIONRECORDS_API = "/baseEdu/bank/transactionRecords";
        private static final String BANK_TRANSACTIONTYPES_API = "/baseEdu/bank/transactionTypes";

        private static final String GET_QRCODE_API = "/changeGoods/getQrCode";
        private static final String CHECK_VALID_API = "/changeGoods/checkValid";
        private static final String EXCHANGE_BY_QR_API = "/changeGoods/exchangeByQr";
        private static final String FIND_BILL_STATUS_API = "/changeGoodsBill/findBillStatusByBillId";
        private static final String SCORE_DETAIL_API = "/baseEdu/user/scoreDetailPage";
        private static final String EXCHANGE_RECORD_API = "/baseEdu/user/exchangeRecordPage";

        // 单例实例
        private static DHApiHandler mInstance;
        /**
         * Deadline used by every public request method here.
         */
        private static final long DEFAULT_TIMEOUT_MS = 15000;

        // 状态参数
        private long loginMsgId = -1;
        private long checkScoreMsgId = -1;
        private long checkSdbMsgId = -1;
        private long checkGoodsMsgId = -1;

        public static long exchangeTriggerTime = -1;

        private DHApiCallback loginCallback;
        private DHApiCallback checkScoreCallback;
        private DHApiCallback checkSdbCallback;
        private DHApiCallback checkGoodsCallback;
        private Runnable loginTimeoutRunnable;
        private Runnable checkScoreTimeoutRunnable;

        /**
         * Static map shared by all callers. Every access synchronizes on the map itself, because
         * replies, timeout tasks and senders run on different threads.
         */
        private static HashMap<Long, RequestInfo> pendingRequests = new HashMap<>();
        /**
         * Runs the timeout tasks, so onTimeout callbacks execute on one of these two threads.
         */
        private ScheduledExecutorService timeoutExecutor = Executors.newScheduledThreadPool(2);

        // 用户数据
        public static String studentId = null;
        public static String gradeId = null;
        public static String gradeName = null;
        public static String classId = null;
        public static String className = null;
        public static String displayName = null;
        public static String availablePoint = null;
        public static String pointTotal = null;
        public static String point = null;

        // 扫卡模式参数
        public static String fid = null;
        public static ArrayList<SdbInfo> sdbList;
        public static String sdbVersion = null;
        public static String sdbVersionDef = null;
        public static String sdbName = null;
        public static long iccardTriggerTime = -1;
        public static long qrcodeTriggerTime = -1;

        /**
         * Created on first use; later calls return the same instance.
         */
        public static DHApiHandler getInstance() {
            if (mInstance == null) {
                mInstance = new DHApiHandler();
            }

            return mInstance;
        }

        public DHApiHandler() {

        }

        private static final Gson JSON_WRITER = new GsonBuilder().disableHtmlEscaping().create();

        // 将字符串转义为JSON字符串内容（不含两侧引号）
        private static String esc(String value) {
            if (value == null) return "null";
            String quoted = JSON_WRITER.toJson(value);
            return quoted.substring(1, quoted.length() - 1);
        }


        /**
         * Registers the request before writing it, so a quick reply finds its entry. The timeout
         * task and receiveRquest both remove the entry under the lock, and only the one that gets
         * a non-null entry calls back, so a caller gets at most one of onResult and onTimeout.
         */
        private void sendRequest(String apiUrl, String jsonStr, long timeoutMillis, DHApiCallback callback) {
            long generatedId = DHTool.generateMsgId();

            // The message carries the URL, the body and generatedId; the server echoes the id, and
            // receiveRequest337 uses it to find this entry.
            MessageBase.Message sendMsg = ProtocolDefine.MessageHandler.sendType337(apiUrl, jsonStr, generatedId);

            // The timeout task forgets the request and reports onTimeout only if it was still
            // pending. receiveRquest cancels it without interrupting, so a reply in time
            // suppresses it.
            RequestInfo requestInfo = new RequestInfo(generatedId, apiUrl, timeoutMillis, callback);
            synchronized (pendingRequests) {
                pendingRequests.put(generatedId, requestInfo);
            }

            // 添加超时任务
            requestInfo.timeoutFuture = timeoutExecutor.schedule(() -> {
                RequestInfo expired;
                synchronized (pendingRequests) {
                    expired = pendingRequests.remove(generatedId);
                }
                if (expired != null && requestInfo.callback != null) {
                    requestInfo.callback.onTimeout();
                }
            }, timeoutMillis, TimeUnit.MILLISECONDS);
            // Written last, after the entry and its timeout task are both in place.
            NettyClient.getInstance().write(sendMsg);
        }

        /**
         * Same as the other overload, but it also passes an HTTP method name to sendType337. Here
         * only exchangeCallback uses it, with "post".
         */
        private void sendRequest(String apiUrl, String jsonStr, String method, long timeoutMillis, DHApiCallback callback) {
            long generatedId = DHTool.generateMsgId();

            MessageBase.Message sendMsg = ProtocolDefine.MessageHandler.sendType337(apiUrl, jsonStr, method, generatedId);

            RequestInfo requestInfo = new RequestInfo(generatedId, apiUrl, timeoutMillis, callback);
            synchronized (pendingRequests) {
                pendingRequests.put(generatedId, requestInfo);
            }

            // 添加超时任务
            requestInfo.timeoutFuture = timeoutExecutor.schedule(() -> {
                RequestInfo expired;
                synchronized (pendingRequests) {
                    expired = pendingRequests.remove(generatedId);
                }
                if (expired != null && requestInfo.callback != null) {
                    requestInfo.callback.onTimeout();
                }
            }, timeoutMillis, TimeUnit.MILLISECONDS);
            NettyClient.getInstance().write(sendMsg);
        }

        // 通用失败回调
        private void handleGeneralFailure(RequestInfo requestInfo, String json) {
            LogUtil.i("CustomArea", String.format("receiveRquest %s failed json：%s", requestInfo.apiUrl, json));
            requestInfo.callback.onResult("failed");
        }

        // 通用成功回调
        private void handleGeneralSuccess(RequestInfo requestInfo, String json) {
            LogUtil.i("CustomArea", "receiveRquest " + requestInfo.apiUrl + "  " + json);
            requestInfo.callback.onResult(json);
        }

        /**
         * Used only for URLs outside the pass-through list in receiveRquest. Each branch picks the
         * part of the reply to hand on, re-serialised by Gson. Example: a goods reply
         * {"code":200,"data":[{"stock":5}]} reaches the callback as [{"stock":5.0}], with numbers
         * turned into doubles.
         */
        private void handleGeneralSuccess(RequestInfo requestInfo, Map<String, Object> resultMap) {
            if(requestInfo.apiUrl.equals(LOGIN_API)) {
                LogUtil.i("CustomArea", "receiveRquest login success");
                requestInfo.callback.onResult("success");
            }else if(requestInfo.apiUrl.equals(CHECK_SDB_API)){
                // 积分库查询结果在此不做处理
            }else if(requestInfo.apiUrl.equals(CHECK_GOODS_API)){
                LogUtil.i("CustomArea", "receiveRquest check goods success");
                List<Map<String, Object> > dataList = (List<Map<String, Object>>) resultMap.get("data");
                String json = new Gson().toJson(dataList);
                requestInfo.callback.onResult(json);
            }else if(requestInfo.apiUrl.equals(CHECK_GOODSVALID_API)){
                LogUtil.i("CustomArea", "receiveRquest check goods valid success");
                String json = new Gson().toJson(resultMap);
                requestInfo.callback.onResult(json);
            }else if(requestInfo.apiUrl.equals(LOGIN2_API)){
                LogUtil.i("CustomArea", "receiveRquest login2 success");
                String json = new Gson().toJson(resultMap);
                requestInfo.callback.onResult(json);
            }else if(requestInfo.apiUrl.equals(ICCARD_POINTADD_API)){
                LogUtil.i("CustomArea", "receiveRquest iccard point add success");
                Map<String, Object> data =  (Map<String, Object>) resultMap.get("data");
                String json = new Gson().toJson(data);
                requestInfo.callback.onResult(json);
            }else if(requestInfo.apiUrl.equals(QRCODE_POINTADD_API)){
                LogUtil.i("CustomArea", "receiveRquest qrcode point add success");
                Map<String, Object> data =  (Map<String, Object>) resultMap.get("data");
                String json = new Gson().toJson(data);
                requestInfo.callback.onResult(json);
            }else if (requestInfo.apiUrl.equals(POINTRECORD_API)){
                LogUtil.i("CustomArea", "receiveRquest point record success");
                Map<String, Object> data =  (Map<String, Object>) resultMap.get("data");
                // The point record reply nests its list as data.records; only that list is passed
                // on.
                ArrayList<Map<String, Object>> records = (ArrayList<Map<String, Object>>) data.get("records");
                String json = new Gson().toJson(records);
                LogUtil.i("CustomArea", "receiveRquest point record json: "+json);
                requestInfo.callback.onResult(json);
            }else if (requestInfo.apiUrl.equals(EXCHANGERECORD_API)){
                LogUtil.i("CustomArea", "receiveRquest exchange record success");
                ArrayList<Map<String, Object>> records = (ArrayList<Map<String, Object>>) resultMap.get("data");
                String json = new Gson().toJson(records);
                LogUtil.i("CustomArea", "receiveRquest exchange record json: "+json);
                requestInfo.callback.onResult(json);
            }
        }


        /**
         * Called with every type-337 reply. Looking up the entry and removing it happen together
         * under the lock, so a reply whose timeout already fired, a duplicate reply or an ACL page
         * id finds nothing and returns.
         */
        public void receiveRquest(long msgId, String json) {
            RequestInfo requestInfo;
            synchronized (pendingRequests) {
                requestInfo = pendingRequests.remove(msgId);
            }
            if (requestInfo == null) return;

            if (requestInfo.timeoutFuture != null) {
                // cancel(false) stops a timeout task that has not started and leaves a running one
                // alone. A running one then finds the entry already removed and stays silent.
                requestInfo.timeoutFuture.cancel(false);
            }

            // 以下接口直接回传原始JSON，其余接口先校验code再处理
            if(!requestInfo.apiUrl.equals(LOGIN_API)
                    && !requestInfo.apiUrl.equals(LOGIN2_API)
                    && !requestInfo.apiUrl.equals(EXCHANGE_API)
                    && !requestInfo.apiUrl.equals(EXCHANGE_CALLBACK_API)
                    && !requestInfo.apiUrl.equals(CHECK_SCORE_API)
                    && !requestInfo.apiUrl.equals(FINDGRADE_API)
                    && !requestInfo.apiUrl.equals(FINDCLASS_API)
                    && !requestInfo.apiUrl.equals(FINDSTUDENT_API)
                    && !requestInfo.apiUrl.equals(CHECKVERSION_API)
                    && !requestInfo.apiUrl.equals(CHECK_SDB_API)
                    && !requestInfo.apiUrl.equals(BANK_SCOREINFO_API)
                    && !requestInfo.apiUrl.equals(BANK_FIXEDDEPOSITINFO_API)
                    && !requestInfo.apiUrl.equals(BANK_FIXEDDEPOSITPRODUCTS_API)
                    && !requestInfo.apiUrl.equals(BANK_FIXEDDEPOSITS_API)
                    && !requestInfo.apiUrl.equals(BANK_CREATEFIXEDDEPOSIT_API)
                    && !requestInfo.apiUrl.equals(BANK_WITHDRAWFIXEDDEPOSIT_API)
                    && !requestInfo.apiUrl.equals(BANK_TRANSACTIONRECORDS_API)
                    && !requestInfo.apiUrl.equals(BANK_TRANSACTIONTYPES_API)
                    && !requestInfo.apiUrl.equals(GET_QRCODE_API)
                    && !requestInfo.apiUrl.equals(CHECK_VALID_API)
                    && !requestInfo.apiUrl.equals(EXCHANGE_BY_QR_API)
                    && !requestInfo.apiUrl.equals(FIND_BILL_STATUS_API)
                    && !requestInfo.apiUrl.equals(SCORE_DETAIL_API)
                    && !requestInfo.apiUrl.equals(EXCHANGE_RECORD_API)) {
                LogUtil.i("CustomArea", String.format("receiveRquest apiUrl:%s json:%s", requestInfo.apiUrl, json));
                Map<String, Object> resultMap = null;
                boolean codeOk = false;
                // Both 200 and 300 count as success. A null map, which Gson returns for empty
                // input, a missing code, or a body or code that cannot be read gets the literal "failed".
                try {
                    resultMap = new Gson().fromJson(json, MAP_TYPE);
                    // Example: {"code":300,"data":{...}} counts as success, while {"code":404} and
                    // {"code":"200"} go to handleGeneralFailure. The string "200" fails the Number
                    // cast and ends up in the catch.
                    codeOk = resultMap != null && resultMap.containsKey("code") &&
                            (((Number)resultMap.get("code")).intValue() == 200
                                    || ((Number)resultMap.get("code")).intValue() == 300);
                } catch (RuntimeException e) {
                    LogUtil.e("CustomArea", "receiveRquest parse failed " + requestInfo.apiUrl, e);
                }
                if (codeOk)
                {
                    handleGeneralSuccess(requestInfo, resultMap);
                }else{
                    handleGeneralFailure(requestInfo, json);
                }
            }else {
               handleGeneralSuccess(requestInfo, json);
            }
        }

        // 发送登录请求
        public void sendLogin(String machineCode, String studentId, DHApiCallback callback) {
            LogUtil.i("CustomArea", "start send Login ");
            // Example body with testSN "M1" and student id 42: {"machineCode":"M1","uid":"42"}.
            String jsonStr = String.format("{\"machineCode\":\"%s\",\"uid\":\"%s\"}", esc(PlayDuiHuan.testSN), esc(studentId));
            sendRequest(LOGIN_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        // 发送卡登录请求
        public void sendLogin2(String machineCode, String campusCardId, DHApiCallback callback) {
            LogUtil.i("CustomArea", "start send Login2 ");
            String jsonStr = String.format("{\"machineCode\":\"%s\",\"campusCardId\":\"%s\"}", esc(PlayDuiHuan.testSN), esc(campusCardId));
            sendRequest(LOGIN2_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        // 查询积分
        public void checkScore(String sdbVersion, DHApiCallback callback) {
            String jsonStr;
            if (sdbVersion != null) {
                jsonStr = String.format("{\"sdbVersion\":\"%s\"}", esc(sdbVersion));
            }else{
                jsonStr ="null";
            }
            sendRequest(CHECK_SCORE_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        // 查询终端对应的积分库
        public void checkSdb(DHApiCallback callback){
            // The reply is handed to the caller raw, because CHECK_SDB_API is in the pass-through
            // list; doCheckSdb reads success and data from it.
            String jsonStr = String.format("{\"machineCode\":\"%s\"}", esc(PlayDuiHuan.testSN));
            sendRequest(CHECK_SDB_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        /**
         * Returns the live static list itself, which is null until a doCheckSdb reply with data
         * has been parsed.
         */
        public ArrayList<SdbInfo> getSdbList() {
            return sdbList;
        }

        /**
         * Linear search returning the first entry whose version text matches. It returns "" when
         * the list is null or empty, when nothing matches, or when sdbVersion is null, since
         * equals(null) is false.
         */
        public String getSdbNameByVersion(String sdbVersion) {
            LogUtil.i("CustomArea", "getSdbNameByVersion sdbVersion: " + sdbVersion);
            if (sdbList == null || sdbList.isEmpty()) {
                return "";
            }
            for (SdbInfo sdbInfo : sdbList) {
                LogUtil.i("CustomArea", "getSdbNameByVersion sdbInfo: " + sdbInfo.sdbVersion + " " + sdbInfo.sdbName);
                if (sdbInfo.sdbVersion.equals(sdbVersion)) {
                    return sdbInfo.sdbName;
                }
            }
            return "";
        }

        /**
         * Same search as getSdbNameByVersion, returning the id. Example: a list holding ("7", "A",
         * "3") maps version "3" to "7" and version "4" to "".
         */
        public String getSdbIdByVersion(String sdbVersion){
            LogUtil.i("CustomArea", "getSdbIdByVersion sdbVersion: "+sdbVersion);
            if (sdbList == null || sdbList.isEmpty()){
                return "";
            }
            for(SdbInfo sdbInfo : sdbList){
                LogUtil.i("CustomArea", "getSdbIdByVersion sdbInfo: "+sdbInfo.sdbVersion + " " + sdbInfo.sdbId);
                if (sdbInfo.sdbVersion.equals(sdbVersion)){
                    return sdbInfo.sdbId;
                }
            }
            return "";
        }

        /**
         * Reads a boolean from the stored config. A missing or empty config, a missing key, or a
         * value that is not a boolean, which fails the cast inside the try, all give false.
         */
        public boolean getConfigField(String field){
            try{
                String configJson = Setting.getStringItem("duiHuanConfigJson");
                if (configJson == null || configJson.equals("")){
                    return false;
                }
                Map<String, Object> configMap = (Map<String, Object>) new Gson().fromJson(configJson, MAP_TYPE);
                if (configMap == null){
                    return false;
                }
                if (configMap.containsKey(field)){
                    return (boolean) configMap.get(field);
                }else{
                    LogUtil.i("CustomArea", "duihuan config do not contain " + field);
                    return false;
                }
            }catch (Exception e){
                e.printStackTrace();
                LogUtil.e("CustomArea", "duihuan config getConfigField fieldName: " + field, e);
                return false;
            }
        }

        /**
         * String version of getConfigField. A non-string value such as a number, which Gson stores
         * as Double, fails the cast, and the method returns null.
         */
        public String getConfigFieldString(String field){
            try{
                String configJson = Setting.getStringItem("duiHuanConfigJson");
                if (configJson == null || configJson.equals("")){
                    return null;
                }
                Map<String, Object> configMap = (Map<String, Object>) new Gson().fromJson(configJson, MAP_TYPE);
                if (configMap == null){
                    return null;
                }
                if (configMap.containsKey(field)){
                    return (String) configMap.get(field);
                }else{
                    LogUtil.i("CustomArea", "duihuan config do not contain " + field);
                    return null;
                }
            }catch (Exception e){
                e.printStackTrace();
                LogUtil.e("CustomArea", "duihuan config getConfigField fieldName: " + field, e);
                return null;
            }
        }

        public void checkGoods(String sdbId, DHApiCallback callback){
            String jsonStr = String.format("{\"machineCode\":\"%s\",\"sdbId\":\"%s\"}", esc(PlayDuiHuan.testSN), esc(sdbId));
            sendRequest(CHECK_GOODS_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void checkGoodsValid(String laneCode, DHApiCallback callback) {
            String jsonStr = String.format("{\"machineCode\":\"%s\",\"laneCode\":\"%s\"}", esc(PlayDuiHuan.testSN), esc(laneCode));
            sendRequest(CHECK_GOODSVALID_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void exchange(String laneCode, DHApiCallback callback){
            String jsonStr = String.format("{\"machineCode\":\"%s\",\"laneCode\":\"%s\"}", esc(PlayDuiHuan.testSN), esc(laneCode));
            sendRequest(EXCHANGE_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        /**
         * The reply is passed on raw, because EXCHANGE_CALLBACK_API is in the pass-through list;
         * OrderUploadThread reads the code itself.
         */
        public void exchangeCallback(String billId, String status, DHApiCallback callback){
            String jsonStr = String.format("{\"machineCode\":\"%s\",\"billId\":\"%s\",\"status\":\"%s\"}", esc(PlayDuiHuan.testSN), esc(billId), esc(status));
            sendRequest(EXCHANGE_CALLBACK_API, jsonStr,"post", DEFAULT_TIMEOUT_MS, callback);
        }

        /**
         * The given text is embedded as a string value, so a JSON document travels as escaped
         * text. Example: {"a":1} becomes {"json":"{\"a\":1}"}.
         */
        public void getQrCode(String json, DHApiCallback callback){
            String jsonStr = String.format("{\"json\":\"%s\"}", esc(json));
            sendRequest(GET_QRCODE_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void checkValid(String key, DHApiCallback callback){
            String jsonStr = String.format("{\"key\":\"%s\"}", esc(key));
            sendRequest(CHECK_VALID_API, jsonStr,DEFAULT_TIMEOUT_MS, callback);
        }

        public void exchangeByQr(String qrInfo, String laneId, DHApiCallback callback){
            String jsonStr = String.format("{\"qrInfo\":\"%s\",\"laneId\":\"%s\"}", esc(qrInfo), esc(laneId));
            sendRequest(EXCHANGE_BY_QR_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void findBillStatus(String billId, DHApiCallback callback){
            String jsonStr = String.format("{\"billId\":\"%s\"}", esc(billId));
            sendRequest(FIND_BILL_STATUS_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void iccardPointAdd(String icCardValue, DHApiCallback callback){
            String jsonStr = String.format("{\"icCardValue\":\"%s\"}", esc(icCardValue));
            sendRequest(ICCARD_POINTADD_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        /**
         * fid here is the caller's argument, not the static field of the same name.
         */
        public void qrcodePointAdd(String uuid, String fid, DHApiCallback callback){
            String jsonStr = String.format("{\"uuid\":\"%s\",\"fid\":\"%s\"}", esc(uuid), esc(fid));
            sendRequest(QRCODE_POINTADD_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        /**
         * Uses the static sdbVersion, not sdbVersionDef. When it is null, the field is sent as the
         * text null in quotes.
         */
        public void pointRecord(String changeType, DHApiCallback callback){
            String jsonStr = String.format("{\"sdbVersion\":\"%s\",\"changeType\":\"%s\"}", esc(sdbVersion), esc(changeType));
            sendRequest(POINTRECORD_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void exchangRecord(DHApiCallback callback){
            // Sends the literal body null; the reply's data array goes to the callback as JSON.
            sendRequest(EXCHANGERECORD_API, "null", DEFAULT_TIMEOUT_MS, callback);
        }

        public void findGrade(DHApiCallback callback){
            String jsonStr = String.format("{\"machineCode\":\"%s\"}", esc(PlayDuiHuan.testSN));
            sendRequest(FINDGRADE_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void findClass(String gradeId, DHApiCallback callback){
            String jsonStr = String.format("{\"machineCode\":\"%s\",\"gradeId\":\"%s\"}", esc(PlayDuiHuan.testSN), esc(gradeId));
            sendRequest(FINDCLASS_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void findStudent(String classId, DHApiCallback callback){
            String jsonStr = String.format("{\"machineCode\":\"%s\",\"classId\":\"%s\"}", esc(PlayDuiHuan.testSN), esc(classId));
            sendRequest(FINDSTUDENT_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void checkVersion(DHApiCallback callback){
            String jsonStr = String.format("{\"machineCode\":\"%s\"}", esc(PlayDuiHuan.testSN));
            sendRequest(CHECKVERSION_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void getBankScoreInfo(String sdbId, DHApiCallback callback){
            String jsonStr = String.format("{\"sdbId\":\"%s\"}", esc(sdbId));
            sendRequest(BANK_SCOREINFO_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void getBankFixedDepositInfo(String sdbId, DHApiCallback callback){
            String jsonStr = String.format("{\"sdbId\":\"%s\"}", esc(sdbId));
            sendRequest(BANK_FIXEDDEPOSITINFO_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void getBankFixedDepositProducts(String sdbId, DHApiCallback callback){
            String jsonStr = String.format("{\"sdbId\":\"%s\"}", esc(sdbId));
            sendRequest(BANK_FIXEDDEPOSITPRODUCTS_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void getBankFixeddeposits(String sdbId, DHApiCallback callback){
            String jsonStr = String.format("{\"sdbId\":\"%s\"}", esc(sdbId));
            sendRequest(BANK_FIXEDDEPOSITS_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void createBankFixeddeposit(String sdbId, String productId, String amount, DHApiCallback callback){
            String jsonStr = String.format("{\"sdbId\":\"%s\",\"productId\":\"%s\",\"amount\":\"%s\"}", esc(sdbId), esc(productId), esc(amount));
            sendRequest(BANK_CREATEFIXEDDEPOSIT_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void withdrawBankFixeddeposit(String sdbId, String depositId, String amount, DHApiCallback callback){
            String jsonStr = String.format("{\"sdbId\":\"%s\",\"depositId\":\"%s\",\"amount\":\"%s\"}", esc(sdbId), esc(depositId), esc(amount));
            sendRequest(BANK_WITHDRAWFIXEDDEPOSIT_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        /**
         * Builds a JSON object holding only the non-null arguments, each sent as a string.
         * Example: sdbId "5" and size "20" with the rest null give {"sdbId":"5","size":"20"}.
         */
        public void getBankTransactionRecords(String sdbId, String stId, String changeType, String startTime, String endTime
                , String current, String size, DHApiCallback callback){
            StringBuilder jsonStr = new StringBuilder("{");
            if(sdbId != null){
                jsonStr.append("\"sdbId\":\"").append(esc(sdbId)).append("\",");
            }
            if(stId != null){
                jsonStr.append("\"stId\":\"").append(esc(stId)).append("\",");
            }
            if(changeType != null){
                jsonStr.append("\"changeType\":\"").append(esc(changeType)).append("\",");
            }
            if(startTime != null){
                jsonStr.append("\"startTime\":\"").append(esc(startTime)).append("\",");
            }
            if(endTime != null){
                jsonStr.append("\"endTime\":\"").append(esc(endTime)).append("\",");
            }
            if(current != null){
                jsonStr.append("\"current\":\"").append(esc(current)).append("\",");
            }
            if(size != null){
                jsonStr.append("\"size\":\"").append(esc(size)).append("\",");
            }
            // Removes the comma left after the last field. With every argument null the last
            // character is {, nothing is removed, and the body is {}.
            if(jsonStr.charAt(jsonStr.length()-1) == ','){
                jsonStr.deleteCharAt(jsonStr.length()-1);
            }
            jsonStr.append("}");

            sendRequest(BANK_TRANSACTIONRECORDS_API, jsonStr.toString(), DEFAULT_TIMEOUT_MS, callback);
        }

        public void getBankTransactionTypes(DHApiCallback callback){
            sendRequest(BANK_TRANSACTIONTYPES_API, "null", DEFAULT_TIMEOUT_MS, callback);
        }

        public void getScoreDetailPage(String changeType, int pageNo, int pageSize, DHApiCallback callback){
            // Page numbers go in as bare JSON numbers through %s. Example: page 2 of size 10 gives
            // "current":2,"size":10, while the text fields stay quoted.
            String jsonStr = String.format("{\"sdbVersion\":\"%s\",\"changeType\":\"%s\",\"current\":%s,\"size\":%s}", esc(sdbVersion), esc(changeType), pageNo, pageSize);
            sendRequest(SCORE_DETAIL_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }

        public void getExchangeRecordPage(int pageNo, int pageSize, DHApiCallback callback){
            // Same paging fields as getScoreDetailPage, without sdbVersion or changeType.
            String jsonStr = String.format("{\"current\":%s,\"size\":%s}", pageNo, pageSize);
            sendRequest(EXCHANGE_RECORD_API, jsonStr, DEFAULT_TIMEOUT_MS, callback);
        }
    }


    /**
     * onResult gets raw JSON, an extracted JSON fragment, or the text failed, depending on the
     * URL. onTimeout means no reply came within the deadline. For one request, at most one of the
     * two is called.
     */
    public interface DHApiCallback {
        void onResult(String json);
        void onTimeout();
    }


    /**
     * Filled by doCheckSdb, with sdbId and sdbVersion stored as integer text such as "7".
     */
    public static class SdbInfo{
        public String sdbId;
        public String sdbVersion;
        public String sdbName;
    }

    public static class PointRecordInfo{
        public String changeTime;
        public String itemName;
        public String point;
        public String tips;
        public String changeType;
    }

    public static class GoodsInfo{
        public String freightLaneId;
        public String goodId;
        public String goodsName;
        public String laneCode;
        public String laneId;
        public String score;
        public String stock;
        public String cover;
        public String intro;
        public String status;
    }

    /**
     * Packs the floats big-endian, ByteBuffer's default, 4 bytes each, then Base64-encodes the
     * bytes. Example: {1.0f} is the bytes 3F 80 00 00, which encode as P4AAAA==. An empty array
     * gives "" and null gives null.
     */
    public static String floatArrayToString(float[] array) {
        if (array == null){
            return null;
        }

        ByteBuffer buffer = ByteBuffer.allocate(array.length * 4); // 每个 float 占 4 个字节
        buffer.asFloatBuffer().put(array);
        return Base64.getEncoder().encodeToString(buffer.array());
    }

    /**
     * Accepts either a bracketed decimal list or the Base64 form produced by floatArrayToString.
     * null or "" give null.
     */
    public static float[] stringToFloatArray(String str) {
        if (str == null || str.isEmpty()) return null;

        if (str.startsWith("[")) {
            // 字符串格式为 "[ ... ]"，移除括号后直接转为 float[]
            String contentStr = str.substring(1, str.length() - 1);  // 去掉 "[" 和 "]"
            if (contentStr.isEmpty()) return new float[0];  // 如果内容为空，返回空数组

            String[] strArray = contentStr.split(",");
            float[] floatArray = new float[strArray.length];
            for (int i = 0; i < strArray.length; i++) {
                floatArray[i] = Float.parseFloat(strArray[i].trim());
            }
            return floatArray;
        } else {
            // 字符串为 Base64 编码，解码后再转为 float[]
            byte[] bytes = Base64.getDecoder().decode(str);
            // Any bytes beyond a multiple of 4 are ignored. Example: 10 decoded bytes give 2
            // floats.
            float[] floatArray = new float[bytes.length / 4];  // 每个 float 占 4 个字节
            ByteBuffer.wrap(bytes).asFloatBuffer().get(floatArray);
            return floatArray;
        }
    }

    // 分页拉取ACL学生列表并同步到本地数据库
    private class AclLoader {
        /**
         * Checked by the request loop before each pass. start() and stop() set it before
         * interrupting the thread, so the loop exits once the interrupt wakes it.
         */
        private volatile boolean needStop = false;
        /**
         * Page size asked for in each request; the server's totalPage determines how many pages
         * follow.
         */
        private int pageSize = 200;
        /**
         * Id of the request now awaited. A new id is made for each attempt, so a reply to an
         * earlier attempt no longer matches and is ignored.
         */
        private long msgIdWait = -1;
        /**
         * 1 asks for page one, 2 asks for the following pages, and 3 waits 60 s and then starts
         * over from page one. Replies move the state forward, and the request thread acts on it.
         * Both sides change it only while holding waitLock.
         */
        private int state = 1;
        /**
         * Guards state and the page counters. The request thread waits on it for each reply, and
         * receiveRequest notifies it.
         */
        private Object waitLock = new Object();
        private Thread requestThread = null;
        /**
         * Progress of the current download. currentPageNo equal to a non-zero totalPage means
         * every page has been saved.
         */
        private int currentPageNo = 0;
        private int totalPage = 0;

        /**
         * Stops any running download thread and then begins a fresh one from page one, so calling
         * it again restarts the sync.
         */
        public void start() {
            LogUtil.i("CustomArea", "AclLoader start");
            needStop = true;
            if (requestThread != null) {
                requestThread.interrupt();
                try {
                    requestThread.join(5000); // 等待最多5秒
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                requestThread = null;
                LogUtil.i("CustomArea", "AclLoader stop requestThread");
            }
            // Cleared only after the old thread has ended or the 5 s join has run out, so the old
            // thread still sees true when it wakes.
            needStop = false;
            msgIdWait = -1;
            state = 1;
            currentPageNo = 0;
            totalPage = 0;

            // One request at a time: send, then wait up to 30 s for the reply. When the wait ends
            // without a reply, the state is unchanged and the same page is asked for again under a
            // new msgId.
            requestThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        if (needStop) break;

                        try {
                            // wait() releases waitLock, which lets receiveRequest enter and change
                            // the state while this thread is waiting.
                            synchronized (waitLock) {
                                if (state == 1) {
                                    msgIdWait = DHTool.generateMsgId();
                                    MessageBase.Message sendMsg = ProtocolDefine.MessageHandler.sendType337(
                                            "/shiyi/studentList",
                                            String.format("{\"pageNo\":%d,\"pageSize\":%d}", 1, pageSize),
                                            msgIdWait);
                                    NettyClient.getInstance().write(sendMsg);
                                    LogUtil.i("CustomArea", "Acl: send request---> state==1 msgId: " + msgIdWait);
                                    waitLock.wait(30000);
                                } else if (state == 2) {
                                    // Once the last page is in, nothing is sent, and the
                                    // completion check below takes over.
                                    if (currentPageNo < totalPage) {
                                        msgIdWait = DHTool.generateMsgId();
                                        MessageBase.Message sendMsg = ProtocolDefine.MessageHandler.sendType337(
                                                "/shiyi/studentList",
                                                String.format("{\"pageNo\":%d,\"pageSize\":%d}", currentPageNo + 1,
                                                        pageSize),
                                                msgIdWait);
                                        NettyClient.getInstance().write(sendMsg);
                                        LogUtil.i("CustomArea", "Acl: send request---> state==2 pageNo: " + (currentPageNo + 1) + " msgId: " + msgIdWait);
                                        waitLock.wait(30000);
                                    }
                                } else if (state == 3) {
                                    // 出错了，等一会，重置状态
                                    LogUtil.i("CustomArea", "Acl: detect error, wait and retry...");
                                    try {
                                        // This sleep holds waitLock for the whole minute, so a
                                        // late reply blocks in receiveRequest until it ends. An
                                        // interrupt is caught here, and the loop exits at its next
                                        // needStop check.
                                        Thread.sleep(60000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    currentPageNo = 0;
                                    totalPage = 0;
                                    state = 1;
                                }
                            }

                            // Example: with totalPage 3, replies for pages 1, 2 and 3 move
                            // currentPageNo to 3. The temp table is then copied to acl, and after
                            // an hour the loop starts again from page one.
                            if (currentPageNo == totalPage && totalPage > 0) {
                                // 全量同步完成，将临时表数据复制到acl表，等一小时重新同步
                                LogUtil.i("CustomArea", "Acl: all loaded");
                                syncDatabase();
                                try {
                                    // This hour-long sleep is outside waitLock, so a restart
                                    // through start() can interrupt it and join promptly.
                                    Thread.sleep(60 * 60 * 1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                currentPageNo = 0;
                                totalPage = 0;
                                state = 1;
                            }
                        } catch (InterruptedException e) {
                            // An interrupted wait lands here. The loop then ends if needStop is
                            // set, and otherwise repeats the current state.
                            e.printStackTrace();
                        }
                    }
                }
            });
            requestThread.start();
        }

        // 确保线程能被中断
        public void stop() {
            LogUtil.i("CustomArea", "AclLoader stop");
            // Set before the interrupt, so the woken thread leaves its loop instead of resending.
            // The join waits at most 5 s.
            needStop = true;
            if (requestThread != null) {
                requestThread.interrupt();
                try {
                    requestThread.join(5000); // 等待最多5秒
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                requestThread = null;
                LogUtil.i("CustomArea", "AclLoader stop end");
            }
        }


        // 处理返回的数据
        public void receiveRequest(long msgId, String json) {
            // Acts only on the reply to the latest request. Every update and the notifyAll happen
            // under waitLock.
            if (msgId == msgIdWait) {
                LogUtil.i("CustomArea", "Acl: receive acl json msgId match");
                synchronized (waitLock) {
                    LogUtil.i("CustomArea", "Acl: receive acl json");
                    try {
                        Map<String, Object> resultMap = new Gson().fromJson(json, MAP_TYPE);

                        // Only code 200 counts as success here; unlike DHApiHandler, 300 does not.
                        // Any other code moves to state 3, with the server message logged when
                        // present.
                        if (resultMap == null || !resultMap.containsKey("code")
                                || ((Number) resultMap.get("code")).intValue() != 200) {
                            if (resultMap != null && resultMap.containsKey("code")
                                    && resultMap.containsKey("message")) {
                                int code = ((Number) resultMap.get("code")).intValue();
                                LogUtil.i("Communicate", "查询ACL列表失败，请登录平台检查终端逻辑开关配置，具体原因："+(String) resultMap.get("message"));
                            }
                            LogUtil.i("CustomArea", "receive invalid json " + json);
                            state = 3;
                        } else {
                            Map<String, Object> data = (Map<String, Object>) resultMap.get("data");
                            // A page-one reply with records clears the temp table, saves the page
                            // and takes totalPage from it. Empty records or a missing data field
                            // move to state 3.
                            if (state == 1) {
                                int pageNo = ((Number) data.get("pageNo")).intValue();
                                // A reply in state 1 for any other page changes nothing, and the
                                // loop asks for page one again.
                                if (pageNo == 1) {
                                    // 判断有没有data字段
                                    if (data.containsKey("data")) {
                                        // 判断data字段是否为空
                                        ArrayList<Map<String, Object>> records =
                                                (ArrayList<Map<String, Object>>) data.get("data");
                                        if (records != null && records.size() > 0) {
                                            // The temp table is cleared only when a non-empty
                                            // first page arrives, so a failed attempt leaves the
                                            // last complete copy in acl as it was.
                                            cleanDatabase();
                                            saveDatabase(records);
                                            currentPageNo = pageNo;
                                            totalPage = ((Number) data.get("totalPage")).intValue();
                                            state = 2;
                                        } else {
                                            state = 3;
                                            LogUtil.i("Communicate", "查询ACL列表成功，数据为空");
                                        }
                                    } else {
                                        state = 3;
                                        LogUtil.i("Communicate", "查询ACL列表成功，缺少字段 ");
                                    }
                                }
                            } else if (state == 2) {
                                // 判断有没有data字段
                                if (data.containsKey("data")) {
                                    // 判断data字段是否为空
                                    ArrayList<Map<String, Object>> records =
                                            (ArrayList<Map<String, Object>>) data.get("data");
                                    if (records != null && records.size() > 0) {
                                        saveDatabase(records);
                                        // Progress follows the pageNo reported in the reply, not a
                                        // local counter.
                                        currentPageNo = ((Number) data.get("pageNo")).intValue();
                                    } else {
                                        state = 3;
                                        LogUtil.i("Communicate", "查询ACL列表成功，数据为空");
                                    }
                                } else {
                                    state = 3;
                                    LogUtil.i("Communicate", "查询ACL列表成功，缺少字段 ");
                                }
                            }

                        }
                    } catch (Exception e) {
                        state = 3;
                        // 数据含密码等敏感字段，只记录长度
                        LogUtil.e("CustomArea", "failed to parse acl json, length "
                                + (json == null ? 0 : json.length()), e);
                    }

                    // Wakes the request thread after every matched reply, including failed ones,
                    // so it moves on without waiting out the 30 s.
                    waitLock.notifyAll();
                }

            }
        }


        /**
         * Clears only acl_temp; the acl table keeps its rows until syncDatabase runs.
         */
        public void cleanDatabase() {
            AclDatabase.getInstance(context).aclDao().deleteAllTemp();
            LogUtil.i("CustomArea", "Acl: clean table acl_temp");
        }

        // 全量同步完成，将临时表数据复制到acl表
        public void syncDatabase() {
            // Runs only after every page has been saved to acl_temp, and only on the request
            // thread.
            AclDatabase.getInstance(context).aclDao().syncTempToAcl();
            LogUtil.i("CustomArea", "Acl: sync from table acl_temp to acl");
        }

        /**
         * Maps each server record to an AclTempEntity stamped with the current time and inserts
         * the batch in one call. Missing fields become "" for strings and 0 for door.
         */
        public void saveDatabase(ArrayList<Map<String, Object>> records) {
            LogUtil.i("CustomArea", "Acl: about to save " + records.size() + " records to acl_temp");
            if (records == null || records.isEmpty()) {
                return;
            }

            List<AclTempEntity> tempEntities = new ArrayList<>();
            for (Map<String, Object> record : records) {
                AclTempEntity temp = new AclTempEntity(
                        getStringValue(record, "id"),
                        getStringValue(record, "name"),
                        getStringValue(record, "idCard"),
                        getStringValue(record, "avatar"),
                        getStringValue(record, "tel"),
                        getStringValue(record, "icCard"),
                        getStringValue(record, "password"),
                        getFeatureDataString(record),
                        getIntValue(record, "door"),
                        getStringValue(record, "studentId"),
                        getStringValue(record, "studentCode"),
                        System.currentTimeMillis()
                );
                tempEntities.add(temp);
            }

            AclDatabase.getInstance(context).aclDao().insertTempAll(tempEntities);
            LogUtil.i("CustomArea", "Acl: actually save " + tempEntities.size() + " records to acl_temp");
        }

        private String getStringValue(Map<String, Object> map, String key) {
            Object value = map.get(key);
            // Gson numbers come through as Double text. Example: an id of 12 is stored as "12.0",
            // while a string id "12" stays "12".
            return value != null ? value.toString() : "";
        }

        private int getIntValue(Map<String, Object> map, String key) {
            Object value = map.get(key);
            // Only a JSON number becomes an int. The string "1", a missing door and any other type
            // all become 0.
            return value instanceof Number ? ((Number)value).intValue() : 0;
        }

        // featureData 为数组时转为 Base64 字符串
        private String getFeatureDataString(Map<String, Object> map) {
            // A numeric array is packed with floatArrayToString. Example: [1, 0] becomes the
            // Base64 of two big-endian floats. An empty array gives "", and any other value, such
            // as a string, is kept as its text.
            Object value = map.get("featureData");
            if (value == null) return "";
            if (value instanceof List) {
                List<Number> list = (List<Number>) value;
                if (list.isEmpty()) return "";
                float[] arr = new float[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    arr[i] = list.get(i).floatValue();
                }
                return floatArrayToString(arr);
            }
            return value.toString();
        }
    }

    /**
     * Every 30 s, looks for orders whose upload has not yet been confirmed and reports each one's
     * outcome through exchangeCallback, pausing 10 s between orders. An order is marked uploaded
     * only from a reply's callback, so an order may be sent again on a later pass.
     */
    private class OrderUploadThread extends Thread {
        private volatile boolean isStop = false;

        @Override
        public void run() {
            while (!isStop) {
                try {
                    // Cutoff handed to findUnuploadedBefore, 30 seconds before now.
                    long triggerTime = System.currentTimeMillis() - 30000; // 30 秒前的时间戳
                    final List<OrderEntity> orders = OrderDatabase.getInstance(GlobalParam.applicationContext).orderDao()
                            .findUnuploadedBefore(triggerTime);
                    if (orders != null && !orders.isEmpty()) {
                        for (final OrderEntity entity : orders) {
                            LogUtil.i("CustomArea", "upload exchange record billId: " + entity.getBillId()
                                    + " status: " + entity.getStatus());
                            // Local status 1 (a failed vend, or no result yet) is sent as "7"; a good vend, stored
                            // as 2 by ADHControl and as 0 by the exchange pages, is sent as "6".
                            String status = (entity.getStatus() == 1) ? "7" : "6";
                            // 调用 exchangeCallback 方法上传记录
                            DHApiHandler.getInstance().exchangeCallback(entity.getBillId(), status, new DHApiCallback() {
                                @Override
                                public void onResult(String result) {
                                    // exchangeCallback returns raw JSON, so the code is read
                                    // here: only a reply with code 200 marks the order as
                                    // uploaded. Any other reply, like a timeout, leaves it for a
                                    // later pass.
                                    LogUtil.i("CustomArea", "order upload success: " + entity.getBillId()+" "+result);
                                    Map<String, Object> reply = new Gson().fromJson(result, MAP_TYPE);
                                    if (reply == null || !(reply.get("code") instanceof Number) || ((Number) reply.get("code")).intValue() != 200) return;
                                    // 上传成功后更新订单状态为已上传（1）
                                    OrderDatabase.getInstance(GlobalParam.applicationContext).orderDao().updateUploadStatus(entity.getBillId(), 1);
                                }

                                @Override
                                public void onTimeout() {
                                    LogUtil.i("CustomArea", "order upload timeout: " + entity.getBillId());                                }
                            });
                            try {
                                // Spaces the uploads 10 s apart. An interrupt from shutdown ends
                                // this batch.
                                Thread.sleep(10000);
                            } catch (InterruptedException e) {
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("CustomArea", "OrderUploadThread error", e);
                }
                try {
                    // Pause between passes. An interrupt here ends the thread.
                    Thread.sleep(30000);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }

        public void shutdown() {
            // isStop ends the loop at its next check, and interrupt() cuts short the sleep in
            // progress. There is no join.
            isStop = true;
            interrupt();
        }
    }
}
