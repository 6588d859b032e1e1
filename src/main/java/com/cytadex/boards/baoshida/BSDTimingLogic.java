/*
 * Programs scheduled power-on and power-off on this board by turning yyyyMMddHHmmss time strings
 * into calendar fields and passing them to BSDApi as one-shot times. Every entry point except
 * disablePowerOnOff first checks the inherited timingValid flag. powerOff and keepPowerOff count
 * repeated calls with inherited counters and act only after the matching MAX_ limit is reached.
 * The board calls are made only when BoardUtil.boardApi is a BSDApi; otherwise the fields are
 * computed but nothing is sent.
 */
package com.cytadex.boards.baoshida;

import android.content.Context;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BSDTimingLogic extends CommonTimingLogic implements TimingLogic {

    private final String TAG = "Baoshida";
    private Context mContext;
    /**
     * Parses and formats the 14-digit time strings (year, month, day, hour, minute and second with
     * no separators) used by every method here.
     */
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    @Override
    public boolean init(Context context) {
        try {
            mContext = context;
            // The context is stored before the parent init runs; any exception from the parent is
            // reported as false.
            super.init(context);
            return true;
        }catch (Exception e){
            LogUtil.e("Temp","init Baoshida timing logic failed",e);
            return false;
        }
    }

    @Override
    public void powerOn(String powerOnTime,String powerOffTime) {
        if(timingValid ) {
            // Resets the power-off counter so a later series of powerOff calls counts up from zero
            // again.
            powerOffWait = 0 ;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
            int year = calendar.get(Calendar.YEAR);
            // Calendar months start at zero, so one is added to send 1 to 12.
            int month = calendar.get(Calendar.MONTH) + 1;
            int date = calendar.get(Calendar.DATE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOffTime));
            int yearOff = calendar.get(Calendar.YEAR);
            int monthOff = calendar.get(Calendar.MONTH) + 1;
            int dateOff = calendar.get(Calendar.DATE);
            int hourOff = calendar.get(Calendar.HOUR_OF_DAY);
            int minuteOff = calendar.get(Calendar.MINUTE);
            LogUtil.i("Timing","Baoshida power on set on " + powerOnTime + " off " + powerOffTime);

            // For another board API type the schedule is silently not applied.
            if(BoardUtil.boardApi instanceof BSDApi){
                BSDApi mBSDApi = (BSDApi)BoardUtil.boardApi;
                mBSDApi.setPowerOnSingleTime(true,""+year,""+month,""+date,""+hour,""+minute);
                mBSDApi.setPowerOffSingleTime(true,""+yearOff,""+monthOff,""+dateOff,""+hourOff,""+minuteOff);

            }
        }
    }

    @Override
    public void powerOff(String powerOnTime,String powerOffTime) {
        if(timingValid) {
            // The schedule is programmed only when the counter has already reached
            // MAX_POWEROFFWAIT; with a limit of 3, calls one to three only increment it and the
            // fourth call programs the times and resets it.
            if (powerOffWait < MAX_POWEROFFWAIT){
                powerOffWait++;
            }else{
                powerOffWait = 0 ;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(CommonUtil.parseDateTime(sdf2, powerOnTime));
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int date = calendar.get(Calendar.DATE);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                // POWER_OFF_DELAY is added to the parsed off time in milliseconds before it is
                // split into fields, so the programmed off time falls after the requested one,
                // while the on time is used as given.
                long  powerOffTimeLong = CommonUtil.parseLongTime(sdf2,powerOffTime) + POWER_OFF_DELAY  ;
                calendar.setTimeInMillis(powerOffTimeLong);
                int yearOff = calendar.get(Calendar.YEAR);
                int monthOff = calendar.get(Calendar.MONTH) + 1;
                int dateOff = calendar.get(Calendar.DATE);
                int hourOff = calendar.get(Calendar.HOUR_OF_DAY);
                int minuteOff = calendar.get(Calendar.MINUTE);
                LogUtil.i("Timing","Baoshida power off set on " + powerOnTime + " off " + sdf2.format(new Date(powerOffTimeLong)));
                if(BoardUtil.boardApi instanceof BSDApi){
                    BSDApi mBSDApi = (BSDApi)BoardUtil.boardApi;
                    mBSDApi.setPowerOnSingleTime(true,""+year,""+month,""+date,""+hour,""+minute);
                    mBSDApi.setPowerOffSingleTime(true,""+yearOff,""+monthOff,""+dateOff,""+hourOff,""+minuteOff);
                }
                restartTipThread();
            }
        }
    }

    @Override
    public void keepPowerOn() {
        Log.d(TAG,"keep power on");
        if(timingValid) {
            // Keeping power on means sending the current time as on time and five minutes later as
            // off time, both with the enable flag set to false.
            disablePowerOnOff();
        }
    }

    @Override
    public void keepPowerOff() {
        Log.d(TAG,"keep power off");
        if(timingValid) {
            // Restarts the count-down only once the counter reaches MAX_KEEPPOWEROFFWAIT, then
            // begins counting again from zero.
            if (keepPowerOffWait < MAX_KEEPPOWEROFFWAIT){
                keepPowerOffWait++;
            }else{
                keepPowerOffWait = 0 ;
                restartCountDownThread();
            }
        }
    }

    public void disablePowerOnOff(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // minute is raised by 5 here and later sent as minute-5, so the on time sent is the
        // current minute; the off fields come from the calendar moved 5 minutes ahead, which rolls
        // over hours and days, so 23:58 gives 00:03 on the next date.
        minute += 5;
        calendar.add(Calendar.MINUTE, 5);
        int yearOff = calendar.get(Calendar.YEAR);
        int monthOff = calendar.get(Calendar.MONTH) + 1;
        int dateOff = calendar.get(Calendar.DATE);
        int hourOff = calendar.get(Calendar.HOUR_OF_DAY);
        int minuteOff = calendar.get(Calendar.MINUTE);
        if(BoardUtil.boardApi instanceof BSDApi){
            BSDApi mBSDApi = (BSDApi)BoardUtil.boardApi;
            mBSDApi.setPowerOnSingleTime(false,""+year,""+month,""+date,""+hour,""+(minute-5));
            mBSDApi.setPowerOffSingleTime(false,""+yearOff,""+monthOff,""+dateOff,""+hourOff,""+minuteOff);
        }
        Log.d("Timing","disablePowerOnOff===============");
    }

    @Override
    protected void handleShutDown() {
        BoardUtil.shutdown();
    }

    @Override
    protected void handleDisablePowerOnOff() {
        // The parent's hook reuses the same disable routine as keepPowerOn, without the
        // timingValid check.
        disablePowerOnOff();
    }
}
