/*
 * Schedules power-on and power-off on the board through MyManager.setPowerOnOff, passing each time
 * as five integer fields, and clears them with clearPowerOnOffTime. powerOn schedules at once and
 * resets the powerOff wait counter. powerOff schedules only after it has run more than
 * MAX_POWEROFFWAIT times in a row, moves the off time later by POWER_OFF_DELAY and then restarts
 * the inherited tip thread. keepPowerOff restarts the inherited countdown once its own counter
 * fills, and keepPowerOn clears everything. Nothing happens while timingValid is false, and init
 * must have run, since manager and mContext are set there.
 */
package com.cytadex.boards.yisheng;

import android.content.Context;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.bus.Messenger;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.ys.rkapi.MyManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class YS2TimingLogic extends CommonTimingLogic implements TimingLogic {
    public static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
    private final String TAG = "Yisheng";
    private MyManager manager;
    private Context mContext;

    @Override
    public boolean init(Context context) {
        // manager is fetched before super.init, and false is returned if either call throws.
        try {
            manager = MyManager.getInstance(context);
            mContext = context;
            super.init(mContext);
            return true;
        } catch (Exception e) {
            LogUtil.e("Temp", "init Yisheng timing logic failed", e);
        }
        return false;
    }

    @Override
    public void powerOn(String onTime, String offTime) {
        if (timingValid) {
            powerOffWait = 0;
            // Each array holds year, month 1–12, day, hour 0–23 and minute. Seconds are dropped,
            // so 08:30:45 is sent as hour 8, minute 30.
            int[] on = new int[5];
            int[] off = new int[5];
            Calendar cal = Calendar.getInstance();
            cal.setTime(CommonUtil.parseDateTime(sdf2, onTime));
            on[0] = cal.get(Calendar.YEAR);
            // Calendar months start at 0, hence the +1.
            on[1] = cal.get(Calendar.MONTH) + 1;
            on[2] = cal.get(Calendar.DAY_OF_MONTH);
            on[3] = cal.get(Calendar.HOUR_OF_DAY);
            on[4] = cal.get(Calendar.MINUTE);

            cal.setTime(CommonUtil.parseDateTime(sdf2, offTime));
            off[0] = cal.get(Calendar.YEAR);
            off[1] = cal.get(Calendar.MONTH) + 1;
            off[2] = cal.get(Calendar.DAY_OF_MONTH);
            off[3] = cal.get(Calendar.HOUR_OF_DAY);
            off[4] = cal.get(Calendar.MINUTE);

            LogUtil.i("Timing", "Yisheng power on set on " + onTime + " off " + offTime);
            LogUtil.i("Timing", "Yisheng power on set on " + on[0] + "  " + on[1] + " " + on[2] + " " + on[3] + " " + on[4]);
            LogUtil.i("Timing", "Yisheng power on set off " + off[0] + "  " + off[1] + " " + off[2] + " " + off[3] + " " + off[4]);

            // The on and off times are sent together in one call.
            manager.setPowerOnOff(on, off);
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
                int[] on = new int[5];
                int[] off = new int[5];
                Calendar cal = Calendar.getInstance();
                cal.setTime(CommonUtil.parseDateTime(sdf2, onTime));
                on[0] = cal.get(Calendar.YEAR);
                on[1] = cal.get(Calendar.MONTH) + 1;
                on[2] = cal.get(Calendar.DAY_OF_MONTH);
                on[3] = cal.get(Calendar.HOUR_OF_DAY);
                on[4] = cal.get(Calendar.MINUTE);
                // The delay is added in milliseconds before the time is split into fields, so
                // carries roll over. For example, 23:59 plus a 60000 ms delay gives the next day,
                // hour 0, minute 0.
                cal.setTimeInMillis(CommonUtil.parseLongTime(sdf2, offTime) + POWER_OFF_DELAY);
                off[0] = cal.get(Calendar.YEAR);
                off[1] = cal.get(Calendar.MONTH) + 1;
                off[2] = cal.get(Calendar.DAY_OF_MONTH);
                off[3] = cal.get(Calendar.HOUR_OF_DAY);
                off[4] = cal.get(Calendar.MINUTE);

                LogUtil.i("Timing", "Yisheng power off set on " + onTime + " off " + off[0] + off[1] + off[2] + off[3] + off[4]);
                LogUtil.i("Timing", "Yisheng power on set on " + on[0] + "  " + on[1] + " " + on[2] + " " + on[3] + " " + on[4]);
                LogUtil.i("Timing", "Yisheng power on set off " + off[0] + "  " + off[1] + " " + off[2] + " " + off[3] + " " + off[4]);

                manager.setPowerOnOff(on, off);
                // After the board is scheduled, the inherited tip thread is restarted.
                restartTipThread();
            }
        }
    }

    @Override
    public void keepPowerOn() {
        Log.d("Yisheng", "keep power on");
        if (timingValid) {
            disablePowerOnOff();
        }
    }

    @Override
    public void keepPowerOff() {
        Log.d("Yisheng", "keep power off");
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
        // Clears the times stored on the board first, then stops the inherited countdown and any
        // inner thread.
        manager.clearPowerOnOffTime();
        cancelCountDownThread();
        if (countDownThread2 != null) {
            countDownThread2.terminate();
            countDownThread2 = null;
        }
    }

    private CountDownThread2 countDownThread2 = null;

    public class CountDownThread2 extends Thread {
        private volatile boolean isStop = false;
        private long sleepInterval;

        public CountDownThread2(long interval) {
            this.sleepInterval = interval;
        }

        @Override
        public void run() {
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
        // Lets the superclass trigger the same clearing as keepPowerOn.
        disablePowerOnOff();
    }
}
