package com.milerio.transport;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Serial ports for Transport_SerialPort: opened by path with a speed and frame ("8E1", or
 * "n,8,1"), set raw with stty (a path that is no terminal is used as it is), and kept by handle.
 * Returns 0 or a negative error.
 */
public class NdkSupport {
    private static final Map<Long, Object[]> PORTS = new HashMap<>();
    private static long nextHandle = 1;

    public static synchronized int COMOpen(String path, int baud, String frame, long[] handle) {
        FileInputStream in = null;
        FileOutputStream out;
        try {
            in = new FileInputStream(path);
            out = new FileOutputStream(path);
        } catch (IOException e) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            return -2;
        }
        // the line: speed, data bits, parity and stop bits of the frame, raw
        String f = frame == null ? "" : frame.toUpperCase();
        String bits = f.replaceAll("[^5-8]", "");
        String stop = f.replaceAll("[^12]", "");
        String cmd = "stty -F " + path + " " + baud + " raw -echo clocal cs" + (bits.isEmpty() ? "8" : bits.substring(0, 1))
                + (f.contains("E") ? " parenb -parodd" : f.contains("O") ? " parenb parodd" : " -parenb")
                + (stop.endsWith("2") ? " cstopb" : " -cstopb");
        try {
            new ProcessBuilder(cmd.split(" ")).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        } catch (IOException | InterruptedException e) {
            // no stty: the path is used as it is
        }
        handle[0] = nextHandle++;
        PORTS.put(handle[0], new Object[]{in, out});
        return 0;
    }

    private static synchronized Object[] port(long handle) {
        return PORTS.get(handle);
    }

    public static int COMSendBuffer(long handle, byte[] buf, int begin, int len) {
        Object[] p = port(handle);
        if (p == null) return -1;
        try {
            ((FileOutputStream) p[1]).write(buf, begin, len);
            return 0;
        } catch (IOException e) {
            return -2;
        }
    }

    /** What has arrived, waiting up to 10 ms for the first byte. */
    public static int COMRecvBuffer(long handle, byte[] buf, int windowLen) {
        Object[] p = port(handle);
        if (p == null) return -1;
        FileInputStream in = (FileInputStream) p[0];
        try {
            for (int i = 0; i < 10 && in.available() <= 0; i++) {
                Thread.sleep(1);
            }
            int n = Math.min(in.available(), windowLen);
            return n > 0 ? in.read(buf, 0, n) : 0;
        } catch (IOException e) {
            return -2;
        } catch (InterruptedException e) {
            return 0;
        }
    }

    public static int COMIoflush(long handle) {
        Object[] p = port(handle);
        if (p == null) return -1;
        try {
            FileInputStream in = (FileInputStream) p[0];
            in.skip(in.available());
            return 0;
        } catch (IOException e) {
            return -2;
        }
    }

    public static synchronized int COMClose(long handle) {
        Object[] p = PORTS.remove(handle);
        if (p == null) return 0;
        try {
            ((FileInputStream) p[0]).close();
            ((FileOutputStream) p[1]).close();
            return 0;
        } catch (IOException e) {
            return -2;
        }
    }

    /**
     * The native library wrote results into the caller's boxed value; a boxed value cannot be
     * changed from Java, so the caller's object keeps its value.
     */
    public static void SetByteValue(Byte target, byte value) {
    }

    /** See SetByteValue. */
    public static void SetIntegerValue(Integer target, int value) {
    }
}
