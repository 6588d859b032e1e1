/*
 * Drives scheduled power on and off for this board through a bound remote YZGExecutor service, on
 * top of the shared counters and threads of CommonTimingLogic. init starts the bind, and powerOn,
 * powerOff and disablePowerOnOff then turn schedule strings in yyyyMMddHHmmss form into minute
 * offsets from now, or clear the schedule, through that service. Remote calls are skipped while no
 * binding is present. A lost or refused binding is retried on the main-thread handler after three
 * minutes. A finished countdown shuts the device down with a root power-off command.
 */
package com.cytadex.boards.yunzhigu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.boards.yonghui.YHTimingLogic;
import com.cytadex.middleboard.YZGExecutor;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class YZGTimingLogic extends CommonTimingLogic implements TimingLogic {
    private final String TAG = "Yunzhigu";
    public static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
    /**
     * Both schedule strings given to powerOn and powerOff are parsed with this second-precision
     * pattern.
     */
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    //组件
    private Context mContext;

    /**
     * Held only so disablePowerOnOff can terminate and drop it; its type is the nested thread of
     * YHTimingLogic, not the CountDownThread2 declared below.
     */
    private YHTimingLogic.CountDownThread2 countDownThread2 = null;

    /**
     * Set only by the ServiceConnection callbacks and the exception paths of connectAidlService2;
     * a pending reconnect does nothing once this is true.
     */
    private boolean mAidlConnected2 = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one reconnect is pending at a time: it is set when a retry is posted and cleared
     * when it runs or a connection arrives, so repeated disconnects or bind failures do not stack
     * retries.
     */
    private Runnable mReconnectRunnable2;
    private static final long RECONNECT_DELAY_MS = 1000 * 60 * 3;  // 重连延迟3分钟
    /**
     * Null until onServiceConnected and again after a disconnect; every remote call checks it
     * first and is silently skipped while it is null.
     */
    private YZGExecutor mAidlService2;

    public YZGTimingLogic() {
        super();
    }

    @Override
    public boolean init(Context context) {
        boolean result = true;

        try {
            mContext = context;
            // bindService is asynchronous, so the service is normally still null when super.init
            // runs, and any schedule requested before onServiceConnected fires is not sent.
            connectAidlService2();

            super.init(context);
        } catch (Exception e) {
            LogUtil.e("Temp", "init Yunzhigu timing logic failed", e);
            result = false;
        }

        return result;
    }

    @Override
    public void powerOn(String powerOnTime, String powerOffTime) {
        if (!timingValid) return;

        // Resets the counter that powerOff uses to delay acting, so a powerOn restarts that wait.
        powerOffWait = 0;
        Calendar powerOnCal = Calendar.getInstance();
        long onTime = CommonUtil.parseDateTime(sdf2, powerOnTime).getTime();
        long offTime = CommonUtil.parseDateTime(sdf2, powerOffTime).getTime();
        powerOnCal.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
        // Minutes from now, rounded to nearest: an on time 90 seconds ahead gives round(1.5) = 2,
        // while a time already past gives zero or less, which setRtcTimeInternal rejects.
        int onInternalTime = (int) Math.round((onTime - System.currentTimeMillis()) / 60000.0);
        int offInternalTime = (int) Math.round((offTime - System.currentTimeMillis()) / 60000.0);

        LogUtil.i("Timing", "Yunzhigu power on set on " + powerOnTime + " off " + powerOffTime);
        // The off offset comes first, matching the parameter order of setRtcTimeInternal.
        setRtcTimeInternal(offInternalTime, onInternalTime);
        LogUtil.i("Timing", "Yunzhigu power on delay minute on " + onInternalTime + " delay minute off " + offInternalTime);
    }

    @Override
    public void powerOff(String powerOnTime, String powerOffTime) {
        if (!timingValid) return;

        // The clock is reprogrammed only on the call after MAX_POWEROFFWAIT counted calls; each
        // earlier call just counts, and powerOn resets the count.
        if (powerOffWait < MAX_POWEROFFWAIT) {
            powerOffWait++;
        } else {
            powerOffWait = 0;

            // 获取定时开关机时间
            Calendar powerOnCal = Calendar.getInstance();
            long onTime = CommonUtil.parseDateTime(sdf2, powerOnTime).getTime();
            // The off time is pushed back by POWER_OFF_DELAY before converting to minutes, unlike
            // in powerOn.
            long offTime = CommonUtil.parseLongTime(sdf2, powerOffTime) + POWER_OFF_DELAY;
            powerOnCal.setTimeInMillis(offTime);
            LogUtil.i("Timing", "Yunzhigu power off set on " + powerOnTime + " off " + powerOnCal.get(Calendar.YEAR) + (powerOnCal.get(Calendar.MONTH) + 1) + powerOnCal.get(Calendar.DAY_OF_MONTH) + powerOnCal.get(Calendar.HOUR_OF_DAY) + powerOnCal.get(Calendar.MINUTE));

            // 获取当前时间与定时开关机时间的相对时间
            int onInternalTime = (int) Math.round((onTime - System.currentTimeMillis()) / 60000.0);
            int offInternalTime = (int) Math.round((offTime - System.currentTimeMillis()) / 60000.0);
            setRtcTimeInternal(offInternalTime, onInternalTime);
            LogUtil.i("Timing", "Yunzhigu power off delay minute on " + onInternalTime + " delay minute off " + offInternalTime);
            restartTipThread();
        }
    }

    @Override
    public void keepPowerOn() {
        Log.d(TAG, "keep power on");

        if (!timingValid) return;

        // Keeping power on means clearing any programmed schedule and stopping countdowns rather
        // than setting a new one.
        disablePowerOnOff();
    }

    @Override
    public void keepPowerOff() {
        Log.d(TAG, "keep power off");
        if (!timingValid) return;

        // Same counting scheme as powerOff: the countdown restarts only on the call after
        // MAX_KEEPPOWEROFFWAIT counted calls, then the count starts over.
        if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
            keepPowerOffWait++;
        } else {
            keepPowerOffWait = 0;
            restartCountDownThread();
        }
    }

    /**
     * Clears the remote schedule, then cancels the inherited countdown and terminates the
     * separately held countDownThread2; handleDisablePowerOnOff routes here.
     */
    public void disablePowerOnOff() {
        clearRtcPowerOnOffInternal();
        cancelCountDownThread();
        if (countDownThread2 != null) {
            countDownThread2.terminate();
            countDownThread2 = null;
        }
    }

    /**
     * Sleeps in SHOW_TIP_INTERVAL steps for roughly sleepInterval milliseconds, then powers the
     * device off unless terminated first.
     */
    public class CountDownThread2 extends Thread {
        private long sleepInterval = 0;
        private volatile boolean isStop = false;

        public CountDownThread2(long sleepInterval) {
            this.sleepInterval = sleepInterval;
        }

        @Override
        public void run() {
            // Integer division truncates, so an interval of 2.5 tip intervals gives two sleeps and
            // one shorter than a single interval gives none and shuts down at once; showTimes is
            // not a local, so other code reading it sees the remaining steps.
            showTimes = (int) (sleepInterval / SHOW_TIP_INTERVAL);

            // isStop is volatile so that terminate from another thread is seen here; it is checked
            // only between sleeps, so stopping can lag by up to one interval.
            while (!isStop && showTimes > 0) {
                try {
                    sleep(SHOW_TIP_INTERVAL);
                } catch (Exception e) {
                    LogUtil.e("Timing", "countdown thread error", e);
                }
                showTimes--;
            }

            LogUtil.i("Timing", "countdown thread end");
            // 倒计时结束且未被终止时关机
            if (!isStop) {
                handleShutDown();
            }
        }

        public void terminate() {
            isStop = true;
        }
    }

    @Override
    protected void handleShutDown() {
        GlobalFunc.runCmdWithRoot("reboot -p", true);//关机
    }

    @Override
    protected void handleDisablePowerOnOff() {
        disablePowerOnOff();
    }

    private void setRtcTimeInternal(int offDelayMinute, int onDelayMinute) {
        // Both offsets must be at least one minute ahead; if either is zero or negative nothing is
        // sent and the remote schedule stays as it was.
        if (offDelayMinute > 0 && onDelayMinute > 0) {
            try {
                if (mAidlService2 != null) {
                    mAidlService2.setRtcPowerOnOff(offDelayMinute, onDelayMinute);
                }
            } catch (RemoteException e) {
                // The remote failure is logged only; no retry or rebind follows.
                LogUtil.e("Timing", "setRtcTimeInternal error", e);
            }
        } else {
            LogUtil.i("Timing", "invalid delay minute");
        }
    }

    private void clearRtcPowerOnOffInternal() {
        try {
            if (mAidlService2 != null) {
                mAidlService2.clearRtcPowerOnOff();
            }
        } catch (RemoteException e) {
            LogUtil.e("Timing", "setRtcTimeInternal error", e);
        }
    }

    /**
     * Binds by explicit component with BIND_AUTO_CREATE. A false result is logged and a retry is
     * scheduled after RECONNECT_DELAY_MS.
     */
    private void connectAidlService2() {
        try {
            Intent serviceIntent = new Intent();
            // The explicit component means the intent reaches only that one service in the
            // middleboard package.
            serviceIntent.setComponent(new ComponentName("com.cytadex.middleboard",
                    "com.cytadex.middleboard.service.YZGExecutorService"));

            boolean result = mContext.bindService(serviceIntent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    Log.i(TAG, "onServiceConnected 21");
                    // asInterface wraps the binder in the generated AIDL proxy, or returns the
                    // local object when the service runs in this process.
                    mAidlService2 = YZGExecutor.Stub.asInterface(service);
                    Log.i(TAG, "onServiceConnected 22");
                    mAidlConnected2 = true;
                    Log.i(TAG, "AIDL 服务已连接");

                    // 连接成功，取消重连任务
                    if (mReconnectRunnable2 != null) {
                        mHandler.removeCallbacks(mReconnectRunnable2);
                        mReconnectRunnable2 = null;
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Log.i(TAG, "onServiceDisconnected 21");
                    mAidlService2 = null;
                    Log.i(TAG, "onServiceDisconnected 22");
                    mAidlConnected2 = false;
                    Log.i(TAG, "AIDL 服务已断开，3分钟后尝试重新连接");

                    // 服务断开连接，3分钟后尝试重连
                    if (mReconnectRunnable2 == null) {
                        mReconnectRunnable2 = () -> {
                            mReconnectRunnable2 = null;
                            if (!mAidlConnected2) {
                                Log.i(TAG, "尝试重新连接 AIDL 服务...");
                                // this is the ServiceConnection, so the old binding is released
                                // before connectAidlService2 binds again with a new connection
                                // object.
                                mContext.unbindService(this);
                                connectAidlService2();
                            }
                        };
                        mHandler.postDelayed(mReconnectRunnable2, RECONNECT_DELAY_MS);
                    }
                }
            }, Context.BIND_AUTO_CREATE);
            Log.i(TAG, "connectAidlService2 result " + result);
            // A false result means no callback will arrive, so this retry skips unbindService; the
            // exception paths below only log and schedule no retry.
            if (!result) {
                Log.w(TAG, "connectAidlService2 AIDL 服务绑定失败，可能需要权限授权");
                if (mReconnectRunnable2 == null) {
                    mReconnectRunnable2 = () -> {
                        mReconnectRunnable2 = null;
                        if (!mAidlConnected2) {
                            Log.i(TAG, "尝试重新连接 AIDL 服务...");
                            connectAidlService2();
                        }
                    };
                    mHandler.postDelayed(mReconnectRunnable2, RECONNECT_DELAY_MS);
                }
            }

        } catch (SecurityException e) {
            Log.e(TAG, "connectAidlService2 AIDL 权限不足，需要用户授权: " + e.getMessage());
            mAidlConnected2 = false;
        } catch (Exception e) {
            Log.e(TAG, "connectAidlService2 AIDL 连接异常: " + e.getMessage());
            mAidlConnected2 = false;
        }
    }
}
