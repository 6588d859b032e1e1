package com.cytadex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A task runs off the main thread and reports on it; a cancelled delayed task never runs (the
 * daily reload and the settings close are rescheduled this way).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class ThreadUtilsTest {

    private final List<String> events = new ArrayList<>();

    @Test
    public void resultArrivesOnMainThread() throws Exception {
        final Thread main = Thread.currentThread();
        final CountDownLatch done = new CountDownLatch(1);
        ThreadUtils.Task<String> task = new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                assertNotSame(main, Thread.currentThread());
                done.countDown();
                return "copied";
            }

            @Override
            public void onSuccess(String result) {
                events.add(result + (Thread.currentThread() == main ? " on main" : " elsewhere"));
            }
        };

        ThreadUtils.executeByCached(task);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        waitForEvents(1);

        assertEquals(List.of("copied on main"), events);
    }

    @Test
    public void failureAndCancelAreReported() throws Exception {
        ThreadUtils.Task<Object> failing = recordingTask("fail");
        ThreadUtils.executeBySingle(failing);
        waitForEvents(1);

        ThreadUtils.Task<Object> delayed = recordingTask("delayed");
        ThreadUtils.executeByCachedWithDelay(delayed, 1000, TimeUnit.MILLISECONDS);
        delayed.cancel();
        waitForEvents(2);
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(delayed.isCanceled());
        assertTrue(delayed.isDone());
        assertEquals(List.of("fail failed", "delayed cancelled"), events);
    }

    private ThreadUtils.Task<Object> recordingTask(final String name) {
        return new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() {
                if (name.equals("fail")) {
                    throw new IllegalStateException("no usb");
                }
                events.add(name + " ran");
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                events.add(name + " succeeded");
            }

            @Override
            public void onCancel() {
                events.add(name + " cancelled");
            }

            @Override
            public void onFail(Throwable t) {
                events.add(name + " failed");
            }
        };
    }

    /**
     * Results are posted to the main looper from pool threads: run it until they are there.
     */
    private void waitForEvents(int count) throws InterruptedException {
        for (int i = 0; i < 1000 && events.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
