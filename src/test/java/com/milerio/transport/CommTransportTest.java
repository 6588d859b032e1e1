package com.milerio.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import devices.Pty;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.junit.Test;

/**
 * The 0x05 frames of the SDK's transport over a serial port (a pseudo-terminal): what it sends, and
 * which received frames it hands on; and the Modbus frames of its TCP transport.
 */
public class CommTransportTest {

    @Test
    public void framesWithCrcAndAddressBothWays() throws Exception {
        try (Pty pty = Pty.open()) {
            CommTransport transport = new CommTransport();
            assertEquals(0, transport.connectCom(pty.path, 115200, "8N1", (byte) 0x01));
            try {
                assertEquals(0, transport.send(new byte[]{0x11, (byte) 0xAA, 0x07}, 3, 0));
                // 05, LEN (LEN..CRC), NAD, data, CRC-16/MCRF4XX over LEN..data, low byte first
                assertArrayEquals(frame(0x01, 0x11, 0xAA, 0x07), read(pty.in(), 8));

                byte[] corrupt = frame(0x01, 0x11, 0xAA, 0x01, 0x55);
                corrupt[5] ^= 0x40;
                pty.out().write(corrupt);
                pty.out().write(frame(0x02, 0x11, 0xAA, 0x00, 0x66));
                pty.out().write(frame(0x01, 0x11, 0xAA, 0x00, 0x77));
                pty.out().flush();

                byte[] buf = new byte[64];
                int[] num = {0};
                long deadline = System.currentTimeMillis() + 10000;
                do {
                    num[0] = buf.length;
                    transport.recv(buf, num, 0);
                } while (num[0] == 0 && System.currentTimeMillis() < deadline);
                // the bad CRC and the other reader's address are dropped
                assertArrayEquals(new byte[]{0x11, (byte) 0xAA, 0x00, 0x77}, Arrays.copyOf(buf, num[0]));
            } finally {
                transport.disConnect();
            }
        }
    }

    @Test
    public void modbusFrameSplitAcrossReadsIsAwaited() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ModbusTcp_Transport transport = new ModbusTcp_Transport();
            assertEquals(0, transport.connectNetClent("127.0.0.1", server.getLocalPort()));
            try (Socket peer = server.accept()) {
                // three 2-byte header fields, the last one the body length 8, CRC high byte first
                byte[] f = {0, 1, 0, 0, 0, 8, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0, 0};
                int crc = crc(f, 0, 12);
                f[12] = (byte) (crc >> 8);
                f[13] = (byte) crc;
                byte[] buf = new byte[64];
                int[] num = {0};
                for (int[] part : new int[][]{{0, 4}, {4, 8}, {8, 14}}) {
                    peer.getOutputStream().write(Arrays.copyOfRange(f, part[0], part[1]));
                    long deadline = System.currentTimeMillis() + (part[1] < f.length ? 300 : 10000);
                    do {
                        num[0] = buf.length;
                        transport.recv(buf, num, 0);
                    } while (num[0] == 0 && System.currentTimeMillis() < deadline);
                }
                assertArrayEquals(f, Arrays.copyOf(buf, num[0]));
            } finally {
                transport.disConnect();
            }
        }
    }

    private static int crc(byte[] f, int from, int to) {
        int crc = 0xFFFF;
        for (int i = from; i < to; i++) {
            crc ^= f[i] & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0x8408 : crc >> 1;
            }
        }
        return crc;
    }

    private static byte[] frame(int nad, int... data) {
        byte[] f = new byte[data.length + 5];
        f[0] = 0x05;
        f[1] = (byte) (data.length + 4);
        f[2] = (byte) nad;
        for (int i = 0; i < data.length; i++) {
            f[3 + i] = (byte) data[i];
        }
        int crc = crc(f, 1, f.length - 2);
        f[f.length - 2] = (byte) crc;
        f[f.length - 1] = (byte) (crc >> 8);
        return f;
    }

    private static byte[] read(InputStream in, int n) throws Exception {
        byte[] b = new byte[n];
        int got = 0;
        while (got < n) {
            int r = in.read(b, got, n - got);
            if (r < 0) {
                break;
            }
            got += r;
        }
        return Arrays.copyOf(b, got);
    }
}
