/*
 * Programs the Ruiyin board's scheduled power on and off through separate broadcasts that carry
 * date-time strings. Incoming yyyyMMddHHmmss strings (sdf2) are reformatted to yyyy-MM-dd HH:mm
 * (sdf1). It extends CommonTimingLogic: the inherited timingValid flag gates powerOn, powerOff and
 * both keep calls, and the inherited wait counters throttle repeated powerOff and keepPowerOff
 * requests. A cancel broadcast clears the schedule, and shutdown runs a root power-off command.
 * init must run first, because every broadcast uses the context it stores.
 */
package com.cytadex.boards.ruiyin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RYTimingLogic extends CommonTimingLogic implements TimingLogic {
    private final String TAG = "Ruiyin";
    private Context mContext = null;

    /**
     * This is the format sent in the broadcasts; the input's seconds are dropped, so an input
     * ending in 083045 comes out as 08:30.
     */
    public static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    @Override
    public boolean init(Context context) {
        boolean ret = true;
        try {
            mContext = context;
            // A failure in the base init is caught and reported as false, but mContext has already
            // been set.
            super.init(context);
        } catch (Exception e) {
            LogUtil.e("Temp", "init Ruiyin timing logic failed", e);
            ret = false;
        }
        return ret;
    }

    /**
     * Resets powerOffWait, then sends the on time and the off time as two separate broadcasts, on
     * first.
     */
    public void powerOn(String onTime, String offTime) {
        if (timingValid) {
            powerOffWait = 0;
            String onDatetime = CommonUtil.convertDateFormat(onTime, sdf2, sdf1);
            String offDatetime  = CommonUtil.convertDateFormat(offTime, sdf2, sdf1);
            LogUtil.i("Timing", "Ruiyin power on set on " + onDatetime + " off " + offDatetime);
            Intent intent = new Intent("com.fise.poweron.datetime");
            intent.putExtra("powerondatetime", onDatetime);
            mContext.sendBroadcast(intent);
            intent = new Intent("com.fise.poweroff.datetime");
            intent.putExtra("poweroffdatetime", offDatetime);
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Acts only on the call after powerOffWait has reached MAX_POWEROFFWAIT. The on time is only
     * reformatted, while the off time is first moved later by POWER_OFF_DELAY milliseconds.
     */
    public void powerOff(String onTime, String offTime) {
        if (timingValid) {
            if (powerOffWait < MAX_POWEROFFWAIT) {
                powerOffWait++;
            } else {
                powerOffWait = 0;
                String onDateTime = CommonUtil.convertDateFormat(onTime, sdf2, sdf1);
                long offTimeInMillis = CommonUtil.parseLongTime(sdf2, offTime) + POWER_OFF_DELAY;
                String offDatetime = sdf1.format(new Date(offTimeInMillis));
                LogUtil.i("Timing", "Ruiyin power off set on " + onDateTime + " off " + offDatetime);
                Intent intent = new Intent("com.fise.poweron.datetime");
                intent.putExtra("powerondatetime", onDateTime);
                mContext.sendBroadcast(intent);
                intent = new Intent("com.fise.poweroff.datetime");
                intent.putExtra("poweroffdatetime", offDatetime);
                mContext.sendBroadcast(intent);
                restartTipThread();
            }
        }
    }

    public void keepPowerOn() {
        Log.d(TAG, "keep power on");
        if (timingValid) {
            // Keeping power on is done by cancelling the whole schedule.
            disablePowerOnOff();
        }
    }

    public void keepPowerOff() {
        Log.d(TAG, "keep power off");
        if (timingValid) {
            if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
                keepPowerOffWait++;
            } else {
                keepPowerOffWait = 0;
                // Once the throttle lets a call through, the off time becomes now plus
                // POWER_OFF_DELAY, cut to the minute by sdf1, and no on time is sent.
                long shutdownTime = System.currentTimeMillis() + POWER_OFF_DELAY;
                String offTime = sdf1.format(new Date(shutdownTime));
                Intent intent = new Intent("com.fise.poweroff.datetime");
                intent.putExtra("poweroffdatetime", offTime);
                mContext.sendBroadcast(intent);
                LogUtil.i("Timing", "Ruiyin keep power off set " + " off " + offTime);
                restartCountDownThread();
            }
        }
    }

    /**
     * Not gated by timingValid; a single broadcast with no extras cancels the schedule.
     */
    public void disablePowerOnOff() {
        Intent mIntent = new Intent("com.fise.shutdown.timecancel");
        mContext.sendBroadcast(mIntent);
        Log.d("Timing", "disablePowerOnOff===============");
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
