/*
 * Sets the board's scheduled power-on and power-off through the vendor SystemHelper, passing year,
 * month 1–12, day, hour and minute for each along with an enable flag. powerOn applies its
 * schedule at once, while powerOff applies only after the inherited powerOffWait counter reaches
 * MAX_POWEROFFWAIT, delays the off time by POWER_OFF_DELAY and calls restartTipThread. keepPowerOn
 * disables both timers through disablePowerOnOff, and keepPowerOff counts keepPowerOffWait up to
 * MAX_KEEPPOWEROFFWAIT before calling restartCountDownThread. All four return when the inherited
 * timingValid is false; when systemHelper is null the counters and threads still advance but
 * nothing reaches the board.
 */
package com.cytadex.boards.langguo;

import android.content.Context;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.talrarex.sdk3.System.SystemHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * @Description: 朗国板卡定时接口
 */
public class LGTimingLogic extends CommonTimingLogic implements TimingLogic {
    private final String TAG = "Langguo";
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
    private SystemHelper systemHelper;

    @Override
    public boolean init(Context mContext) {
        try{
            systemHelper = new SystemHelper();
            super.init(mContext);
            return true;
        }catch (Exception e) {
            LogUtil.e("Temp", "init Langguo timing logic failed", e);
            return false;
        }
    }


    @Override
    public void powerOn(String powerOnTime, String powerOffTime) {
        //设置开关机时间,enable = true
        if(!timingValid){
            return;
        }
        // Any powerOn resets the counter, so a run of powerOff calls starts over.
        powerOffWait = 0;
        int onYear;
        int onMonth;
        int onDay;
        int onHour;
        int onMinute;
        int offYear;
        int offMonth;
        int offDay;
        int offHour;
        int offMinute;
        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
        onYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based: a March time reads 2 and is passed as 3.
        onMonth = calendar.get(Calendar.MONTH) + 1;
        onDay = calendar.get(Calendar.DATE);
        onHour = calendar.get(Calendar.HOUR_OF_DAY);
        onMinute = calendar.get(Calendar.MINUTE);
        calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOffTime));
        offYear = calendar.get(Calendar.YEAR);
        offMonth = calendar.get(Calendar.MONTH) + 1;
        offDay = calendar.get(Calendar.DATE);
        offHour = calendar.get(Calendar.HOUR_OF_DAY);
        offMinute = calendar.get(Calendar.MINUTE);

        LogUtil.i("Timing", "Langguo power on set on " + powerOnTime + " off " + powerOffTime);

        if (systemHelper != null) {
            systemHelper.setPowerOnTime(onYear, onMonth, onDay, onHour, onMinute, true);
            systemHelper.setPowerOffTime(offYear, offMonth, offDay, offHour, offMinute, true);
        }
    }

    @Override
    public void powerOff(String powerOnTime, String powerOffTime) {
        //设置开关机时间,enable = true
        if(!timingValid){
            return;
        }
        // With MAX_POWEROFFWAIT = 2, the first two calls only raise the counter to 1 and 2, and
        // the third call applies the schedule and resets the counter to 0.
        if (powerOffWait < MAX_POWEROFFWAIT) {
            powerOffWait++;
        } else {
            powerOffWait = 0;
            int onYear;
            int onMonth;
            int onDay;
            int onHour;
            int onMinute;
            int offYear;
            int offMonth;
            int offDay;
            int offHour;
            int offMinute;
            Calendar calendar;
            calendar = Calendar.getInstance();
            calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
            onYear = calendar.get(Calendar.YEAR);
            onMonth = calendar.get(Calendar.MONTH) + 1;
            onDay = calendar.get(Calendar.DATE);
            onHour = calendar.get(Calendar.HOUR_OF_DAY);
            onMinute = calendar.get(Calendar.MINUTE);
            // Adding the delay in milliseconds lets Calendar carry any overflow into hour, day,
            // month and year before the fields are read.
            calendar.setTimeInMillis(CommonUtil.parseLongTime(sdf2, powerOffTime) + POWER_OFF_DELAY);
            offYear = calendar.get(Calendar.YEAR);
            offMonth = calendar.get(Calendar.MONTH) + 1;
            offDay = calendar.get(Calendar.DATE);
            offHour = calendar.get(Calendar.HOUR_OF_DAY);
            offMinute = calendar.get(Calendar.MINUTE);

            // The log shows the delayed off fields joined together, not the raw powerOffTime
            // string.
            LogUtil.i("Timing", "Langguo power off set on " + powerOnTime + " off " + offYear + offMonth + offDay + offHour + offMinute);

            if (systemHelper != null) {
                systemHelper.setPowerOnTime(onYear, onMonth, onDay, onHour, onMinute, true);
                systemHelper.setPowerOffTime(offYear, offMonth, offDay, offHour, offMinute, true);
            }

            // This runs only on the call that applied the schedule, not on the counting calls.
            restartTipThread();
        }
    }

    @Override
    public void keepPowerOn() {
        // 保持开机，取消定时开关机
        Log.d(TAG, "keep power on");
        if (!timingValid) {
            return;
        }
        disablePowerOnOff();
    }

    @Override
    public void keepPowerOff() {
        // 保持关机，等待计数满后重启倒计时线程
        Log.d(TAG, "keep power off");
        if (!timingValid) {
            return;
        }
        // Uses the same counting scheme as powerOff, but a full count restarts the countdown
        // thread instead of applying a schedule.
        if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
            keepPowerOffWait++;
        } else {
            keepPowerOffWait = 0;
            restartCountDownThread();
        }

    }

    /**
     * Disables both timers (enable = false), setting off at the current minute plus 3 and on at
     * plus 6, working on the minute field alone. It has no timingValid check, so
     * handleDisablePowerOnOff always reaches it.
     */
    public void disablePowerOnOff() {
        Calendar calendar;
        calendar = Calendar.getInstance();
        int mTimeoffyear = calendar.get(Calendar.YEAR);//时间年
        int mTimeoffmonth = 1 + calendar.get(Calendar.MONTH);//时间月
        int mTimeoffdate = calendar.get(Calendar.DATE);//时间日
        int mTimeonhour = calendar.get(Calendar.HOUR_OF_DAY);//时间时
        int mTimeonminute = calendar.get(Calendar.MINUTE) + 3;//时间分

        if (systemHelper != null) {
            systemHelper.setPowerOffTime(mTimeoffyear, mTimeoffmonth, mTimeoffdate, mTimeonhour, mTimeonminute, false);
            systemHelper.setPowerOnTime(mTimeoffyear, mTimeoffmonth, mTimeoffdate, mTimeonhour, mTimeonminute + 3, false);
        }
    }

    @Override
    protected void handleShutDown() {
        // Powers off by running reboot -p as root.
        GlobalFunc.runCmdWithRoot("reboot -p", true);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        disablePowerOnOff();
    }
}
