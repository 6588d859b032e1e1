/*
 * Polls the shared sensor reading once per second and, when someone is treated as present, sends a
 * message that sets a voice tag. The status field makes sure this message goes out only once per
 * arrival. Readings use BodyDetect2's marks, "1" for leaving and "0" for coming, with no click
 * override and thresholds of one poll, so handleComing or handleLeaving runs on every pass.
 * handleLeaving only records the departure, which allows the next coming message.
 */
package com.telsaza.device.bodydetect;

import android.util.Log;

import com.cytadex.bus.Messenger;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.LogUtil;

public class BodyDetect3 {
    private String preStatus = "";
    private long changeHappenMillis = 0;
    private int comeCount = 0; //来了检测次数
    //来的等待时间
    private final long comingWait = 1000;
    //来的间隔时间
    private final long comingDetectInterval = 1000;
    //走的等待时间
    private final long leavingWait = 1000;
    //走的间隔时间
    private final long leavingDetectInterval = 1000;

    //相邻两次点击的检测频率
    private final long clickDetectInterval = 2000;

    private final String LEAVING_MARK = "1";
    private final String COMING_MARK = "0";
    private boolean isLeaving = false;

    private int leavingCount = 0;
    private int comingCount = 0;
    // 交互助手小精灵是否处于放大状态
    private boolean isEnlarge;
    //基本操作实现对象
    private static BodyDetect3 instance;
    //是否进入可操作状态 -1表示默认 1表示来了 2表示走了
    private int status = -1;
    private DaemThread bodySenseThread;
    public long aliveMilliseconds = 0;
    //检测线程变量
    public Runnable bodySenseRunnable = new Runnable() {
        // Inside run, the local String named status hides the int status field; only the handlers
        // read and write the field.
        @Override
        public void run() {
            try {
                String status = getStatus();
                LogUtil.i("BodySense", "status " + status);

                aliveMilliseconds = System.currentTimeMillis();
                //检测到变化
                if (!preStatus.equals(status)) {
                    LogUtil.i("BodySense", "change from " + preStatus + " to " + status);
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
                    // 1000 / 1000 = 1 in both branches, so a handler runs on every poll. isLeaving
                    // starts false, so the first poll calls handleComing even when the reading is
                    // empty.
                    if (leavingCount == (leavingWait / leavingDetectInterval)) {
                        handleLeaving();
                        leavingCount = 0;
                    }
                    Thread.sleep(leavingDetectInterval);
                } else {
                    comingCount++;
                    leavingCount = 0;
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

    private BodyDetect3() {
        isEnlarge = true;
    }

    public static BodyDetect3 getInstance() {
        if (instance == null) {
            synchronized (BodyDetect3.class) {
                if (instance == null) {
                    instance = new BodyDetect3();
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
        bodySenseThread = new DaemThread(bodySenseRunnable, "bodySense3", 0, 0);
        bodySenseThread.start();
    }

    /**
     * Keeps the thread reference after shutdown, as BodyDetect does, so a later start shuts it
     * down again before replacing it.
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
     * Uses BodyDetect's GPIO read and its cached method lookups.
     */
    public static String getStatus() {
        return BodyDetect.getStatus();
    }

    /**
     * The polling runnable here calls the handlers directly rather than through this method; the
     * pair mapping matches BodyDetect2.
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
        // For example, readings "0", "0", "1", "0" send the message on the first poll, skip it on
        // the second because status is already 1, set status to 2 on the third, and send again on
        // the fourth.
        if (status != 1) {
            Log.i("Test20240628", "handle coming: set voicetag by bodysense ===>start");
            Messenger.getDefault().sendNoMsg("PlayDigitalHuman_set_voicetag_by_bodysense");
            Log.i("Test20240628", "handle coming: set voicetag by bodysense ===>end");
            status = 1;
        }
    }

    //走了
    private void handleLeaving() {
        // Only sets status to 2, which allows the next handleComing call to send its message
        // again.
        status = 2;
    }
}
