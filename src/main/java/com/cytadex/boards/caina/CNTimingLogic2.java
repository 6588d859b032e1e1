/*
 * Arms a board's power-on and power-off alarms through SzManager's setPowerOnAlarm and
 * setPowerOffAlarm, passing year, month, day, hour and minute with a true flag to arm or a false
 * flag to disarm. The counting and gating follow the base class: powerOn arms both alarms at once
 * and zeroes the power-off counter. powerOff and keepPowerOff act on their first call and then on
 * every eleventh. Disarming passes the current moment with the false flag, and the base class's
 * reset and disable events reach it through handleDisablePowerOnOff.
 */
package com.cytadex.boards.caina;

import android.content.Context;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.example.apilibrary.SzManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CNTimingLogic2 extends CommonTimingLogic implements TimingLogic {

    private final String TAG = "Caina";
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    private Context mContext;
    private SzManager manager;

    /**
     * The context is stored before super.init, and the singleton is given the application context
     * before getInstance is read back. A null instance or any exception makes init return false,
     * and every later alarm call relies on manager being set.
     */
    public boolean init(Context context) {
        try {
            mContext = context;
            super.init(context);
            SzManager.getInstance().setContext(context.getApplicationContext());
            manager = SzManager.getInstance();
            if (manager == null) {
                LogUtil.e("Temp", "init " + TAG + " timing logic failed");
                return false;
            }
            return true;
        } catch (Exception ex) {
            LogUtil.e("Temp", "init " + TAG + " timing logic failed", ex);
            return false;
        }
    }

    @Override
    protected void handleShutDown() {
        GlobalFunc.runCmdWithRoot("reboot -p", true);
    }

    @Override
    public void powerOn(String currentTime, String timing) {
        if (timingValid) {
            // After this reset, powerOff must be called ten more times before its eleventh call
            // re-arms the alarms.
            powerOffWait = 0;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(CommonUtil.parseDateTime(sdf2, currentTime));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int date = calendar.get(Calendar.DATE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            calendar.setTime(CommonUtil.parseDateTime(sdf2, timing));
            int year2 = calendar.get(Calendar.YEAR);
            int month2 = calendar.get(Calendar.MONTH) + 1;
            int date2 = calendar.get(Calendar.DATE);
            int hour2 = calendar.get(Calendar.HOUR_OF_DAY);
            int min2 = calendar.get(Calendar.MINUTE);
            LogUtil.i("Timing", "Caina power on set on " + currentTime + " off " + timing);
            // The year goes in as the four-digit calendar year. The month is shifted up by one
            // because Calendar counts months from zero.
            manager.setPowerOnAlarm(year, month, date, hour, min, true);
            manager.setPowerOffAlarm(year2, month2, date2, hour2, min2, true);
        }
    }

    @Override
    public void powerOff(String currentTime, String timing) {
        Log.i("Timing", "Caina power off1");
        if (timingValid) {
            if (powerOffWait < MAX_POWEROFFWAIT) {
                Log.i("Timing", "Caina power off2");
                powerOffWait++;
            } else {
                powerOffWait = 0;
                Log.i("Timing", "Caina power off3");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(CommonUtil.parseDateTime(sdf2, currentTime));
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int date = calendar.get(Calendar.DATE);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int min = calendar.get(Calendar.MINUTE);

                // The power-off alarm lands POWER_OFF_DELAY, three minutes, after the requested
                // time. That is the same span the tip thread spends showing its 18 warnings.
                calendar.setTimeInMillis(CommonUtil.parseLongTime(sdf2, timing) + POWER_OFF_DELAY);
                int year2 = calendar.get(Calendar.YEAR);
                int month2 = calendar.get(Calendar.MONTH) + 1;
                int date2 = calendar.get(Calendar.DATE);
                int hour2 = calendar.get(Calendar.HOUR_OF_DAY);
                int min2 = calendar.get(Calendar.MINUTE);

                LogUtil.i("Timing", "Caina power off set on " + currentTime + " off " + year2 + month2 + date2 + hour2 + min2);
                manager.setPowerOnAlarm(year, month, date, hour, min, true);
                manager.setPowerOffAlarm(year2, month2, date2, hour2, min2, true);



                restartTipThread();
            }
        }
    }

    @Override
    public void keepPowerOn() {
        Log.d(TAG, "keep power on");
        if (timingValid) {
            // Cancelling the countdown first stops a pending handleShutDown before the alarms are
            // disarmed.
            cancelCountDownThread();
            disablePowerOnOff();
        }
    }

    @Override
    public void keepPowerOff() {
        Log.d(TAG, "keep power off");
        if (timingValid) {
            // The counter starts at the maximum, so the first keep-off call launches the countdown
            // immediately. After that, every eleventh call replaces the running countdown, which
            // restarts its three-minute wait.
            if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
                keepPowerOffWait++;
            } else {
                keepPowerOffWait = 0;
                restartCountDownThread();
            }
        }
    }

    public void disablePowerOnOff() {
        // Both alarms are disarmed with the false flag. The date and time passed are simply the
        // current moment.
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DATE);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        LogUtil.i("Timing", "Caina disable poweronoff");
        manager.setPowerOnAlarm(y, mm, d, h, m, false);
        manager.setPowerOffAlarm(y, mm, d, h, m, false);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        disablePowerOnOff();
    }
}
