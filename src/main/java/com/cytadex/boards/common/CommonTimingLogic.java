/*
 * Shared state and threads for the board timing classes: wait counters, the timingValid gate, a
 * warning-toast thread and two countdown threads that end in the subclass's handleShutDown. init
 * subscribes to three messenger events. Reset stops both tracked threads, restores the counters
 * and disables the board schedule. Disable does the same but also clears timingValid, so the
 * subclass methods that check it do nothing. Enable sets the gate again and restores the counters
 * without touching threads. Subclasses supply handleShutDown and handleDisablePowerOnOff, and must
 * call this init for the events to take effect.
 */
package com.cytadex.boards.common;

import android.content.Context;
import android.util.Log;

import com.cytadex.bus.Action;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.util.LogUtil;
import com.cytadex.util.R;
import com.cytadex.util.ThreadUtils;
import com.cytadex.util.ToastUtils;

import java.util.concurrent.TimeUnit;

public abstract class CommonTimingLogic {

    protected final int MAX_POWEROFFWAIT = 10;
    protected final int MAX_POWERONWAIT = 1;

    /**
     * Counters start at their maximums, so the first powerOff or keepPowerOff call after
     * construction, reset or enable acts immediately instead of waiting ten calls.
     */
    protected int powerOffWait = MAX_POWEROFFWAIT;
    protected int powerOnWait = MAX_POWERONWAIT;
    protected final int MAX_KEEPPOWEROFFWAIT = 10;
    protected int keepPowerOffWait = MAX_KEEPPOWEROFFWAIT;

    /**
     * This is three minutes in milliseconds. Divided by the ten-second tip interval, it gives 18
     * loop passes in the tip and countdown threads.
     */
    protected long POWER_OFF_DELAY = 3 * 60 * 1000;
    protected long SHOW_TIP_INTERVAL = 10 * 1000;
    /**
     * TipThread and CountDownThread2 both use this one field as their loop counter.
     */
    protected int showTimes = 0;

    protected TipThread tipThread = null;
    protected CountDownThread countDownThread = null;

    protected boolean timingValid = true;

    protected abstract void handleShutDown();

    public boolean init(Context context) {
        Messenger.getDefault().register(this, "ControlPCManager_timing_reset", new Action() {
            @Override
            public void call() {
                LogUtil.i("Timing", "timing reset");
                if (tipThread != null) {
                    tipThread.terminate();
                    tipThread = null;
                }
                powerOffWait = MAX_POWEROFFWAIT;
                powerOnWait = MAX_POWERONWAIT;
                if (countDownThread != null) {
                    countDownThread.terminate();
                    countDownThread = null;
                }
                keepPowerOffWait = MAX_KEEPPOWEROFFWAIT;
                LogUtil.i("Timing", "timing reset2");
                handleDisablePowerOnOff();
                LogUtil.i("Timing", "timing reset3");
            }
        });

        Messenger.getDefault().register(this, "ControlPCManager_timing_disable", new Action() {
            @Override
            public void call() {
                LogUtil.i("Timing", "timing disable");
                // Clearing the gate makes every subclass method that checks it return without
                // effect until the enable event arrives.
                timingValid = false;
                if (tipThread != null) {
                    tipThread.terminate();
                    tipThread = null;
                }
                if (countDownThread != null) {
                    countDownThread.terminate();
                    countDownThread = null;
                }
                handleDisablePowerOnOff();
            }
        });

        Messenger.getDefault().register(this, "ControlPCManager_timing_enable", new Action() {
            @Override
            public void call() {
                LogUtil.i("Timing", "timing enable");
                timingValid = true;
                powerOffWait = MAX_POWEROFFWAIT;
                powerOnWait = MAX_POWERONWAIT;
                keepPowerOffWait = MAX_KEEPPOWEROFFWAIT;
            }
        });
        return true;
    }

    /**
     * Terminating only sets a flag, so the old thread exits after its current ten-second sleep
     * while the new one starts at once.
     */
    protected void restartTipThread() {
        if (tipThread != null) {
            tipThread.terminate();
            tipThread = null;
        }
        tipThread = new TipThread();
        tipThread.start();
    }

    public class TipThread extends Thread {

        private volatile boolean isStop = false;

