/*
 * A singleton created when the class loads, wrapping two executors: a cached pool for one-off
 * tasks and a four-thread scheduled pool for delayed and periodic tasks. Neither pool is shut down
 * here, so their threads last for the life of the process.
 */
package com.cytadex.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class GlobalThreadPool {
    private static final GlobalThreadPool instance = new GlobalThreadPool();

    /**
     * Creates threads on demand and reuses idle ones, so a burst of execute or submit calls can
     * start many threads.
     */
    private final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private final ScheduledExecutorService scheduledThreadPool = Executors.newScheduledThreadPool(4); // 可配置线程数

    private GlobalThreadPool() {} // 私有构造函数，防止外部实例化

    public void execute(Runnable task) {
        cachedThreadPool.execute(task);
    }

    public <T> Future<T> submit(Callable<T> task) {
        return cachedThreadPool.submit(task);
    }

    /**
     * initialDelay is read as milliseconds too, the same unit as the interval.
     */
    public void scheduleAtFixedRate(Runnable task, long initialDelay, long intervalInMillis) {
        scheduledThreadPool.scheduleAtFixedRate(task, initialDelay, intervalInMillis, TimeUnit.MILLISECONDS);
    }

    public void schedule(Runnable task, long delayInMillis) {
        scheduledThreadPool.schedule(task, delayInMillis, TimeUnit.MILLISECONDS);
    }

    public static GlobalThreadPool getInstance() {
        return instance;
    }

}
