/*
 * Keeps a device's app, hardware watchdog and attached peripherals running from a background
 * Android service. onCreate starts several threads: disk cleanup, connection monitoring, two
 * software watchdogs, and a main daemon thread. The daemon thread initializes the network client,
 * hardware watchdog, power timing and board-specific devices, then loops every 10 seconds. Each
 * pass feeds the watchdog, schedules nightly resets and restarts stopped helpers. The threads
 * share state through static and instance fields such as lastTp, needDisableTiming and the
 * tempCurrentTime pair, and through GlobalParam, GlobalFunc and Setting values read on each pass.
 * onDestroy sets the threads' stop flags and stops the helpers started during initialization.
 */
package com.cytadex.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.cytadex.boards.xinhua.XHApi;
import com.cytadex.boards.yonghui.YHApi;
import com.cytadex.brplay.DiskCleanManager;
import com.cytadex.brplay.PlayManager;
import com.cytadex.brplay.R;
import com.cytadex.brplay.TTSAlarmManager;
import com.cytadex.brplay.UpdateCheckManager;
import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.database.DatabaseManager;
import com.cytadex.database.control.PlayRecordControl;
import com.cytadex.digitalMan2.dmTools;
import com.cytadex.net.NettyClient;
import com.cytadex.pccontrol.ControlPCManager;
import com.cytadex.special.jianguanjia.JGJInterface;
import com.cytadex.special.xingyan.ElevatorDetect;
import com.cytadex.spi.TimingLogic;
import com.cytadex.spi.WatchDog;
import com.cytadex.sync.NTPClient;
import com.cytadex.thread.DaemThread;
import com.cytadex.timing.PowerControl;
import com.cytadex.ui.ConfigActivity;
import com.cytadex.ui.DaemActivity;
import com.cytadex.ui.MainActivity;
import com.cytadex.ui.StartActivity;
import com.cytadex.ui.TimingActivity;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.GlobalThreadPool;
import com.cytadex.util.LogUtil;
import com.cytadex.util.ThreadUtils;
import com.telsaza.device.adcard.AdCardReader;
import com.telsaza.device.bodydetect.BodyDetect;
import com.telsaza.device.bodydetect.BodyDetect2;
import com.telsaza.device.bodydetect.BodyDetect3;
import com.telsaza.device.custom.SerialPortControl;
import com.telsaza.device.custom.SerialPortDetect;
import com.telsaza.device.dkcard.DKCardReader;
import com.telsaza.device.huodao.HuoDaoControl1;
import com.telsaza.device.huodao.HuoDaoControl2;
import com.telsaza.device.laled.LALedHandler;
import com.telsaza.device.tiantengcard.TTCardReader;
import com.telsaza.device.vocaldetect.VocalDetect;
import com.telsaza.device.ybled.YbLedHandler;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Service that cannot be bound, since onBind returns null. Nearly every path is chosen by
 * GlobalParam.appBranchCode and by substrings of the board model string in nkVersion. The same
 * build therefore behaves differently per board family and branch code. A model string must
 * contain the exact token, such as "XH3288", for contains() to select that family.
 */
public class DaemService extends Service {
    /**
     * Timing argument for the disk-clean DaemThread: 30*60*1000 = 1,800,000 ms, that is 30
     * minutes.
     */
    public static final int DISKCLEAN_INTERVAL=30*60*1000;

    private Context mContext;
    private String appVersion;
    /**
     * Board model string copied from GlobalParam.boardModel in onCreate. The daemon loop,
     * initUniqueLogic and isAppRunning all branch on contains() checks against it.
     */
    private String nkVersion;
    /**
     * Whether the daemon loop has opened the hardware watchdog. Each pass compares it with
     * GlobalParam.watchDogOpen, so openWatchDog or closeWatchDog is issued only when the requested
     * state differs from this one.
     */
    public boolean isWatchDogOpen=false;
    private WatchDog watchDog;
    private DaemThread1 daemThread;
    private SoftwareWatchdogThread softwareWatchdogThread;
    private SoftwareWatchdogThread2 softwareWatchdogThread2;
    private DaemThread diskCleanThread;
    private DaemThread keyDetectThread;
    private DaemThread connectMonitorThread;
    private boolean isAppRunning = true;
    /**
     * Last running state SoftwareWatchdogThread saw for this app. When a check finds the app not
     * running while this is still true, the thread sleeps a grace period first and relaunches only
     * on a later check.
     */
    private boolean isSelfRunning = true;
    /**
     * Stamp delivered by the MSG_TPSTAMP broadcast through msgTp. SoftwareWatchdogThread compares
     * it with SystemClock.elapsedRealtime(), so the sender's value must be on that clock. 0 means
     * no stamp, and the thread sets it back to 0 after acting on it.
     */
    public static long lastTp=0;
    /**
     * State of the elevator key poll. keyDown is when GPIO 0 was first read as 1, and isKeyDown
     * makes only the first high reading of a press record that time, so a held key is timed from
     * its start.
     */
    private long keyDown=-1;
    private long keyPress=-1;
    private long keyLongPress=-1;
    private boolean isKeyDown=false;
    /**
     * isPress1 and press1 mark a first long press that raised the alarm; isPress2 and press2 mark
     * the confirming second press. press2 of -1 means no alarm has been confirmed yet, which lets
     * a first long press through without the 20-second gate.
     */
    private boolean isPress1=false;
    private boolean isPress2=false;
    private long press1 = -1;
    private long press2=-1;
    private boolean isActive = false;
    private int mCount=0;
    private long callStartTime=-1;
    /**
     * Count of input-event lines read by the getevent thread in initUniqueLogic, capped at 1000.
     * It starts at 0 and is only ever incremented, so that thread's loops, which run while it is
     * at least 0, never end.
     */
    private int inputStatus=0;
    /**
     * Start/stop pairs built by loadDaemlogics and stopped by unLoadDaemlogics. A
     * CopyOnWriteArrayList iterator walks a snapshot, so a clear during iteration does not throw
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<DaemLogic> daemLogics = new CopyOnWriteArrayList<>();
    /**
     * Port per device name from the last non-empty serial scan. detectSerialDevices fills it and
     * closeSerialDevices drains it, both while holding this map's lock.
     */
    private final HashMap<String, String> detectedSerialDevices = new HashMap<>();

    /**
     * Wall-clock times of the previous daemon pass for the reboot and reload schedules. A gap
     * above 60 s between a stored value and now causes the matching task to be rescheduled. That
     * happens on the first pass (value 0), after a clock change, or after a task zeroes the value.
     * They are volatile because the delayed tasks write them from another thread.
     */
    private volatile long tempCurrentTime1;
    private volatile long tempCurrentTime2;
    /**
     * Set for branch code 4 when the daemon loop starts. The loop consumes it on the first pass
     * where GlobalFunc.isAppOnTop is true: it sends the timing disable and reset messages once,
     * then clears it.
     */
    public static boolean needDisableTiming=false;
    /**
     * Pending delayed tasks, kept so that a reschedule or a disabled setting can cancel the
     * earlier task before a new one is queued. Without this, each detected time jump would add
     * another reset.
     */
    private ThreadUtils.Task rebootTask;
    private ThreadUtils.Task reloadTask;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is used by the worker threads for package-manager lookups,
        // network status and launching activities.
        mContext=this.getApplicationContext();
        LogUtil.i("Temp", "DaemService onCreate");

        // Writes the Build identification fields to the log once each time the service is created.
        LogUtil.i("Temp","product: "+Build.PRODUCT+
                " model: "+Build.MODEL+
                " brand: "+Build.BRAND+
                " device: "+Build.DEVICE+
                " fingerprint: "+Build.FINGERPRINT+
                " board: "+Build.BOARD+
                " hardware: "+Build.HARDWARE+
                " display: "+Build.DISPLAY+
                " serial: "+Build.SERIAL+
                " id: "+Build.ID+
                " menufacturer: "+Build.MANUFACTURER+
                " type: "+Build.TYPE+
                " user: "+Build.USER
        );

        appVersion=DataSource.getInstance().getAppversion();
        // nkVersion comes from GlobalParam.boardModel, while initWatchDog reads
        // DataSource.getNkversion(). Watchdog selection and the other board checks therefore use
        // separate sources.
        nkVersion= GlobalParam.boardModel;

        // On a fresh instance these fields are null, so the shutdowns run only when a thread is
        // already set. Each thread is then recreated and started.
        if(diskCleanThread!=null) {
            diskCleanThread.shutdownGracefully();
            diskCleanThread=null;
        }
        // Runs diskCleanRunnable with DISKCLEAN_INTERVAL as its timing argument.
        diskCleanThread=new DaemThread(diskCleanRunnable,"diskclean", DISKCLEAN_INTERVAL);
        diskCleanThread.start();

        if(connectMonitorThread!=null) {
            connectMonitorThread.shutdownGracefully();
            connectMonitorThread=null;
        }
        // daemMonitorRunnable publishes the connection status and refreshes GlobalFunc.isAppOnTop.
        // The daemon loop, both watchdog threads and isSelfAppRuning all read that flag.
        connectMonitorThread=new DaemThread(daemMonitorRunnable,"daemMonitor",10*1000,500);
        connectMonitorThread.start();

        if(daemThread!=null)
            daemThread.terminate();
        // DaemThread1 performs one-time initialization, then loops with a 10-second sleep per
        // pass. The software watchdogs below read nkVersion, which is set above before any thread
        // starts.
        daemThread=new DaemThread1();
        daemThread.start();

