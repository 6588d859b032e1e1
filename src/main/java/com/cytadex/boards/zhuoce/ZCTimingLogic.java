/*
 * Schedules power on and off through the setPowetOnOffTime method of the vendor zcapi object,
 * built on the shared scheduling in CommonTimingLogic. init creates that object and must run
 * before any scheduling call. powerOn and powerOff act only after their inherited wait counter
 * passes its limit. They then split the yyyyMMddHHmmss strings into five-field arrays and send
 * them with the enable flag set. keepPowerOn and the handleDisablePowerOnOff hook send the flag
 * cleared through disablePowerOnOff, and handleShutDown powers off with a root shell command.
 */
package com.cytadex.boards.zhuoce;

import android.content.Context;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.zcapi;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ZCTimingLogic extends CommonTimingLogic implements TimingLogic {
    private final String TAG = "Zhuoce";
    private zcapi zcApi;
    private Context mContext;
    /**
     * Pattern used to parse powerOnTime and powerOffTime: year through seconds with no separators.
     */
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    public ZCTimingLogic() {
    }

    @Override
    public boolean init(Context context) {
        // Runs the base init first, and returns false if that step, creating zcapi or handing it
        // the context throws.
        try {
            mContext = context;
            super.init(mContext);
            zcApi = new zcapi();
            zcApi.getContext(context);
            return true;
        } catch (Exception ex) {
            LogUtil.e("Temp", "init Zhuoce timing logic failed", ex);
            return false;
        }
    }


    /**
     * setPowetOnOffTime 参数: 第一个为 true 时设置定时开机;
     * 第二个为时间数组 { 年，月，日，时，分}，表示开机时间;
     * 第三个为时间数组 { 年，月，日，时，分}，表示关机时间
     */
    @Override
    public void powerOn(String powerOnTime, String powerOffTime) {
        LogUtil.i("Timing", "Zhuoce power on1");
        if (!timingValid) return;
        // Each call before powerOnWait reaches MAX_POWERONWAIT only counts. Both counters are
        // reset once it is reached, so a later power-off pass also waits from zero.
        if (powerOnWait < MAX_POWERONWAIT) {
            LogUtil.i("Timing", "Zhuoce power on2");
            powerOnWait++;
            return;
        }
        powerOffWait = 0;
        powerOnWait = 0;

        // The arrays hold year, month 1 to 12, day, hour and minute. Seconds are dropped, so an on
        // time of 08:07:45 is sent as hour 8, minute 7.
        int[] arr_on = new int[5];
        int[] arr_off = new int[5];
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
        arr_on[0] = calendar.get(Calendar.YEAR);
        arr_on[1] = calendar.get(Calendar.MONTH) + 1;
        arr_on[2] = calendar.get(Calendar.DAY_OF_MONTH);
        arr_on[3] = calendar.get(Calendar.HOUR_OF_DAY);
        arr_on[4] = calendar.get(Calendar.MINUTE);

        calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOffTime));
        int year_off = calendar.get(Calendar.YEAR);
        int month_off = calendar.get(Calendar.MONTH) + 1;
        int day_off = calendar.get(Calendar.DAY_OF_MONTH);
        int hour_off = calendar.get(Calendar.HOUR_OF_DAY);
        int minute_off = calendar.get(Calendar.MINUTE);
        arr_off[0] = year_off;
        arr_off[1] = month_off;
        arr_off[2] = day_off;
        arr_off[3] = hour_off;
        arr_off[4] = minute_off;
        LogUtil.i("Timing", "Zhuoce power on set on " + powerOnTime + " off " + powerOffTime);
        zcApi.setPowetOnOffTime(true, arr_on, arr_off);
    }

    @Override
    public void powerOff(String powerOnTime, String powerOffTime) {
        LogUtil.i("Timing", "Zhuoce power off1");
        if (!timingValid) return;
        if (powerOffWait < MAX_POWEROFFWAIT) {
            LogUtil.i("Timing", "Zhuoce power off2 count " + powerOffWait);
            powerOffWait++;
            return;
        }
        powerOffWait = 0;
        powerOnWait = 0;

        LogUtil.i("Timing", "Zhuoce power off3");

        int[] arr_on = new int[5];
        int[] arr_off = new int[5];

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));

        arr_on[0] = calendar.get(Calendar.YEAR);
        arr_on[1] = calendar.get(Calendar.MONTH) + 1;
        arr_on[2] = calendar.get(Calendar.DAY_OF_MONTH);
        arr_on[3] = calendar.get(Calendar.HOUR_OF_DAY);
        arr_on[4] = calendar.get(Calendar.MINUTE);

        // The off time is moved later by the inherited POWER_OFF_DELAY milliseconds, which powerOn
        // does not do.
        calendar.setTimeInMillis(CommonUtil.parseLongTime(sdf2, powerOffTime) + POWER_OFF_DELAY);
        int year_off = calendar.get(Calendar.YEAR);
        int month_off = calendar.get(Calendar.MONTH) + 1;
        int day_off = calendar.get(Calendar.DAY_OF_MONTH);
        int hour_off = calendar.get(Calendar.HOUR_OF_DAY);
        int minute_off = calendar.get(Calendar.MINUTE);

        arr_off[0] = year_off;
        arr_off[1] = month_off;
        arr_off[2] = day_off;
        arr_off[3] = hour_off;
        arr_off[4] = minute_off;

        LogUtil.i("Timing", "Zhuoce power off set on " + powerOnTime + " off " + year_off + month_off + day_off + hour_off + minute_off);
        zcApi.setPowetOnOffTime(true, arr_on, arr_off);
        // Restarts the base class tip thread after the schedule is sent.
        restartTipThread();
    }

    @Override
    protected void handleShutDown() {
        // reboot -p powers the device off instead of restarting it.
        GlobalFunc.runCmdWithRoot("reboot -p", true);
    }

    @Override
    public void keepPowerOn() {
        Log.d(TAG, "keep power on");
        if (!timingValid) return;
        // Cancels the schedule with no wait counter, unlike keepPowerOff.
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
        int[] arr_on = new int[5];
        Calendar calendar = Calendar.getInstance();
        arr_on[0] = calendar.get(Calendar.YEAR);
        arr_on[1] = calendar.get(Calendar.MONTH) + 1;
        arr_on[2] = calendar.get(Calendar.DAY_OF_MONTH);
        arr_on[3] = calendar.get(Calendar.HOUR_OF_DAY);
        arr_on[4] = calendar.get(Calendar.MINUTE);
        LogUtil.i("Timing", "Zhuoce disable poweronoff");
        // The false flag turns the schedule off. The current time fills both arguments, which are
        // the same array object.
        zcApi.setPowetOnOffTime(false, arr_on, arr_on);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        LogUtil.i("Timing", "Zhuoce disable poweronoff1");
        disablePowerOnOff();
        LogUtil.i("Timing", "Zhuoce disable poweronoff2");
    }
}
