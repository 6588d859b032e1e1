/*
 * Schedules automatic power-on by broadcasting intents that carry an epoch-millisecond time, and
 * powers the device off through its own countdown thread or the inherited countdown. powerOn and
 * powerOff read the last scheduled time from the setting nextStartMilliSeconds, cancel it when it
 * differs from the new one, then broadcast the new time. powerOff does this only after it has been
 * called more than MAX_POWEROFFWAIT times in a row, a counter that powerOn resets. keepPowerOn
 * cancels everything, and keepPowerOff restarts the inherited countdown once its own wait counter
 * fills. Every power method does nothing while the inherited timingValid flag is false.
 */
package com.cytadex.boards.yanshuo;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class YSTimingLogic extends CommonTimingLogic implements TimingLogic {
    private final String TAG = "Yanshuo";
    /**
     * Set by init and used for every broadcast, so init must run before any power method.
     */
    private Context mContext;

    public static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
    /**
     * Parses the 14-digit year-to-second strings passed as onTime and offTime; it is one static
     * instance shared by all callers.
     */
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    @Override
    public boolean init(Context context) {
        // mContext is assigned before super.init, so it stays set even when super.init throws and
        // false is returned.
        try {
            mContext = context;
            super.init(mContext);
            return true;
        } catch (Exception e) {
            LogUtil.e("Temp", "init Yanshuo timing logic failed", e);
        }
        return false;
    }

    @Override
    public void powerOn(String onTime, String offTime) {
        if (timingValid) {
            // Resetting the counter means the next run of powerOff calls starts its wait from zero
            // again.
            powerOffWait = 0;
            Calendar cal = Calendar.getInstance();
            cal.setTime(CommonUtil.parseDateTime(sdf2, onTime));
            long nextOpenTime = cal.getTimeInMillis();
            //取消上一次的定时
            long oldNextOpenTime = Long.parseLong(Setting.getStringItem("nextStartMilliSeconds"));
            // The stored value must parse as a long, or Long.parseLong throws. A stored 0 means
            // nothing to cancel, and an unchanged time is not cancelled but only sent again below.
            if ((oldNextOpenTime != 0) && (oldNextOpenTime != nextOpenTime)) {
                Intent cancelIntent = new Intent(
                        "com.android.settings.action.CANCLE_POWER_ON");
                // The cancel broadcast carries the old time under the same "when" key that
                // scheduling uses.
                cancelIntent.putExtra("when", oldNextOpenTime);
                cancelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.sendBroadcast(cancelIntent);
                Log.i("TAG", "cancel the old timing setting");
            }
            //设置新的定时
            Intent intent = new Intent(
                    "com.android.settings.action.INTERRUPT_POWER_ON");
            // Epoch milliseconds, taken from the parsed onTime in the default time zone.
            intent.putExtra("when", nextOpenTime);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.sendBroadcast(intent);

            long curTime = System.currentTimeMillis();
            cal.setTime(CommonUtil.parseDateTime(sdf2, offTime));
            // Positive when the off time is still ahead. For example, an off time 90 s from now
            // gives 90000.
            long diff = cal.getTimeInMillis() - curTime;
            Log.i("Timing", "powerOn: " + diff);
            // start the shutdown countdown only when the off time is one to two minutes away
            if (Math.abs(diff) > 60000L) {
                if (Math.abs(diff) < 120000L) {
                    // At most one thread is started while the field is non-null, and only
                    // disablePowerOnOff clears it.
                    if (countDownThread2 == null) {
                        countDownThread2 = new CountDownThread2(Math.abs(diff));
                        countDownThread2.start();
                    }
                }
            }
        }
    }

    @Override
    public void powerOff(String onTime, String offTime) {
        if (timingValid) {
            // With a limit of 3, for example, calls one to three only count, and the fourth resets
            // the counter and schedules.
            if (powerOffWait < MAX_POWEROFFWAIT) {
                powerOffWait++;
            } else {
                powerOffWait = 0;
                Calendar cal = Calendar.getInstance();
                cal.setTime(CommonUtil.parseDateTime(sdf2, onTime));
                long nextOpenTime = cal.getTimeInMillis();
                //取消上一次的定时
                long oldNextOpenTime = Long.parseLong(Setting.getStringItem("nextStartMilliSeconds"));
                if ((oldNextOpenTime != 0) && (oldNextOpenTime != nextOpenTime)) {
                    Intent cancelIntent = new Intent(
                            "com.android.settings.action.CANCLE_POWER_ON");
                    cancelIntent.putExtra("when", oldNextOpenTime);
                    cancelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.sendBroadcast(cancelIntent);
                    Log.i("TAG", "cancel the old timing setting");
                }
                //设置新的定时
                Intent intent = new Intent(
                        "com.android.settings.action.INTERRUPT_POWER_ON");
                intent.putExtra("when", nextOpenTime);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.sendBroadcast(intent);

                // After the new power-on time is sent, the inherited countdown is restarted.
                restartCountDownThread();
            }
        }
    }

    @Override
    public void keepPowerOn() {
        Log.d("Yanshuo", "keep power on");
        if (timingValid) {
            disablePowerOnOff();
        }
    }

    @Override
    public void keepPowerOff() {
        Log.d("Yanshuo", "keep power off");
        if (timingValid) {
            // Uses the same count-then-act pattern as powerOff, with its own counter and limit.
            if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
                keepPowerOffWait++;
            } else {
                keepPowerOffWait = 0;
                restartCountDownThread();
            }
        }
    }

    public void disablePowerOnOff() {
        //取消上一次的定时
        long oldNextOpenTime = Long.parseLong(Setting.getStringItem("nextStartMilliSeconds"));
        // After cancelling, "0" is stored so that later calls skip the cancel until a new time is
        // stored.
        if (oldNextOpenTime != 0) {
            Intent cancelIntent = new Intent(
                    "com.android.settings.action.CANCLE_POWER_ON");
            cancelIntent.putExtra("when", oldNextOpenTime);
            cancelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.sendBroadcast(cancelIntent);
            Log.i("TAG", "cancel the old timing setting");
            Setting.setStringItem("nextStartMilliSeconds", "0");
        }
        // Both countdowns are stopped. Stopping the inner thread is cooperative: it leaves after
        // its current sleep and does not shut down.
        cancelCountDownThread();
        if (countDownThread2 != null) {
            countDownThread2.terminate();
            countDownThread2 = null;
        }
    }

    private CountDownThread2 countDownThread2 = null;

    /**
     * Sleeps in SHOW_TIP_INTERVAL steps until the interval is used up, then powers off unless
     * terminate was called.
     */
    public class CountDownThread2 extends Thread {
        /**
         * volatile, so a terminate call from another thread is seen by the loop.
         */
        private volatile boolean isStop = false;
        private long sleepInterval;

        public CountDownThread2(long interval) {
            this.sleepInterval = interval;
        }

        @Override
        public void run() {
            // Integer division into ticks, written to the outer shared showTimes. For example,
            // 90000 ms with a 30000 ms tick gives 3 ticks. An interval shorter than one tick gives
            // 0, so the shutdown follows at once.
            showTimes = (int) (sleepInterval / SHOW_TIP_INTERVAL);
            while (!isStop && showTimes > 0) {
                try {
                    Thread.sleep(SHOW_TIP_INTERVAL);
                } catch (Exception e) {
                    LogUtil.e("Timing", "countdown thread error", e);
                }
                showTimes--;
            }
            LogUtil.i("Timing", "countdown thread end");
            // The flag is checked again after the loop, so a terminate during the last sleep still
            // prevents shutdown.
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
        // Playback is told to stop first, with a 500 ms pause before "reboot -p", run as root,
        // powers the device off.
        Messenger.getDefault().sendNoMsg("PlayManager_task_stop");
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        GlobalFunc.runCmdWithRoot("reboot -p", true);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        // Lets the superclass trigger the same cancellation as keepPowerOn.
        disablePowerOnOff();
    }
}
