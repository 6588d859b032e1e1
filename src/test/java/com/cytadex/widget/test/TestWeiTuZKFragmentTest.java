package com.cytadex.widget.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.cytadex.drawView.weituTPV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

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
}
