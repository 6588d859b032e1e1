/*
 * Runs a Runnable over and over on its own thread, after an optional start delay and with a fixed
 * sleep between rounds. Each constructor reserves a unique name in the static threadHashMap, which
 * printThreadStatus dumps and run clears on exit. The volatile status field is the stop signal,
 * checked before each round, after the task and after the sleep, while refreshMilliseconds lets
 * checkAlive spot a loop that stalled or never started.
 */
package com.cytadex.thread;

import android.util.Log;

import com.cytadex.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 定时周期性调度线程
 */
public class DaemThread extends Thread {
    final private static int MAX_NUMBER_FOR_SAMENAME_TASK = 20;//同名任务最多允许的数目
    private static HashMap<String, DaemThread> threadHashMap = new HashMap<>();

    public static void printThreadStatus() {
        synchronized (threadHashMap) {
            if (threadHashMap.size() <= 0) {
                return;
            }
            Log.i("Test", "====current daemThread avaliable====");
            for (Map.Entry<String, DaemThread> entry : threadHashMap.entrySet()) {
                Log.i("Test",
                        "name: " + entry.getKey() + "   " +
                                "interval(ms): " + entry.getValue().getInterval() + "   " + "executed times: " + entry.getValue().getLoopCount()
                );
            }
            Log.i("Test", "====================================");
        }
    }

    /**
     * 通过下面方法来停止一个耗时的DaemThread
     *
     * @param thread
     */
    public static void stop(DaemThread thread) {
        // Clearing status before the interrupt means a sleep cut short leads straight to a status
        // check and exit.
        if (thread != null) {
            thread.shutdownGracefully();
            thread.interrupt();
        }
    }

    //执行设置
    private Runnable task;
    private String taskName;//针对不同的任务设置不同的任务名称
    private long interval;//两次任务之间的间隔
    private long delay;//启动任务延迟
    private volatile int status;//0：停止执行循环，1:正常运行 2:延迟执行中
    private long loopCount;//从开始到现在已经执行了多少轮，出现中断的恢复不会刷新环数
    /**
     * Start time of the latest round; 0 until the first round begins.
     */
    private long refreshMilliseconds;
    private long checkInterval = -1L;//线程检查周期

    public DaemThread(Runnable task, String taskName, long interval) {
        initDaemThread(task, taskName, interval, 0L);
    }

    public DaemThread(Runnable task, String taskName, long interval, long delay) {
        initDaemThread(task, taskName, interval, delay);
    }

    public DaemThread(Runnable task, String taskName, long interval, long delay, long checkInterval) {
        this.checkInterval = checkInterval;
        initDaemThread(task, taskName, interval, delay);
    }


    /**
     * Both times must be non-negative; an interval of 0 runs rounds back to back with no sleep.
     */
    private void initDaemThread(Runnable task, String taskName, long interval, long delay) {
        if (interval < 0) {
            LogUtil.i("Temp", "interval is less than zero");
            throw new IllegalArgumentException("interval is less than zero");
        }
        if (delay < 0) {
            LogUtil.i("Temp", "delay is less than zero");
            throw new IllegalArgumentException("delay is less than zero");
        }
        this.task = task;
        this.taskName = taskName;
        this.interval = interval;
        this.delay = delay;
        this.status = 1;
        this.loopCount = 0;
        this.refreshMilliseconds = 0L;

        //region handle name duplicate
        int i = 0;
        String finalName = taskName;
        synchronized (threadHashMap) {
            // Tries taskName, then taskName1 to taskName19: if "sync" is taken this thread
            // registers as "sync1"; with all 20 taken i reaches 20 and the constructor throws. The
            // entry is made here, not in start, and is removed only when run ends.
            for (; i < MAX_NUMBER_FOR_SAMENAME_TASK; i++) {
                if (!threadHashMap.containsKey(finalName)) {
                    threadHashMap.put(finalName, this);
                    break;
                }
                finalName = taskName + (i+1);
            }
        }
        if (i == MAX_NUMBER_FOR_SAMENAME_TASK) {
            LogUtil.i("Temp", "too many same task for " + taskName);
            throw new IllegalArgumentException("too many same task for " + taskName);
        }
        this.taskName = finalName;
        //endregion handle name duplicate
    }


    public long getInterval() {
        return this.interval;
    }

    public long getLoopCount() {
        return this.loopCount;
    }

    public boolean checkAlive() {
        long checkTime = 0;
        // Interval 10000 with no checkInterval allows 14000 ms since the latest round began; that
        // time is taken before task.run, so a task running past the limit also reports false.
        if (checkInterval == -1) {
            checkTime = this.interval + 4000;
        } else {
            checkTime = checkInterval;
        }
        long myOffset = Math.abs(System.currentTimeMillis() - refreshMilliseconds);
        if (myOffset > checkTime) {
            if (refreshMilliseconds == 0) {
                LogUtil.i("Temp", this.taskName + "thread not started maybe ");
            }
            LogUtil.i("Temp", this.taskName + "thread not alive maybe ");
            return false;
        }
        return true;
    }

    //强制马上执行下一次任务
    public void forceRefresh() {
        // The interrupt ends the interval sleep so the next round starts at once; during the start
        // delay it is skipped, keeping the delay.
        if (status != 2) {
            interrupt();
        }

    }

    @Override
    public void run() {
        //延时
        if (delay > 0) {
            // Marks the delay phase unless a stop already came, so forceRefresh leaves the delay
            // alone.
            synchronized (this) {
                if (status != 0) {
                    status = 2;
                }
            }
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Only a pending delay turns back to running; a stop set during the delay is kept and ends
        // the loop below.
        synchronized (this) {
            if (status == 2) {
                status = 1;
            }
        }

        while (true) {
            if (status == 0) {
                break;
            }

            try {
                refreshMilliseconds = System.currentTimeMillis();
                task.run();
                // Counted only when the task returns normally; a throwing round is logged and
                // still sleeps the interval, so a failing task does not spin.
                loopCount++;
                if (status == 0) {
                    break;
                }
                if (interval > 0) {
                    try {
                        // An interrupt here, such as one from forceRefresh, is swallowed and the
                        // loop goes on.
                        Thread.sleep(interval);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (status == 0) {
                    break;
                }
            } catch (Exception e) {
                if (e instanceof InterruptedException) {
                    LogUtil.e("Temp", this.taskName + " thread interrupt error", e);
                    break;
                } else {
                    LogUtil.e("Temp", this.taskName + " thread error", e);
                }
                if (interval > 0) {
                    try {
                        Thread.sleep(interval);
                    } catch (InterruptedException ex) {
                        e.printStackTrace();
                    }
                }
            }
        }
        LogUtil.i("Temp", this.taskName + " thread stop");
        // Frees the name for a later thread with the same taskName.
        synchronized (threadHashMap) {
            threadHashMap.remove(this.taskName);
        }
    }

    /**
     * Only sets the flag; without an interrupt the loop notices it after the current task or sleep
     * ends.
     */
    public void shutdownGracefully() {
        synchronized (this) {
            status = 0;
        }
    }

    public String getTaskName() {
        return taskName;
    }
}
