/*
 * Schedules boot and shutdown for this board by broadcasting comma-separated time strings on two
 * actions, one for boot and one for shutdown. Incoming times are 14-digit year-to-second strings
 * parsed with sdf2. Schedule state and limits (timingValid, the wait counters) come from
 * CommonTimingLogic; powerOn sends both times at once and resets powerOffWait, powerOff sends them
 * only after repeated calls, and keepPowerOn goes through XHApiManager instead of broadcasts.
 */
package com.cytadex.boards.xinhua;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.xhapimanager.XHApiManager;
import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class XHA201TimingLogic extends CommonTimingLogic implements TimingLogic {

    private Context mContext;

    private final String TAG = "XinhuaA201";

    public static SimpleDateFormat sdf1 = new SimpleDateFormat("1,0,0,HH,mmyyyy-MM-dd-HH-mm");
    /**
     * Parses incoming power times: a four-digit year, then two digits each for month, day, hour,
     * minute and second.
     */
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Created in init and used only by keepPowerOn.
     */
    private XHApiManager mXHApiManager;

    @Override
    public boolean init(Context context) {
        try {
            // super.init runs first, so if it throws, mContext and the manager stay unset and init
            // returns false.
            super.init(context);
            mContext = context;
            mXHApiManager = new XHApiManager();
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

            Calendar c = Calendar.getInstance();

            c.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
            int powerOnHour = c.get(Calendar.HOUR_OF_DAY);
            int powerOnMin = c.get(Calendar.MINUTE);
            int powerOnYear = c.get(Calendar.YEAR);
            int powerOnMonth = c.get(Calendar.MONTH) + 1;
            int powerOnDay = c.get(Calendar.DAY_OF_MONTH);
            // Message layout is 1,0,0 then hour, minute, year, month, day, unpadded; 08:05 gives
            // 1,0,0,8,5 followed by the date fields, and seconds are dropped. Month gets +1
            // because Calendar.MONTH starts at 0.
            String broadcastPowerOn = "1,0,0," + powerOnHour + "," + powerOnMin + "," + powerOnYear + "," + powerOnMonth + "," + powerOnDay;

            c.setTime(CommonUtil.parseDateTime(sdf2, powerOffTime));
            int powerOffYear = c.get(Calendar.YEAR);
            int powerOffMonth = c.get(Calendar.MONTH) + 1;
            int powerOffDay = c.get(Calendar.DAY_OF_MONTH);
            int powerOffHour = c.get(Calendar.HOUR_OF_DAY);
            int powerOffMin = c.get(Calendar.MINUTE);
            String broadcastPowerOff = "1,0,0," + powerOffHour + "," + powerOffMin + "," + powerOffYear + "," + powerOffMonth + "," + powerOffDay;

            LogUtil.i("Timing", TAG + " power on set on " + powerOnTime + " off " + powerOffTime);

            // Boot time goes out before shutdown time here; powerOff sends them in the reverse
            // order.
            Intent t = new Intent("com.example.jt.boottime");
            t.putExtra("message",broadcastPowerOn);
            mContext.sendBroadcast(t);

            Intent p = new Intent("com.example.jt.shutdowntime");
            p.putExtra("message",broadcastPowerOff);
            mContext.sendBroadcast(p);
        }
    }

    @Override
    public void powerOff(String powerOnTime, String powerOffTime) {
        if (timingValid) {
            // Counts calls first: with MAX_POWEROFFWAIT of 2, calls one and two only increment,
            // and the third sends both times and resets the counter. The off time is sent as
            // given, with no delay added.
            if (powerOffWait < MAX_POWEROFFWAIT) {
                powerOffWait++;
            } else {
                powerOffWait = 0;
                Calendar c = Calendar.getInstance();

                c.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
                int powerOnHour = c.get(Calendar.HOUR_OF_DAY);
                int powerOnMin = c.get(Calendar.MINUTE);
                int powerOnYear = c.get(Calendar.YEAR);
                int powerOnMonth = c.get(Calendar.MONTH) + 1;
                int powerOnDay = c.get(Calendar.DAY_OF_MONTH);
                String broadcastPowerOn = "1,0,0," + powerOnHour + "," + powerOnMin + "," + powerOnYear + "," + powerOnMonth + "," + powerOnDay;

                c.setTime(CommonUtil.parseDateTime(sdf2, powerOffTime));
                int powerOffYear = c.get(Calendar.YEAR);
                int powerOffMonth = c.get(Calendar.MONTH) + 1;
                int powerOffDay = c.get(Calendar.DAY_OF_MONTH);
                int powerOffHour = c.get(Calendar.HOUR_OF_DAY);
                int powerOffMin = c.get(Calendar.MINUTE);
                String broadcastPowerOff = "1,0,0," + powerOffHour + "," + powerOffMin + "," + powerOffYear + "," + powerOffMonth + "," + powerOffDay;

                LogUtil.i("Timing", TAG + " power off set on " + powerOnTime + " off " + powerOffYear + "" +powerOffMonth+""+powerOffDay+""+powerOffHour+""+powerOffMin);

                Intent p = new Intent("com.example.jt.shutdowntime");
                p.putExtra("message",broadcastPowerOff);
                mContext.sendBroadcast(p);

                Intent t = new Intent("com.example.jt.boottime");
                t.putExtra("message",broadcastPowerOn);
                mContext.sendBroadcast(t);

                restartTipThread();
            }
        }
    }

    @Override
    public void keepPowerOn() {
        Log.d(TAG, "keep power on");
        if (timingValid) {
            // Passes false to the manager instead of sending the boot and shutdown broadcasts.
            mXHApiManager.XHSetPowerOffOnTime("", "", false);
        }
    }

    @Override
    public void keepPowerOff() {
        Log.d(TAG, "keep power off");
        if (timingValid) {
            // restartCountDownThread runs only on the call after keepPowerOffWait reaches
            // MAX_KEEPPOWEROFFWAIT; the counter then returns to 0.
            if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT) {
                keepPowerOffWait++;
            } else {
                keepPowerOffWait = 0;
                restartCountDownThread();
            }
        }
    }

    @Override
    protected void handleShutDown() {
        // Powers the device off by running reboot -p as root.
        GlobalFunc.runCmdWithRoot("reboot -p", true);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        // Sends fixed messages instead of times: all-zero fields on the boot action and cancel on
        // the shutdown action; no timingValid check applies here.
        Intent ts = new Intent("com.example.jt.boottime");
        ts.putExtra("message", "0,0,0,0,0,0,0,0");
        mContext.sendBroadcast(ts);

        Intent ps = new Intent("com.example.jt.shutdowntime");
        ps.putExtra("message", "cancel");
        mContext.sendBroadcast(ps);
    }
}
