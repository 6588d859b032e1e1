/*
 * Polls the same sensor reading as BodyDetect on its own thread, but with the reverse meaning, "1"
 * for leaving and "0" for coming, and thresholds of one poll, so a handler runs on every pass.
 * When bodySenseEnable is 1 on matching boards, the handlers switch board audio and screen.
 * Otherwise, when bodySenseEnable2 is 1, they post shrink and enlarge messages for a UI element
 * and track its size in isEnlarge, so each message goes out once per change. A recent click again
 * forces the coming handler. The singleton holds all polling state; start launches the thread and
 * stop removes it.
 */
package com.telsaza.device.bodydetect;

import com.cytadex.bus.Messenger;
import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.BoardUtil;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;

public class BodyDetect2 {
    private String preStatus = "";
    private long changeHappenMillis = 0;
    private int comeCount = 0; //来了检测次数
    //来的等待时间
    private final long comingWait = 1000;
    //来的间隔时间
    private final long comingDetectInterval = 1000;
    //走的等待时间
    private final long leavingWait = 2000;
    //走的间隔时间
    private final long leavingDetectInterval = 2000;

    //相邻两次点击的检测频率
    private final long clickDetectInterval = 2000;

    /**
     * These marks reverse the meaning used by BodyDetect's runnable: here a reading of "1" sets
     * isLeaving.
     */
    private final String LEAVING_MARK = "1";
    private final String COMING_MARK = "0";
    private boolean isLeaving = false;

