/*
 * Runs scheduled power on/off. A singleton registers two Messenger handlers, and each builds a
 * TimingManager2 schedule when timingEnable is 1. A DaemThread task posts the recalculate message
 * unless a recalculation ran in the last 30 seconds. handleOnAndOff compares the current
 * yyyyMMddHHmmss time with the computed off and on times and picks one of four actions.
 * handleTimingLogic passes that action to the chosen TimingLogic and then to the optional
 * secondary one. start must run before anything is scheduled, and stop removes its handlers and
 * thread.
 */
package com.cytadex.timing;

import android.util.Log;

import com.cytadex.bus.Action;
import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.spi.TimingLogic;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PowerControl {

    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * object visible to other threads.
     */
    private static volatile PowerControl instance;

    private DaemThread daemThread;

    private boolean stop;
    /**
     * Primary handlers. addTimingLogic inserts at index 0 and only index 0 is read, so the most
     * recently added handler is the one called and earlier ones are never called.
     */
    private List<TimingLogic> timingLogicList;

    /**
     * Used instead of the list when the fakeTiming setting is 1, except on app branch 2.
     */
    private TimingLogic fakeTimingLogic;
    /**
     * Optional second handler that receives every action after the primary one, and only when a
     * primary handler exists.
     */
    private TimingLogic subTimingLogic;

    /**
     * Wall-clock milliseconds of the last handled recalculation; the thread's task skips its run
     * while this is under 30 s old.
     */
    private long refreshTime;

    private final long TIMING_CHECK_INTERVAL = 60 * 1000L;
    private final long TIMING_CHECK_DELAY = 45 * 1000L;

    public static PowerControl getInstance() {
        if (instance == null) {
            synchronized (PowerControl.class) {
                if (instance == null) {
                    instance = new PowerControl();
                }
            }
        }
        return instance;
    }

    private PowerControl() {
        timingLogicList = new ArrayList<>(3);
    }

    public void addTimingLogic(TimingLogic logic) {
        timingLogicList.add(0, logic);
    }

    public void addFakeTimingLogic(TimingLogic logic) {
        fakeTimingLogic = logic;
        Log.i("Test", "add fake TimingLogic: " + logic);
    }

    public void addSubTimingLogic(TimingLogic logic) {
        subTimingLogic = logic;
    }

    /**
     * False until start has created the thread; after that it reports the DaemThread's own
     * liveness check.
     */
    public boolean isAlive() {
        if (daemThread == null) {
            return false;
        } else {
            return daemThread.checkAlive();
        }
    }

    public void start() {
        LogUtil.i("Temp", "PowerControl start");
        stop = false;
        // Only for nkversion values containing ZY or RY is a timing reset broadcast before the
        // handlers are set up.
        if (DataSource.getInstance().getNkversion().contains("ZY") || DataSource.getInstance().getNkversion().contains("RY")) {
            Messenger.getDefault().sendNoMsg("ControlPCManager_timing_reset");
        }

        // A restart (the daemon's keep-alive) registers the handlers once again, not a second time.
        Messenger.getDefault().unregister(this);
        // Recalculates without first calling checkFromLocalSetting. Like the handler below, it
        // does nothing unless timingEnable is 1 and stamps refreshTime after acting.
        Messenger.getDefault().register(this, "PowerControl_timing_recalculate_nocheck", new Action() {
            @Override
            public void call() {
                if (Setting.getIntItem("timingEnable") == 1) {
                    TimingManager2 timingManager2 = new TimingManager2();
                    timingManager2.calculate();
                    handleOnAndOff(timingManager2.off, timingManager2.on, timingManager2.isIdle);
                    refreshTime = System.currentTimeMillis();
                }
            }
        });

        // The path the periodic task triggers: checkFromLocalSetting runs before calculate, then
        // the result drives handleOnAndOff.
        Messenger.getDefault().register(this, "PowerControl_timing_recalculate", new Action() {
            @Override
            public void call() {
                if (Setting.getIntItem("timingEnable") == 1) {
                    TimingManager2 timingManager2 = new TimingManager2();
                    timingManager2.checkFromLocalSetting();
                    timingManager2.calculate();
                    handleOnAndOff(timingManager2.off, timingManager2.on, timingManager2.isIdle);
                    refreshTime = System.currentTimeMillis();
                }
            }
        });

        // A repeated start shuts the old thread down first; otherwise its reference would be
        // overwritten while it kept running.
        if (daemThread != null) {
            daemThread.shutdownGracefully();
        }
        daemThread = new DaemThread(new Runnable() {
            @Override
            public void run() {
                // Within 30 s of any recalculation, for example one from the nocheck message, the
                // run is skipped, so the same schedule is not applied twice in quick succession.
                if (System.currentTimeMillis() - refreshTime < 30 * 1000L) {
                    return;
                }
                Messenger.getDefault().sendNoMsg("PowerControl_timing_recalculate");
            }
        }, "timing", 60 * 1000L);
        daemThread.start();
    }

    /**
     * off and on are yyyyMMddHHmmss strings. A null for either means no action, and an empty
     * string means that side has no scheduled time.
     */
    private void handleOnAndOff(String off, String on, boolean isIdle) {
        if (isIdle) {
            LogUtil.i("Timing", "do nothing");
            return;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        // Formatting now as yyyyMMddHHmmss and parsing it as a number makes numeric order match
        // time order, so cur compares directly with the parsed on and off values.
        long cur = Long.parseLong(df.format(Calendar.getInstance().getTime()));
        if (on == null || off == null) {
            //do nothing
        } else {
            // With neither an off nor an on time, power stays on, and isKeepOpenEnable is cleared
            // so a later off is not suppressed.
            if ("".equals(on) && "".equals(off)) {
                LogUtil.i("Timing", "keep power on");
                GlobalFunc.isKeepOpenEnable = 0;
                handleTimingLogic("keepPowerOn");
            } else if ("".equals(on) && !"".equals(off)) {
                long offL = Long.parseLong(off);
                if (cur >= offL) {
                    LogUtil.i("Timing", "keep power off");
                    int keepTimingOpen = Setting.getIntItem("keepTimingOpen");
                    if (keepTimingOpen == 0 || GlobalFunc.isKeepOpenEnable == 0) {
                        handleTimingLogic("keepPowerOff");
                    } else {
                        LogUtil.i("Timing", "keep open");
                    }
                } else if (cur < offL) {
                    LogUtil.i("Timing", "keep power on");
                    GlobalFunc.isKeepOpenEnable = 0;
                    handleTimingLogic("keepPowerOn");
                }
            } else if (!"".equals(on) && "".equals(off)) {
                LogUtil.i("Timing", "keep power on");
                GlobalFunc.isKeepOpenEnable = 0;
                handleTimingLogic("keepPowerOn");
            } else {
                SimpleDateFormat df2 = new SimpleDateFormat("yyyyMMddHHmmss");
                LogUtil.i("Timing", "check power on: " + on + " off: " + off + " cur: " + cur);
                long onL = Long.parseLong(on);
                long offL = Long.parseLong(off);
                // Inside the window [off, on) the device should be off. Before off or at and after
                // on, the else branch handles power-on.
                if (cur >= offL && cur < onL) {
                    LogUtil.i("Timing", "power off");
                    //关机时长不超过4分钟时不执行
                    long hold = CommonUtil.parseLongTime(df2, on) - CommonUtil.parseLongTime(df2, off);
                    if (hold > 240 * 1000) {
                        int keepTimingOpen = Setting.getIntItem("keepTimingOpen");
                        // Branch 2 powers off regardless of the keep-open settings.
                        if (GlobalParam.appBranchCode == 2) {
                            handleTimingLogic("powerOff", on, off);
                        } else if (keepTimingOpen == 0 || GlobalFunc.isKeepOpenEnable == 0) {
                            handleTimingLogic("powerOff", on, off);
                        } else {
                            LogUtil.i("Timing", "keep open");
                        }
                    } else {
                        LogUtil.i("Timing", "power off too close");
                    }
                } else {
                    // curOff is the number of ms left until off. With off at 22:00:00 and now at
                    // 21:59:30 it is 30 000, not above 60 000, so power-on is skipped as too close
                    // to shutdown. When now is past both times, curOff is negative and this also
                    // logs too close.
                    long curOff = CommonUtil.parseLongTime(df2, off) - System.currentTimeMillis();
                    if (curOff > 1 * 60 * 1000L) {
                        LogUtil.i("Timing", "power on");
                        GlobalFunc.isKeepOpenEnable = 0;
                        handleTimingLogic("powerOn", on, off);
                    } else {
                        LogUtil.i("Timing", "power on too close");
                    }
                }
            }
        }
    }

    /**
     * Picks one handler and calls the method named by logicName. For powerOn and powerOff it
     * passes params[0] as on and params[1] as off; an unknown name calls nothing.
     */
    private void handleTimingLogic(String logicName, String... params) {
        DataSource.getInstance().getAppversion();
        int fakeTiming = Setting.getIntItem("fakeTiming");
        TimingLogic timingLogic = null;
        // The fake handler may be null. In that case the error below is logged even if the list
        // has entries.
        if (fakeTiming == 1 && GlobalParam.appBranchCode != 2) {
            timingLogic = fakeTimingLogic;
        } else if (timingLogicList.size() > 0) {
            timingLogic = timingLogicList.get(0);
        }
        if (timingLogic != null) {
            switch (logicName) {
                case "keepPowerOn":
                    timingLogic.keepPowerOn();
                    break;
                case "powerOn":
                    timingLogic.powerOn(params[0], params[1]);
                    break;
                case "powerOff":
                    timingLogic.powerOff(params[0], params[1]);
                    break;
                case "keepPowerOff":
                    timingLogic.keepPowerOff();
                    break;
            }
            // The secondary handler repeats the primary's call.
            if (subTimingLogic != null) {
                switch (logicName) {
                    case "keepPowerOn":
                        subTimingLogic.keepPowerOn();
                        break;
                    case "powerOn":
                        subTimingLogic.powerOn(params[0], params[1]);
                        break;
                    case "powerOff":
                        subTimingLogic.powerOff(params[0], params[1]);
                        break;
                    case "keepPowerOff":
                        subTimingLogic.keepPowerOff();
                        break;
                }
            }
        } else {
            LogUtil.e("Timing", " no TimingLogic to handle");
        }
    }

    /**
     * Removes both Messenger handlers and shuts the thread down; a later start creates them again.
     */
    public void stop() {
        stop = true;
        Messenger.getDefault().unregister(this);
        if (daemThread != null) {
            daemThread.shutdownGracefully();
        }
        LogUtil.i("Temp", "PowerControl end");
    }
}
