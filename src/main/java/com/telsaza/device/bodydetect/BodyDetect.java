/*
 * Polls a body-presence sensor on its own thread and, once a reading has held for enough
 * consecutive polls, turns board audio and screen on or off. A reading of "1" counts as someone
 * coming and "0" as someone leaving. getStatus reads the sensor through GPIO methods on the board
 * API, which initReflect looks up once and caches in static fields. bodySenseRunnable, or the
 * matching DetectThread loop, turns each reading into the isLeaving flag and two streak counters,
 * then calls takeIt, which picks handleComing or handleLeaving. A recent user click overrides the
 * sensor and keeps the coming action running.
 */
package com.telsaza.device.bodydetect;

import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

import java.lang.reflect.Method;

public class BodyDetect {
    // 判断人是否在的接口是否已通过反射初始化
    private static boolean reflectInitialized = false;
    /**
     * Set by initReflect and shared by every caller because they are static; while either is still
     * null, getStatus returns an empty reading.
     */
    private static Method setGpioMethod;
    private static Method readGpioMethod;
    /**
     * Last recognised reading, "0" or "1". Because it starts empty, the first valid reading always
     * counts as a change. Any other reading, such as the empty string from a failed getStatus,
     * never overwrites it, so the previous state stays in force.
     */
    private String preStatus = "";
    private long changeHappenMillis = 0;
    private int comeCount = 0; //来了检测次数
    //来的等待时间
    private final long comingWait = 2000;
    //来的间隔时间
    private final long comingDetectInterval = 1000;
    //走的等待时间
    private final long leavingWait = 15000;
    //走的间隔时间
    private final long leavingDetectInterval = 2000;

    //相邻两次点击的检测频率
    private final long clickDetectInterval = 2000;
    /**
     * True while the last recognised reading was "0". It starts false, so before any valid reading
     * arrives the loop counts toward the coming action.
     */
    private boolean isLeaving = false;

