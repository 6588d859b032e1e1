package com.cytadex.widget.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.cytadex.brplay.R;
import com.cytadex.brplay.SleepingSystemClock;
import com.cytadex.drawView.weituTPV;
import com.cytadex.thread.DaemThread;
import com.lanritor.SerialPort;

import devices.Pty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The WeiTu page's touch panel frames (0x68, len, cmd, payload, checksum), as its port's reader hands them on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class TestWeiTuZKFragmentTest {
    @Test
    public void aPayloadByteEqualToTheStartMarkIsData() {
        List<byte[]> events = new ArrayList<>();
        TestWeiTuZKFragment page = new TestWeiTuZKFragment();
        ReflectionHelpers.setField(page, "weituView", new weituTPV(RuntimeEnvironment.getApplication(), 64, 64) {
            @Override
            public boolean freshEvent(byte[] e, int es, int tx, int ty) {
                events.add(e);
                return false;
            }
        });
        byte[] payload = {0x10, 0x68, 0x20, 0x30, 0x40, 0x50, 0x60, 0x70};
        byte[] frame = new byte[payload.length + 4];
        frame[0] = 0x68;
        frame[1] = (byte) (payload.length + 2);
        frame[2] = 1;
        int sum = 0x68 + frame[1] + frame[2];
        for (int i = 0; i < payload.length; i++) {
            frame[3 + i] = payload[i];
            sum += payload[i];
        }
        frame[frame.length - 1] = (byte) sum;
        System.arraycopy(frame, 0, (byte[]) ReflectionHelpers.getField(page, "comData"), 0, frame.length);
        ReflectionHelpers.setField(page, "lenData", frame.length);

        ReflectionHelpers.callInstanceMethod(page, "doComData",
                ClassParameter.from(int.class, frame.length), ClassParameter.from(int.class, frame.length));

        assertEquals(1, events.size());
        assertArrayEquals(payload, events.get(0));
        assertEquals(0, (int) ReflectionHelpers.getField(page, "lenData"));
    }

    /**
     * Pausing the page ends the reader of its touch panel's port; resuming starts one again. (The page's
     * port list comes from a blanked command, so no activity can show it: its lifecycle is called here.)
     */
    @Test
    public void pauseEndsThePortReader() throws Exception {
        TestWeiTuZKFragment page = new TestWeiTuZKFragment();
        ReflectionHelpers.setField(page, "binding", DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.frag_test_weitu_zk, null, false));
        page.onResume();
        assertEquals(1, readers(1));
        page.onPause();
        assertEquals(0, readers(0));
        page.onResume();
        assertEquals(1, readers(1));
        page.onPause();
    }

    /** Stop pressed while the reader sets up the touch panel's port (its first 2 s, on the real clock): nothing throws. */
    @Test
    @Config(shadows = SleepingSystemClock.class)
    public void stopWhileThePortIsSetUpThrowsNothing() throws Exception {
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (!(t instanceof DaemThread)) uncaught.add(e);
        });
        TestWeiTuZKFragment page = new TestWeiTuZKFragment();
        try (Pty pty = Pty.open()) {
            ReflectionHelpers.setField(page, "binding", DataBindingUtil.inflate(
                    LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.frag_test_weitu_zk, null, false));
            ReflectionHelpers.setField(page, "weituView", new weituTPV(RuntimeEnvironment.getApplication(), 64, 64));
            SerialPort port = new SerialPort(new File(pty.path), 115200);
            ReflectionHelpers.setField(page, "ttyTp", port);
            page.onResume();
            for (int i = 0; i < 100 && !readerSleeps(); i++) {
                Thread.sleep(10);
            }
            // what 停止 does
            port.close();
            ReflectionHelpers.setField(page, "ttyTp", null);
            // the reader goes on with its set-up and then reads
            readers(0);
            assertEquals(Collections.emptyList(), uncaught);
        } finally {
            page.onPause();
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private static boolean readerSleeps() {
        return Thread.getAllStackTraces().values().stream().anyMatch(s -> Arrays.stream(s).anyMatch(f -> f.getMethodName().equals("sleep"))
                && Arrays.stream(s).anyMatch(f -> f.getClassName().startsWith(TestWeiTuZKFragment.class.getName() + "$")));
    }

    /** The page's port readers alive, once they number expected or after 5 s. */
    private static int readers(int expected) throws InterruptedException {
        int count = -1;
        for (int i = 0; i < 100 && count != expected; i++) {
            Thread.sleep(50);
            count = 0;
            for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                if (!(t.getKey() instanceof DaemThread) && Arrays.stream(t.getValue()).anyMatch(f ->
                        f.getClassName().startsWith(TestWeiTuZKFragment.class.getName() + "$") && f.getMethodName().equals("run"))) {
                    count++;
                }
            }
        }
        return count;
    }
}
