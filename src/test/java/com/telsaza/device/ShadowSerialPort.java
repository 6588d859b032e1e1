package com.telsaza.device;

import com.lanritor.SerialPort;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * For handlers that open a fixed device path (/dev/ttyACM0, /dev/ttyS4...): with
 * {@code @Config(shadows = ShadowSerialPort.class, instrumentedPackages = {"com.lanritor",
 * "com.cytadex.util.GlobalFunc"})} a path given to {@link #at} opens a stand-in's pseudo-terminal
 * (already raw) instead of the JNI port; any other path fails as a missing device does. That
 * sandbox must load no native library (the default one holds them), so GlobalFunc is instrumented
 * too (its loadLibrary is then skipped) and such tests keep off Setting.
 */
@Implements(value = SerialPort.class, isInAndroidSdk = false)
public class ShadowSerialPort {
    private static final Map<String, String> ptys = new ConcurrentHashMap<>();
    private RandomAccessFile file;

    public static void at(String path, String pty) {
        ptys.put(path, pty);
    }

    @Resetter
    public static void reset() {
        ptys.clear();
    }

    @Implementation
    protected FileDescriptor open(String path, int baudrate) throws IOException {
        String pty = ptys.get(path);
        if (pty == null) {
            return null;
        }
        file = new RandomAccessFile(pty, "rw");
        return file.getFD();
    }

    @Implementation
    protected FileDescriptor openEx(String path, int baudrate, String parity) throws IOException {
        return open(path, baudrate);
    }

    @Implementation
    protected int close() throws IOException {
        file.close();
        return 0;
    }
}
