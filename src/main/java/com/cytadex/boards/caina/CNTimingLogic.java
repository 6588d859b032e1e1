/*
 * Schedules a board's next power-on and power-off by broadcasting two comma-separated time
 * strings, one to a boot-time action and one to a shutdown-time action, and clears them by sending
 * fixed disable messages. powerOn sets both times at once and zeroes the power-off counter.
 * powerOff and keepPowerOff act on their first call, then again only after their counter has been
 * raised past ten calls, so repeated ticks do not re-send times or restart the countdown every
 * time. Everything is gated on timingValid from the base class, which the messenger handlers
 * registered in init can switch off.
 */
package com.cytadex.boards.caina;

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

public class CNTimingLogic extends CommonTimingLogic implements TimingLogic {

    private final String TAG = "Caina";
    public static SimpleDateFormat sdf1 = new SimpleDateFormat("1,0,0,HH,mmyyyy-MM-dd-HH-mm");
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    private Context mContext;
    /**
     * Base init must run first so that the reset, disable and enable handlers are registered. Any
     * exception is logged and reported as false rather than thrown.
     */
    public boolean init(Context context){
        try {
            super.init(context);
            mContext = context;
            return true;
        }
        catch (Exception ex) {
            LogUtil.e("Temp", "init " + TAG + " timing logic failed", ex);
            return false;
        }
    }

    @Override
    protected void handleShutDown() {
        // Runs when a countdown thread finishes without being terminated, and the command goes
        // through a root shell.
        GlobalFunc.runCmdWithRoot("reboot -p", true);
    }

    @Override
    public void powerOn(String currentTime, String timing) {
        if (timingValid) {
            // Zeroing the counter means the next powerOff sends new times only on its eleventh
            // call: calls one to ten raise it to 10, then the else branch fires and resets it.
            powerOffWait = 0;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(CommonUtil.parseDateTime(sdf2, currentTime));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int date = calendar.get(Calendar.DATE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            // Fields are unpadded, the year is an offset from 2000, and the month is shifted up
            // because Calendar counts months from zero, so 8:05 fills the hour and minute slots as
            // "8,5".
            String ontime = "1,0,0," + hour + "," + min + "," + (year - 2000) + "," + month + "," + date;
            calendar.setTime(CommonUtil.parseDateTime(sdf2, timing));
            int year2 = calendar.get(Calendar.YEAR);
            int month2 = calendar.get(Calendar.MONTH) + 1;
            int date2 = calendar.get(Calendar.DATE);
            int hour2 = calendar.get(Calendar.HOUR_OF_DAY);
            int min2 = calendar.get(Calendar.MINUTE);
            String offtime = "1,0,0," + hour2 + "," + min2 + "," + (year2 - 2000) + "," + month2 + "," + date2;
            LogUtil.i("Timing", "Caina power on set on " + currentTime + " off " + offtime);
            Intent intent = new Intent("com.example.jt.boottime");
            intent.putExtra("message", ontime);
            mContext.sendBroadcast(intent);
            Intent intent2 = new Intent("com.example.jt.shutdowntime");
            intent2.putExtra("message", offtime);
            mContext.sendBroadcast(intent2);
        }
    }

    @Override
    public void powerOff(String currentTime, String timing) {
        if (timingValid) {
            // The counter starts at MAX_POWEROFFWAIT, so the very first call after construction,
            // reset or enable acts at once.
            if (powerOffWait < MAX_POWEROFFWAIT) {
                powerOffWait++;
            } else {
                powerOffWait = 0;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(CommonUtil.parseDateTime(sdf2, currentTime));
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int date = calendar.get(Calendar.DATE);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int min = calendar.get(Calendar.MINUTE);

                String ontime = "1,0,0," + hour + "," + min + "," + (year - 2000) + "," + month + "," + date;
                // The off time is pushed back by POWER_OFF_DELAY, three minutes, which matches the
                // tip thread started below: 180000 / 10000 gives 18 toasts ten seconds apart.
                calendar.setTimeInMillis(CommonUtil.parseLongTime(sdf2, timing) + POWER_OFF_DELAY);
                int year2 = calendar.get(Calendar.YEAR);
                int month2 = calendar.get(Calendar.MONTH) + 1;
                int date2 = calendar.get(Calendar.DATE);
                int hour2 = calendar.get(Calendar.HOUR_OF_DAY);
                int min2 = calendar.get(Calendar.MINUTE);
                String offtime = "1,0,0," + hour2 + "," + min2 + "," + (year2 - 2000) + "," + month2 + "," + date2;
                LogUtil.i("Timing", "Caina power off set on " + currentTime + " off " + year2 + month2 + date2 + hour2 + min2);
                Intent intent = new Intent("com.example.jt.boottime");
                intent.putExtra("message", ontime);
                mContext.sendBroadcast(intent);
                Intent intent2 = new Intent("com.example.jt.shutdowntime");
                intent2.putExtra("message", offtime);
                mContext.sendBroadcast(intent2);

                restartTipThread();
            }
        }
    }

    @Override
    public void keepPowerOn() {
        Log.d(TAG, "keep power on");
        if (timingValid) {
            // Keeping power on cancels both scheduled times by sending the disable messages. This
            // method does not touch a running countdown thread.
            handleDisablePowerOnOff();
        }
    }

    @Override
    public void keepPowerOff() {
        Log.d(TAG, "keep power off");
        if (timingValid) {
            // This uses the same counting scheme as powerOff. Each restart replaces the running
            // countdown, so shutdown follows about three minutes after the latest restart.
            if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
                keepPowerOffWait++;
            } else {
                keepPowerOffWait = 0;
                restartCountDownThread();
            }
        }
    }

    @Override
    protected void handleDisablePowerOnOff() {
        // All-zero fields for the boot action and the word cancel for the shutdown action are the
        // disable form of the two messages.
        Intent intent = new Intent("com.example.jt.boottime");
        intent.putExtra("message", "0,0,0,0,0,0,0,0");
        mContext.sendBroadcast(intent);
        Intent intent2 = new Intent("com.example.jt.shutdowntime");
        intent2.putExtra("message", "cancel");
        mContext.sendBroadcast(intent2);
    }
}
