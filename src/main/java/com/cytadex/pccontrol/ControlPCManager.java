/*
 * Drives a PC's power through serial pulses and a GPIO status line. A monitor loop reads the PC
 * state into pcOpen and, on each on/off edge, works out whether the server, the scheduled control
 * loop or someone at the machine caused it, updating the keepClose/keepOpen settings to match. A
 * control loop acts on powerStatus (1 on-time, 0 off-time, anything else idle), pulsing power
 * after a countdown of passes and then polling pcOpen to see if it worked. Message handlers reset
 * or toggle the schedule and run server commands 2, 3 and 4. startTest runs its own power-cycle
 * sequence on a separate thread while the monitor is paused.
 */
package com.cytadex.pccontrol;

import com.android.xhapimanager.XHApiManager;
import com.cytadex.bus.Action;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.LogUtil;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class ControlPCManager {

    /**
     * Integer.MAX_VALUE as the default means the chance counters, which drop by one per failed
     * pulse, do not in practice run out unless set lower elsewhere.
     */
    private static final int DEFAULT_OPEN_CHANCE = Integer.MAX_VALUE;
    private static final int DEFAULT_CLOSE_CHANCE = Integer.MAX_VALUE;
    /**
     * Static, so shared across the instance's lifetime and across start/stop cycles; restored by
     * the timing_reset message or resetOpenChances/resetCloseChances, and once at 0 or below the
     * matching control branch stops pulsing.
     */
    private static int openChances = DEFAULT_OPEN_CHANCE;
    private static int closeChances = DEFAULT_CLOSE_CHANCE;
    /**
     * Countdowns of control passes that must find the PC in the wrong state before a pulse is
     * sent; each such pass sleeps 1s and returns, and the pulse resets the count to 10. Example:
     * PC on during off-time gives 10 passes of "wait close", then the 11th pass pulses.
     */
    private static int closeLoop = 10;
    private static int openLoop = 10;
    private int batteryBeforePowerOn = 10;

    private volatile static ControlPCManager instance;

    /**
     * Double-checked locking on the volatile field gives every thread the same single instance.
     */
    public static ControlPCManager getInstance() {
        if (instance == null) {
            synchronized (ControlPCManager.class) {
                if (instance == null) {
                    instance = new ControlPCManager();
                }
            }
        }
        return instance;
    }

    /**
     * set timing status
     */
    public int powerStatus = -1;
    /**
     * Cleared by timing_disable and set again by timing_enable; startTest sends both, one at each
     * end of its run.
     */
    public boolean timingValid = true;

    /**
     * start shuts down any previous pair before replacing them, stop nulls them, and isAlive
     * counts a null handle as dead.
     */
    private DaemThread pcControl, pcMonitor;
    /**
     * 1 means open, 2 means closed, following ControlPCUtil.isOpen; 3 while no reading has been
     * readable yet. After construction only the monitor loop changes it: from 3 to its first
     * readable reading, then on a 1→2 or 2→1 edge. The command paths poll it to learn whether
     * their pulse took effect.
     */
    private int pcOpen = ControlPCUtil.isOpen();

    /**
     * Set true just before a pulse so the monitor credits the next edge to that sender; the
     * monitor clears the flag on that edge, and the sender clears it itself when no edge arrives
     * in time, so a later manual edge is not credited to it.
     */
    private boolean fromServer, fromPower;
    /**
     * Held by every control pass and by server commands 3 and 4, so only one of them pulses at a
     * time; the monitor never takes it, which is what lets pcOpen change while a holder sleeps
     * waiting for it.
     */
    private Object lock = new Object();
    /**
     * True only while startTest runs, so the test's own pulses neither change pcOpen nor touch the
     * keep settings.
     */
    private boolean ignoreMonitor = false;

    private ScheduledExecutorService monitorExecutorService, pccontrolExecutorService;
    private boolean isMonitorAlive = true, isPCControlAlive = true;
    private boolean isTestStop = false;
    /**
     * compareAndSet on this flag lets only one test thread run at a time.
     */
    private AtomicBoolean isRunning = new AtomicBoolean();

    public void setBatteryBeforePowerOn(int batteryBeforePowerOn) {
        this.batteryBeforePowerOn = batteryBeforePowerOn;
    }

    /**
     * Registers the message handlers and starts both loops; call it before the messages or loops
     * can act.
     */
    public void start() {
        //xh box
        if (DataSource.getInstance().getNkversion().contains("XH")) {
            GPIOControlUtil.xhApiManager = new XHApiManager();
            GPIOControlUtil.xhApiManager.XHSetGpioValue(2, 2);
        }

        // Restores keep flags, chances and countdowns, and sets powerStatus to -1 so the control
        // loop idles until powerStatus is set again.
        Messenger.getDefault().register(this, "ControlPCManager_timing_reset", new Action() {
            @Override
            public void call() {
                //keepClose = 0, keepOpen = 0
                Setting.setIntItem("keepClose", 0);
                Setting.setIntItem("keepOpen", 0);

                //chances
                closeChances = DEFAULT_CLOSE_CHANCE;
                openChances = DEFAULT_OPEN_CHANCE;
                LogUtil.i("PCControl", "reset keep and chance");

                //timing status
                powerStatus = -1;

                //loop
                openLoop = 10;
                closeLoop = 10;
            }
        });


        // Also sets powerStatus to -1, so the control loop falls into its idle branch.
        Messenger.getDefault().register(this, "ControlPCManager_timing_disable", new Action() {
            @Override
            public void call() {
                timingValid = false;
                powerStatus = -1;
            }
        });

        Messenger.getDefault().register(this, "ControlPCManager_timing_enable", new Action() {
            @Override
            public void call() {
                timingValid = true;
            }
        });

        // 4 powers off, 3 powers on, 2 resets; other values do nothing. Cases 3 and 4 sleep while
        // holding lock, so they block the control loop and the calling handler for up to about a
        // minute.
        Messenger.getDefault().register(this, "ControlPCManager_control_pc", Integer.class, new Consumer<Integer>() {
            @Override
            public void call(Integer integer) {
                switch (integer) {
                    case 4:
                        try {
                            synchronized (lock) {
                                // power() is a single toggle pulse, so it is sent only when the PC
                                // reads as on.
                                if (pcOpen == 1) {
                                    fromServer = true;
                                    LogUtil.i("PCControl", "START======execute pc power off from server======");
                                    ControlPCUtil.power();
                                    LogUtil.i("PCControl", "END======execute pc power off from server======");
                                    //detect 60s
                                    for (int i = 0; pcOpen == 1 && i <= 12; i++) {
                                        Thread.sleep(5000);
                                    }
                                    // After a confirmed off, waits 2s and then cuts the 220V
                                    // supply.
                                    if (pcOpen == 2) {
                                        Thread.sleep(2000);
                                        LogUtil.i("PCControl", "close pc from server success");
                                        ControlPCUtil.batteryOff();
                                    } else {
                                        fromServer = false;
                                        LogUtil.i("PCControl", "close pc from server fail");
                                    }
                                } else {
                                    // PC already off: no pulse is sent, but the 220V supply is
                                    // still cut.
                                    fromServer = false;
                                    LogUtil.i("PCControl", "close pc from server fail still close");
                                    ControlPCUtil.batteryOff();
                                }
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            synchronized (lock) {
                                // Supply goes on first, then waits beforePower seconds (e.g. "5"
                                // gives 5000ms) before the pulse; a non-numeric setting throws
                                // NumberFormatException, which this catch does not handle.
                                Thread.sleep(2000);
                                ControlPCUtil.batteryOn();
                                //mills
                                Thread.sleep(Integer.parseInt(Setting.getStringItem("beforePower")) * 1000);
                                if (pcOpen == 2) {
                                    fromServer = true;
                                    LogUtil.i("PCControl", "START======execute pc power on from server======");
                                    ControlPCUtil.power();
                                    LogUtil.i("PCControl", "END======execute pc power on from server======");
                                    // Up to 3 checks 4s apart (about 12s) for the monitor to move
                                    // pcOpen to 1.
                                    for (int i = 0; pcOpen == 2 && i <= 2; i++) {
                                        Thread.sleep(4000);
                                    }
                                    if (pcOpen == 1) {
                                        LogUtil.i("PCControl", "open pc from server success");
                                    } else {
                                        fromServer = false;
                                        LogUtil.i("PCControl", "open pc from server fail");
                                    }
                                } else {
                                    fromServer = false;
                                    LogUtil.i("PCControl", "open pc from server cancel, still open");
                                }
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        LogUtil.i("PCControl", "START======execute pc reset from server======");
                        // Not under lock, so a reset can go out during a control pass.
                        ControlPCUtil.reset();
                        LogUtil.i("PCControl", "END======execute pc reset from server======");
                        break;
                }
            }
        });

        // Shuts down any previous monitor before replacing it, so calling start again does not
        // leave a second one running.
        if (pcMonitor != null) {
            pcMonitor.shutdownGracefully();
        }
        pcMonitor = new DaemThread(new Runnable() {
            public void run() {
                LogUtil.i("PCControl", "monitor logic loop step1");
                //1,2,3
                int status = ControlPCUtil.isOpen();
                LogUtil.i("PCControl", "monitor logic loop step2");
                // Skips tracking and publishing entirely while a test runs; pcOpen keeps its
                // pre-test value.
                if (ignoreMonitor)
                    return;

                // Past the first readable reading, only edges change state. An unchanged reading,
                // or an unreadable one (3), falls through and republishes the current pcOpen.
                if (pcOpen == 3 && status != 3) {
                    // The first readable reading is the PC's state, not an edge.
                    pcOpen = status;
                } else if (status == 2 && pcOpen == 1) {
                    //close
                    pcOpen = 2;
                    // During on-time a server power-off sets keepClose so the control loop won't
                    // turn the PC back on; during off-time it clears keepOpen so closing is not
                    // blocked.
                    if (fromServer) {
                        //close from server
                        LogUtil.i("PCControl", "detect: close pc from server");
                        fromServer = false;
                        if (powerStatus == 1)
                            Setting.setIntItem("keepClose", 1);
                        else if (powerStatus == 0)
                            Setting.setIntItem("keepOpen", 0);
                    } else if (fromPower) {
                        LogUtil.i("PCControl", "detect: close pc from power");
                        fromPower = false;
                    } else {
                        //close from power or buttom
                        LogUtil.i("PCControl", "detect: close pc from human nearby");
                        // A manual power-off during on-time changes nothing, so the control loop
                        // powers the PC back on after its openLoop countdown; during off-time it
                        // clears keepOpen.
                        if (powerStatus == 1) {
                            //do nothing
                        } else if (powerStatus == 0)
                            // keep close and offtime
                            Setting.setIntItem("keepOpen", 0);
                    }
                } else if (status == 1 && pcOpen == 2) {
                    //open
                    pcOpen = 1;
                    // During on-time, clears keepClose so scheduled opening resumes; during
                    // off-time, keepOpen=1 marks a wanted open, which blocks closing only when
                    // keepTimingOpen is also nonzero.
                    if (fromServer) {
                        LogUtil.i("PCControl", "detect: open pc from server");
                        fromServer = false;
                        if (powerStatus == 1)
                            Setting.setIntItem("keepClose", 0);
                        else if (powerStatus == 0)
                            Setting.setIntItem("keepOpen", 1);
                    } else if (fromPower) {
                        LogUtil.i("PCControl", "detect: open pc from power");
                        fromPower = false;
                    } else {
                        // A manual power-on is recorded the same way as one from the server.
                        LogUtil.i("PCControl", "detect: open pc from human nearby");
                        if (powerStatus == 1)
                            Setting.setIntItem("keepClose", 0);
                        else if (powerStatus == 0)
                            Setting.setIntItem("keepOpen", 1);
                    }
                } else {
                    // Only passes that change nothing publish, so a new state goes out on the pass
                    // after its edge.
                    LogUtil.i("PCControl", "monitor logic loop step3");
                    Messenger.getDefault().send(pcOpen, "DataSource_get_pcstatus");
                    LogUtil.i("PCControl", "monitor logic loop step4");
                }

            }
        }, "pcMonitor", 10000, 1000 * 1, 1000 * 60);
        pcMonitor.start();
        isMonitorAlive = true;

        if (pcControl != null) {
            pcControl.shutdownGracefully();
        }
        // One pass per run: decide under lock, then do the long sleep outside it so server
        // commands can get in between passes.
        pcControl = new DaemThread(new Runnable() {
            public void run() {
                try {
                    LogUtil.i("PCControl", "pccontrol logic loop step1");
                    // longer wait after a failed power attempt
                    long sleepTime = 30000;
                    synchronized (lock) {
                        LogUtil.i("PCControl", "pccontrol logic loop step2");
                        if (powerStatus == 1) {
                            LogUtil.i("PCControl", "during ontime");
                            // Skips opening when the PC was powered off on purpose during on-time,
                            // or when open chances are used up.
                            if (Setting.getIntItem("keepClose") != 0 || openChances <= 0) {
                                LogUtil.i("PCControl", "open pc from power, but no chance or keep close");
                                sleepTime = 25000;
                            } else if (pcOpen == 2) {
                                // openLoop is not restored when the PC comes on by itself, so a
                                // later off period continues the countdown; only a pulse or
                                // timing_reset sets it back to 10.
                                if (openLoop > 0) {
                                    Thread.sleep(1000);
                                    LogUtil.i("PCControl", "ensure to open");
                                    openLoop--;
                                    return;
                                } else if (openLoop == 0) {
                                    fromPower = true;
                                    ControlPCUtil.batteryOn();
                                    Thread.sleep(Integer.parseInt(Setting.getStringItem("beforePower")) * 1000);
                                    LogUtil.i("PCControl", "START======execute pc power on======");
                                    ControlPCUtil.power();
                                    LogUtil.i("PCControl", "END======execute pc power on======");
                                    openLoop = 10;
                                    // Up to 3 checks 4s apart (about 12s) for the monitor to see
                                    // the PC come on.
                                    for (int i = 0; pcOpen == 2 && i <= 2; i++) {
                                        Thread.sleep(4000);
                                    }
                                    if (pcOpen != 1) {
                                        fromPower = false;
                                        openChances--;
                                        LogUtil.i("PCControl", "open pc from power, but still close, chance " + openChances);
                                    } else {
                                        LogUtil.i("PCControl", "open pc success from power");
                                        sleepTime = 25000;
                                    }
                                } else {
                                    sleepTime = 25000;
                                }
                            } else {
                                // Already on: also sends supply-on, which is repeated on every
                                // such pass.
                                fromPower = false;
                                LogUtil.i("PCControl", "open pc from power, but status already open");
                                ControlPCUtil.batteryOn();
                                sleepTime = 25000;
                            }
                        } else if (powerStatus == 0) {
                            LogUtil.i("PCControl", "during offtime");
                            // && binds tighter than ||, so this reads (keepOpen != 0 && (keepOpen
                            // != 1 || keepTimingOpen != 0)) || closeChances <= 0. Example:
                            // keepOpen 0 closes; keepOpen 1 with keepTimingOpen 0 closes; keepOpen
                            // 1 with keepTimingOpen 1 skips; keepOpen 2 skips.
                            if ((Setting.getIntItem("keepOpen") != 0) &&
                                    ((Setting.getIntItem("keepOpen") != 1) ||
                                            (Setting.getIntItem("keepTimingOpen") != 0)) ||
                                    closeChances <= 0) {
                                LogUtil.i("PCControl", "close pc from power, but no chance or keep open");
                                sleepTime = 25000;
                            } else if (pcOpen == 1) {
                                if (closeLoop > 0) {
                                    Thread.sleep(1000);
                                    LogUtil.i("PCControl", "wait close");
                                    closeLoop--;
                                    return;
                                } else if (closeLoop == 0) {
                                    fromPower = true;
                                    LogUtil.i("PCControl", "START======execute pc power off======");
                                    ControlPCUtil.power();
                                    LogUtil.i("PCControl", "END======execute pc power off======");
                                    closeLoop = 10;
                                    //detect 60s
                                    for (int i = 0; pcOpen == 1 && i <= 20; i++) {
                                        LogUtil.i("PCControl", "wait close but still open");
                                        Thread.sleep(3000);
                                    }
                                    LogUtil.i("PCControl", "send power finish2");
                                    if (pcOpen != 2) {
                                        fromPower = false;
                                        closeChances--;
                                        LogUtil.i("PCControl", "close pc from power, but still open, chance " + closeChances);
                                    } else {
                                        LogUtil.i("PCControl", "close pc success from power");
                                        // Cuts the supply 2s after a confirmed power-off, as the
                                        // server path does.
                                        Thread.sleep(2000);
                                        ControlPCUtil.batteryOff();
                                        sleepTime = 25000;
                                    }
                                } else {
                                    sleepTime = 25000;
                                }
                            } else {
                                // Already off: supply-off is sent again on every such pass.
                                fromPower = false;
                                LogUtil.i("PCControl", "close pc from power, but status already close");
                                ControlPCUtil.batteryOff();
                                sleepTime = 25000;
                            }
                        } else {
                            LogUtil.i("PCControl", "no status");
                            sleepTime = 25000;
                        }

                    }
                    LogUtil.i("PCControl", "pccontrol logic loop step3");
                    Thread.sleep(sleepTime);
                    LogUtil.i("PCControl", "pccontrol logic loop step4");
                } catch (Exception e) {
                    LogUtil.i("PCControl", "detect exception " + e.toString());
                }
                LogUtil.i("PCControl", "pccontrol logic loop step5");
            }
        }, "pcControl", 1000 * 5, 1500, 1000 * 60 * 2);
        pcControl.start();
        isPCControlAlive = true;
    }

    /**
     * Unlike timing_reset, these touch only the chance counters.
     */
    public void resetOpenChances() {
        openChances = DEFAULT_OPEN_CHANCE;
    }

    public void resetCloseChances() {
        closeChances = DEFAULT_CLOSE_CHANCE;
    }

    public void stop() {
        Messenger.getDefault().unregister(this);
        // Both loops are shut down, alive or not, so none keeps pulsing after the messages are
        // unregistered.
        if (pcControl != null) {
            pcControl.shutdownGracefully();
            pcControl = null;
        }
        if (pcMonitor != null) {
            pcMonitor.shutdownGracefully();
            pcMonitor = null;
        }
    }

    /**
     * Refreshes the alive flags of both loops.
     */
    public boolean isAlive() {
        // Null means never started or already stopped.
        if (pcControl == null)
            isPCControlAlive = false;
        else
            isPCControlAlive = pcControl.checkAlive();
        if (pcMonitor == null)
            isMonitorAlive = false;
        else
            isMonitorAlive = pcMonitor.checkAlive();

        // True only when both loops report alive.
        boolean result = isPCControlAlive && isMonitorAlive;
        if (!result)
            LogUtil.i("Temp", "check alive pcccontrol " + isPCControlAlive + " monitor " + isMonitorAlive);
        return result;
    }

    /**
     * Read at the top of each test-loop iteration, so a step's own sleeps finish first; the
     * countdown steps check it about once a second.
     */
    public void stopTest() {
        isTestStop = true;
    }

    /**
     * Returns false without starting if a test is already running; otherwise returns at once, with
     * the test running on its own thread.
     */
    public boolean startTest() {
        if (!isRunning.compareAndSet(false, true)) {
            LogUtil.i("PCControl", "PC检查=====》请等待测试结束");
            return false;
        }
        LogUtil.i("PCControl", "PC检查=====》开始测试，请保证电脑处在开机状态");
        //prepare
        isTestStop = false;
        // Disable then reset idles the control loop and clears the keep flags and chances;
        // powerStatus is also set directly below.
        Messenger.getDefault().sendNoMsg("ControlPCManager_timing_disable");
        Messenger.getDefault().sendNoMsg("ControlPCManager_timing_reset");
        powerStatus = -1;
        ignoreMonitor = true;

        //start
        new Thread(new Runnable() {

            //-1打断，0失败，1成功
            @Override
            public void run() {
                // -2 means no result yet; stays -2 only if the loop ends some other way, in which
                // case no result is logged.
                int ret = -2;
                // Each countdown logs 10 down to 2 and advances when the value hits 1: nine 1s
                // passes, about 9s.
                int temp = 10, openTemp = 10;
                int sleepTime = 1000;
                int status = 0;
                //retries if fail
                int openRetries = 6, closeRetries = 6;
                loop:
                while (true) {
                    if (isTestStop) {
                        ret = -1;
                        break;
                    }
                    try {
                        // Steps that break reach status++ and move on; continue repeats the same
                        // step, except the countdowns, which advance status themselves.
                        switch (status) {
                            case 0:
                                //0.shutdown target pc
                                LogUtil.i("PCControl", "PC检查=====》关闭目标PC");
                                ControlPCUtil.power();
                                Thread.sleep(500);
                                break;
                            case 1:
                                //1.wait for event
                                int t1 = ControlPCUtil.isOpen();
                                if (t1 == 2) {
                                    LogUtil.i("PCControl", "PC检查=====》检测PC状态：关机");
                                    LogUtil.i("PCControl", "PC检查=====》关闭目标PC成功");
                                    break;
                                } else {
                                    if (t1 == 1) {
                                        LogUtil.i("PCControl", "PC检查=====》检测PC状态：开机");
                                    }
                                    if (--closeRetries == 0) {
                                        LogUtil.i("PCControl", "PC检查=====》关闭目标PC失败");
                                        ret = 0;
                                        break loop;
                                    } else {
                                        Thread.sleep(10000);
                                        continue;
                                    }
                                }
                            case 2:
                                //2.shutdown 220V power
                                Thread.sleep(2000);
                                LogUtil.i("PCControl", "关闭盒子外接220V供电");
                                ControlPCUtil.batteryOff();
                                break;
                            case 3:
                                //3.set last timer
                                LogUtil.i("PCControl", "上电倒计时：" + temp);
                                if (--temp == 1)
                                    status++;
                                Thread.sleep(sleepTime);
                                continue;
                            case 4:
                                //4.open 220V power
                                LogUtil.i("PCControl", "打开盒子外接220V供电");
                                ControlPCUtil.batteryOn();
                                Thread.sleep(500);
                                break;
                            case 5:
                                //5.set open power timer
                                LogUtil.i("PCControl", "开机倒计时：" + openTemp);
                                if (--openTemp == 1)
                                    status++;
                                Thread.sleep(sleepTime);
                                continue;
                            case 6:
                                //6.power on target
                                LogUtil.i("PCControl", "开启目标PC");
                                ControlPCUtil.power();
                                Thread.sleep(500);
                                break;
                            case 7:
                                //7.wait for event
                                int t = ControlPCUtil.isOpen();
                                if (t == 2) {
                                    LogUtil.i("PCControl", "PC检查=====》检测PC状态：关机");
                                } else if (t == 1) {
                                    LogUtil.i("PCControl", "PC检查=====》检测PC状态：开机");
                                    LogUtil.i("PCControl", "PC检查=====》开启目标PC成功");
                                    ret = 1;
                                    break loop;
                                }
                                if (--openRetries == 0) {
                                    LogUtil.i("PCControl", "PC检查=====》开启目标PC失败");
                                    ret = 0;
                                    break loop;
                                } else {
                                    Thread.sleep(10000);
                                    continue;
                                }
                        }
                        status++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (ret == 0) {
                    LogUtil.i("PCControl", "PC检查=====》测试结果：失败");
                } else if (ret == 1) {
                    LogUtil.i("PCControl", "PC检查=====》测试结果：成功");
                } else if (ret == -1) {
                    LogUtil.i("PCControl", "PC检查=====》测试结果：中断");
                }
                // Re-enabling timing does not restore powerStatus, which stays -1 until set again,
                // so the control loop keeps idling.
                isRunning.compareAndSet(true, false);
                Messenger.getDefault().sendNoMsg("ControlPCManager_timing_enable");
                Messenger.getDefault().sendNoMsg("MainActivity_recover_checkpc");
                ignoreMonitor = false;
            }
        }).start();
        return true;
    }
}
