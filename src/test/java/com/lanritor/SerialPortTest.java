package com.lanritor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import devices.Pty;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The JNI serial port (libsy_serial_port) over a pseudo-terminal. Robolectric-run like the app-side
 * users of this class, so that its native library is loaded in one class loader only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class SerialPortTest {

    @Test
    public void passesRawBytesBothWaysUntilClosed() throws Exception {
        try (Pty pty = Pty.open()) {
            SerialPort port = new SerialPort(new File(pty.path), 38400, "8E1");
            // raw line: CR, LF and XON/XOFF pass unchanged
            byte[] frame = {(byte) 0xFA, 0x05, (byte) 0xFF, 0x0D, 0x0A, 0x11, 0x13};
            port.getOutputStream().write(frame);
            assertArrayEquals(frame, readN(pty.in(), frame.length));

            pty.out().write(frame);
            pty.out().flush();
            assertArrayEquals(frame, readN(port.getInputStream(), frame.length));

            assertEquals(0, port.close());
            try {
                port.getInputStream().read();
                fail("read after close");
            } catch (IOException expected) {
            }
        }
    }

    @Test(expected = IOException.class)
    public void refusesAMissingDevice() throws Exception {
        new SerialPort(new File("/dev/no-such-tty"), 9600);
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        int got = 0;
        while (got < n) {
            int r = in.read(b, got, n - got);
            if (r < 0) {
                return Arrays.copyOf(b, got);
            }
            got += r;
        }
        return b;
    }
}