        @Override
        public void run() {
            // The run resets the shared count to 18 and shows one long toast every ten seconds. A
            // caught exception is logged and the loop goes on.
            showTimes = (int) (POWER_OFF_DELAY / SHOW_TIP_INTERVAL);
            while (!isStop) {
                try {
                    if (showTimes > 0) {
                        ToastUtils.showLong(R.string.power_offtip1);
                        showTimes--;
                        Thread.sleep(SHOW_TIP_INTERVAL);
                    } else
                        break;
                } catch (Exception ex) {
                    LogUtil.e("Timing", "tip thread error", ex);
                }
            }
            LogUtil.i("Timing", "tip thread end");
        }

        public void terminate() {
            isStop = true;
        }
    }

    protected void restartCountDownThread() {
        if (countDownThread != null) {
            countDownThread.terminate();
            countDownThread = null;
        }
        countDownThread = new CountDownThread();
        countDownThread.start();
    }

    public class CountDownThread extends Thread {
        private volatile boolean isStop = false;

        @Override
        public void run() {
            // The run shows the same 18 toasts as TipThread but keeps its count local. When the
            // count runs out it calls handleShutDown on this thread, and a terminate at any point
            // before the final flag check cancels that shutdown.
            int countTimes = (int) (POWER_OFF_DELAY / SHOW_TIP_INTERVAL);
            while (!isStop) {
                try {
                    if (countTimes > 0) {
                        ToastUtils.showLong(R.string.power_offtip1);
                        countTimes--;
                        Thread.sleep(SHOW_TIP_INTERVAL);
                    } else
                        break;
                } catch (Exception ex) {
                    LogUtil.e("Timing", "countdown thread error", ex);
                }
            }
            if (!isStop) {
                LogUtil.i("Timing", "countdown thread end handle shutdown");
                handleShutDown();
            } else {
                LogUtil.i("Timing", "countdown thread end1");
            }
        }

        public void terminate() {
            isStop = true;
        }
    }

    protected void cancelCountDownThread() {
        if (countDownThread != null) {
            countDownThread.terminate();
            countDownThread = null;
        }
    }

    public class CountDownThread2 extends Thread {
        private volatile boolean isStop = false;
        private long sleepInterval = 0;

        /**
         * The thread sleeps the given span in ten-second steps without toasts. For example, 90000
         * ms gives 9 sleeps, and 95000 also gives 9 since the division truncates. Anything under
         * 10000 ms gives no sleeps, so handleShutDown follows almost at once unless the thread is
         * terminated.
         */
        public CountDownThread2(long sleepInterval) {
            this.sleepInterval = sleepInterval;
        }

        @Override
        public void run() {
            showTimes = (int) (sleepInterval / SHOW_TIP_INTERVAL);
            while (!isStop) {
                try {
                    if (showTimes > 0) {

                        Thread.sleep(SHOW_TIP_INTERVAL);
                    } else
                        break;
                } catch (Exception ex) {
                    LogUtil.e("Timing", "countdown thread2 error", ex);
                }
                showTimes--;
            }
            LogUtil.i("Timing", "countdown thread2 end");
            if (!isStop) {
                handleShutDown();
            }
        }

        public void terminate() {
            isStop = true;
        }
    }



    protected long currentOffTime = -1;

    /**
     * Schedules Setting.close one minute before offTime. A new offTime cancels the pending task
     * and replaces it.
     */
    protected void setCloseSettingBeforeClose(long offTime) {
        // 说明已经设置了
        if(currentOffTime == offTime)
            return;
        currentOffTime = offTime;
        if (closeSettingTask != null) {
            closeSettingTask.cancel();
        }
        closeSettingTask = new ThreadUtils.SimpleTask() {
            @Override
            public Object doInBackground() throws Throwable {
                Log.i("Test20250312","time to close setting2 ");
                Setting.close();
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                Log.i("Test20250312","time to close setting2 success");
            }
        };
        // For an offTime five minutes away, the delay is 300000 - 60000 = 240000 ms. When the
        // delay is zero or negative the task is not scheduled, yet currentOffTime is already
        // recorded, so repeating the same offTime will not schedule it either.
        long delayTime = offTime - System.currentTimeMillis() - 60000;
        Log.i("Test20250312","close setting delay " + delayTime);
        if(delayTime > 0)
            ThreadUtils.executeByCachedWithDelay(closeSettingTask, delayTime, TimeUnit.MILLISECONDS);
    }

    protected ThreadUtils.Task closeSettingTask = null;

    protected abstract void handleDisablePowerOnOff();
}
