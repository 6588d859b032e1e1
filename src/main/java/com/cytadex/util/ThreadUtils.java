package com.cytadex.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background tasks with results on the main thread. A Task runs doInBackground on a pool thread;
 * then exactly one of onSuccess, onFail or onCancel is posted to the main thread. A task runs at
 * most once.
 */
public class ThreadUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Tasks given to executeBySingle run one after another on this thread.
     */
    private static final ExecutorService singlePool = Executors.newSingleThreadExecutor();
    private static final ExecutorService cachedPool = Executors.newCachedThreadPool();
    /**
     * Only waits out the delays; the task itself then runs in its own pool.
     */
    private static final ScheduledExecutorService delayPool = Executors.newSingleThreadScheduledExecutor();

    public static <T> void executeBySingle(Task<T> task) {
        execute(singlePool, task, 0, TimeUnit.MILLISECONDS);
    }

    public static <T> void executeBySingleWithDelay(Task<T> task, long delay, TimeUnit unit) {
        execute(singlePool, task, delay, unit);
    }

    public static <T> void executeByCached(Task<T> task) {
        execute(cachedPool, task, 0, TimeUnit.MILLISECONDS);
    }

    public static <T> void executeByCachedWithDelay(Task<T> task, long delay, TimeUnit unit) {
        execute(cachedPool, task, delay, unit);
    }

    private static <T> void execute(final ExecutorService pool, final Task<T> task, long delay, TimeUnit unit) {
        if (delay <= 0) {
            task.future = pool.submit(task);
        } else {
            task.future = delayPool.schedule(new Runnable() {
                @Override
                public void run() {
                    if (!task.isCanceled()) {
                        task.future = pool.submit(task);
                    }
                }
            }, delay, unit);
        }
    }

    /**
     * Runs at once on the main thread, or posts to it from another thread.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public abstract static class Task<T> implements Runnable {

        private static final int NEW = 0;
        private static final int RUNNING = 1;
        private static final int SUCCESS = 2;
        private static final int FAILED = 3;
        private static final int CANCELLED = 4;

        private final AtomicInteger state = new AtomicInteger(NEW);
        private volatile Thread runner;
        private volatile Future<?> future;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);

        @Override
        public void run() {
            if (!state.compareAndSet(NEW, RUNNING)) {
                return;
            }
            runner = Thread.currentThread();
            try {
                final T result = doInBackground();
                if (state.compareAndSet(RUNNING, SUCCESS)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(result);
                        }
                    });
                }
            } catch (final Throwable t) {
                if (state.compareAndSet(RUNNING, FAILED)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFail(t);
                        }
                    });
                }
            } finally {
                runner = null;
            }
        }

        /**
         * Stops a task that has not finished: a waiting one never runs, a running one is
         * interrupted and its result dropped. onCancel follows on the main thread.
         */
        public void cancel() {
            while (true) {
                int current = state.get();
                if (current > RUNNING) {
                    return;
                }
                if (state.compareAndSet(current, CANCELLED)) {
                    break;
                }
            }
            Future<?> f = future;
            if (f != null) {
                f.cancel(false);
            }
            Thread t = runner;
            if (t != null) {
                t.interrupt();
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onCancel();
                }
            });
        }

        public boolean isCanceled() {
            return state.get() == CANCELLED;
        }

        /**
         * True once the task has succeeded, failed or been cancelled.
         */
        public boolean isDone() {
            return state.get() > RUNNING;
        }
    }

    /**
     * A Task whose cancel and failure are only logged.
     */
    public abstract static class SimpleTask<T> extends Task<T> {

        @Override
        public void onCancel() {
            LogUtil.i("Temp", "task cancelled: " + getClass().getName());
        }

        @Override
        public void onFail(Throwable t) {
            LogUtil.e("Temp", "task failed: " + getClass().getName(), t);
        }
    }
}
