/*
 * Drives scheduled power on and off for this board by turning 14-digit timestamp strings into
 * five-field date arrays and broadcasting them with an enable flag. Schedule state and limits
 * (timingValid, the wait counters, POWER_OFF_DELAY) come from CommonTimingLogic. powerOn sends the
 * schedule at once and resets powerOffWait, while powerOff and keepPowerOff act only after
 * repeated calls. disablePowerOnOff sends the same action with the flag cleared, and init must run
 * first so broadcasts have a context.
 */
package com.cytadex.boards.shimeitai;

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

public class SMTTimingLogic extends CommonTimingLogic implements TimingLogic {

    private Context mContext;

    private final String TAG = "Shimeitai";

    public static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
    /**
     * sdf2 parses the incoming power times: a four-digit year, then two digits each for month,
     * day, hour, minute and second.
     */
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    @Override
    public boolean init(Context context) {
        try {
            mContext = context;
            super.init(context);
            return true;
        } catch (Exception e) {
            LogUtil.e("Temp", "init " + TAG + " timing logic failed", e);
            return false;
        }
    }

    @Override
    public void powerOn(String powerOnTime, String powerOffTime) {
        // Nothing is sent unless the inherited timingValid flag is set; resetting powerOffWait
        // here restarts the count that powerOff uses to hold back its own broadcast.
        if (timingValid) {
            powerOffWait = 0;
            // Array order is year, month, day, hour, minute; seconds in the input are dropped, so
            // 08:30:45 becomes hour 8, minute 30.
            int[] timeOn = new int[5];
            int[] timeOff = new int[5];

            Calendar c = Calendar.getInstance();

            c.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
            timeOn[0] = c.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so the +1 gives a 1 to 12 month, e.g. 0 becomes 1.
            timeOn[1] = c.get(Calendar.MONTH) + 1;
            timeOn[2] = c.get(Calendar.DAY_OF_MONTH);
            timeOn[3] = c.get(Calendar.HOUR_OF_DAY);
            timeOn[4] = c.get(Calendar.MINUTE);

            c.setTime(CommonUtil.parseDateTime(sdf2, powerOffTime));
            timeOff[0] = c.get(Calendar.YEAR);
            timeOff[1] = c.get(Calendar.MONTH) + 1;
            timeOff[2] = c.get(Calendar.DAY_OF_MONTH);
            timeOff[3] = c.get(Calendar.HOUR_OF_DAY);
            timeOff[4] = c.get(Calendar.MINUTE);

            LogUtil.i("Timing", "Shimeitai power on set on " + powerOnTime + " off " + powerOffTime);

            Intent t = new Intent("com.ctv.time.switch");
            t.putExtra("timeon", timeOn);
            t.putExtra("timeoff", timeOff);
            t.putExtra("enable", true);
            mContext.sendBroadcast(t);
        }
    }

    @Override
    public void powerOff(String powerOnTime, String powerOffTime) {
        if (timingValid) {
            // Acts only once powerOffWait has reached MAX_POWEROFFWAIT: with a limit of 2, calls
            // one and two just count, and call three sends the schedule and resets the counter to
            // 0.
            if (powerOffWait < MAX_POWEROFFWAIT) {
                powerOffWait++;
            } else {
                powerOffWait = 0;
                int[] timeOn = new int[5];
                int[] timeOff = new int[5];

                Calendar c = Calendar.getInstance();
                c.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
                timeOn[0] = c.get(Calendar.YEAR);
                timeOn[1] = c.get(Calendar.MONTH) + 1;
                timeOn[2] = c.get(Calendar.DAY_OF_MONTH);
                timeOn[3] = c.get(Calendar.HOUR_OF_DAY);
                timeOn[4] = c.get(Calendar.MINUTE);

                // Unlike powerOn, the off time is pushed later by POWER_OFF_DELAY milliseconds
                // before it is split into fields, so an off time of 22:00 with a 120000 ms delay
                // becomes 22:02.
                c.setTimeInMillis(CommonUtil.parseLongTime(sdf2, powerOffTime) + POWER_OFF_DELAY);
                timeOff[0] = c.get(Calendar.YEAR);
                timeOff[1] = c.get(Calendar.MONTH) + 1;
                timeOff[2] = c.get(Calendar.DAY_OF_MONTH);
                timeOff[3] = c.get(Calendar.HOUR_OF_DAY);
                timeOff[4] = c.get(Calendar.MINUTE);

                LogUtil.i("Timing", "Shimeitai power off set on " + powerOnTime + " off " + timeOff[0] + timeOff[1] + timeOff[2] + timeOff[3] + timeOff[4]);

                Intent t = new Intent("com.ctv.time.switch");
                t.putExtra("timeon", timeOn);
                t.putExtra("timeoff", timeOff);
                t.putExtra("enable", true);
                mContext.sendBroadcast(t);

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
            // Same counting as powerOff: restartCountDownThread runs only on the call after
            // keepPowerOffWait reaches MAX_KEEPPOWEROFFWAIT, and the counter then returns to 0.
            if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
                keepPowerOffWait++;
            } else {
                keepPowerOffWait = 0;
                restartCountDownThread();
            }
        }
    }

    /**
     * Both arrays hold the current year, month, day, hour and minute, copied field by field so on
     * and off are equal, and are sent with enable false; timingValid is not checked here.
     */
    public void disablePowerOnOff() {
        int[] timeOn = new int[5];
        int[] timeOff = new int[5];

        Calendar c = Calendar.getInstance();
        timeOn[0] = c.get(Calendar.YEAR);
        timeOn[1] = c.get(Calendar.MONTH) + 1;
        timeOn[2] = c.get(Calendar.DAY_OF_MONTH);
        timeOn[3] = c.get(Calendar.HOUR_OF_DAY);
        timeOn[4] = c.get(Calendar.MINUTE);
        timeOff[0] = timeOn[0];
        timeOff[1] = timeOn[1];
        timeOff[2] = timeOn[2];
        timeOff[3] = timeOn[3];
        timeOff[4] = timeOn[4];

        Intent t = new Intent("com.ctv.time.switch");
        t.putExtra("timeon", timeOn);
        t.putExtra("timeoff", timeOff);
        t.putExtra("enable", false);
        mContext.sendBroadcast(t);
    }

    @Override
    protected void handleShutDown() {
        // Powers the device off by running reboot -p as root.
        GlobalFunc.runCmdWithRoot("reboot -p", true);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        disablePowerOnOff();
    }
}
