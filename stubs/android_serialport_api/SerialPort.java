// Stand-in for the android_serialport_api serial-port library (no registry serves it): its JNI open is done here in Java.
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
    private FileInputStream mFileInputStream;
    private FileOutputStream mFileOutputStream;

    /**
     * Opens the device at baudrate, raw 8N1: the path in the folder standing for the device's files
     * (stubs/bin's $STUBS_ROOT, default device beside $STUBS_LOG) where it holds one, else this
     * machine's. flags are the open flags of the native library; Java opens read and write in any case.
     */
    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        File onDevice = new File(devices.SerialDevice.deviceRoot(), device.getPath());
        device = onDevice.exists() ? onDevice : device;
        mFileInputStream = new FileInputStream(device);
        mFileOutputStream = new FileOutputStream(device);
        setLine(device, baudrate);
    }

    /** The line is set with stty while the port is held open; a path that is no terminal stays as it is. */
    private static void setLine(File device, int baudrate) {
        try {
            new ProcessBuilder("stty", "-F", device.getPath(), String.valueOf(baudrate), "raw", "-echo",
                    "cs8", "-parenb", "-cstopb", "clocal").redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    public void close() {
        try {
            mFileInputStream.close();
            mFileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
