/*
 * Programs scheduled power on and off on this board directly through ZysjSystemManager, reusing
 * the counters and threads of CommonTimingLogic. powerOn and powerOff parse the two schedule
 * strings, split each into an unpadded year-month-day and hour:minute pair and hand them to
 * setTimeToRtc. keepPowerOn and the disable hook instead send a third mode with the current time.
 * Both scheduling calls act only after their wait counters pass their limits. Every RTC call uses
 * the manager fetched by init, so init must succeed first.
 */
package com.cytadex.boards.zhongyun;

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
    private final String TAG = "Zhongyun";
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    //组件
    private ZysjSystemManager manager;
    private Context mContext;

    public ZYTimingLogic() {
        super();
    }

    @Override
    public boolean init(Context context) {
        boolean result = true;

        try {
            mContext = context;

            // 父类初始化
            super.init(context);

            // super.init has already run, so a null manager leaves the base initialized but still
            // makes init report failure.
            manager = (ZysjSystemManager) context.getSystemService("zysj");
            if (manager == null) {
                result = false;

                LogUtil.e("Temp", "init Zhongyun timing logic failed");
            }
        } catch (Exception e) {
            LogUtil.e("Temp", "init Zhongyun timing logic failed", e);
            result = false;
        }

        return result;
    }

    @Override
    public void powerOn(String powerOnTime, String powerOffTime) {
        LogUtil.i("Timing", "Zhongyun power on1");
        if (!timingValid) return;
        // Calls up to MAX_POWERONWAIT only count; the next one programs the clock and resets both
        // this and the powerOff counter, so either path restarts the other's wait.
        if (powerOnWait < MAX_POWERONWAIT) {
            LogUtil.i("Timing", "Zhongyun power on2");
            powerOnWait++;
        } else {
            powerOffWait = 0;
            powerOnWait = 0;
            //获取定时开关机时间
            Calendar calendar = Calendar.getInstance();
            // Seconds in the schedule string are dropped: only year through minute are sent.
            calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
            int year1 = calendar.get(Calendar.YEAR);
            int month1 = calendar.get(Calendar.MONTH) + 1;
            int day1 = calendar.get(Calendar.DAY_OF_MONTH);
            int hour1 = calendar.get(Calendar.HOUR_OF_DAY);
            int minute1 = calendar.get(Calendar.MINUTE);

            calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOffTime));
            int year2 = calendar.get(Calendar.YEAR);
            int month2 = calendar.get(Calendar.MONTH) + 1;
            int day2 = calendar.get(Calendar.DAY_OF_MONTH);
            int hour2 = calendar.get(Calendar.HOUR_OF_DAY);
            int minute2 = calendar.get(Calendar.MINUTE);
            LogUtil.i("Timing", "Zhongyun power on set on " + powerOnTime + " off " + powerOffTime);

            // Fields are joined without zero padding, so 08:05 goes out as 8:5 and March as 3;
            // mode 2 carries the on time and mode 1 the off time, and both results are only
            // logged.
            int result1 = manager.setTimeToRtc(2, year1 + "-" + month1 + "-" + day1, hour1 + ":" + minute1);
            int result2 = manager.setTimeToRtc(1, year2 + "-" + month2 + "-" + day2, hour2 + ":" + minute2);
            LogUtil.i("Timing", "Zhongyun" + "result1 " + result1 + " result2 " + result2);
        }
    }

    @Override
    public void powerOff(String powerOnTime, String powerOffTime) {
        LogUtil.i("Timing", "Zhongyun power off1");
        if (!timingValid) return;
        if (powerOffWait < MAX_POWEROFFWAIT) {
            LogUtil.i("Timing", "Zhongyun power off2");
            powerOffWait++;
        } else {
            powerOffWait = 0;
            powerOnWait = 0;
            LogUtil.i("Timing", "Zhongyun power off3");
            //获取定时开关机时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
            int year1 = calendar.get(Calendar.YEAR);
            int month1 = calendar.get(Calendar.MONTH) + 1;
            int day1 = calendar.get(Calendar.DAY_OF_MONTH);
            int hour1 = calendar.get(Calendar.HOUR_OF_DAY);
            int minute1 = calendar.get(Calendar.MINUTE);

            // Unlike powerOn, the off time is moved later by POWER_OFF_DELAY before it is split.
            calendar.setTimeInMillis(CommonUtil.parseLongTime(sdf2, powerOffTime) + POWER_OFF_DELAY);
            int year2 = calendar.get(Calendar.YEAR);
            int month2 = calendar.get(Calendar.MONTH) + 1;
            int day2 = calendar.get(Calendar.DAY_OF_MONTH);
            int hour2 = calendar.get(Calendar.HOUR_OF_DAY);
            int minute2 = calendar.get(Calendar.MINUTE);
            LogUtil.i("Timing", "Zhongyun power off set on " + powerOnTime + " off " + year2 + month2 + day2 + hour2 + minute2);

            int result1 = manager.setTimeToRtc(2, year1 + "-" + month1 + "-" + day1, hour1 + ":" + minute1);
            int result2 = manager.setTimeToRtc(1, year2 + "-" + month2 + "-" + day2, hour2 + ":" + minute2);
            LogUtil.i("Timing", "Zhongyun" + "result1 " + result1 + " result2 " + result2);
            // Only this path restarts the tip thread; powerOn does not.
            restartTipThread();
        }
    }

    @Override
    public void keepPowerOn() {
        Log.d(TAG, "keep power on");

        if (!timingValid) return;

        // Keeping power on sends the disable mode instead of a new schedule.
        disablePowerOnOff();
    }

    @Override
    public void keepPowerOff() {
        Log.d(TAG, "keep power off");
        if (!timingValid) return;
        // The countdown restarts only on the call after MAX_KEEPPOWEROFFWAIT counted calls, then
        // the count starts over.
        if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
            keepPowerOffWait++;
        } else {
            keepPowerOffWait = 0;
            restartCountDownThread();
        }
    }

    public void disablePowerOnOff() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        LogUtil.i("Timing", "Zhongyun disable poweronoff");

        // The disable request is mode 3 with the current date and minute; its result is only
        // logged, and no countdown thread is stopped here.
        int result1 = manager.setTimeToRtc(3, year + "-" + month + "-" + day, hour + ":" + minute);
        LogUtil.i("Timing", "Zhongyun" + "result1 " + result1);
    }

    @Override
    protected void handleShutDown() {
        GlobalFunc.runCmdWithRoot("reboot -p", true);//关机
    }

    @Override
    protected void handleDisablePowerOnOff() {
        disablePowerOnOff();
    }
}
