/*
 * Programs scheduled power-on and power-off through the SdkApi timer switch, building on
 * CommonTimingLogic, which supplies timingValid, the wait counters, their limits, POWER_OFF_DELAY
 * and the thread restarts. powerOn writes the on and off times at once, while powerOff and
 * keepPowerOff act only after being called repeatedly. Before any timer write, checkStatus
 * switches the timer feature on and selects date-based mode. Times arrive as yyyyMMddHHmmss and
 * are passed on as yyyy-MM-dd HH:mm, so the seconds are dropped.
 */
package com.cytadex.boards.xinweishitong;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;
import com.sdkapi.api.SdkApi;
import com.sdkapi.sdkapiservice.ISdkCommonListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XWSTTimingLogic extends CommonTimingLogic implements TimingLogic{
    private SdkApi sdkApi;
    /**
     * sdf2 parses incoming times and sdf1 formats the strings given to the SDK. Both are static,
     * so all instances share them.
     */
    public static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * The listener is registered but ignores every notification.
     */
    private ISdkCommonListener commonListener = new ISdkCommonListener.Stub() {
        @Override
        public void CommonListenerNotify(int commondId, String strVal, int[] intArray, int value) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return super.asBinder();
        }
    };

    @Override
    public boolean init(Context context) {
        // The base class is initialised first so that its timing state exists before any timer
        // call.
        super.init(context);
        sdkApi = SdkApi.getInstance();
        // The listener is registered only when this method creates the singleton. If XWSTApi.init
        // created it earlier, no listener is registered.
        if(sdkApi==null){
            SdkApi.newInstance(context);
            int pid = android.os.Process.myPid();
            SdkApi.getInstance().CommonEvent().registerCommonListener(pid,commonListener);
            sdkApi = SdkApi.getInstance();
        }
        return true;
    }

    @Override
    public void powerOn(String beginTime, String endTime) {
        if(timingValid == false){return;}
        // The power-off counter is reset so that a later run of powerOff calls starts counting
        // from zero.
        powerOffWait = 0;
        String sbt = CommonUtil.convertDateFormat(beginTime,sdf2,sdf1);
        String set = CommonUtil.convertDateFormat(endTime,sdf2,sdf1);
        if (sdkApi != null) {
            // The timer feature and date-based type must be set before the times are written.
            checkStatus();
            boolean setOn = sdkApi.TimerSwitch().setTimerOnYmdTime(sbt);
            try {
                // A 3-second blocking pause separates the two writes. An interrupt throws a
                // RuntimeException before the off time is set.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            boolean setOff = sdkApi.TimerSwitch().setTimerOffYmdTime(set);
            LogUtil.i("Timing","XWST power off set on "+sbt+" off "+set);
            LogUtil.i("Timing","XWST setOn "+setOn+" setOff "+setOff);
            // The values are read back for the log only, and nothing is checked.
            LogUtil.i("Timing","XWST power on set on "+sdkApi.TimerSwitch().getTimerOnYmdTime()+" off "+sdkApi.TimerSwitch().getTimerOffYmdTime()+" "+sdkApi.TimerSwitch().getTimerSwitchOnoff());
        }
    }

    @Override
    public void powerOff(String beginTime, String endTime) {
        LogUtil.i("Timing","XWST powerOff1");
        if(timingValid == false){return;}
        // The counter debounces power-off. If MAX_POWEROFFWAIT were 3, calls 1 to 3 from zero
        // would only count and call 4 would program the timers.
        if(powerOffWait<MAX_POWEROFFWAIT){
            powerOffWait++;
            LogUtil.i("Timing","XWST powerOff2 "+powerOffWait);
        }else{
            powerOffWait = 0;
            LogUtil.i("Timing","XWST powerOff3 "+powerOffWait);
            String sbt = CommonUtil.convertDateFormat(beginTime,sdf2,sdf1);
            // The end time is parsed to epoch milliseconds and POWER_OFF_DELAY is added, so the
            // off time written is later than endTime by that delay.
            long postpone = CommonUtil.parseLongTime(sdf2,endTime);
            postpone += POWER_OFF_DELAY;
            String set = sdf1.format(new Date(postpone));
            if (sdkApi != null) {
                checkStatus();
                boolean setOn = sdkApi.TimerSwitch().setTimerOnYmdTime(sbt);
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                boolean setOff = sdkApi.TimerSwitch().setTimerOffYmdTime(set);
                LogUtil.i("Timing","XWST power off set on "+sbt+" off "+set);
                LogUtil.i("Timing","XWST setOn "+setOn+" setOff "+setOff);
                LogUtil.i("Timing","XWST power off set on "+sdkApi.TimerSwitch().getTimerOnYmdTime()+" off "+sdkApi.TimerSwitch().getTimerOffYmdTime()+" "+sdkApi.TimerSwitch().getTimerSwitchOnoff());
            } else {
                LogUtil.i("Timing","XWST sdkapi is null");
            }
            // The tip thread restarts even when sdkApi is null and no timer was written.
            restartTipThread();
        }
    }

    @Override
    public void keepPowerOn() {
        if(timingValid == false){return;}
        // Keeping power on means clearing both scheduled times.
        disablePowerOnOff();
    }
    @Override
    public void keepPowerOff() {
        if(timingValid == false){return;}
        // The same counting applies here. The countdown thread restarts on the call after the
        // counter reaches MAX_KEEPPOWEROFFWAIT.
        if(keepPowerOffWait<MAX_KEEPPOWEROFFWAIT){
            keepPowerOffWait++;
        }else{
            keepPowerOffWait = 0;
            restartCountDownThread();
        }
    }

    public void disablePowerOnOff(){
        if (sdkApi != null) {
            // The on time is cleared, then after a 1-second pause the off time is cleared. The log
            // line below runs whether or not sdkApi exists.
            sdkApi.TimerSwitch().clearTimerOnTime();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            sdkApi.TimerSwitch().clearTimerOffTime();
        }
        Log.d("Timing", "disablePowerOnOff===============");
    }

    @Override
    protected void handleShutDown() {
        // Shutdown runs "reboot -p" through a root shell instead of going through the SDK.
        GlobalFunc.runCmdWithRoot("reboot -p",true);
    }

    @Override
    protected void handleDisablePowerOnOff() {
        disablePowerOnOff();
    }

    private void checkStatus(){
        // getInstance() is called directly, so callers must first confirm that sdkApi is non-null,
        // as powerOn and powerOff do.
        LogUtil.i("Timing","XWST connect status "+sdkApi.getServiceConnectionStatus());
        boolean OnoffStatus = SdkApi.getInstance().TimerSwitch().getTimerSwitchOnoff();//查询定时开关机业务是否开启
        LogUtil.i("Timing","定时开关机业务" + (OnoffStatus ? "已开启" : "已关闭"));
        if (!OnoffStatus) {
            LogUtil.i("Timing","对已关闭的定时开关机业务尝试开启");
            SdkApi.getInstance().TimerSwitch().setTimerSwitchOnoff(true);//开启定时开关机业务
            //开启结果
            OnoffStatus = SdkApi.getInstance().TimerSwitch().getTimerSwitchOnoff();
            LogUtil.i("Timing","尝试结果：定时开关机业务"+ (OnoffStatus ? "已开启" : "已关闭"));
        }
        // Boards whose model contains XWSTDS963 get standby mode false, and all others get true.
        if(GlobalParam.boardModel.contains("XWSTDS963")){
            SdkApi.getInstance().TimerSwitch().setTimerStandbyMode(false);
        }else{
            SdkApi.getInstance().TimerSwitch().setTimerStandbyMode(true);//恢复低功耗模式
        }
        //设置定时开关机类型为 true：定时年月日 false: 按星期开关机
        SdkApi.getInstance().TimerSwitch().setTimerType(true);
        boolean timerType = SdkApi.getInstance().TimerSwitch().getTimerType();//查询当前定时开关机的类型
        LogUtil.i("Timing","当前开关机类型：" + (timerType ? "定时年月日" : "按星期开关机"));
        // The type is set once unconditionally above, and this branch retries once if it still
        // reads as weekly. A failure is only logged.
        if(!timerType){
            LogUtil.i("Timing","对按星期开关机的开关机类型尝试修改");
            SdkApi.getInstance().TimerSwitch().setTimerType(true);
            timerType = SdkApi.getInstance().TimerSwitch().getTimerType();//查询当前定时开关机的类型
            LogUtil.i("Timing","尝试结果：当前开关机类型：" + (timerType ? "定时年月日" : "按星期开关机"));
        }
        // The final standby mode is logged and does not affect control flow.
        boolean isOpenLowPowerMode = SdkApi.getInstance().TimerSwitch().getTimerStandbyMode();// 是否是低功耗模式
        LogUtil.i("Timing","当前是" + (isOpenLowPowerMode ? "低功耗模式" : "假关机模式"));
    }
}
