/*
 * Sets this board's scheduled power on and off through the SmdtManagerNew service, passing epoch
 * milliseconds and an enable flag. Timestamps arrive as 14-digit strings, are reformatted to
 * minute precision and parsed back to milliseconds. Schedule state and limits (timingValid, the
 * wait counters, POWER_OFF_DELAY) come from CommonTimingLogic; powerOn acts at once and resets
 * powerOffWait, while powerOff and keepPowerOff act only after repeated calls.
 */
package com.cytadex.boards.shimeitai2;

import android.app.smdt.SmdtManagerNew;
import android.content.Context;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SMTTimingLogic extends CommonTimingLogic implements TimingLogic {

    private SmdtManagerNew smdtManagerNew;
    private Context mContext;

    private final String TAG = "Shimeitai2";

    public static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    @Override
    public boolean init(Context context) {
        try {
            smdtManagerNew = SmdtManagerNew.getInstance(context);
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
        if (timingValid) {
            powerOffWait = 0;
            // time format "yyyy-MM-dd-HH-mm"
            String powerOn = CommonUtil.convertDateFormat(powerOnTime, sdf2, sdf1);
            long powerOnInMillis = CommonUtil.parseDateTime(sdf1, powerOn).getTime();

            String powerOff = CommonUtil.convertDateFormat(powerOffTime, sdf2, sdf1);
            long powerOffInMillis = CommonUtil.parseDateTime(sdf1, powerOff).getTime();

            LogUtil.i("Timing", "Shimeitai2 power on set on " + powerOn + " off " + powerOff);
            smdtManagerNew.sys_setAutoPowerOnOffTime(true, powerOnInMillis, powerOffInMillis);
        }
    }

    @Override
    public void powerOff(String powerOnTime, String powerOffTime) {
        if (timingValid) {
            // Counts calls first: with MAX_POWEROFFWAIT of 2, the third call schedules and resets
            // the counter.
            if (powerOffWait < MAX_POWEROFFWAIT) {
                powerOffWait++;
            } else {
                powerOffWait = 0;

                // time format "yyyy-MM-dd-HH-mm"
                String powerOnA = CommonUtil.convertDateFormat(powerOnTime, sdf2, sdf1);
                long powerOnInMillisA = CommonUtil.parseDateTime(sdf1, powerOnA).getTime();

                String powerOffA = CommonUtil.convertDateFormat(powerOffTime, sdf2, sdf1);
                long powerOffInMillisA = CommonUtil.parseDateTime(sdf1, powerOffA).getTime();
                // The off time moves later by five thirds of POWER_OFF_DELAY; the division runs
                // first in long arithmetic, so a delay of 100 ms adds 33 * 5 = 165 ms, and 60000
                // ms adds 100000 ms.
                powerOffInMillisA += POWER_OFF_DELAY / 3L * 5L;

                LogUtil.i("Timing", "Shimeitai2 power off set on " + powerOnA + " off " + sdf1.format(new Date(powerOffInMillisA)));

                smdtManagerNew.sys_setAutoPowerOnOffTime(true, powerOnInMillisA, powerOffInMillisA);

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
            // restartCountDownThread runs only on the call after keepPowerOffWait reaches its
            // limit.
            if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
                keepPowerOffWait++;
            } else {
                keepPowerOffWait = 0;
                restartCountDownThread();
            }
        }
    }

    /**
     * Turns the schedule off with flag false; the times sent are now and one minute later, and
     * timingValid is not checked here.
     */
    public void disablePowerOnOff() {
        Calendar c = Calendar.getInstance();
        long powerOnInMillis = c.getTimeInMillis();
        long powerOffInMillis = c.getTimeInMillis() + 1 * 60 * 1000;

        smdtManagerNew.sys_setAutoPowerOnOffTime(false, powerOnInMillis, powerOffInMillis);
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
