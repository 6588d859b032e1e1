package com.milerio.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.milerio.transport.CommTransport;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;

/**
 * The QB Channel's commands over the LSG control center's frames: the command carries its sync
 * code and code, and the answer repeats both before its status and results.
 */
public class DriverQBChannelTest {

    /** A transport whose device answers each command sent with the frames answer gives for it. */
    static class FakeTransport extends CommTransport {
        final List<byte[]> sent = new ArrayList<>();
        final Deque<byte[]> pending = new ArrayDeque<>();
        final Function<byte[], List<byte[]>> answer;

        FakeTransport(Function<byte[], List<byte[]>> answer) {
            this.answer = answer;
        }

        @Override
        public void ioctrol(int controlCode) {
            if (controlCode == IOCTRL_PURGECOMM) {
                pending.clear();
            }
        }

        @Override
        public int send(byte[] buffer, int num, int flags) {
            byte[] cmd = Arrays.copyOf(buffer, num);
            sent.add(cmd);
            pending.addAll(answer.apply(cmd));
            return 0;
        }

        @Override
        public int recv(byte[] buffer, int[] num, int flags) {
            byte[] frame = pending.poll();
            if (frame == null) {
                num[0] = 0;
                return 0;
            }
            System.arraycopy(frame, 0, buffer, 0, frame.length);
            num[0] = frame.length;
            return frame.length;
        }
    }

    /** the answer: head (sync and code), status, results */
    private static byte[] answer(byte[] head, int status, byte[] results) {
        byte[] r = Arrays.copyOf(head, head.length + 1 + results.length);
        r[head.length] = (byte) status;
        System.arraycopy(results, 0, r, head.length + 1, results.length);
        return r;
    }

    private static byte[] answer(byte[] head, int status, int... results) {
        byte[] b = new byte[results.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) results[i];
        }
        return answer(head, status, b);
    }

    /** sync, code (low byte first), as DriverQBChannel sends them */
    private static byte[] syncFirst(byte[] cmd) {
        return Arrays.copyOf(cmd, 3);
    }

    private static final byte[] TIME = {0x01, 0x24, 0x05, 0x17, 0x13, 0x45, 0x09};

    private static DriverQBChannel channel(FakeTransport transport) {
        DriverQBChannel reader = new DriverQBChannel();
        reader.m_transport = transport;
        return reader;
    }

    @Test
    public void answerRepeatingSyncThenCodeIsRead() {
        FakeTransport transport = new FakeTransport(cmd -> List.of(answer(syncFirst(cmd), 0, TIME)));
        DriverQBChannel reader = channel(transport);

        StringBuffer time = new StringBuffer();
        assertEquals(0, reader.GetSysTime(time));
        assertEquals("2024-05-17 13:45:09", time.toString());
        assertArrayEquals(new byte[]{0x01, (byte) 0xAA, 0x0A}, transport.sent.get(0));
    }

    @Test
    public void theStatusAfterTheSyncCodeIsTheReadersError() {
        FakeTransport transport = new FakeTransport(cmd -> List.of(answer(syncFirst(cmd), 0x21)));
        DriverQBChannel reader = channel(transport);

        assertEquals(0x21, reader.QB_CHANNEL_ReadEnd());
        assertEquals(0x21, reader.GetLastReaderErrCode());
    }
}
