/*
 * Drives the board's scheduled power on and off by sending the setpoweronoff broadcast, with the
 * on and off times given as five-element arrays of year, month, day, hour and minute. Incoming
 * times are 14-digit yyyyMMddHHmmss strings parsed with sdf2. It extends CommonTimingLogic: the
 * inherited timingValid flag gates powerOn, powerOff and both keep calls, and the inherited
 * powerOffWait and keepPowerOffWait counters throttle repeated requests. init must run first,
 * because every broadcast goes through the context it stores. The overridden shutdown hook runs a
 * root power-off command, and the overridden disable hook calls disablePowerOnOff.
 */
package com.cytadex.boards.qingji;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class QJTimingLogic extends CommonTimingLogic implements TimingLogic {
    private final String TAG = "Qingji";
    /**
     * Set by init and used by every broadcast below, so calling any of them before init fails with
     * a NullPointerException.
     */
    private Context mContext = null;

    public static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
    /**
     * Parses the 14-digit yyyyMMddHHmmss strings that powerOn and powerOff receive.
     */
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    @Override
    public boolean init(Context context) {
        boolean ret = true;
        try {
            mContext = context;
            // A failure in the base init is caught and reported as false, but mContext has already
            // been set by then.
            super.init(context);
        } catch (Exception e) {
            LogUtil.e("Temp", "init Qingji timing logic failed", e);
            ret = false;
        }
        return ret;
    }

    /**
     * Programs the schedule at once and resets powerOffWait, so a later powerOff starts its
     * throttle count from zero.
     */
    public void powerOn(String onTime, String offTime) {
        if (timingValid) {
            powerOffWait = 0;
            Calendar calendar = Calendar.getInstance();
            Date date;
            int[] onFiled = new int[5];
            int[] offFiled = new int[5];
            date = CommonUtil.parseDateTime(sdf2, onTime);
            calendar.setTime(date);
            onFiled[0] = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so March reads as 2 and the +1 stores 3; the hour
            // comes from the 24-hour field.
            onFiled[1] = calendar.get(Calendar.MONTH) + 1;
            onFiled[2] = calendar.get(Calendar.DATE);
            onFiled[3] = calendar.get(Calendar.HOUR_OF_DAY);
            onFiled[4] = calendar.get(Calendar.MINUTE);
            date = CommonUtil.parseDateTime(sdf2, offTime);
            calendar.setTime(date);
            offFiled[0] = calendar.get(Calendar.YEAR);
            offFiled[1] = calendar.get(Calendar.MONTH) + 1;
            offFiled[2] = calendar.get(Calendar.DATE);
            offFiled[3] = calendar.get(Calendar.HOUR_OF_DAY);
            offFiled[4] = calendar.get(Calendar.MINUTE);
            LogUtil.i("Timing", "Qingji power on set on " + onTime + " off " + offTime);
            Intent intent = new Intent("android.intent.action.setpoweronoff");
            intent.putExtra("timeon", onFiled);
            intent.putExtra("timeoff", offFiled);
            // True arms the schedule; disablePowerOnOff sends the same action with false.
            intent.putExtra("enable", true);
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Only one call in MAX_POWEROFFWAIT + 1 does the work: starting from 0, the counter rises by
     * one per call until it equals MAX_POWEROFFWAIT, and the next call resets it and sends the
     * schedule.
     */
    public void powerOff(String onTime, String offTime) {
        if (timingValid) {
            if (powerOffWait < MAX_POWEROFFWAIT) {
                powerOffWait++;
            } else {
                powerOffWait = 0;
                Calendar calendar = Calendar.getInstance();
                Date date;
                int[] onFiled = new int[5];
                int[] offFiled = new int[5];
                date = CommonUtil.parseDateTime(sdf2, onTime);
                calendar.setTime(date);
                onFiled[0] = calendar.get(Calendar.YEAR);
                onFiled[1] = calendar.get(Calendar.MONTH) + 1;
                onFiled[2] = calendar.get(Calendar.DATE);
                onFiled[3] = calendar.get(Calendar.HOUR_OF_DAY);
                onFiled[4] = calendar.get(Calendar.MINUTE);
                // Unlike powerOn, the off time is moved later by POWER_OFF_DELAY milliseconds
                // before it is split into fields, so it can roll over into the next minute, hour
                // or day; Calendar carries the overflow into the higher fields.
                calendar.setTimeInMillis(CommonUtil.parseLongTime(sdf2, offTime) + POWER_OFF_DELAY);
                offFiled[0] = calendar.get(Calendar.YEAR);
                offFiled[1] = calendar.get(Calendar.MONTH) + 1;
                offFiled[2] = calendar.get(Calendar.DATE);
                offFiled[3] = calendar.get(Calendar.HOUR_OF_DAY);
                offFiled[4] = calendar.get(Calendar.MINUTE);
                LogUtil.i("Timing", "Qingji power off set on " + onTime + " off " + offFiled[0] + offFiled[1] + offFiled[2] + offFiled[3] + offFiled[4]);
                Intent intent = new Intent("android.intent.action.setpoweronoff");
                intent.putExtra("timeon", onFiled);
                intent.putExtra("timeoff", offFiled);
                intent.putExtra("enable", true);
                mContext.sendBroadcast(intent);
                restartTipThread();
            }
        }
    }

    /**
     * Keeping power on is done by cancelling the whole schedule.
     */
    public void keepPowerOn() {
        Log.d(TAG, "keep power on");
        if (timingValid) {
            disablePowerOnOff();
        }
    }

    /**
     * Uses the same throttle as powerOff with its own counter: only the call after
     * keepPowerOffWait reaches MAX_KEEPPOWEROFFWAIT restarts the count-down thread, and no new off
     * time is broadcast here.
     */
    public void keepPowerOff() {
        Log.d(TAG, "keep power off");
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
     * Not gated by timingValid. It sends the current minute as both times with enable set to
     * false; the off array is the same object as the on array.
     */
    public void disablePowerOnOff() {
        Calendar calendar = Calendar.getInstance();
        int[] onFiled = new int[5];
        onFiled[0] = calendar.get(Calendar.YEAR);
        onFiled[1] = calendar.get(Calendar.MONTH) + 1;
        onFiled[2] = calendar.get(Calendar.DATE);
        onFiled[3] = calendar.get(Calendar.HOUR_OF_DAY);
        onFiled[4] = calendar.get(Calendar.MINUTE);
        int[] offFiled = onFiled;
        Intent intent = new Intent("android.intent.action.setpoweronoff");
        intent.putExtra("timeon", onFiled);
        intent.putExtra("timeoff", offFiled);
        intent.putExtra("enable", false);
        mContext.sendBroadcast(intent);
    }

    @Override
    protected void handleShutDown() {
        // Run as root, reboot -p powers the device off instead of restarting it.
        GlobalFunc.runCmdWithRoot("reboot -p", true);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        disablePowerOnOff();
    }
}