        // loadDaemlogics only builds the list. This class does not start the entries, but
        // onDestroy stops them through unLoadDaemlogics.
        loadDaemlogics();
        softwareWatchdogThread=new SoftwareWatchdogThread();
        softwareWatchdogThread.start();
        softwareWatchdogThread2=new SoftwareWatchdogThread2();
        softwareWatchdogThread2.start();

        //提升服务优先级
        if(Build.VERSION.SDK_INT >= 26) {
            // From API 26 a service kept in the foreground must post its notification on a
            // registered channel. The channel is created before startForeground uses it with
            // notification id 1.
            NotificationManager manager =(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("0425", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            startForeground(1,new Notification.Builder(getApplicationContext(), "0425").build());
        }

        // msgTp stores each MSG_TPSTAMP stamp in lastTp. The receiver is registered on this
        // service for as long as it runs.
        msgTp tpReceiver = new msgTp();
        IntentFilter filter = new IntentFilter();
        filter.addAction("MSG_TPSTAMP");
        registerReceiver(tpReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Stop flags are only set here; each thread exits at its next check. DaemThread1 can
        // therefore still finish the current pass, including up to 10 s of sleep.
        super.onDestroy();
        LogUtil.i("Temp", "DaemService onDestroy");
        if(daemThread!=null)
            daemThread.terminate();
        if(softwareWatchdogThread!=null)
            softwareWatchdogThread.terminate();
        if(softwareWatchdogThread2!=null)
            softwareWatchdogThread2.terminate();
        // Stops every registered DaemLogic before the timing, LED and elevator helpers are stopped
        // below.
        unLoadDaemlogics();
        if(diskCleanThread!=null)
            diskCleanThread.shutdownGracefully();
        if(connectMonitorThread!=null) {
            connectMonitorThread.shutdownGracefully();
            connectMonitorThread=null;
        }
        if(keyDetectThread!=null) {
            keyDetectThread.shutdownGracefully();
            keyDetectThread=null;
        }
        // Both LED handlers are stopped whichever one ledProductor started, as are PowerControl
        // and the elevator detector.
        PowerControl.getInstance().stop();
        YbLedHandler.getInstance().stop();
        LALedHandler.getInstance().stop();

        // Only the elevatorAlarmEnable2 path in initUniqueLogic starts ElevatorDetect, so the same
        // setting and model checks guard the stop.
        if(Setting.getIntItem("elevatorAlarmEnable2")==1) {
            if (nkVersion != null && (nkVersion.contains("XHIE805") || nkVersion.contains("XH3288"))) {
                ElevatorDetect.getInstance().stopBackground();
                LogUtil.i("Temp", "unique logic:elevator2 alarm start");
            }
        }

        // Serial devices are opened by detectSerialDevices only in h5InterfaceCX02 mode, so only
        // that mode closes them here.
        if(Setting.getIntItem("h5InterfaceCX02")==1) {
            closeSerialDevices();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static boolean reqWatchDogEnable=false;
    private boolean curWatchDogEnable=false;
    /**
     * Main daemon thread. It runs screen, network, watchdog and timing initialization, then loops
     * to feed the watchdog, schedule resets and keep helpers alive. An initUniqueLogic failure is
     * only logged. Any other initialization failure ends the thread before the loop, so the
     * watchdog is never fed.
     */
    class DaemThread1 extends Thread {
        /**
         * Read once per pass, after the 10-second sleep, so terminate takes effect with up to one
         * pass of delay.
         */
        private boolean isStop=false;

        @Override
        public void run() {
            // Steps run in order: screen info, NettyClient, watchdog, timing, board version. A
            // non-numeric mipport makes Integer.parseInt throw NumberFormatException, which lands
            // in the catch below and ends the thread.
            try {
                //屏幕参数
                initScreenInfo();

                //启动NettyClient
                NettyClient.getInstance().changeSetting(Setting.getStringItem("mip"),Integer.parseInt(Setting.getStringItem("mipport"))).start("daemService");
                LogUtil.i("Temp", "start netty success");

                //初始化看门狗
                initWatchDog();
                LogUtil.i("Temp", "init watch dog success");

                // Registers this board's TimingLogic with PowerControl. The keep-alive step in the
                // loop later restarts PowerControl if it is no longer alive.
                initTimingLogic();
                LogUtil.i("Temp", "init timing logic success");

                GlobalFunc.addBoardVer();

                // Branch code 2 skips board devices entirely. For other codes, an exception from
                // initUniqueLogic is caught here so the loop still starts.
                if(GlobalParam.appBranchCode!=2) {
                    //初始化板卡功能
                    try {
                        initUniqueLogic();
                        LogUtil.i("Temp", "init unique logic success");
                    }catch (Exception e){
                        e.printStackTrace();
                        LogUtil.e("Temp", "init unique logic error ",e);
                    }
                }
            } catch (Exception e) {
                LogUtil.e("Temp", "daem thread error", e);
                return;
            }

            // preNetDetect42 doubles as an enable flag. It stays 0 unless /dev/ttyUSB2 exists at
            // startup; otherwise it holds the elapsedRealtime of the last network check.
            long preNetDetect42 = 0;
            int checkNetFail42Count = 0;
            try {
                LogUtil.i("Temp", "init daem step1");
                // Branch code 4 sets the flag consumed at the end of a pass once the app is on
                // top.
                if (GlobalParam.appBranchCode == 4) {
                    needDisableTiming = true;
                }
                LogUtil.i("Temp", "init daem step2");
                // The update check runs on the shared pool, so a slow check does not hold up the
                // loop.
                GlobalThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        UpdateCheckManager.getInstance().check();
                    }
                });
                LogUtil.i("Temp", "init daem step3");
                // Arms the network check by giving preNetDetect42 a non-zero start time when the
                // USB serial node is present.
                if (dmTools.checkFile("/dev/ttyUSB2")) {
                    preNetDetect42 = SystemClock.elapsedRealtime();
                }
            } catch (Exception e) {
                LogUtil.e("Temp", "daem thread error", e);
                return;
            }
  
            //进入循环
            try {
                // Each pass sleeps first, so the watchdog is fed about every 10 s plus the pass's
                // own work. Every helper step has its own try, so one failure does not skip the
                // others. An exception in the outer try is logged, and printThreadStatus still
                // runs.
                while (true) {
                    if (isStop) break;

                    try {
                        Thread.sleep(10 * 1000); //睡眠10秒
                         //网络检测
                        if (preNetDetect42 > 0 && nkVersion != null && nkVersion.contains("XH3128")) {
                            // Runs at most once per 5 minutes (300,000 ms) and only on XH3128
                            // models. A failed check increments the count and a success resets it
                            // to 0. From the third consecutive failure on, chkNetSta receives the
                            // count on every check. For example, checks at t, t+5 and t+10 minutes
                            // all failing call chkNetSta(3) at t+10.
                            long curTime = SystemClock.elapsedRealtime();
                            if (curTime - preNetDetect42 > 5 * 60 * 1000) {
                                preNetDetect42 = curTime;
                                int netSta = dmTools.getNetSta(mContext);
                                if (netSta == 1)
                                    checkNetFail42Count = 0;
                                else
                                    checkNetFail42Count++;
                                if (checkNetFail42Count > 2) {
                                    dmTools.chkNetSta(checkNetFail42Count);
                                }
                            }
                        }

                        //看门狗喂狗
                        if (watchDog != null) {
                            // Turning watchDogOpen to 0 closes the watchdog once and skips feeding
                            // on that pass. Turning it to 1 opens the watchdog on the first such
                            // pass. Every other case falls to the else branch, so feedWatchDog
                            // runs on each pass except the one that closes it.
                            if(GlobalParam.watchDogOpen==0&&isWatchDogOpen){
                                LogUtil.i("Temp", "close watchdog");
                                watchDog.closeWatchDog();
                                isWatchDogOpen=false;
                            }else {
                                if (GlobalParam.watchDogOpen==1&&!isWatchDogOpen) {
                                    LogUtil.i("Temp", "open watchdog");
                                    watchDog.openWatchDog();
                                    isWatchDogOpen = true;
                                }
                                watchDog.feedWatchDog();
                                LogUtil.i("Temp", "feed watchdog");
                            }
                            if(GlobalParam.watchDogOpen==0){
                                LogUtil.i("Temp", "watchdog disable");
                            }
                        }else{
                            LogUtil.e("Temp", "no watchdog");
                        }

                        //判断是否需要重启，否则定时重启
                        if(((nkVersion.contains("A201")||nkVersion.contains("A202"))&&Setting.getIntItem("fakeTiming")!=1)||Setting.getIntItem("sysReset")!=1){
                          // Reached, cancelling any pending reset, when sysReset is not 1, or on
                          // A201/A202 models whose fakeTiming is not 1.
                          LogUtil.i("Temp", "reboot cancel");
                          if(rebootTask!=null)
                              rebootTask.cancel();
                        }else{
                            long curTime=System.currentTimeMillis();
                            // A gap over 60 s from tempCurrentTime1 triggers scheduling, as always
                            // happens on the first pass where it is 0. delay is the helper's
                            // timestamp for "235900" minus now, plus 74 minutes (4,440,000 ms). If
                            // that timestamp is 2 hours ahead, delay is 120 + 74 = 194 minutes. A
                            // non-positive delay leaves the pass through continue, so
                            // tempCurrentTime1 is not updated and the next pass tries again.
                            if (Math.abs(curTime-tempCurrentTime1) > 60000) {
                                LogUtil.i("Temp", "time jump");
                                long delay = CommonUtil.getDateTimeFromHMS("235900") - System.currentTimeMillis() + 74*60*1000;
                                LogUtil.i("Temp", "reboot delay "+delay);
                                if(delay<=0)
                                    continue;
                                if(rebootTask!=null)
                                    rebootTask.cancel();
                                // The task sends PlayManager_task_reset and also zeroes
                                // tempCurrentTime2, so the reload schedule below is redone on the
                                // next pass as well.
                                rebootTask = new ThreadUtils.SimpleTask<Void>(){

                                    @Override
                                    public Void doInBackground() throws Throwable {
                                        Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
                                        tempCurrentTime2=0;
                                        // Zeroing tempCurrentTime1 makes the next pass schedule the next reset.
                                        tempCurrentTime1=0;
                                        return null;
                                    }

                                    @Override
                                    public void onSuccess(Void result) {
                                    }
                                };
                                ThreadUtils.executeByCachedWithDelay(rebootTask, delay, TimeUnit.MILLISECONDS);
                            }
                            // Updated on every pass where resets are enabled. The normal 10-second
                            // spacing stays under the 60-second test, so only a real jump, or a
                            // zeroed value, reschedules.
                            tempCurrentTime1=curTime;
                        }

                        //判断是否需要重载，否则定时重载
                        long curTime=System.currentTimeMillis();
                        // Same gap test on tempCurrentTime2, acted on only for branch code 1. The
                        // delay adds 65 s (65,000 ms) instead of 74 minutes, so from the same base
                        // timestamp it fires 72 minutes 55 seconds before the reset task. Its task
                        // zeroes only tempCurrentTime2.
                        if (Math.abs(curTime-tempCurrentTime2) > 60000) {
                            if(GlobalParam.appBranchCode==1){
                                LogUtil.i("Temp", "play time jump");
                                long delay = CommonUtil.getDateTimeFromHMS("235900") - System.currentTimeMillis() + 65*1000;
                                LogUtil.i("Temp", "play reload delay "+delay);
                                if(delay<=0)
                                    continue;
                                if(reloadTask!=null)
                                    reloadTask.cancel();
                                reloadTask = new ThreadUtils.SimpleTask<Void>(){

                                    @Override
                                    public Void doInBackground() throws Throwable {
                                        LogUtil.i("Temp", "time for play reload");
                                        Messenger.getDefault().sendNoMsg("PlayManager_task_reset");
                                        tempCurrentTime2=0;
                                        return null;
                                    }

                                    @Override
                                    public void onSuccess(Void result) {
                                    }
                                };
                                ThreadUtils.executeByCachedWithDelay(reloadTask, delay, TimeUnit.MILLISECONDS);
                            }
                        }
                        // Stored for every branch code, so on codes other than 1 the gap test just
                        // tracks time and schedules nothing.
                        tempCurrentTime2=curTime;

                        //ntp同步检测
                        try {
                            // When syncPlay is 1 and NTPClient is no longer alive, it is stopped,
                            // given the ntpserver setting and 60*1000 as its second argument, and
                            // started again. This is checked on every pass.
                            if (Setting.getIntItem("syncPlay") == 1 && !NTPClient.getInstance().isAlive()) {
                                NTPClient.getInstance().stop();
                                NTPClient.getInstance().changeSetting(Setting.getStringItem("ntpserver"), 60 * 1000).start();
                            }
                        } catch (Exception e) {
                            LogUtil.e("Temp", "watch dog error", e);
                            e.printStackTrace();
                        }

                        //定时线程保活
                        try {
                            // A PowerControl that is not alive is restarted only when bootTime is
                            // 0 or more than 45,000 ms have passed since it. For example, 30 s
                            // after boot a dead PowerControl is left alone; at 50 s it is stopped
                            // and started again.
                            if (!PowerControl.getInstance().isAlive()&&(GlobalFunc.bootTime==0||(System.currentTimeMillis()-GlobalFunc.bootTime)>(45000))) {
                                LogUtil.i("Temp", "PowerControl maybe not alive");
                                PowerControl.getInstance().stop();
                                PowerControl.getInstance().start();
                            }
                        } catch (Exception e) {
                            LogUtil.e("Temp", "watch dog error", e);
                            e.printStackTrace();
                        }

                        //pccontrol线程保活
                        try {
                            // ControlPCManager is kept alive only for branch code 2, the same code
                            // for which initTimingLogic registers PCCTimingLogic.
                            if (GlobalParam.appBranchCode==2&&!ControlPCManager.getInstance().isAlive()) {
                                LogUtil.i("Temp", "PCControl maybe not alive");
                                ControlPCManager.getInstance().stop();
                                ControlPCManager.getInstance().start();
                            }
                        } catch (Exception e) {
                            LogUtil.e("Temp", "watch dog error", e);
                            e.printStackTrace();
                        }

                        //人体检测线程保活
                        try {
                            // Each of the three detectors is restarted when its own
                            // bodySenseEnable setting is 1, the board model contains "XH" and it
                            // is not alive. initUniqueLogic starts only the first two, so
                            // BodyDetect3 is first started by this step, within about one pass of
                            // startup.
                            if (Setting.getIntItem("bodySenseEnable") == 1 && GlobalParam.boardModel.contains("XH") &&!BodyDetect.getInstance().isAlive()) {
                                BodyDetect.getInstance().stop();
                                BodyDetect.getInstance().start();
                            }
                        } catch (Exception e) {
                            LogUtil.e("Temp", "watch dog error", e);
                            e.printStackTrace();
                        }

                        //人体检测线程保活
                        try {
                            // Same check for BodyDetect2, driven by bodySenseEnable2.
                            if (Setting.getIntItem("bodySenseEnable2") == 1 && GlobalParam.boardModel.contains("XH") &&!BodyDetect2.getInstance().isAlive()) {
                                BodyDetect2.getInstance().stop();
                                BodyDetect2.getInstance().start();
                            }
                        } catch (Exception e) {
                            LogUtil.e("Temp", "watch dog error", e);
                            e.printStackTrace();
                        }

                        //人体检测线程保活
                        try {
                            if (Setting.getIntItem("bodySenseEnable3") == 1 && GlobalParam.boardModel.contains("XH") &&!BodyDetect3.getInstance().isAlive()) {
                                BodyDetect3.getInstance().stop();
                                BodyDetect3.getInstance().start();
                            }
                        } catch (Exception e) {
                            LogUtil.e("Temp", "watch dog error", e);
                            e.printStackTrace();
                        }

                        // Consumes the branch-4 flag only once the app is on top, so the two
                        // timing messages are sent a single time after startup.
                        if(needDisableTiming&&GlobalFunc.isAppOnTop){
                            Messenger.getDefault().sendNoMsg("ControlPCManager_timing_disable");
                            Messenger.getDefault().sendNoMsg("ControlPCManager_timing_reset");
                            needDisableTiming=false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("Temp", "watch dog error", e);
                    }

                    // Runs after every pass, including one whose steps threw.
                    DaemThread.printThreadStatus();
                }
            }catch (Exception e){
                LogUtil.e("Temp", "daem thread error", e);
            }
        }

        /**
         * Sets the stop flag; the loop sees it after the current sleep and pass.
         */
        public void terminate(){
            isStop=true;
        }
    }

    /**
     * ServiceLoader yields each registered WatchDog provider in turn. Only the provider whose
     * class matches the family chosen from DataSource.getNkversion() is initialized, and it is
     * kept only if init returns true. If none matches or init fails, watchDog stays null and the
     * loop logs that there is none. A ClassNotFoundException is logged, and the remaining
     * providers are still tried.
     */
    private void initWatchDog(){
        String nkversion = DataSource.getInstance().getNkversion();
        ServiceLoader<WatchDog> watchDogs = ServiceLoader.load(WatchDog.class);
        for(WatchDog watchDog:watchDogs) {
            try {
                // XH tokens are tested first. A model string containing an XH token therefore uses
                // the XH watchdog even if it also contains another family's token.
                if(nkversion!=null&& (nkversion.contains("XH3128")||nkversion.contains("XH3288")||nkversion.contains("XH3399")
                        ||nkversion.contains("XH3568")||nkversion.contains("XH3566")||nkversion.contains("XHIE805")
                        ||nkversion.contains("XH3368")||nkversion.contains("XH3588")||(nkversion.contains("3588")&&nkversion.contains("XH"))||nkversion.contains("XH3576")||nkversion.contains("XH3576"))) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.xinhua.XHWatchDog");
                    if (watchDog.getClass().equals(clazz)) {
                        if (watchDog.init(this)) {
                            LogUtil.i("Temp", "XH watchdog init success");
                            this.watchDog=watchDog;
                        }
                    }
                }else
                if(nkversion!=null&& (nkversion.contains("LZ3288")||nkversion.contains("LZ3399"))) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.lianzhi.LZWatchDog");
                    if (watchDog.getClass().equals(clazz)) {
                        if (watchDog.init(this)) {
                            LogUtil.i("Temp", "LZ watchdog init success");
                            this.watchDog=watchDog;
                        }
                    }
                }else
                if(nkversion!=null&& (nkversion.contains("LZ3576"))) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.lianzhi2.LZWatchDog");
                    if (watchDog.getClass().equals(clazz)) {
                        if (watchDog.init(this)) {
                            LogUtil.i("Temp", "LZ2 watchdog init success");
                            this.watchDog=watchDog;
                        }
                    }
                }else
                if(nkversion!=null&& (nkversion.contains("AXW3399"))) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.aixinwei.AXWWatchDog");
                    if (watchDog.getClass().equals(clazz)) {
                        if (watchDog.init(this)) {
                            LogUtil.i("Temp", "AXW watchdog init success");
                            this.watchDog=watchDog;
                        }
                    }
                }else if(nkversion!=null&& (nkversion.contains("LiangZ3188")||nkversion.contains("LiangZ3368"))){
                    Class<?> clazz = Class.forName("com.cytadex.boards.liangzuan.LiangZWatchDog");
                    if (watchDog.getClass().equals(clazz)) {
                        if (watchDog.init(this)) {
                            LogUtil.i("Temp", "LiangZ watchdog init success");
                            this.watchDog=watchDog;
                        }
                    }
                }
            }catch (ClassNotFoundException e){
                LogUtil.e("Temp", "class not found ",e);
            }
        }
    }

    /**
     * For each TimingLogic provider, the first matching model token picks one board class, and
     * that class is registered with PowerControl if init succeeds. Branch codes other than 1, 3
     * and 4 bypass model matching: code 2 registers only PCCTimingLogic, and any other code
     * registers nothing. For codes 1, 3 and 4, a FakeTimingLogic provider is also registered
     * through addFakeTimingLogic after the model chain.
     */
    private void initTimingLogic(){
        String nkversion = nkVersion;
        ServiceLoader<TimingLogic> timingLogics = ServiceLoader.load(TimingLogic.class);
        for(TimingLogic timingLogic:timingLogics) {
            try {
                // continue skips both the model chain and the fake-logic block below, so those run
                // only for codes 1, 3 and 4.
                if (GlobalParam.appBranchCode != 1&&GlobalParam.appBranchCode != 3&&GlobalParam.appBranchCode != 4) {
                    if (GlobalParam.appBranchCode == 2) {
                        Class<?> clazz = Class.forName("com.cytadex.pccontrol.PCCTimingLogic");
                        if (timingLogic.getClass().equals(clazz)) {
                            if (timingLogic.init(this)) {
                                PowerControl.getInstance().addTimingLogic(timingLogic);
                                LogUtil.i("Temp", "init PCC timing logic success");
                            }
                        }
                    }
                    continue;
                }
                if (nkversion != null && (nkversion.contains("XH3128") || nkversion.contains("XH3288") || nkversion.contains("XH3399")
                        || nkversion.contains("XH3568") || nkversion.contains("XH3566") || nkversion.contains("XHIE805")
                        || nkversion.contains("XH3368") || nkversion.contains("XH3588") || (nkversion.contains("3588") && nkversion.contains("XH")) || nkversion.contains("XH3576"))) {
                    // On XH3566 with fakeTiming 1, the fake logic takes the place of the XH logic.
                    // Other XH models ignore fakeTiming here.
                    if(Setting.getIntItem("fakeTiming")==1&&nkversion.contains("XH3566")){
                        Class<?> clazz = Class.forName("com.cytadex.boards.common.FakeTimingLogic");
                        if (timingLogic.getClass().equals(clazz)) {
                            if (timingLogic.init(this)) {
                                PowerControl.getInstance().addTimingLogic(timingLogic);
                                LogUtil.i("Temp", "init Fake timing logic success");
                            }
                        }
                    }else {
                        // With xhPccEnable, the PCC class goes to addSubTimingLogic and the basic
                        // XH class to addTimingLogic. Each provider matches at most one of the two
                        // class checks.
                        if (Setting.getIntItem("xhPccEnable") == 1) {
                            //专用盒子定时
                            Class<?> clazz = Class.forName("com.cytadex.boards.xinhua.XHPCCTimingLogic");
                            if (timingLogic.getClass().equals(clazz)) {
                                if (timingLogic.init(this)) {
                                    PowerControl.getInstance().addSubTimingLogic(timingLogic);
                                    LogUtil.i("Temp", "init XHPCC timing logic success");
                                }
                            }
                            //基本定时
                            clazz = Class.forName("com.cytadex.boards.xinhua.XHTimingLogic");
                            if (timingLogic.getClass().equals(clazz)) {
                                if (timingLogic.init(this)) {
                                    PowerControl.getInstance().addTimingLogic(timingLogic);
                                    LogUtil.i("Temp", "init Xinhua timing logic success");
                                }
                            }
                        } else {
                            Class<?> clazz = Class.forName("com.cytadex.boards.xinhua.XHTimingLogic");
                            if (timingLogic.getClass().equals(clazz)) {
                                if (timingLogic.init(this)) {
                                    PowerControl.getInstance().addTimingLogic(timingLogic);
                                    LogUtil.i("Temp", "init Xinhua timing logic success");
                                }
                            }
                        }
                    }
                }else if (nkversion != null && (nkversion.contains("LZ3288") || nkversion.contains("LZ3399"))) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.lianzhi.LZTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init Lianzhi timing logic success");
                        }
                    }
                }else if (nkversion != null && nkversion.contains("LG3751")) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.langguo.LGTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init Langguo timing logic success");
                        }
                    }
                }else if (nkversion != null && nkversion.contains("QJMstar")) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.qingji.QJTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init Qingji timing logic success");
                        }
                    }
                }else if (nkversion != null && nkversion.contains("SLX358")) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.shilexun.SLXTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init Shilexun timing logic success");
                        }
                    }
                }else if (nkversion != null && nkversion.contains("AXW3399")) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.aixinwei.AXWTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init Aixinwei timing logic success");
                        }
                    }
                }else if (nkversion != null && (nkversion.contains("A201")||nkversion.contains("A202"))) {
                    // For A201/A202, FakeTimingLogic reaches addTimingLogic here. Since this chain
                    // runs only for codes 1, 3 and 4, the same provider also reaches
                    // addFakeTimingLogic below, with init called once for each registration.
                    Class<?> clazz = Class.forName("com.cytadex.boards.common.FakeTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init Fake timing logic success");
                        }
                    }
                }else if (nkversion != null && Build.TIME>=1774922754000L&&nkversion.contains("ZY3576")) {
                    // Tested before the general ZY list. ZY3576 builds whose Build.TIME is at or
                    // above the threshold use the zhongyun2 class, and earlier builds fall through
                    // to the zhongyun class.
                    Class<?> clazz = Class.forName("com.cytadex.boards.zhongyun2.ZYTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init ZY2 timing logic success");
                        }
                    }
                }else if (nkversion != null && (nkversion.contains("ZY3399")||nkversion.contains("ZY3568")||nkversion.contains("ZY3576"))) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.zhongyun.ZYTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init ZY timing logic success");
                        }
                    }
                }else if (nkversion != null && nkversion.contains("YSFranklin")) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.yanshuo.YSTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init YS timing logic success");
                        }
                    }
                }else if (nkversion != null && nkversion.contains("CN3288")) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.caina.CNTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init CN timing logic success");
                        }
                    }
                }else if (nkversion != null && (nkversion.contains("YiS3588")||nkversion.contains("YiS3751V352")||nkversion.contains("YiS982")
                ||nkversion.contains("YiS3568")||nkversion.contains("YiS3399")||nkversion.contains("YiSM57")||nkversion.contains("YiSM8")
                ||nkversion.contains("YiS3751V660")||nkversion.contains("YiS3566")||nkversion.contains("YiSM79"))) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.yisheng.YS2TimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init YiS timing logic success");
                        }
                    }
                }else if(nkversion!=null&& (nkversion.contains("LiangZ3188")||nkversion.contains("LiangZ3368"))) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.liangzuan.LiangZTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)) {
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp", "init LiangZ timing logic success");
                        }
                    }
                }else if (nkversion != null && nkversion.contains("YH3588")) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.yonghui.YHTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init YH timing logic success");
                        }
                    }
                }else if(nkversion!=null&&(nkversion.contains("RY352")||nkversion.contains("RY3128")||nkversion.contains("RY680"))){
                    Class<?> clazz = Class.forName("com.cytadex.boards.ruiyin.RYTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init RY timing logic success");
                        }
                    }
                }else if(nkversion!=null&&nkversion.contains("JRX352")){
                    Class<?> clazz = Class.forName("com.cytadex.boards.jinruixian.JRX2TimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init JRX2 timing logic success");
                        }
                    }
                }else if(nkversion!=null&&nkversion.contains("SCWL3588")){
                    Class<?> clazz = Class.forName("com.cytadex.boards.shichuanweilai.SCWLTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init SCWL timing logic success");
                        }
                    }
                }else if(nkversion!=null&&(nkversion.contains("XWST3588")||nkversion.contains("XWSTDS963"))){
                    Class<?> clazz = Class.forName("com.cytadex.boards.xinweishitong.XWSTTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init XWST timing logic success");
                        }
                    }
                }else if(nkversion!=null&&nkversion.contains("XWST3288")){
                    Class<?> clazz = Class.forName("com.cytadex.boards.xinweishitong.XWST2TimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init XWST2 timing logic success");
                        }
                    }
                }else if(nkversion!=null&&nkversion.contains("ZC3588S")){
                    Class<?> clazz = Class.forName("com.cytadex.boards.zhuoce.ZCTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init ZC timing logic success");
                        }
                    }
                }else if(nkversion!=null&&nkversion.contains("SMT352")){
                    Class<?> clazz = Class.forName("com.cytadex.boards.shimeitai.SMTTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init SMT timing logic success");
                        }
                    }
                }else if(nkversion!=null&&nkversion.contains("SMT133E")){
                    Class<?> clazz = Class.forName("com.cytadex.boards.shimeitai2.SMTTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init SMT2 timing logic success");
                        }
                    }
                }else if(nkversion!=null&&(nkversion.contains("LZ3576")||nkversion.contains("LZ-E6-735"))){
                    Class<?> clazz = Class.forName("com.cytadex.boards.lianzhi2.LZTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init LZ2 timing logic success");
                        }
                    }
                }else if(nkversion!=null&&nkversion.contains("YZG3751V351")){
                    Class<?> clazz = Class.forName("com.cytadex.boards.yunzhigu.YZGTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init YZG timing logic success");
                        }
                    }
                }else if(nkversion!=null&&nkversion.contains("BSD3751V352")){
                    Class<?> clazz = Class.forName("com.cytadex.boards.baoshida.BSDTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)){
                            PowerControl.getInstance().addTimingLogic(timingLogic);
                            LogUtil.i("Temp","init BSD timing logic success");
                        }
                    }
                }
                // Runs after the model chain for every provider, so FakeTimingLogic is registered
                // as the fake logic whatever board matched.
                if(GlobalParam.appBranchCode == 1||GlobalParam.appBranchCode == 3||GlobalParam.appBranchCode == 4) {
                    Class<?> clazz = Class.forName("com.cytadex.boards.common.FakeTimingLogic");
                    if (timingLogic.getClass().equals(clazz)) {
                        if (timingLogic.init(this)) {
                            PowerControl.getInstance().addFakeTimingLogic(timingLogic);
                            LogUtil.i("Temp", "init Fake timing logic success");
                        }
                    }
                }
            }catch (ClassNotFoundException e){
                LogUtil.e("Temp", "class not found ",e);
            }
        }
    }

    //初始化屏幕参数
    private void initScreenInfo(){
        // getRealMetrics reports the full display size, including system decorations, rather than
        // the app window.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        (windowManager.getDefaultDisplay()).getRealMetrics(metrics);

        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int density = metrics.densityDpi;
        float density1 = metrics.density;
        // Both sides are divided by CommonUtil.getCommonDivisor. For example, 1920x1080 with
        // divisor 120 is stored as "16:9".
        int divisor=CommonUtil.getCommonDivisor(screenWidth,screenHeight);
        DataSource.getInstance().setScreenRatio((screenWidth/divisor)+":"+(screenHeight/divisor));

        LogUtil.i("Temp", "screen width: "+screenWidth+" height: "+screenHeight+" density: "+density1);

        String resolution=String.valueOf(screenWidth)+"X"+String.valueOf(screenHeight);
        String dpi=String.valueOf(density);

        //记录初始值
        String resolutionF=Setting.getStringItem("resolutionF");
        // resolutionF and dpiF keep the first values recorded. They are written only while the
        // stored setting is empty or the text "null", so later starts leave them unchanged.
        String dpiF=Setting.getStringItem("dpiF");
        if("".equals(resolutionF)||"null".equals(resolutionF)) {
            DataSource.getInstance().setResolutionF(resolution);
        }
        if("".equals(dpiF)||"null".equals(dpiF)) {
            DataSource.getInstance().setDpiF(dpi);
        }

        // Current values are refreshed on every start, for example "1920X1080" and "240".
        DataSource.getInstance().setResolution(resolution);
        DataSource.getInstance().setDensity(dpi);
        // densityDpi divided by the density scale, then truncated to int. 240 / 1.5 gives 160.
        DataSource.getInstance().setPhysicalDensity(String.valueOf((int)(density/density1)));
    }

    /**
     * Rebuilds the list from scratch. An entry is added only in h5InterfaceCX02 mode, pairing
     * HuoDao board init and unInit.
     */
    private void loadDaemlogics(){
        daemLogics.clear();
        if (Setting.getIntItem("h5InterfaceCX02") == 1) {
            daemLogics.add(new SimpleDaemLogic("货道",
                    ()->{
                        // hdBoardType is read when a lambda runs, not when it is built, so a value
                        // written later by detectSerialDevices is used. Values other than 0 and 1
                        // do nothing.
                        int hdBoardType = Setting.getIntItem("hdBoardType");
                        if (hdBoardType == 0) {
                            HuoDaoControl2.getInstance().init(this);
                            LogUtil.i("Device", "HuoDaoControl2 init");
                        } else if (hdBoardType == 1) {
                            HuoDaoControl1.getInstance().init(this);
                            LogUtil.i("Device", "HuoDaoControl1 init");
                        }
                    },
                    ()->{
                        int hdBoardType = Setting.getIntItem("hdBoardType");
                        if (hdBoardType == 0) {
                            HuoDaoControl2.getInstance().unInit();
                            LogUtil.i("Device", "HuoDaoControl2 unInit");
                        } else if (hdBoardType == 1) {
                            HuoDaoControl1.getInstance().unInit();
                            LogUtil.i("Device", "HuoDaoControl1 unInit");
                        }
                    }));
        }
    }

    /**
     * Stops each entry in list order, then clears the list so a later load starts empty.
     */
    private void unLoadDaemlogics(){
        for(DaemLogic daemLogic : daemLogics) {
            daemLogic.stop();
        }
        daemLogics.clear();
    }

    /**
     * Scans serial ports synchronously and opens each recognised device on its port. A null or
     * empty result returns at once, leaving the stored map and the serialPortDevices setting as
     * they were.
     */
    private void detectSerialDevices(){
        HashMap<String,String> serialDevices=SerialPortDetect.scanAllSync();
        LogUtil.i("Device", "串口探活结果 " + serialDevices);
        if(serialDevices==null||serialDevices.size()==0)
            return;

        // 保存探活结果到内存，供后续关闭使用
        synchronized (detectedSerialDevices) {
            // The map is replaced as a whole under the lock, so closeSerialDevices never sees a
            // partly filled map.
            detectedSerialDevices.clear();
            detectedSerialDevices.putAll(serialDevices);
        }

        // 保存探活结果到 Setting，供其他流程读取
        try {
            // Each device name becomes a JSON key with its port as the value. A failure is only
            // logged, and the devices are still opened below.
            org.json.JSONObject obj = new org.json.JSONObject();
            for (java.util.Map.Entry<String, String> entry : serialDevices.entrySet()) {
                obj.put(entry.getKey(), entry.getValue());
            }
            String json = obj.toString();
            Setting.setStringItem("serialPortDevices", json);
            LogUtil.i("Device", "串口探活结果已写入 serialPortDevices=" + json);
        } catch (Exception e) {
            LogUtil.e("Device", "串口探活结果转 json 失败", e);
        }

        String dk=serialDevices.get("DK");
        String m100=serialDevices.get("M100");
        String rl8000=serialDevices.get("RL8000");

        // The DK reader is started through a Handler on the main Looper. The other devices are
        // initialized directly on the calling daemon thread.
        if(dk!=null) {
            LogUtil.i("Device", "DK 打开串口 " + dk);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    DKCardReader.getInstance().start(dk);
                }
            });
        }

        if(m100!=null) {
            LogUtil.i("Device", "M100 打开串口 " + m100);
            TTCardReader.getInstance().init(m100);
        }

        if(rl8000!=null) {
            LogUtil.i("Device", "RL8000 打开串口 " + rl8000);
            AdCardReader.getInstance().init(rl8000);
        }

        String huodao1 = serialDevices.get("HUODAO1");
        String huodao2 = serialDevices.get("HUODAO2");
        // HUODAO2 wins when both are found. hdBoardType records the choice, 0 for HuoDaoControl2
        // and 1 for HuoDaoControl1, matching the mapping in loadDaemlogics.
        if (huodao2 != null) {
            LogUtil.i("Device", "货道板(易普乐) 打开串口 " + huodao2);
            Setting.setIntItem("hdBoardType", 0);
            HuoDaoControl2.getInstance().init(this, huodao2);
        } else if (huodao1 != null) {
            LogUtil.i("Device", "货道板(尚河) 打开串口 " + huodao1);
            Setting.setIntItem("hdBoardType", 1);
            HuoDaoControl1.getInstance().init(this, huodao1);
        }
    }

    /**
     * Copies and clears the map under the lock, then closes devices from the copy outside it, so
     * the lock is not held during device calls.
     */
    private void closeSerialDevices(){
        HashMap<String,String> snapshot;
        synchronized (detectedSerialDevices) {
            snapshot = new HashMap<>(detectedSerialDevices);
            detectedSerialDevices.clear();
        }
        LogUtil.i("Device", "按探活结果关闭读卡模块 " + snapshot);

        // 探活结果为空时全部关闭
        boolean isAll = snapshot.size() == 0;

        // An empty snapshot, as when no scan succeeded or the map was already drained, closes
        // every reader and both HuoDao boards. Otherwise only the devices that were found are
        // closed.
        if (isAll || snapshot.containsKey("DK")) {
            LogUtil.i("Device", "DK 关闭 " + snapshot.get("DK"));
            DKCardReader.getInstance().stop();
        }

        if (isAll || snapshot.containsKey("M100")) {
            LogUtil.i("Device", "M100 关闭 " + snapshot.get("M100"));
            TTCardReader.getInstance().unInit();
        }

        if (isAll || snapshot.containsKey("RL8000")) {
            LogUtil.i("Device", "RL8000 关闭 " + snapshot.get("RL8000"));
            AdCardReader.getInstance().unInit();
        }

        if (isAll || snapshot.containsKey("HUODAO1")) {
            LogUtil.i("Device", "货道板(尚河) 关闭 " + snapshot.get("HUODAO1"));
            HuoDaoControl1.getInstance().unInit();
        }
        if (isAll || snapshot.containsKey("HUODAO2")) {
            LogUtil.i("Device", "货道板(易普乐) 关闭 " + snapshot.get("HUODAO2"));
            HuoDaoControl2.getInstance().unInit();
        }
    }

    /**
     * Runs on DaemThread1 at startup and configures board-specific features from settings. These
     * cover IPv6, card readers, the LED handler, the elevator alarm, body and vocal detectors, a
     * GPIO line, an input counter and play-record upload. The serial-scan mode is tested before
     * the card-reader settings and excludes that path.
     */
    private void initUniqueLogic(){
        Log.i("Test20260421","release time "+Build.TIME);

        // Only 0 or 1 is written to the global ethernet_ipv6_disabled setting through a root
        // shell. Any other stored value leaves the system setting untouched.
        int enableIpv6 = Setting.getIntItem("ipv6Enable");
        if(enableIpv6 == 0 || enableIpv6 == 1) {
            GlobalFunc.runCmdWithRoot("settings put global ethernet_ipv6_disabled " + enableIpv6, false);
        }

        if (Setting.getIntItem("h5InterfaceCX02") == 1) {
            // 串口探活模式（必须优先于旧的 cardReaderType 逻辑）
            LogUtil.i("Temp", "unique logic: cardReaderType wait to detect");
            detectSerialDevices();
        }else if(Setting.getIntItem("cardEnable")==1) {
            if (Setting.getIntItem("cardReaderType") == 0) {
                LogUtil.i("Temp", "unique logic: cardReaderType 0");
                // Gives the daemon thread a Looper before DKCardReader.start runs on it.
                // Looper.prepare throws if the thread already has one, so this path must run at
                // most once per thread.
                Looper.prepare();
                DKCardReader.getInstance().start();
            } else if (Setting.getIntItem("cardReaderType") == 1) {
                LogUtil.i("Temp", "unique logic: cardReaderType 1");
                AdCardReader.getInstance().init();
            } else if (Setting.getIntItem("cardReaderType") == 2) {
                LogUtil.i("Temp", "unique logic: cardReaderType 2");
                TTCardReader.getInstance().init();
            }
        }
        // LED text screen: ledProductor 2 is the LA controller on the shared serial link, else the YB (BX-6E) one
        if (Setting.getIntItem("ledProductor") == 2) {
            LALedHandler.getInstance().start();
        } else {
            YbLedHandler.getInstance().start();
        }
        // A stored LED text is resent to the handler just started; a null or empty text sends
        // nothing.
        String ledStr = Setting.getStringItem("ledStr");
        if (ledStr != null && !ledStr.isEmpty()) {
            Messenger.getDefault().send(ledStr, "LedHandler_set_ledstr");
        }
        // elevatorAlarmEnable, 4 and 5 use the GPIO key poll below. elevatorAlarmEnable2 is
        // considered only when all three are off. Both paths require an XHIE805 or XH3288 model.
        if(Setting.getIntItem("elevatorAlarmEnable")==1||Setting.getIntItem("elevatorAlarmEnable4")==1||Setting.getIntItem("elevatorAlarmEnable5")==1) {
            if (nkVersion != null && (nkVersion.contains("XHIE805") || nkVersion.contains("XH3288"))) {
                if(keyDetectThread!=null) {
                    keyDetectThread.shutdownGracefully();
                    keyDetectThread=null;
                }
                // Polls GPIO 0 through XHApi; with any other board API the poll does nothing. A
                // reading of 1 starts a press and 0 ends it, and all decisions below are made on
                // release.
                keyDetectThread = new DaemThread(new Runnable() {
                    @Override
                    public void run() {
                        if(BoardUtil.boardApi instanceof XHApi){
                            XHApi boardApi=(XHApi) BoardUtil.boardApi;
                            int keyState = boardApi.readGpioValue(0);
                            Log.i("Test20240423", "elevator gpio0 " + keyState);

                            // From idle, holding the key 3,000 ms or more raises the first alarm.
                            // A second press released within 9,000 ms of press1 confirms it. A
                            // press under 3 s from idle, or any press within 20,000 ms of a
                            // confirmation, only speaks a prompt.
                            if (keyState == 1 && !isKeyDown) {
                                isKeyDown = true;
                                keyDown = System.currentTimeMillis();
                            } else if (keyState == 0 && isKeyDown) {
                                isKeyDown = false;
                                // Confirmation example: first alarm at t, second release at t+5 s,
                                // and 5000 < 9000. With elevatorAlarmEnable5 the trap report is
                                // posted through JGJInterface. With elevatorAlarmEnable or 4, GPIO
                                // 2 is held high for 1,500 ms, and the sleep blocks the poll
                                // meanwhile. After more than 9 s only the timeout prompt is
                                // spoken, and a release at exactly 9000 ms matches no branch.
                                if(isPress1&&!isPress2&&System.currentTimeMillis()-press1<9000){
                                    Log.i("Test20240423", "elevator press2 ");
                                    isPress1=false;
                                    isPress2=true;
                                    if(Setting.getIntItem("elevatorAlarmEnable5")==1){
                                        JGJInterface.postPeopleTrap(Setting.getStringItem("jgjRegisterNumber"));
                                    }
                                    if(Setting.getIntItem("elevatorAlarmEnable")==1||Setting.getIntItem("elevatorAlarmEnable4")==1) {
                                        boardApi.setGpioValue(2, 0);
                                        boardApi.setGpioValue(2, 1);
                                        try {
                                            Thread.sleep(1500);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        boardApi.setGpioValue(2, 0);
                                    }
                                    press2=System.currentTimeMillis();
                                    PlayManager.getInstance().awesomeHappen2();
                                }else if(isPress1&&!isPress2&&System.currentTimeMillis()-press1>9000){
                                    //超时2
                                    TTSAlarmManager.getInstance().speakFlush("报警确认超时");
                                }else if (System.currentTimeMillis() - keyDown >= 3*1000 && !isPress1 && (press2 == -1 || System.currentTimeMillis() - press2 > 20 * 1000)) {
                                    //按一次超过3秒
                                    isPress1=true;
                                    // Starting a first alarm clears any confirmation flag. Through
                                    // the press2 gate above, a new first alarm is accepted only 20
                                    // s after the last confirmation.
                                    isPress2=false;
                                    if(Setting.getIntItem("elevatorAlarmEnable")==1||Setting.getIntItem("elevatorAlarmEnable4")==1) {
                                        boardApi.setGpioValue(2, 0);
                                        boardApi.setGpioValue(2, 1);
                                        try {
                                            Thread.sleep(1500);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        boardApi.setGpioValue(2, 0);
                                    }
                                    // press1 is taken after the 1.5-second pulse, so the 9-second
                                    // confirmation window and the awesome-time timeout both start
                                    // when the pulse ends.
                                    press1=System.currentTimeMillis();
                                    PlayManager.getInstance().awesomeHappen1();
                                    Log.i("Test20240423", "elevator press1 ");
                                }else if(!isPress1&&press2!=-1&&System.currentTimeMillis()-press2<20000){
                                    //20秒内再按
                                    TTSAlarmManager.getInstance().speakFlush("正在报警，请耐心等待");
                                } else if (System.currentTimeMillis() - keyDown < 3 * 1000 && !isPress1 && (press2 == -1 || System.currentTimeMillis() - press2 > 20 * 1000)) {
                                    //按一次小于3秒
                                    TTSAlarmManager.getInstance().speakFlush("请长按3秒，非警勿报");
                                }
                            }

                            // Checked on every poll, pressed or not. An unconfirmed alarm is
                            // dropped and playback recovered once getAwesomeTime1() ms have passed
                            // since press1. A confirmed alarm ends the same way after
                            // getAwesomeTime2() ms since press2.
                            if(isPress1&&!isPress2&&System.currentTimeMillis()-press1>=PlayManager.getInstance().getAwesomeTime1()){
                                //超时1
                                isPress1=false;
                                PlayManager.getInstance().recover();
                            }

                            if(!isPress1&&isPress2&&press2!=-1&&System.currentTimeMillis()-press2>=PlayManager.getInstance().getAwesomeTime2()){
                                //超时2
                                isPress2=false;
                                PlayManager.getInstance().recover();
                            }
                        }
                    }
                }, "key detect", 1 * 1000,30*1000);
                keyDetectThread.start();
                LogUtil.i("Temp", "unique logic:elevator alarm start");
            }
        }else if(Setting.getIntItem("elevatorAlarmEnable2")==1) {
            if (nkVersion != null && (nkVersion.contains("XHIE805") || nkVersion.contains("XH3288"))) {
                // The second elevator mode hands detection to ElevatorDetect's background work;
                // onDestroy stops it under the same conditions.
                ElevatorDetect.getInstance().startBackground();
                LogUtil.i("Temp", "unique logic:elevator2 alarm start");
            }
        }
        LogUtil.i("Temp", "unique logic step1");
        // Only the first two body detectors are started here; BodyDetect3 is left to the daemon
        // loop's keep-alive step.
        if(Setting.getIntItem("bodySenseEnable")==1&&GlobalParam.boardModel.contains("XH")){
            BodyDetect.getInstance().start();
        }
        LogUtil.i("Temp", "unique logic step2");
        if(Setting.getIntItem("bodySenseEnable2")==1&&GlobalParam.boardModel.contains("XH")){
            BodyDetect2.getInstance().start();
        }
        LogUtil.i("Temp", "unique logic step3");
        LogUtil.i("Temp", "unique logic step4");
        LogUtil.i("Temp", "vocalEnable is "+Setting.getIntItem("vocalEnable"));
        // Vocal detection needs vocalEnable 1 and an XH model string.
        if(Setting.getIntItem("vocalEnable")==1&&nkVersion.contains("XH")){
            Log.i("Test20250218","vocal enable");
            VocalDetect.getInstance().start();
        }
        LogUtil.i("Temp", "unique logic step5");
        LogUtil.i("Temp", "unique logic step6");
        // On XH3568 with xhPccEnable, GPIO 0 is driven low once at startup.
        if(Setting.getIntItem("xhPccEnable")==1){
            if(nkVersion!=null&&nkVersion.contains("XH3568")){
                XHApi boardApi=(XHApi) BoardUtil.boardApi;
                boardApi.setGpioValue(0,0);
            }
        }
        LogUtil.i("Temp", "unique logic step7");
        Log.i("Test20241203","!!========================================="+inputStatus);
        // Counts input events by reading getevent output from a root shell one line at a time,
        // pausing 1 s after each line. At most about one line per second is counted, and the count
        // stops at 1000. When the stream ends or anything throws, the thread waits 10 s and starts
        // a new process.
        new Thread() {
            public void run() {
                while (inputStatus >= 0) {
                    try {
                        // 以root权限读取输入事件，统计输入次数
                        Process process = Runtime.getRuntime().exec("su -c getevent");
                        OutputStream os = process.getOutputStream();
                        DataOutputStream dos = new DataOutputStream(os);
                        BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
                        // The shell's standard input is closed at once; only its output is read.
                        dos.flush();
                        dos.close();

                        while (inputStatus >= 0) {
                            String line = br.readLine();
                            if (line == null) break;
                            if (line != null) {
                                Log.i("Test20241203","========================================="+inputStatus);
                                if(inputStatus<1000) {
                                    inputStatus++;
                                }
                            }
                            // The one-second pause limits how fast lines are consumed, so bursts
                            // of events queue in the process output rather than raising the count
                            // quickly.
                            SystemClock.sleep(1000);
                            Log.i("Test20241203","reading!!");
                        }
                        os.close();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    SystemClock.sleep(10000);
                }
            }
        }.start();

        // For branch code 1, logs the play-record row count and the query time on a separate
        // thread. Uploads run only when playLog is 1.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(GlobalParam.appBranchCode==1){
                    long start=System.currentTimeMillis();
                    LogUtil.i("Database","play_record_info data size "+DatabaseManager.getDatabase1(GlobalParam.applicationContext).playRecordInfoDao().getPlayRecordInfoDataSize());
                    LogUtil.i("Database","cost "+(System.currentTimeMillis()-start));
                    if(Setting.getIntItem("playLog")==1)
                        PlayRecordControl.uploadLogic();
                }
            }
        }).start();

        // 刷新串口设备
        SerialPortControl.getInstance().refresh();
    }

    /**
     * What is watched depends on the branch code. Codes 1 and 2 watch this app, codes 3 and 4
     * watch the package named by keepAlivePackageName, and other codes just poll every 200 ms.
     * Only InterruptedException is caught, so any other exception ends the thread.
     */
    class SoftwareWatchdogThread extends Thread {
        private volatile boolean isStop = false;
        @Override
        public void run() {
            while(!isStop) {
                try {
                    DataSource.getInstance().getAppversion();
                    if (GlobalParam.appBranchCode == 2||GlobalParam.appBranchCode == 1) {
                        if (isAppRunning(mContext, mContext.getPackageName())) {
                            isSelfRunning = true;
                        }else {
                            // A stamp above 0 means a broadcast arrived. Once more than tpaDuring
                            // seconds have passed since it, the app is relaunched if both
                            // software-watchdog switches are 1, and lastTp is reset to 0 either
                            // way. Example: tpaDuring 60 and a stamp at 100,000 ms relaunch after
                            // 160,000 ms.
                            if(lastTp>0){
                                isSelfRunning=false;
                                if (SystemClock.elapsedRealtime()-lastTp> (Setting.getIntItem("tpaDuring") * 1000)) {
                                    if (GlobalFunc.softwareWatchDogOpen == 1&&Setting.getIntItem("softwareWatchDogEnable") == 1) {
                                        //开启软件看门狗
                                        LogUtil.i("Temp", "start brplay");
                                        Intent intentMain = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
                                        startActivity(intentMain);
                                        isSelfRunning = true;
                                    }
                                    lastTp=0;
                                }
                            }else {
                                // Without a stamp, the first not-running sighting only sleeps a
                                // grace period. That is tpaDuring seconds when tpaEnable is 1 and
                                // tpaDuring is above 5, otherwise 5 minutes. The next sighting
                                // relaunches if both switches are 1.
                                if (isSelfRunning) {
                                    LogUtil.i("Temp", "brplay not running");
                                    isSelfRunning = false;
                                    if (Setting.getIntItem("tpaEnable") == 1 && Setting.getIntItem("tpaDuring") > 5) {
                                        Thread.sleep(Setting.getIntItem("tpaDuring") * 1 * 1000);
                                    } else {
                                        Thread.sleep(5 * 60 * 1 * 1000);
                                    }
                                    continue;
                                } else {
                                    if (GlobalFunc.softwareWatchDogOpen == 1&&Setting.getIntItem("softwareWatchDogEnable") == 1) {
                                        //开启软件看门狗
                                        LogUtil.i("Temp", "start brplay");
                                        Intent intentMain = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
                                        startActivity(intentMain);
                                        isSelfRunning = true;
                                    }
                                }
                            }
                        }
                        // Poll interval between checks: 1 s when the tpa settings are active,
                        // otherwise 60 s.
                        if (Setting.getIntItem("tpaEnable") == 1 && Setting.getIntItem("tpaDuring") > 5) {
                            Thread.sleep(1 * 1 * 1000);
                        } else{
                            Thread.sleep(1 * 60 * 1000);
                        }
                    }else if(GlobalParam.appBranchCode == 3||GlobalParam.appBranchCode == 4){
                        // Nothing is checked during the first 3 minutes (180,000 ms) after
                        // GlobalFunc.bootTime; the thread polls every 200 ms until then.
                        if(System.currentTimeMillis()-GlobalFunc.bootTime>(3*60*1000)) {
                            String keepalivePackageName = Setting.getStringItem("keepAlivePackageName");
                            if (!keepalivePackageName.equals("")) {
                                // The package is checked only while this app is not on top, so it
                                // is never launched over this app's own screens.
                                boolean isForegroud=GlobalFunc.isAppOnTop;
                                if (!isForegroud) {
                                    if (isAppRunning(mContext, keepalivePackageName)) {
                                        LogUtil.i("Temp", keepalivePackageName + " is running");
                                    } else {
                                        LogUtil.i("Temp", keepalivePackageName + " is not running");
                                        //app没有运行则拉起app
                                        LogUtil.i("Temp", "start " + keepalivePackageName);
                                        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(keepalivePackageName);
                                        if (intent != null) {
                                            startActivity(intent);
                                        } else {
                                            LogUtil.i("Temp", keepalivePackageName + " intent is null");
                                        }
                                        isAppRunning = true;
                                    }
                                }
                            }
                            // Checks are keepAliveTime seconds apart when it is between 1 and
                            // 3599, otherwise 30 s. The 200 ms sleep below adds to this.
                            int keepAliveTime=Setting.getIntItem("keepAliveTime");
                            if(keepAliveTime>0&&keepAliveTime<3600)
                                Thread.sleep(keepAliveTime*1000);
                            else
                                Thread.sleep(30*1000);
                        }
                        Thread.sleep(200);
                    }else{
                        Thread.sleep(200);
                    }
                }catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public void terminate(){
            isStop=true;
        }
    }

    /**
     * Active only for branch code 3 on XH boards; for any other combination the first pass breaks
     * out and the thread ends. It sets the navigation bar through XHApi according to whether the
     * keepAlivePackageName2 app is in front.
     */
    class SoftwareWatchdogThread2 extends Thread {
        private volatile boolean isStop = false;
        @Override
        public void run() {
            while(!isStop) {
                try {
                    if (GlobalParam.appBranchCode == 3&&GlobalParam.boardModel.contains("XH")){
                        if(System.currentTimeMillis()-GlobalFunc.bootTime>(3*60*1000)) {
                            String keepalivePackageName = Setting.getStringItem("keepAlivePackageName2");
                            if (!keepalivePackageName.equals("")) {
                                boolean isForegroud=GlobalFunc.isAppOnTop;
                                if (!isForegroud) {
                                    // When the package is found running, showOrHideNavBar(true)
                                    // and persist.sys.gesshownavibar 0 are applied, logged as
                                    // hiding the bar. Otherwise false and 1 are applied, logged as
                                    // showing it. Both are reapplied on every check, not only on a
                                    // change.
                                    if (isAppRunning(mContext, keepalivePackageName)) {
                                        XHApi boardApi = (XHApi) BoardUtil.boardApi;
                                        boardApi.showOrHideNavBar(true);
                                        boardApi.setProperty("persist.sys.gesshownavibar","0");
                                        LogUtil.i("Temp", keepalivePackageName + " is running hide navbar");
                                    } else {
                                        XHApi boardApi = (XHApi) BoardUtil.boardApi;
                                        boardApi.showOrHideNavBar(false);
                                        boardApi.setProperty("persist.sys.gesshownavibar","1");
                                        LogUtil.i("Temp", keepalivePackageName + " is not running show navbar");
                                    }
                                }
                            }
                            // Same interval rule as the first thread, driven by keepAliveTime2: 1
                            // to 3599 seconds, otherwise 30 s.
                            int keepAliveTime=Setting.getIntItem("keepAliveTime2");
                            if(keepAliveTime>0&&keepAliveTime<3600)
                                Thread.sleep(keepAliveTime*1000);
                            else
                                Thread.sleep(30*1000);
                        }

                        Thread.sleep(200);
                    }else{
                        break;
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public void terminate(){
            isStop=true;
        }
    }

    /**
     * Answers whether packageName is the app in front, not merely whether its process exists. The
     * probe depends on the model: the board API for YH, the focused window for the listed models,
     * the task list for XWSTDS963, and the resumed activity elsewhere. When output cannot be
     * parsed, this app falls back to GlobalFunc.isAppOnTop and any other package counts as
     * running.
     */
    private boolean isAppRunning(Context context,String packageName){
        if(nkVersion.contains("YH")){
            LogUtil.i("Temp","YH alive detect start");
            YHApi boardApi=(YHApi) BoardUtil.boardApi;
            // A YH board's aliveDetect result of 1 means running, 0 not running, and any other
            // value is treated as running. A null board API falls out of the branch and returns
            // false.
            if(boardApi!=null){
                int result=boardApi.aliveDetect(packageName);
                LogUtil.i("Temp","YH alive detect "+result);
                if(result==1){
                    return true;
                }else if(result==0){
                    return false;
                }else{
                    LogUtil.i("Temp","not sure app is running "+result);
                    return true;
                }
            }
        }else if(nkVersion.contains("XH3588")||nkVersion.contains("YiS3588")||nkVersion.contains("YiS3399")
                ||nkVersion.contains("YiSM8")||nkVersion.contains("SCWL3588")||nkVersion.contains("XWST3588")
                ||nkVersion.contains("XWSTDS9633")||nkVersion.contains("XWST3288")||nkVersion.contains("YiSM57")
                ||nkVersion.contains("ZC3588S")||nkVersion.contains("YiS3751V660")||nkVersion.contains("YiS3566")
                ||nkVersion.contains("SMT133E")||nkVersion.contains("LZ3576")||nkVersion.contains("YiSM79")
                ||nkVersion.contains("BSD3751V352")){
            // Reads the focused-window line through a root shell. The package is taken from
            // between the first "{" and the first "}".
            GlobalFunc.CommandResult cr = GlobalFunc.runCmdWithRoot("dumpsys window | grep mCurrentFocus", true);
            if (cr.successMsg == null || cr.successMsg.length() <= 0) {
                if (packageName.equals(mContext.getPackageName())) {
                    return isSelfAppRuning();
                } else {
                    LogUtil.i("Temp", "not sure app is running");
                    return true;
                }
            }

            // Missing braces give the same fallback as empty output: this app uses the on-top
            // flag, and other packages count as running.
            int start = cr.successMsg.indexOf("{");
            int end = cr.successMsg.indexOf("}");
            if (start == -1 || end == -1) {
                if (packageName.equals(mContext.getPackageName())) {
                    return isSelfAppRuning();
                } else {
                    LogUtil.i("Temp", "not sure app is running "+cr.successMsg);
                    return true;
                }
            }

            // Takes the third space-separated token inside the braces. "Window{abc u0
            // com.example/com.example.Main}" yields "com.example/com.example.Main", and the part
            // before "/" is "com.example".
            String result = cr.successMsg.substring(start + 1, end);
            String packageNameStr = result.split(" ")[2];
            String[] PagactivityStr = packageNameStr.split("/");

            String currentPackageName = PagactivityStr[0];

            LogUtil.i("Temp", "current packagename: " + currentPackageName);

            if (packageName.equals(currentPackageName)) {
                return true;
            } else {
                return false;
            }
        }else if(nkVersion.contains("XWSTDS963")) {
            // A model containing XWSTDS9633 already matched the list above; other XWSTDS963 models
            // land here. An empty or null top package counts as not running.
            String currentTopPackageName=getTopPackageName(this);
            Log.i("Test20250918","packageName: "+currentTopPackageName);
            return currentTopPackageName != null && !currentTopPackageName.equals("") && packageName.equals(currentTopPackageName);
        }else{
            // Same parsing as the window branch, applied to the resumed-activity line of the
            // activity dump.
            GlobalFunc.CommandResult cr = GlobalFunc.runCmdWithRoot("dumpsys activity activities | grep mResumedActivity", true);
            if (cr.successMsg == null || cr.successMsg.length() <= 0) {
                if (packageName.equals(mContext.getPackageName())) {

                    return isSelfAppRuning();
                } else {
                    LogUtil.i("Temp", "not sure app is running");
                    return true;
                }
            }

            int start = cr.successMsg.indexOf("{");
            int end = cr.successMsg.indexOf("}");
            if (start == -1 || end == -1) {
                if (packageName.equals(mContext.getPackageName())) {
                    return isSelfAppRuning();
                } else {
                    LogUtil.i("Temp", "not sure app is running "+cr.successMsg);
                    return true;
                }
            }

            String result = cr.successMsg.substring(start + 1, end);
            // "ActivityRecord{1a2b u0 com.example/.Main t12}" yields the inner text "1a2b u0
            // com.example/.Main t12". Its third token is "com.example/.Main", giving
            // "com.example".
            String packageNameStr = result.split(" ")[2];
            String[] PagactivityStr = packageNameStr.split("/");

            String currentPackageName = PagactivityStr[0];


            if (packageName.equals(currentPackageName)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
    // 判断本应用是否在前台且存活
    public boolean isSelfAppRuning() {
        // Reflects the flag daemMonitorRunnable sets from the five activities' isActive fields, so
        // it lags until the monitor next runs.
        return GlobalFunc.isAppOnTop;
    }

    /**
     * getRunningTasks(1) asks only for the top task. Since API 21 the platform limits it for most
     * callers, which may see only their own tasks. Returns "" rather than null when the manager,
     * list or top activity is missing.
     */
    private String getTopPackageName(Context context) {
        // 获取ActivityManager实例
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 使用getRunningTasks获取前台任务栈信息
        if (activityManager != null) {
            // getRunningTasks返回正在运行的任务列表
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(1);
            // Index 0 is the front task, as the platform orders the list most recent first.
            if (runningTaskInfoList != null && !runningTaskInfoList.isEmpty()) {
                // 索引0对应的是当前位于前台的任务栈
                ActivityManager.RunningTaskInfo topTask = runningTaskInfoList.get(0);
                // 获取栈顶Activity信息，然后提取包名
                if (topTask.topActivity != null) {
                    return topTask.topActivity.getPackageName();
                }
            }
        }
        return "";
    }

    public View trigger;

    /**
     * Receives MSG_TPSTAMP broadcasts and stores their "stamp" extra for SoftwareWatchdogThread.
     */
    private class msgTp extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // getIntExtra returns an int, widened to the long field. A broadcast without
                // "stamp" sets lastTp to 0, which the watchdog treats as no stamp.
                lastTp = intent.getIntExtra("stamp",0);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    private int count=0;
    /**
     * A new DiskCleanManager is created on every run, so no state carries from one cleanup to the
     * next.
     */
    public Runnable diskCleanRunnable=new Runnable() {
        @Override
        public void run() {
            new DiskCleanManager().start();
        }
    };

    /**
     * Publishes the network connection status text, then recomputes whether one of this app's
     * activities is active.
     */
    public Runnable daemMonitorRunnable=new Runnable() {
        @Override
        public void run() {
            String connectMonitor;
            // Status is mapped to localized text: -1 unknown, 0 unconnected, and 1 connected with
            // the connect time formatted as yyyy-MM-dd HH:mm:ss unless getConnectTime() is -1. Any
            // other value sends an empty string on DataSource_get_connectstatus.
            int status = NettyClient.getInstance().isConnect();
            switch (status){
                case -1:
                    connectMonitor=getBaseContext().getResources().getString(R.string.connect_status_unknown);
                    break;
                case 0:
                    connectMonitor=getBaseContext().getResources().getString(R.string.connect_status_unconnected);
                    break;
                case 1:
                    long connectTime = NettyClient.getInstance().getConnectTime();
                    connectMonitor=getBaseContext().getResources().getString(R.string.connect_status_connected)+(connectTime==-1?"":new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(connectTime)));
                    break;
                default:
                    connectMonitor="";
            }

            Messenger.getDefault().send(connectMonitor,"DataSource_get_connectstatus");

            // isAppOnTop is true if ConfigActivity, MainActivity, DaemActivity, TimingActivity or
            // StartActivity reports isActive. The daemon loop's timing step, both watchdog threads
            // and isSelfAppRuning read this value.
            if(ConfigActivity.isActive||MainActivity.isActive||DaemActivity.isActive||TimingActivity.isActive||StartActivity.isActive){
                GlobalFunc.isAppOnTop=true;
            }else{
                Log.i("Test","brplay may not on the top");
                GlobalFunc.isAppOnTop=false;
            }
        }
    };
}
