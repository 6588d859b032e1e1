/*
 * Runs scheduled power on and off without a real shutdown. Off stops playback, mutes audio and
 * drives GPIO 0 high. On drives GPIO 0 low or, after such an off, reboots through a root shell.
 * powerStatus carries state between calls: -1 before any decision or after a timing-enable
 * message, 0 after handleShutDown, and 1 after keepPowerOn. Off calls are counted in the inherited
 * powerOffWait, which powerOn resets.
 */
package com.cytadex.boards.xinhua;

import android.content.Context;

import com.android.xhapimanager.XHApiManager;
import com.cytadex.boards.common.CommonTimingLogic;
import com.cytadex.bus.Action;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class XHPCCTimingLogic extends CommonTimingLogic implements TimingLogic {
    private final String TAG = "Xinhua";
    private XHApiManager mXHApiManager;
    public static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
    public int screenPowerStatus = 0;

    /**
     * Format for the onTime string parsed in powerOn.
     */
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");

    @Override
    public boolean init(Context context) {
        try {
            super.init(context);

            mXHApiManager = new XHApiManager();
            // A volume saved by handleShutDown is restored once at start, then the slot is reset
            // to -1 so later inits skip it.
            int lastVolume = Setting.getIntItem("volumeBeforePowerOff");
            if (lastVolume != -1) {
                Messenger.getDefault().send(lastVolume, "BRApplication_set_volume");
                Setting.setIntItem("volumeBeforePowerOff", -1);
            }
            Messenger.getDefault().register(this,
                    "ControlPCManager_timing_enable", new Action() {
                        @Override
                        public void call() {
                            // Resets to the undecided state, so the next powerOn schedules a
                            // countdown instead of rebooting.
                            powerStatus = -1;
                        }
                    });
            return true;
        } catch (Exception e) {
            LogUtil.e("Temp", "init Xinhua timing logic failed", e);
        }

        return false;
    }

    int powerStatus = -1;   // 0 means shutdown, 1 means power on
    private CountDownThread2 countDownThread2 = null;

    @Override
    protected void handleShutDown() {
        LogUtil.i("Timing", "fake timing shutdown start");
        Messenger.getDefault().sendNoMsg("PlayManager_task_stop");
        Messenger.getDefault().sendNoMsg("BRApplication_get_volume");
        // Stores the current volume so init can restore it after the reboot that powerOn triggers.
        Setting.setIntItem("volumeBeforePowerOff", Setting.getIntItem("volume"));
        Messenger.getDefault().send(0, "BRApplication_set_volume");

        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mXHApiManager.XHSetGpioValue(0, 1);
        LogUtil.i("Timing", "fake timing shutdown end");
        powerStatus = 0;
    }

    @Override
    protected void handleDisablePowerOnOff() {
        cancelCountDownThread();

        // Also stops the local countdown started by powerOn, clearing the field so a later powerOn
        // can start a new one.
        if (countDownThread2 != null) {
            countDownThread2.terminate();
            countDownThread2 = null;
        }
    }

    @Override
    public void powerOn(String onTime, String offTime) {
        LogUtil.i("Timing", "XHPCCTiming powerOn " + "timingValid: " + timingValid);
        if (!timingValid) return;

        powerOffWait = 0;
        // After a fake shutdown, power on is done by rebooting; with status 1, nothing more
        // happens beyond the counter reset.
        if (powerStatus == 0) {
            LogUtil.i("Timing", "first do power on");
            GlobalFunc.runCmdWithRoot("reboot", true);
        } else if (powerStatus == -1) {
            Calendar calendar = Calendar.getInstance();
            long now = System.currentTimeMillis();
            // onTime must match yyyyMMddHHmmss (14 digits).
            calendar.setTime(CommonUtil.parseDateTime(sdf2, onTime));
            // Example: an onTime 90 s ahead gives 90000 - 60000 = 30000, which is under the
            // two-minute window, so a 30 s countdown starts. An onTime 5 minutes ahead gives
            // 240000, so any running countdown is terminated. Math.abs also admits targets up to a
            // minute in the past.
            long delta = calendar.getTimeInMillis() - now;
            delta -= 60000L;  // power on one minute in advance
            LogUtil.i("Timing", "fakeTiming powerOn: " + delta);
            mXHApiManager.XHSetGpioValue(0, 0);
            if (Math.abs(delta) < 2 * 60 * 1000) {
                // A countdown that is already running is kept, so repeated calls do not restart
                // it.
                if (countDownThread2 == null) {
                    countDownThread2 = new CountDownThread2(Math.abs(delta));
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

    @Override
    public void powerOff(String onTime, String offTime) {
        LogUtil.i("Timing", "fakeTiming powerOff " + "timingValid: " + timingValid);
        if (!timingValid) return;

        LogUtil.i("Timing", "fakeTiming powerOff: " + powerOffWait);

        if (powerStatus == 0) return;
        // While the counter is below MAX_POWEROFFWAIT, each call only counts. The call that finds
        // it at the limit resets it and restarts the countdown thread. The method is skipped
        // entirely once status is 0.
        if (powerOffWait < MAX_POWEROFFWAIT) {
            powerOffWait++;
        } else {
            powerOffWait = 0;

            restartCountDownThread();
        }
    }

    @Override
    public void keepPowerOn() {
        if (!timingValid) return;

        // Drives GPIO 0 low only on the first call after another state, not on every repeat.
        if (powerStatus != 1) {
            LogUtil.i("Timing", "first do keep power on");
            powerStatus = 1;
            mXHApiManager.XHSetGpioValue(0, 0);
        }
    }

    @Override
    public void keepPowerOff() {
        LogUtil.d("Timing", "Xinhua keep power off");
        if (!timingValid) return;

        if (powerStatus == 0) return;
        // Same counting as powerOff, so both entry points share one counter.
        if (powerOffWait < MAX_POWEROFFWAIT) {
            powerOffWait++;
        } else {
            powerOffWait = 0;

            restartCountDownThread();
        }
    }
}
