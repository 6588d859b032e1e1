// Stand-in base (no outside code) for the devices behind the app's serial ports: answers what the app sends on a pseudo-terminal; an operator types events on stdin.
package devices;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

/**
 * A device reads the app's bytes in {@link #consume} and answers with {@link #send}. From a shell,
 * {@link #serve} prints the port path, then takes one operator command a line ("quit" ends it) and
 * stops by itself after the given minutes (default 60).
 */
public abstract class SerialDevice implements Closeable {
    private final Pty pty;
    private byte[] buf = new byte[4096];
    private int len;

    protected SerialDevice() throws IOException {
        pty = Pty.open();
    }

    /** The folder standing for the device's files, as stubs/bin has it: $STUBS_ROOT, default device beside $STUBS_LOG. */
    public static File deviceRoot() {
        String root = System.getenv("STUBS_ROOT"), log = System.getenv("STUBS_LOG");
        return root != null ? new File(root)
                : new File(new File(log != null ? log : "/tmp/brplay-shell.log").getAbsoluteFile().getParentFile(), "device");
    }

    /** The port to point the app at. */
    public String path() {
        return pty.path;
    }

    /** Starts answering the app. */
    public void start() {
        Thread t = new Thread(this::readLoop, getClass().getSimpleName());
        t.setDaemon(true);
        t.start();
    }

    private void readLoop() {
        byte[] chunk = new byte[1024];
        try {
            InputStream in = pty.in();
            int n;
            while ((n = in.read(chunk)) > 0) {
                synchronized (this) {
                    if (len + n > buf.length) {
                        len = 0;
                    }
                    System.arraycopy(chunk, 0, buf, len, n);
                    len += n;
                    int used;
                    while (len > 0 && (used = consume(buf, len)) > 0) {
                        System.arraycopy(buf, used, buf, 0, len - used);
                        len -= used;
                    }
                }
            }
        } catch (IOException e) {
            // the helper ended: the device is closed
        }
    }

    /**
     * Handles the first n bytes the app sent: returns how many it used, 0 while a frame is still
     * incomplete. Bytes that start no frame are used (dropped) one at a time.
     */
    protected abstract int consume(byte[] b, int n);

    /** Handles one operator line, split into words; false when the command is unknown. */
    protected abstract boolean command(String[] words);

    protected synchronized void send(byte... data) {
        try {
            pty.out().write(data);
            pty.out().flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        pty.close();
    }

    /** Runs a device from main: args may hold "--minutes N". */
    protected static void serve(SerialDevice device, String usage, String[] args) throws IOException {
        long minutes = args.length > 1 && args[0].equals("--minutes") ? Long.parseLong(args[1]) : 60;
        device.start();
        System.out.println(device.getClass().getSimpleName() + " on " + device.path() + "  (" + usage + "; quit)");
        Thread stdin = new Thread(() -> {
            try {
                BufferedReader r = new BufferedReader(new InputStreamReader(System.in));
                String line;
                while ((line = r.readLine()) != null && !line.trim().equals("quit")) {
                    if (!line.isBlank()) {
                        boolean known;
                        synchronized (device) {
                            known = device.command(line.trim().split("\\s+"));
                        }
                        System.out.println(known ? "ok" : "usage: " + usage);
                    }
                }
                if (line != null) {
                    device.close();
                    System.exit(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        stdin.setDaemon(true);
        stdin.start();
        try {
            TimeUnit.MINUTES.sleep(minutes);
        } catch (InterruptedException ignored) {
        }
        device.close();
        System.exit(0);
    }

    /** "04A1B2C3" to bytes. */
    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
