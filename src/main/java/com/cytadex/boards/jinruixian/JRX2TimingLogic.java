/*
 * Sets the board's scheduled power-on and power-off by broadcasting com.ctv.time.switch with an
 * enable flag and two five-int arrays, {year, month 1–12, day, hour, minute}. powerOn sends its
 * schedule at once, while powerOff sends only after the inherited powerOffWait counter reaches
 * MAX_POWEROFFWAIT, shifts the off time by POWER_OFF_DELAY and then calls restartTipThread.
 * keepPowerOn sends enable = false through disablePowerOnOff, and keepPowerOff counts
 * keepPowerOffWait up to MAX_KEEPPOWEROFFWAIT before calling restartCountDownThread. All four
 * return at once when the inherited timingValid is false, and init must run first to set mContext.
 */
package com.cytadex.boards.jinruixian;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * @Description:晶锐显2.0类型板卡定时接口
 */
public class JRX2TimingLogic extends CommonTimingLogic implements TimingLogic {

    private final String TAG = "Jinruixian";
    /**
     * Parses the 14-digit yyyyMMddHHmmss strings passed in as powerOnTime and powerOffTime.
     */
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
    public static SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");

    private Context mContext;

    @Override
    public boolean init(Context context) {
        try{
            this.mContext = context;
            // mContext is stored before super.init, so a failure in the base init still leaves the
            // Context set even though the method returns false.
            super.init(context);
            return true;
        }catch (Exception e) {
            LogUtil.e("Temp", "init Jinruixian timing logic failed", e);
            return false;
        }
    }

    @Override
    public void powerOn(String powerOnTime, String powerOffTime) {
        //设置开关机时间,enable = true
        if (!timingValid) {
            return;
        }
        // Any powerOn resets the shared counter, so a pending run of powerOff calls starts over
        // from zero.
        powerOffWait = 0;
        int[] timeoff = new int[5];
        int[] timeon = new int[5];

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
        timeon[0] = calendar.get(Calendar.YEAR);//时间年
        // Calendar.MONTH is zero-based, hence the +1: a March time reads 2 and is sent as 3.
        timeon[1] = calendar.get(Calendar.MONTH) + 1;//时间月
        timeon[2] = calendar.get(Calendar.DATE);//时间日
        timeon[3] = calendar.get(Calendar.HOUR_OF_DAY);//时间时
        timeon[4] = calendar.get(Calendar.MINUTE);//时间分

        calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOffTime));

        timeoff[0] = calendar.get(Calendar.YEAR);//时间年
        timeoff[1] = calendar.get(Calendar.MONTH) + 1;//时间月
        timeoff[2] = calendar.get(Calendar.DATE);//时间日
        timeoff[3] = calendar.get(Calendar.HOUR_OF_DAY);//时间时
        timeoff[4] = calendar.get(Calendar.MINUTE);//时间分

        LogUtil.i("Timing", "Jinruixian power on set on " + powerOnTime + " off " + powerOffTime);

        Intent intent = new Intent("com.ctv.time.switch");
        intent.putExtra("timeon", timeon);
        intent.putExtra("timeoff", timeoff);
        intent.putExtra("enable", true);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void powerOff(String powerOnTime, String powerOffTime) {
        //设置开关机时间,enable = true
        if(!timingValid){
            return;
        }
        // With MAX_POWEROFFWAIT = 2, the first and second calls only raise the counter to 1 and 2,
        // and the third call sends the schedule and resets it, so the broadcast goes out on every
        // third call.
        if (powerOffWait < MAX_POWEROFFWAIT) {
            powerOffWait++;
        } else {
            powerOffWait = 0;
            int[] timeoff = new int[5];
            int[] timeon = new int[5];

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
            timeon[0] = calendar.get(Calendar.YEAR);//时间年
            timeon[1] = calendar.get(Calendar.MONTH) + 1;//时间月
            timeon[2] = calendar.get(Calendar.DATE);//时间日
            timeon[3] = calendar.get(Calendar.HOUR_OF_DAY);//时间时
            timeon[4] = calendar.get(Calendar.MINUTE);//时间分
            // The delay is added in milliseconds before the fields are read, so Calendar carries
            // any overflow into hour, day, month and year.
            calendar.setTimeInMillis(CommonUtil.parseLongTime(sdf2, powerOffTime) + POWER_OFF_DELAY);
            timeoff[0] = calendar.get(Calendar.YEAR);//时间年
            timeoff[1] = calendar.get(Calendar.MONTH) + 1;//时间月
            timeoff[2] = calendar.get(Calendar.DATE);//时间日
            timeoff[3] = calendar.get(Calendar.HOUR_OF_DAY);//时间时
            timeoff[4] = calendar.get(Calendar.MINUTE);//时间分

            Intent intent = new Intent("com.ctv.time.switch");
            intent.putExtra("timeon", timeon);
            intent.putExtra("timeoff", timeoff);
            intent.putExtra("enable", true);
            mContext.sendBroadcast(intent);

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
        // thread instead of sending a schedule.
        if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
            keepPowerOffWait++;
        } else {
            keepPowerOffWait = 0;
            restartCountDownThread();
        }

    }

    /**
     * Sends enable = false with on and off both built from the current time, the off minute being
     * the current minute field plus 5. It has no timingValid check, so handleDisablePowerOnOff
     * reaches it regardless.
     */
    public void disablePowerOnOff() {
        int[] timeoff = new int[5];
        int[] timeon = new int[5];

        Calendar calendar = Calendar.getInstance();
        timeon[0] = calendar.get(Calendar.YEAR);//时间年
        timeon[1] = calendar.get(Calendar.MONTH) + 1;//时间月
        timeon[2] = calendar.get(Calendar.DATE);//时间日
        timeon[3] = calendar.get(Calendar.HOUR_OF_DAY);//时间时
        timeon[4] = calendar.get(Calendar.MINUTE);//时间分
        timeoff[0] = calendar.get(Calendar.YEAR);//时间年
        timeoff[1] = calendar.get(Calendar.MONTH) + 1;//时间月
        timeoff[2] = calendar.get(Calendar.DATE);//时间日
        timeoff[3] = calendar.get(Calendar.HOUR_OF_DAY);//时间时
        timeoff[4] = calendar.get(Calendar.MINUTE) + 5;//时间分

        Intent intent = new Intent("com.ctv.time.switch");
        intent.putExtra("timeon", timeon);
        intent.putExtra("timeoff", timeoff);
        intent.putExtra("enable", false);
        mContext.sendBroadcast(intent);
        Log.d("Timing", "disablePowerOnOff===============");
    }

    @Override
    protected void handleShutDown() {
        // Shutdown goes through BoardUtil rather than through a broadcast.
        BoardUtil.shutdown();
    }

    @Override
    protected void handleDisablePowerOnOff() {
        disablePowerOnOff();
    }
}
