/*
 * Programs scheduled power on and off in the RTC through the vendor system service fetched as
 * "zysj", built on the shared scheduling in CommonTimingLogic. init must run first, because it
 * stores the service that every RTC write goes through. powerOn and powerOff act only once their
 * inherited wait counter passes its limit. Each then parses the two yyyyMMddHHmmss strings and
 * writes them as date and time text through the reflective setTimeToRtc. keepPowerOn and the
 * handleDisablePowerOnOff hook clear the schedule, and handleShutDown powers off through a root
 * shell command.
 */
package com.cytadex.boards.zhongyun2;

import android.app.ZysjSystemManager;
import android.content.Context;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ZYTimingLogic extends CommonTimingLogic implements TimingLogic {
    private final String TAG = "Zhongyun2";
    private ZysjSystemManager manager;
    private Context mContext;
    /**
     * Pattern used to parse powerOnTime and powerOffTime: year through seconds with no separators.
     */
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    public ZYTimingLogic() {
    }

    @Override
    public boolean init(Context context) {
        // Runs the base init before the service lookup. Returns true only when getSystemService
        // yields a non-null manager, and false when the service is missing or any step throws.
        try {
            mContext = context;
            super.init(mContext);
            manager = (ZysjSystemManager) context.getSystemService("zysj");
            if (manager != null) {
                return true;
            } else {
                LogUtil.e("Temp", "init Zhongyun2 timing logic failed");
            }
        } catch (Exception ex) {
            LogUtil.e("Temp", "init Zhongyun2 timing logic failed", ex);
        }
        return false;
    }

    @Override
    public void powerOn(String powerOnTime, String powerOffTime) {
        LogUtil.i("Timing", "Zhongyun2 power on1");
        if (!timingValid) return;
        // Each call before powerOnWait reaches MAX_POWERONWAIT only counts. With a limit of 3,
        // calls one to three return here and the fourth programs the RTC.
        if (powerOnWait < MAX_POWERONWAIT) {
            LogUtil.i("Timing", "Zhongyun2 power on2");
            powerOnWait++;
            return;
        }
        // Both counters are cleared, so a later power-on or power-off pass waits from zero again.
        powerOffWait = 0;
        powerOnWait = 0;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
        int year_on = calendar.get(Calendar.YEAR);
        int month_on = calendar.get(Calendar.MONTH) + 1;
        int day_on = calendar.get(Calendar.DAY_OF_MONTH);
        int hour_on = calendar.get(Calendar.HOUR_OF_DAY);
        int minute_on = calendar.get(Calendar.MINUTE);

        calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOffTime));
        int year_off = calendar.get(Calendar.YEAR);
        int month_off = calendar.get(Calendar.MONTH) + 1;
        int day_off = calendar.get(Calendar.DAY_OF_MONTH);
        int hour_off = calendar.get(Calendar.HOUR_OF_DAY);
        int minute_off = calendar.get(Calendar.MINUTE);

        LogUtil.i("Timing", "Zhongyun2 power on set on " + powerOnTime + " off " + powerOffTime);
        // Mode 2 is written with the on time and mode 1 with the off time. padZero turns month 3
        // into "03", giving yyyy-MM-dd and HH:mm:00, so seconds are always written as zero.
        Object result1 = setTimeToRtc(2, (year_on + "-" + padZero(month_on) + "-" + padZero(day_on)), padZero(hour_on) + ":" + padZero(minute_on) + ":00");
        Object result2 = setTimeToRtc(1, year_off + "-" + padZero(month_off) + "-" + padZero(day_off), padZero(hour_off) + ":" + padZero(minute_off) + ":00");

        LogUtil.i("Timing", "Zhongyun2result1 " + result1 + " result2 " + result2);
    }

    @Override
    public void powerOff(String powerOnTime, String powerOffTime) {
        LogUtil.i("Timing", "Zhongyun2 power off1");
        if (!timingValid) return;
        if (powerOffWait < MAX_POWEROFFWAIT) {
            LogUtil.i("Timing", "Zhongyun2 power off2");
            powerOffWait++;
            return;
        }
        powerOffWait = 0;
        powerOnWait = 0;

        LogUtil.i("Timing", "Zhongyun2 power off3");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
        int year_on = calendar.get(Calendar.YEAR);
        int month_on = calendar.get(Calendar.MONTH) + 1;
        int day_on = calendar.get(Calendar.DAY_OF_MONTH);
        int hour_on = calendar.get(Calendar.HOUR_OF_DAY);
        int minute_on = calendar.get(Calendar.MINUTE);

        // Unlike in powerOn, the off time is moved later by the inherited POWER_OFF_DELAY
        // milliseconds before it is split into fields.
        calendar.setTimeInMillis(CommonUtil.parseLongTime(sdf2, powerOffTime) + POWER_OFF_DELAY);
        int year_off = calendar.get(Calendar.YEAR);
        int month_off = calendar.get(Calendar.MONTH) + 1;
        int day_off = calendar.get(Calendar.DAY_OF_MONTH);
        int hour_off = calendar.get(Calendar.HOUR_OF_DAY);
        int minute_off = calendar.get(Calendar.MINUTE);

        LogUtil.i("Timing", "Zhongyun2 power off set on " + powerOnTime + " off " + year_off + month_off + day_off + hour_off + minute_off);
        Object result1 = setTimeToRtc(2, year_on + "-" + padZero(month_on) + "-" + padZero(day_on), padZero(hour_on) + ":" + padZero(minute_on) + ":00");
        Object result2 = setTimeToRtc(1, year_off + "-" + padZero(month_off) + "-" + padZero(day_off), padZero(hour_off) + ":" + padZero(minute_off) + ":00");

        LogUtil.i("Timing", "Zhongyun2result1 " + result1 + " result2 " + result2);
        restartTipThread();
    }

    @Override
    protected void handleShutDown() {
        // reboot -p powers the device off rather than restarting it.
        GlobalFunc.runCmdWithRoot("reboot -p", true);
    }

    /**
     * Pads to at least two digits, so 7 becomes "07" and 12 stays "12".
     */
    private static String padZero(int value) {
        return String.format("%02d", value);
    }

    /**
     * This firmware's setTimeToRtc returns boolean where zhongyun's returns int, so it is called by
     * reflection, as ZYApi calls vendor methods. Null when the call fails.
     */
    private Object setTimeToRtc(int mode, String date, String time) {
        try {
            // The method is looked up on the runtime class of manager on every call. Any lookup or
            // invocation error, including a null manager, ends in the catch block.
            return manager.getClass().getMethod("setTimeToRtc", int.class, String.class, String.class)
                    .invoke(manager, mode, date, time);
        } catch (Exception e) {
            LogUtil.e("Timing", "Zhongyun2 setTimeToRtc failed", e);
            return null;
        }
    }

    @Override
    public void keepPowerOn() {
        Log.d(TAG, "keep power on");
        if (!timingValid) return;
        // Clears the schedule with no wait counter, unlike keepPowerOff.
        disablePowerOnOff();
    }

    @Override
    public void keepPowerOff() {
        Log.d(TAG, "keep power off");
        if (!timingValid) return;
        // Once keepPowerOffWait reaches MAX_KEEPPOWEROFFWAIT, the call resets it and restarts the
        // base class countdown thread.
        if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
            keepPowerOffWait++;
            return;
        }
        keepPowerOffWait = 0;
        restartCountDownThread();
    }


    public void disablePowerOnOff() {
        Calendar calendar = Calendar.getInstance();
        int year_on = calendar.get(Calendar.YEAR);
        int month_on = calendar.get(Calendar.MONTH) + 1;
        int day_on = calendar.get(Calendar.DAY_OF_MONTH);
        int hour_on = calendar.get(Calendar.HOUR_OF_DAY);
        int minute_on = calendar.get(Calendar.MINUTE);
        LogUtil.i("Timing", "Zhongyun2 disable poweronoff");
        // Writes mode 3 with the current time. These fields skip padZero, so single-digit values
        // have no leading zero.
        Object result1 = setTimeToRtc(3, year_on + "-" + month_on + "-" + day_on, hour_on + ":" + minute_on + ":00");
        LogUtil.i("Timing", "Zhongyun2 result1 " + result1);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        disablePowerOnOff();
    }
}
