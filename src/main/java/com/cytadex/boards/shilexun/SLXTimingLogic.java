/*
 * Drives scheduled power on and off for this board by broadcasting one action that carries the on
 * and off times as five-int arrays plus an enable flag. Times arrive as yyyyMMddHHmmss strings and
 * are parsed and split into calendar fields, which drops the seconds. Wait counters inherited from
 * CommonTimingLogic let powerOff and keepPowerOff act only on the call made after the counter
 * reaches its maximum, and powerOn resets the power-off counter. Cancelling sends the same action
 * with enable set to false. init must run first, since every broadcast uses the stored context.
 */
package com.cytadex.boards.shilexun;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SLXTimingLogic extends CommonTimingLogic implements TimingLogic {
    public static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
    private final String TAG = "Shilexun";
    private Context mContext;

    @Override
    public boolean init(Context context) {
        try {
            mContext = context;
            super.init(context);
            return true;
        } catch (Exception e) {
            LogUtil.e("Temp", "init Shilexun timing logic failed", e);
            return false;
        }
    }

    @Override
    public void powerOn(String time_on, String time_off) {
        if (timingValid) {
            powerOffWait = 0;
            // Times are passed as {year, month (1-based), day, hour, minute}
            int[] timeon = new int[5];
            int[] timeoff = new int[5];
            Calendar cal = Calendar.getInstance();
            // Both strings are parsed with sdf2 in the default time zone and used as given,
            // without the extra delay that powerOff adds.
            Date date = CommonUtil.parseDateTime(sdf2, time_on);
            cal.setTime(date);
            timeon[0] = cal.get(Calendar.YEAR);
            // Calendar months are zero-based, hence the +1; every array this class builds uses the
            // same layout.
            timeon[1] = cal.get(Calendar.MONTH) + 1;
            timeon[2] = cal.get(Calendar.DATE);
            timeon[3] = cal.get(Calendar.HOUR_OF_DAY);
            timeon[4] = cal.get(Calendar.MINUTE);

            date = CommonUtil.parseDateTime(sdf2, time_off);
            cal.setTime(date);
            timeoff[0] = cal.get(Calendar.YEAR);
            timeoff[1] = cal.get(Calendar.MONTH) + 1;
            timeoff[2] = cal.get(Calendar.DATE);
            timeoff[3] = cal.get(Calendar.HOUR_OF_DAY);
            timeoff[4] = cal.get(Calendar.MINUTE);
            LogUtil.i("Timing", "Shilexun power on set on " + time_on + " off " + time_off);
            Intent i = new Intent("android.56iq.intent.action.setpoweronoff");
            i.putExtra("timeon", timeon);
            i.putExtra("timeoff", timeoff);
            i.putExtra("enable", true);
            mContext.sendBroadcast(i);

        }
    }

    @Override
    public void powerOff(String time_on, String time_off) {
        if (timingValid) {
            // Nothing is sent until the counter reaches the maximum; each earlier call only
            // increments it.
            if (powerOffWait < MAX_POWEROFFWAIT) {
                powerOffWait++;
            } else {
                powerOffWait = 0;
                int[] timeon = new int[5];
                int[] timeoff = new int[5];
                Calendar cal = Calendar.getInstance();
                Date date = CommonUtil.parseDateTime(sdf2, time_on);
                cal.setTime(date);
                timeon[0] = cal.get(Calendar.YEAR);
                timeon[1] = cal.get(Calendar.MONTH) + 1;
                timeon[2] = cal.get(Calendar.DATE);
                timeon[3] = cal.get(Calendar.HOUR_OF_DAY);
                timeon[4] = cal.get(Calendar.MINUTE);

                // The off time is moved later by POWER_OFF_DELAY milliseconds before it is split,
                // so a delay that crosses midnight also advances the day fields.
                cal.setTimeInMillis(CommonUtil.parseLongTime(sdf2, time_off) + POWER_OFF_DELAY);
                timeoff[0] = cal.get(Calendar.YEAR);
                timeoff[1] = cal.get(Calendar.MONTH) + 1;
                timeoff[2] = cal.get(Calendar.DATE);
                timeoff[3] = cal.get(Calendar.HOUR_OF_DAY);
                timeoff[4] = cal.get(Calendar.MINUTE);
                LogUtil.i("Timing", "Shilexun power off set on " + time_on + " off " + timeoff[0] + timeoff[1] + timeoff[2] + timeoff[3] + timeoff[4]);
                Intent i = new Intent("android.56iq.intent.action.setpoweronoff");
                i.putExtra("timeon", timeon);
                i.putExtra("timeoff", timeoff);
                i.putExtra("enable", true);
                mContext.sendBroadcast(i);
                restartTipThread();
            }
        }
    }

    @Override
    public void keepPowerOn() {
        Log.d(TAG, "keep power on");
        if (timingValid) {
            disablePowerOnOff();
        }
    }

    @Override
    public void keepPowerOff() {
        Log.d(TAG, "keep power off");
        if (timingValid) {
            if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
                keepPowerOffWait++;
            } else {
                keepPowerOffWait = 0;
                // This board sends no off request here; the call only resets the counter and calls
                // restartCountDownThread.
                restartCountDownThread();
            }
        }
    }

    /**
     * Sends the current time as both the on and off time with enable set to false. timeoff is the
     * same array object as timeon.
     */
    public void disablePowerOnOff() {
        int[] timeon = new int[5];
        int[] timeoff;
        Calendar cal = Calendar.getInstance();
        timeon[0] = cal.get(Calendar.YEAR);
        timeon[1] = cal.get(Calendar.MONTH) + 1;
        timeon[2] = cal.get(Calendar.DATE);
        timeon[3] = cal.get(Calendar.HOUR_OF_DAY);
        timeon[4] = cal.get(Calendar.MINUTE);
        timeoff = timeon;
        Intent i = new Intent("android.56iq.intent.action.setpoweronoff");
        i.putExtra("timeon", timeon);
        i.putExtra("timeoff", timeoff);
        i.putExtra("enable", false);
        mContext.sendBroadcast(i);
    }

    @Override
    protected void handleShutDown() {
        // Shutdown is requested by broadcast, not by a shell command.
        Intent i = new Intent("com.hf.shutdown");
        mContext.sendBroadcast(i);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        disablePowerOnOff();
    }
}
