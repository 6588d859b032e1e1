/*
 * Drives scheduled power on and off for this board through the APIHelper service, using counters
 * and flags inherited from CommonTimingLogic. Times arrive as yyyyMMddHHmmss strings and are
 * reformatted to minute precision before they are sent. Each schedule goes out as two requests, on
 * then off, with a pause between them. powerOff and keepPowerOff act only once their wait counters
 * reach the inherited maximum, and powerOn resets the power-off counter. init must run first,
 * since it stores the context and fetches the helper.
 */
package com.cytadex.boards.shichuanweilai;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.selravo.service.APIHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SCWLTimingLogic extends CommonTimingLogic implements TimingLogic {
    public static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
    private final String TAG = "Shichuanweilai";
    private Context mContext;
    private APIHelper apiHelper;

    @Override
    public boolean init(Context context) {
        try {
            mContext = context;
            super.init(context);
            apiHelper = APIHelper.getInstance();
            return true;
        } catch (Exception e) {
            LogUtil.e("Temp", "init Shichuanweilai timing logic failed", e);
            return false;
        }
    }

    @Override
    public void powerOn(String time_on, String time_off) {
        if (timingValid) {
            powerOffWait = 0;
            // Converting to the sdf1 pattern drops the seconds field.
            String timeon = CommonUtil.convertDateFormat(time_on, sdf2, sdf1);
            String timeoff = CommonUtil.convertDateFormat(time_off, sdf2, sdf1);
            LogUtil.i("Timing", "Shichuanweilai power on set on " + timeon + " off " + timeoff);
            apiHelper.setTimingPowerOffOrOn(true, timeon);
            // Give the service time before sending the second timing request
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // An interrupt here leaves the on time set and the off time unsent, and surfaces
                // as an unchecked exception.
                throw new RuntimeException(e);
            }
            apiHelper.setTimingPowerOffOrOn(false, timeoff);
        }
    }

    @Override
    public void powerOff(String time_on, String time_off) {
        if (timingValid) {
            // The schedule is sent only on the call made after the counter reaches the maximum.
            // Every earlier call just increments it, and the counter starts again from zero once
            // the schedule is sent.
            if (powerOffWait < MAX_POWEROFFWAIT) {
                powerOffWait++;
            } else {
                powerOffWait = 0;
                String timeon = CommonUtil.convertDateFormat(time_on, sdf2, sdf1);
                // The off time is pushed later by POWER_OFF_DELAY, which is added in milliseconds
                // to the parsed time before formatting.
                long offMs = CommonUtil.parseLongTime(sdf2, time_off) + POWER_OFF_DELAY;
                String timeoff = sdf1.format(new Date(offMs));
                LogUtil.i("Timing", "Shichuanweilai power off set on " + timeon + " off " + timeoff);
                apiHelper.setTimingPowerOffOrOn(true, timeon);
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                apiHelper.setTimingPowerOffOrOn(false, timeoff);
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
                // Unlike powerOff, this off time counts from now. It goes out as a broadcast
                // carrying the time in sdf1 form, not through the helper.
                long offMs = System.currentTimeMillis() + POWER_OFF_DELAY;
                String timeoff = sdf1.format(new Date(offMs));
                Intent intent = new Intent("com.fise.poweroff.datetime");
                intent.putExtra("poweroffdatetime", timeoff);
                mContext.sendBroadcast(intent);
                LogUtil.i("Timing", "Shichuanweilai keep power off set  off " + timeoff);
                restartCountDownThread();
            }
        }
    }


    /**
     * Cancels both schedules, on first and then off, and blocks the caller for about four seconds
     * across the two pauses. An interrupt during either pause stops it with an unchecked
     * exception.
     */
    public void disablePowerOnOff() {
        apiHelper.cancelTimingPowerOffOrOn(true);
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        apiHelper.cancelTimingPowerOffOrOn(false);
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        Log.d("Timing", "disablePowerOnOff===============");
    }

    @Override
    protected void handleShutDown() {
        // Powers the device off by running reboot -p through a root shell.
        GlobalFunc.runCmdWithRoot("reboot -p",true);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        disablePowerOnOff();
    }
}
