/*
 * Imitates a timed power cycle without cutting power. The fake shutdown stops playback, mutes the
 * volume after saving it, clears the software watchdog flag and puts the screen to sleep, and a
 * later power-on from that state reboots the device. powerStatus tracks the state: -1 after start
 * or enable, 0 after a fake shutdown or keep-off, and 1 after keep-on. init restores the volume
 * saved before the last fake shutdown, because a reboot is how the device comes back.
 */
package com.cytadex.boards.common;

import android.content.Context;

import com.cytadex.bus.Action;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FakeTimingLogic extends CommonTimingLogic implements TimingLogic {

    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    private Context mContext;

    private CountDownThread2 countDownThread2 = null;

    public boolean init(Context context) {
        super.init(context);
        mContext = context;
        // -1 means no volume was saved. After restoring, the item is set back to -1 so the saved
        // volume is applied once.
        int volume = Setting.getIntItem("volumeBeforePowerOff");
        if(volume != -1){
            Messenger.getDefault().send(volume, "BRApplication_set_volume");
            Setting.setIntItem("volumeBeforePowerOff", -1);
        }

        Messenger.getDefault().register(this, "ControlPCManager_timing_enable", new Action() {
            @Override
            public void call() {
                powerStatus = -1;
            }
        });
        return true;
    }

    @Override
    protected void handleShutDown() {
        LogUtil.i("Timing", "fake timing shutdown start");
        Messenger.getDefault().sendNoMsg("PlayManager_task_stop");
        Messenger.getDefault().sendNoMsg("BRApplication_get_volume");
        LogUtil.i("Timing", "current volumeBeforePowerOff " + Setting.getIntItem("volumeBeforePowerOff"));
        // Only a nonzero volume is saved and muted, so a device already at zero keeps any earlier
        // saved value.
        if(Setting.getIntItem("volume") != 0){
            Setting.setIntItem("volumeBeforePowerOff", Setting.getIntItem("volume"));
            Messenger.getDefault().send(0, "BRApplication_set_volume");
            LogUtil.i("Timing", "set slient ");
        }
        GlobalFunc.softwareWatchDogOpen = 0;
        try {
            // This runs on the countdown thread, so the half-second pause delays only that thread
            // before the screen goes to sleep.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        BoardUtil.setSleepOrResume(true);
        LogUtil.i("Timing", "fake timing shutdown end");
        powerStatus = 0;
    }

    @Override
    protected void handleDisablePowerOnOff() {
        // Both countdown kinds are stopped. There are no alarms or broadcasts to clear here.
        cancelCountDownThread();
        if (countDownThread2 != null) {
            countDownThread2.terminate();
            countDownThread2 = null;
        }
    }

    int powerStatus = -1;

    @Override
    public void powerOn(String onTime, String offTime) {

        LogUtil.i("Timing", "fakeTiming powerOn timingValid: " + timingValid);
        if (timingValid) {
            powerOffWait = 0;
            // From a fake shutdown, power-on means a reboot. Settings are closed first, then both
            // BoardUtil.reboot and a root reboot command are issued.
            if(powerStatus == 0){
                LogUtil.i("Timing", "first do power on");
                Setting.close();
                BoardUtil.reboot();
                GlobalFunc.runCmdWithRoot("reboot", true);
            }else if(powerStatus == -1) {// 开机
                Calendar calendar = Calendar.getInstance();
                long nowTime = System.currentTimeMillis();
                calendar.setTime(CommonUtil.parseDateTime(sdf2, offTime));
                // The delay is positive when offTime is ahead and negative when it has passed.
                // Within two minutes either way, a silent countdown of |delay| starts once, so
                // 90000 ms ahead gives 9 ten-second sleeps before handleShutDown. A farther
                // offTime stops any pending countdown.
                long delay = calendar.getTimeInMillis() - nowTime;
                LogUtil.i("Timing", "fakeTiming powerOn: " + delay);
                BoardUtil.setSleepOrResume(false);
                if (Math.abs(delay) < 2 * 60 * 1000) {
                    if (countDownThread2 == null) {
                        countDownThread2 = new CountDownThread2(Math.abs(delay));
                        countDownThread2.start();
                    }
                } else {
                    if (countDownThread2 != null) {
                        countDownThread2.terminate();
                        countDownThread2 = null;
                    }
                }
            }
        }
    }

    @Override
    public void powerOff(String onTime, String offTime) {

        LogUtil.i("Timing", "fakeTiming powerOff timingValid: " + timingValid);
        if (timingValid) {

            LogUtil.i("Timing", "fakeTiming powerOff: " + powerOffWait);
            // No schedule is set here. When the counter wraps, the three-minute toast countdown
            // restarts and ends in the fake shutdown.
            if (powerOffWait < MAX_POWEROFFWAIT) {
                powerOffWait++;
            } else {
                powerOffWait = 0;
                restartCountDownThread();
            }
        }
    }

    @Override
    public void keepPowerOn() {
        // Only the change into status 1 acts, so repeated calls do not keep waking the screen.
        // This method does not check timingValid.
        if (powerStatus != 1) {
            LogUtil.i("Timing", "first do keep power on");
            powerStatus = 1;
            BoardUtil.setSleepOrResume(false);
        }
    }

    @Override
    public void keepPowerOff() {
        // The countdown starts once per entry into status 0. handleShutDown also sets status 0, so
        // after a fake shutdown further keep-off calls do nothing.
        if (powerStatus != 0) {
            LogUtil.i("Timing", "first do keep power off");
            powerStatus = 0;
            restartCountDownThread();
        }
    }

}