    private int leavingCount = 0;
    private int comingCount = 0;
    // 交互助手小精灵是否处于放大状态
    private boolean isEnlarge;
    //基本操作实现对象
    private static BodyDetect2 instance;
    private DaemThread bodySenseThread;
    public long aliveMilliseconds = 0;
    //检测线程变量
    public Runnable bodySenseRunnable = new Runnable() {
        // Does one poll and one sleep per call, with state kept in instance fields between calls.
        @Override
        public void run() {
            try {
                String status = getStatus();
                LogUtil.i("BodySense", "status " + status);

                aliveMilliseconds = System.currentTimeMillis();
                //在15s的时候不检测变化
                if (GlobalFunc.clickTime != 0) {
                    // A click within 15 s on either side of now forces handleComing, sleeps 2 s
                    // and returns before the sensor reading is used, so neither counter moves.
                    if (Math.abs(GlobalFunc.clickTime - System.currentTimeMillis()) <= 15000) {
                        //设置音频
                        handleComing();
                        Thread.sleep(clickDetectInterval);
                        return;
                    }
                }

                //检测到变化
                if (!preStatus.equals(status)) {
                    LogUtil.i("BodySense", "change from " + preStatus + " to " + status);
                    // An empty or other unrecognised reading leaves preStatus and isLeaving
                    // unchanged, so the last state keeps firing its handler.
                    if (LEAVING_MARK.equals(status)) {
                        preStatus = status;
                        isLeaving = true;
                    } else if (COMING_MARK.equals(status)) {
                        changeHappenMillis = System.currentTimeMillis();
                        preStatus = status;
                        isLeaving = false;
                    }
                }

                //站起来了
                if (isLeaving) {
                    leavingCount++;
                    comingCount = 0;
                    // 2000 / 2000 = 1, so handleLeaving runs on every leaving poll, once per 2 s
                    // sleep, and the counter goes straight back to 0.
                    if (leavingCount == (leavingWait / leavingDetectInterval)) {
                        handleLeaving();
                        leavingCount = 0;
                    }
                    Thread.sleep(leavingDetectInterval);
                } else {
                    comingCount++;
                    leavingCount = 0;
                    // 1000 / 1000 = 1, so handleComing runs on every coming poll, once per second.
                    // On the UI path isEnlarge stops any message after the first shrink, while the
                    // audio path repeats its board calls each time.
                    if (comingCount == (comingWait / comingDetectInterval)) {
                        handleComing();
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

    private BodyDetect2() {
        // Starts out enlarged, so the first coming action sends a shrink message and a first
        // leaving action sends nothing.
        isEnlarge = true;
    }

    public static BodyDetect2 getInstance() {
        if (instance == null) {
            synchronized (BodyDetect2.class) {
                if (instance == null) {
                    instance = new BodyDetect2();
                }
            }
        }
        return instance;
    }

    public void start() {
        if (bodySenseThread != null) {
            bodySenseThread.shutdownGracefully();
            bodySenseThread = null;
        }
        bodySenseThread = new DaemThread(bodySenseRunnable, "bodySense2", 0, 0);
        bodySenseThread.start();
    }

    /**
     * Unlike BodyDetect, this also interrupts the thread and drops the reference, so isAlive
     * returns false afterwards and the next start creates a new thread straight away.
     */
    public void stop() {
        if (bodySenseThread != null) {
            bodySenseThread.shutdownGracefully();
            bodySenseThread.interrupt();
            bodySenseThread = null;
        }
    }

    public boolean isAlive() {
        if (bodySenseThread != null) {
            return bodySenseThread.checkAlive();
        }

        return false;
    }


    /**
     * Uses BodyDetect's GPIO read and its cached method lookups.
     */
    public static String getStatus() {
        return BodyDetect.getStatus();
    }


    /**
     * A looping variant that shares the outer fields and runs until terminate sets isStop. It maps
     * a reading of "0" to isLeaving, then at each threshold calls takeIt with marks chosen so that
     * isLeaving leads to handleLeaving and anything else leads to handleComing.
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
                            takeIt(COMING_MARK, LEAVING_MARK);
                            leavingCount = 0;
                        }
                        Thread.sleep(leavingDetectInterval);
                    } else {
                        comingCount++;
                        leavingCount = 0;
                        if (comingCount == (comingWait / comingDetectInterval)) {
                            takeIt(LEAVING_MARK, COMING_MARK);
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
     * Calls handleComing for the pair (LEAVING_MARK, COMING_MARK) and handleLeaving for the
     * reverse; any other pair does nothing.
     */
    public void takeIt(String fromStatus, String toStatus) {
        if (LEAVING_MARK.equals(fromStatus) && COMING_MARK.equals(toStatus)) {
            LogUtil.i("BodySense", "coming!!!");
            handleComing();
        } else if (COMING_MARK.equals(fromStatus) && LEAVING_MARK.equals(toStatus)) {
            LogUtil.i("BodySense", "leaving!!!");
            handleLeaving();
        }
    }


    //来了
    private void handleComing() {
        // bodySenseEnable takes precedence. When it is 1 the UI message path is never reached, and
        // on a board whose version string does not match, nothing happens at all.
        String nkversion = DataSource.getInstance().getNkversion();
        //使用音频管理模块
        if (Setting.getIntItem("bodySenseEnable") == 1) {
            if (nkversion != null && (nkversion.contains("XH3288") || nkversion.contains("XH3399") || nkversion.contains("XH3128"))) {
                BoardUtil.setAudio(true, 0);
                BoardUtil.setScreen(true, 1);
            }
        } else {
            //缩放小精灵UI控件
            if (Setting.getIntItem("bodySenseEnable2") == 1) {
                // Sends shrink only while enlarged and records the new size, so a run of coming
                // polls sends one message until a leaving action enlarges the element again.
                if (isEnlarge) {
                    //发送缩小消息
                    Messenger.getDefault().sendNoMsg("MainActivity_play_shrink");
                    isEnlarge = false;
                }
            }
        }
    }

    //走了
    private void handleLeaving() {
        String nkversion = DataSource.getInstance().getNkversion();
        //使用音频管理模块
        if (Setting.getIntItem("bodySenseEnable") == 1) {
            if (nkversion != null && (nkversion.contains("XH3288") || nkversion.contains("XH3399") || nkversion.contains("XH3128"))) {
                BoardUtil.setAudio(false, 0);
                BoardUtil.setScreen(false, 1);
            }
        } else {
            //缩放小精灵UI控件
            if (Setting.getIntItem("bodySenseEnable2") == 1) {
                // Sends enlarge only after a shrink, so the leaving handler, which runs every 2 s,
                // sends one message per departure.
                if (!isEnlarge) {
                    //发送放大消息
                    Messenger.getDefault().sendNoMsg("MainActivity_play_enlarge");
                    isEnlarge = true;
                }
            }
        }
    }


}