    /**
     * Counts consecutive polls in the current state; whichever branch runs resets the other
     * counter, so one opposite reading restarts the streak.
     */
    private int leavingCount = 0;
    private int comingCount = 0;
    // 交互助手小精灵是否处于放大状态
    private boolean isEnlarge;
    //基本操作实现对象
    private static BodyDetect instance;
    private DaemThread bodySenseThread;
    /**
     * Time of the most recent poll, written on every pass before any sleep, so a reader can see
     * how recently the loop ran.
     */
    public long aliveMilliseconds = 0;
    //检测线程变量
    public Runnable bodySenseRunnable = new Runnable() {
        // Does one poll and one sleep per call; everything that must last between calls is kept in
        // instance fields, so the streak logic depends on the same instance being run again and
        // again.
        @Override
        public void run() {
            try {
                String status = getStatus();
                LogUtil.i("BodySense", "status " + status);

                aliveMilliseconds = System.currentTimeMillis();
                //在15s的时候不检测变化
                if (GlobalFunc.clickTime != 0) {
                    // Uses the absolute difference, so a click within 15000 ms on either side of
                    // now counts. For example, a click 9 s ago forces handleComing and a 2 s
                    // sleep, and the return skips change detection and leaves both counters as
                    // they were.
                    if (Math.abs(GlobalFunc.clickTime - System.currentTimeMillis()) <= 15000) {
                        //设置音频
                        handleComing();
                        Thread.sleep(clickDetectInterval);
                        return;
                    }
                }

                //检测到变化
                if (!preStatus.equals(status)) {
                    // Only "0" and "1" update preStatus. An unrecognised value is logged as a
                    // change on every poll but changes nothing.
                    LogUtil.i("BodySense", "change from " + preStatus + " to " + status);
                    if ("0".equals(status)) {
                        preStatus = status;
                        isLeaving = true;
                    } else if ("1".equals(status)) {
                        changeHappenMillis = System.currentTimeMillis();
                        preStatus = status;
                        isLeaving = false;
                    }
                }

                //站起来了
                if (isLeaving) {
                    leavingCount++;
                    comingCount = 0;
                    // Integer division gives 15000 / 2000 = 7. The leaving action fires after 7
                    // consecutive leaving polls, about 14 s with the 2 s sleep, and the reset
                    // makes it fire again after every further 7 polls while isLeaving stays true.
                    if (leavingCount == (leavingWait / leavingDetectInterval)) {
                        //恢复原样
                        takeIt("0", "1");
                        leavingCount = 0;
                    }
                    Thread.sleep(leavingDetectInterval);
                } else {
                    comingCount++;
                    leavingCount = 0;
                    // 2000 / 1000 = 2, so the coming action fires on every second consecutive
                    // coming poll, roughly every 2 s, for as long as isLeaving stays false.
                    if (comingCount == (comingWait / comingDetectInterval)) {
                        //改变程序声音
                        takeIt("1", "0");
                        comingCount = 0;
                    }
                    Thread.sleep(comingDetectInterval);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("BodySense", "error ", e);
            }
        }
    };
    private DetectThread mDetectThread;

    private BodyDetect() {
        isEnlarge = true;
    }

    /**
     * Creates the single shared instance on first use; the second null check inside the lock stops
     * two threads that both passed the first check from each creating an instance.
     */
    public static BodyDetect getInstance() {
        if (instance == null) {
            synchronized (BodyDetect.class) {
                if (instance == null) {
                    instance = new BodyDetect();
                }
            }
        }
        return instance;
    }

    /**
     * Shuts down any earlier polling thread first, so calling start again replaces the old thread
     * instead of adding a second one.
     */
    public void start() {
        if (bodySenseThread != null) {
            bodySenseThread.shutdownGracefully();
            bodySenseThread = null;
        }
        bodySenseThread = new DaemThread(bodySenseRunnable, "bodySense", 0, 0);
        bodySenseThread.start();
    }

    /**
     * The thread reference is kept after shutdown, so isAlive then reports what checkAlive returns
     * for the stopped thread, and a later start shuts it down again before replacing it.
     */
    public void stop() {
        if (bodySenseThread != null) {
            bodySenseThread.shutdownGracefully();
        }
    }

    public boolean isAlive() {
        if (bodySenseThread != null) {
            return bodySenseThread.checkAlive();
        }

        return false;
    }


    /**
     * Returns "" when the board API is not the expected class or the GPIO methods cannot be found
     * or called. Otherwise it calls setGpioValue with arguments 0 and 2, then returns
     * readGpioValue(0) as text, so an int 1 becomes "1".
     */
    public static String getStatus() {
        String status = "";
        // The check compares the exact canonical class name, so a subclass or any other board API
        // gets the empty reading.
        if (!BoardUtil.boardApi.getClass().getCanonicalName().equals("com.cytadex.boards.xinhua.XHApi")) {
            return status;
        }
        initReflect();
        if (setGpioMethod == null || readGpioMethod == null) {
            return status;
        }
        try {
            setGpioMethod.invoke(BoardUtil.boardApi, 0, 2);
            int value = (int) readGpioMethod.invoke(BoardUtil.boardApi, 0);
            status = String.valueOf(value);
        } catch (Exception e) {
            LogUtil.e("BodyDetect2", "reflect invoke failed", e);
        }

        return status;
    }


    /**
     * Uses the same polling logic as bodySenseRunnable but loops by itself and shares the outer
     * instance's fields. isStop is checked once per iteration, so terminate takes effect after the
     * current sleep, and a failure prints its stack trace before the next iteration.
     */
    class DetectThread extends Thread {
        private boolean isStop = false;

        public void run() {
            //循环检测人坐着还是站着
            while (!isStop) {
                try {
                    String status = getStatus();
                    LogUtil.i("BodySense", "status " + status);

                    aliveMilliseconds = System.currentTimeMillis();
                    //在15s的时候不检测变化
                    if (GlobalFunc.clickTime != 0) {
                        if (Math.abs(GlobalFunc.clickTime - System.currentTimeMillis()) <= 15000) {
                            //设置音频
                            handleComing();
                            Thread.sleep(clickDetectInterval);
                            continue;
                        }
                    }

                    //检测到变化
                    if (!preStatus.equals(status)) {
                        LogUtil.i("BodySense", "change from " + preStatus + " to " + status);
                        if ("0".equals(status)) {
                            preStatus = status;
                            isLeaving = true;
                        } else if ("1".equals(status)) {
                            changeHappenMillis = System.currentTimeMillis();
                            preStatus = status;
                            isLeaving = false;
                        }
                    }

                    //站起来了
                    if (isLeaving) {
                        leavingCount++;
                        comingCount = 0;
                        if (leavingCount == (leavingWait / leavingDetectInterval)) {
                            //恢复原样
                            takeIt("0", "1");
                            leavingCount = 0;
                        }
                        Thread.sleep(leavingDetectInterval);
                    } else {
                        comingCount++;
                        leavingCount = 0;
                        if (comingCount == (comingWait / comingDetectInterval)) {
                            //改变程序声音
                            takeIt("1", "0");
                            comingCount = 0;
                        }
                        Thread.sleep(comingDetectInterval);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public void terminate() {
            isStop = true;
        }
    }

    /**
     * Only the pair ("1","0") leads to handleComing and ("0","1") to handleLeaving; any other
     * pair, including two equal values, does nothing. The arguments run opposite to the raw
     * reading: a held reading of "1" arrives here as ("1","0").
     */
    public void takeIt(String fromStatus, String toStatus) {
        if ("1".equals(fromStatus) && "0".equals(toStatus)) {
            LogUtil.i("BodySense", "coming!!!");
            handleComing();
        } else if ("0".equals(fromStatus) && "1".equals(toStatus)) {
            LogUtil.i("BodySense", "leaving!!!");
            handleLeaving();
        }
    }


    //来了
    private void handleComing() {
        // Acts only when bodySenseEnable is 1 and the device version string contains one of three
        // board identifiers. Both are read again on every call, so a setting change applies at the
        // next poll; a null version string skips the action.
        String nkversion = DataSource.getInstance().getNkversion();
        //使能了平板音频管理
        if (Setting.getIntItem("bodySenseEnable") == 1) {
            if (nkversion != null && (nkversion.contains("XH3288") || nkversion.contains("XH3399") || nkversion.contains("XH3128"))) {
                BoardUtil.setAudio(true, 0);
                BoardUtil.setScreen(true, 1);
            }
        }
    }

    //走了
    private void handleLeaving() {
        // Works like handleComing, with the same setting and board check, but turns audio and
        // screen off.
        String nkversion = DataSource.getInstance().getNkversion();
        //使能了平板音频管理
        if (Setting.getIntItem("bodySenseEnable") == 1) {
            if (nkversion != null && (nkversion.contains("XH3288") || nkversion.contains("XH3399") || nkversion.contains("XH3128"))) {
                BoardUtil.setAudio(false, 0);
                BoardUtil.setScreen(false, 1);
            }
        }
    }

    /**
     * Looks up both GPIO methods on the board API's runtime class. The flag is set only after both
     * lookups succeed, so a failed lookup is logged and tried again on the next getStatus call.
     */
    private static void initReflect() {
        if (reflectInitialized) return;
        try {
            Class<?> cls;
            cls = BoardUtil.boardApi.getClass();
            setGpioMethod = cls.getMethod("setGpioValue", Integer.TYPE, Integer.TYPE);
            readGpioMethod = cls.getMethod("readGpioValue", Integer.TYPE);
            reflectInitialized = true;
        } catch (Exception e) {
            LogUtil.e("BodyDetect2", "init reflect failed", e);
        }
    }

}
