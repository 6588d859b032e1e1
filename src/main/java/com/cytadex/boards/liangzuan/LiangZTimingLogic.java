/*
 * Schedules timed shutdown and power-on for a board driven through the Lztek toolkit. powerOn and
 * powerOff turn the on and off timestamps into a millisecond gap, delayMilli, and start or restart
 * a countdown. keepPowerOn and disablePowerOnOff tear the countdown down, and keepPowerOff clears
 * delayMilli. handleShutDown then reads delayMilli: a non-zero gap goes to Lztek in seconds, and
 * zero falls back to a root power-off. powerOff and keepPowerOff only act once their wait counters
 * reach the base class limits.
 */
package com.cytadex.boards.liangzuan;

import android.content.Context;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.lztek.toolkit.Lztek;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Liangzuan主板定时开关逻辑实现
 */
public class LiangZTimingLogic extends CommonTimingLogic implements TimingLogic {
    private final String TAG = "Liangzuan";
    /**
     * Set in init before the base init runs. It stays null only if Lztek.create throws, and
     * handleShutDown checks for that before use.
     */
    private Lztek lztek;

    //时间格式
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Null means no local countdown is running; powerOn only starts one while this is null.
     */
    private CountDownThread2 countDownThread2 = null;

    //推迟多久开机
    private long delayMilli = 0L;

    @Override
    public boolean init(Context context) {
        try {
            lztek = Lztek.create(context);
            super.init(context);
            return true;
        } catch (Exception e) {
            LogUtil.e("Temp", "init Liangzuan timing logic failed", e);
        }

        return false;
    }

    /**
     * 开机通知
     * @param on 开机时间
     * @param off 关机时间
     */
    @Override
    public void powerOn(String on, String off) {
        if (timingValid) {
            powerOffWait = 0;
            LogUtil.d("Timing", "Liangzuan power on " + on + " off " + off);

            Calendar cal2 = Calendar.getInstance();
            long now = System.currentTimeMillis();
            cal2.setTime(CommonUtil.parseDateTime(sdf2, off));
            // Positive while the off time is still ahead, negative once it has passed; an off time
            // 90 s from now gives 90000.
            long interval = cal2.getTimeInMillis() - now;

            //2分钟内关机，设置倒计时线程
            if (Math.abs(interval) < 120000) {
                LogUtil.d("Timing", "Liangzuan interval " + interval);
                // A countdown already running is kept, so repeated powerOn calls inside the window
                // do not restart it.
                if (countDownThread2 == null) {
                    Calendar cal1 = Calendar.getInstance();
                    cal1.setTime(CommonUtil.parseDateTime(sdf2, on));
                    //时间差
                    delayMilli = cal1.getTimeInMillis() - cal2.getTimeInMillis();
                    // The gap is on minus off; with on 8 hours after off it is 28800000, later
                    // handed to Lztek as 28800 seconds.
                    Log.d(TAG, "power on delay " + delayMilli);
                    // The countdown gets the absolute distance, so an off time 30 s in the past
                    // gives interval -30000 and a 30000 ms countdown.
                    countDownThread2 = new CountDownThread2(Math.abs(interval));
                    countDownThread2.start();
                }
            } else {
                //取消定时任务
                if (countDownThread2 != null) {
                    // Outside the two-minute window any pending countdown is stopped and dropped,
                    // so a later call inside the window can start a fresh one.
                    countDownThread2.terminate();
                    countDownThread2 = null;
                }
            }
        }
    }

    /**
     * 关机通知
     * @param on 开机时间
     * @param off 关机时间
     */
    @Override
    public void powerOff(String on, String off) {
        if (timingValid) {
            // If MAX_POWEROFFWAIT were 3, calls one to three only count and the fourth computes
            // the delay and resets the counter; powerOn also resets it.
            if (powerOffWait < MAX_POWEROFFWAIT) {
                powerOffWait++;
            } else {
                powerOffWait = 0;
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(CommonUtil.parseDateTime(sdf2, off));
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(CommonUtil.parseDateTime(sdf2, on));
                // Same on-minus-off gap as in powerOn, shortened by POWER_OFF_DELAY and stored for
                // handleShutDown.
                long delay = cal1.getTimeInMillis() - cal2.getTimeInMillis() - POWER_OFF_DELAY;
                delayMilli = delay;
                LogUtil.d("Timing", "Liangzuan power off  on:" + on + " off:" + off);
                Log.d(TAG, "power off delay " + delay);
                restartCountDownThread();
            }
        }
    }

    /**
     * keepPowerOn,取消定时开关机
     */
    @Override
    public void keepPowerOn() {
        Log.d(TAG, "keep power on");
        if (timingValid) {
            disablePowerOnOff();
        }
    }

    /**
     * keepPowerOff,不用设置开机
     */
    @Override
    public void keepPowerOff() {
        Log.d(TAG, "keep power off");
        // Cleared even when timing is not valid, so a later handleShutDown takes the reboot -p
        // path instead of scheduling a power-on.
        delayMilli = 0;
        if (timingValid) {
            if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
                keepPowerOffWait++;
            } else {
                keepPowerOffWait = 0;
                restartCountDownThread();
            }
        }
    }

    /**
     * 关闭开关机
     */
    public void disablePowerOnOff() {
        // 取消定时关屏，开屏
        cancelCountDownThread();
        if (countDownThread2 != null) {
            // 取消定时任务
            countDownThread2.terminate();
            countDownThread2 = null;
        }
    }

    @Override
    protected void handleShutDown() {
        LogUtil.d("Timing", "handle shutdown delay " + delayMilli);
        if (delayMilli != 0) {
            // With no Lztek instance, nothing is run for a non-zero delay.
            if (lztek != null) {
                // Integer division drops the remainder, so 90500 ms becomes 90 seconds.
                lztek.alarmPoweron((int) (delayMilli / 1000));
            }
        } else {
            GlobalFunc.runCmdWithRoot("reboot -p", true);
        }
    }

    /**
     * Hook routed to disablePowerOnOff, which calls the base cancelCountDownThread and drops the
     * local countdown.
     */
    @Override
    protected void handleDisablePowerOnOff() {
        // 取消定时关屏，开屏
        disablePowerOnOff();
    }
}
