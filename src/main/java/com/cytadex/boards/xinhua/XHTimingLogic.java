/*
 * Schedules a board's power-off and power-on times through XHApiManager, using state and helper
 * threads inherited from CommonTimingLogic. init must succeed first because it creates the
 * manager, and each scheduling method returns early unless the inherited timingValid is set.
 * powerOn programs the times at once and resets the shared powerOffWait counter. powerOff and
 * keepPowerOff act only after their counters pass the inherited limits, so they are meant to be
 * called repeatedly. Times arrive as yyyyMMddHHmmss strings and are reformatted for the board API.
 */
package com.cytadex.boards.xinhua;

import android.content.Context;
import android.util.Log;

import com.android.xhapimanager.XHApiManager;
import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XHTimingLogic extends CommonTimingLogic implements TimingLogic {
    private final String TAG = "Xinhua";
    /**
     * Board-side format: a time part of 183045 in sdf2 becomes 18-30 here, so the seconds are
     * dropped.
     */
    public static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
    private XHApiManager mXHApiManager;

    @Override
    public boolean init(Context context) {
        try {
            // super.init runs before the manager is built; an exception from either makes init
            // return false and leaves mXHApiManager unset.
            super.init(context);
            mXHApiManager = new XHApiManager();
            return true;
        } catch (Exception e) {
            LogUtil.e("Temp","init Xinhua timing logic failed", e);
            return false;
        }
    }

    @Override
    public void powerOn(String on, String off) {
        if (!timingValid) return;

        // 关机计数初始化
        powerOffWait = 0;

        String dateOn = CommonUtil.convertDateFormat(on, sdf2, sdf1);
        String dateOff = CommonUtil.convertDateFormat(off, sdf2, sdf1);

        LogUtil.i("Timing", "Xinhua power on set on " + dateOn + " off " + dateOff);
        // The board call takes the off-time first and the on-time second.
        mXHApiManager.XHSetPowerOffOnTime(dateOff, dateOn, true);

        setCloseSettingBeforeClose(CommonUtil.parseLongTime(sdf2, off));
    }

    @Override
    public void powerOff(String on, String off) {
        Log.i("Test","power off1");
        if (!timingValid) return;

        // If the limit were 3, the first three calls after a reset count up to 1, 2 and 3, and the
        // fourth schedules the times and resets the counter to 0.
        if (powerOffWait < MAX_POWEROFFWAIT) {
            powerOffWait++;
            Log.i("Test","power off2");
        } else {
            powerOffWait = 0;

            Log.i("Test","power off3");
            String dateOn = CommonUtil.convertDateFormat(on, sdf2, sdf1);
            long timeOffLong = CommonUtil.parseLongTime(sdf2, off);
            // POWER_OFF_DELAY is in milliseconds because the sum goes to new Date; the on-time
            // passes through unchanged.
            timeOffLong += POWER_OFF_DELAY;
            String dateOff = sdf1.format(new Date(timeOffLong));

            LogUtil.i("Timing", "Xinhua power off set on " + dateOn + " off " + dateOff);
            mXHApiManager.XHSetPowerOffOnTime(dateOff, dateOn, true);

            restartTipThread();

            Log.i("Test","power off4");
            setCloseSettingBeforeClose(timeOffLong);
        }
    }

    @Override
    public void keepPowerOn() {
        Log.d(TAG, "keep power on");
        if (!timingValid) return;
        // Same board call as powerOn, but with the flag false, which is also what
        // handleDisablePowerOnOff sends.
        mXHApiManager.XHSetPowerOffOnTime("", "", false);
    }

    @Override
    public void keepPowerOff() {
        Log.d(TAG, "keep power off");
        if (!timingValid) return;
        if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
            keepPowerOffWait++;
        } else {
            keepPowerOffWait = 0;
            restartCountDownThread();
        }
    }

    @Override
    protected void handleShutDown() {
        // reboot -p powers the device off, run through a root shell.
        GlobalFunc.runCmdWithRoot("reboot -p", true);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        // This hook skips the timingValid test, so the null check covers an init that failed or
        // never ran.
        if (mXHApiManager != null)
            mXHApiManager.XHSetPowerOffOnTime("", "", false);
    }
}
