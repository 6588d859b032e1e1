/*
 * Schedules board power on and off by broadcasting com.mrk.setpoweronoff with two five-element
 * year, month, day, hour, minute arrays and an enable flag. The inherited timingValid flag gates
 * powerOn, powerOff, keepPowerOn and keepPowerOff. Inherited counters make powerOff and
 * keepPowerOff act only after repeated calls. Every broadcast goes through the stored Context, so
 * init must run first.
 */
package com.cytadex.boards.aixinwei;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 定时开关机(爱信为方案)定时开关机逻辑处理类
 */
public class AXWTimingLogic extends CommonTimingLogic implements TimingLogic {

    public static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
    private final String TAG = "Aixinwei";

    /**
     * Set by init and used for every broadcast, so init must come before any call that sends one.
     */
    private Context mContext;

    public AXWTimingLogic() {
        super();
    }

    /**
     * Stores the context before super.init, so it is kept even if the base init throws; any
     * exception is logged and returned as false.
     */
    @Override
    public boolean init(Context context) {
        try {
            mContext = context;
            super.init(context);
            return true;
        } catch (Exception ex) {
            LogUtil.e("Temp", "init Aixinwei timing logic failed", ex);
            return false;
        }
    }

    @Override
    public void powerOn(String currentDateTime, String powerOffDateTime) {
        // Resets the power-off wait count, so the next powerOff starts counting from zero.
        if (timingValid) {
            powerOffWait = 0;
            int[] timeOn = new int[5];
            int[] timeOff = new int[5];
            Calendar cldr = Calendar.getInstance();
            cldr.setTime(CommonUtil.parseDateTime(sdf2, currentDateTime));
            timeOn[0] = cldr.get(Calendar.YEAR);
            // Calendar months are zero-based, so one is added: March gives 3.
            timeOn[1] = cldr.get(Calendar.MONTH) + 1;
            timeOn[2] = cldr.get(Calendar.DAY_OF_MONTH);
            timeOn[3] = cldr.get(Calendar.HOUR_OF_DAY);
            timeOn[4] = cldr.get(Calendar.MINUTE);
            cldr.setTime(CommonUtil.parseDateTime(sdf2, powerOffDateTime));
            timeOff[0] = cldr.get(Calendar.YEAR);
            timeOff[1] = cldr.get(Calendar.MONTH) + 1;
            timeOff[2] = cldr.get(Calendar.DAY_OF_MONTH);
            timeOff[3] = cldr.get(Calendar.HOUR_OF_DAY);
            timeOff[4] = cldr.get(Calendar.MINUTE);
            LogUtil.i("Timing", "Aixinwei power on set on " + currentDateTime + " off " + powerOffDateTime);
            // The timeon slot carries currentDateTime and timeoff carries powerOffDateTime
            // unchanged.
            Intent intent = new Intent("com.mrk.setpoweronoff");
            intent.putExtra("timeon", timeOn);
            intent.putExtra("timeoff", timeOff);
            intent.putExtra("enable", true);
            mContext.sendBroadcast(intent);
        }
    }

    /** 设置下次开机时间和关机时间 */
    @Override
    public void powerOff(String currentDateTime, String powerOffDateTime) {
        if (timingValid) {
            // Calls only count up until the limit is reached; with MAX_POWEROFFWAIT of 3, the
            // fourth call after a reset sends the schedule and zeroes the count.
            if (powerOffWait < MAX_POWEROFFWAIT) {
                powerOffWait++;
            } else {
                powerOffWait = 0;
                int[] timeOn = new int[5];
                int[] timeOff = new int[5];
                Calendar cldr = Calendar.getInstance();
                cldr.setTime(CommonUtil.parseDateTime(sdf2, currentDateTime));
                timeOn[0] = cldr.get(Calendar.YEAR);
                timeOn[1] = cldr.get(Calendar.MONTH) + 1;
                timeOn[2] = cldr.get(Calendar.DAY_OF_MONTH);
                timeOn[3] = cldr.get(Calendar.HOUR_OF_DAY);
                timeOn[4] = cldr.get(Calendar.MINUTE);
                // Unlike powerOn, the off time is shifted later by POWER_OFF_DELAY; the sum goes
                // to setTimeInMillis, so the delay is in milliseconds.
                cldr.setTimeInMillis(CommonUtil.parseLongTime(sdf2, powerOffDateTime) + POWER_OFF_DELAY);
                timeOff[0] = cldr.get(Calendar.YEAR);
                timeOff[1] = cldr.get(Calendar.MONTH) + 1;
                timeOff[2] = cldr.get(Calendar.DAY_OF_MONTH);
                timeOff[3] = cldr.get(Calendar.HOUR_OF_DAY);
                timeOff[4] = cldr.get(Calendar.MINUTE);
                LogUtil.i("Timing", "Aixinwei power off set on " + currentDateTime + " off " + timeOff[0] + timeOff[1] + timeOff[2] + timeOff[3] + timeOff[4]);
                Intent intent = new Intent("com.mrk.setpoweronoff");
                intent.putExtra("timeon", timeOn);
                intent.putExtra("timeoff", timeOff);
                intent.putExtra("enable", true);
                mContext.sendBroadcast(intent);
                /* 重启提示线程 */
                restartTipThread();
            }
        }
    }

    @Override
    public void keepPowerOn() {
        Log.d(TAG, "keep power on");
        if (timingValid) {
            /* 关闭开关机 */
            disablePowerOnOff();
        }
    }

    @Override
    public void keepPowerOff() {
        Log.d(TAG, "keep power off");
        if (timingValid) {
            // Uses the same counting as powerOff, with MAX_KEEPPOWEROFFWAIT, before the countdown
            // thread is restarted.
            if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
                keepPowerOffWait++;
            } else {
                keepPowerOffWait = 0;
                /* 重启倒计时线程 */
                restartCountDownThread();
            }
        }
    }

    /** 爱信为关闭开关机 */
    public void disablePowerOnOff() {
        // Reuses the powerOn intent shape with the current minute in both slots and enable false;
        // it has no timingValid check, so handleDisablePowerOnOff always sends it.
        int[] timeOn = new int[5];
        Calendar cldr = Calendar.getInstance();
        timeOn[0] = cldr.get(Calendar.YEAR);
        timeOn[1] = cldr.get(Calendar.MONTH) + 1;
        timeOn[2] = cldr.get(Calendar.DAY_OF_MONTH);
        timeOn[3] = cldr.get(Calendar.HOUR_OF_DAY);
        timeOn[4] = cldr.get(Calendar.MINUTE);
        Intent intent = new Intent("com.mrk.setpoweronoff");
        intent.putExtra("timeon", timeOn);
        intent.putExtra("timeoff", timeOn);
        intent.putExtra("enable", false);
        mContext.sendBroadcast(intent);
    }

    @Override
    protected void handleShutDown() {
        // Requests shutdown through a separate broadcast action, also without a timingValid check.
        Intent intent = new Intent("shutdown.zysd.now");
        mContext.sendBroadcast(intent);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        disablePowerOnOff();
    }
}
