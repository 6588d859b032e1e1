// Stand-in facility for the devices behind the app's serial ports (no outside code): a pseudo-terminal through the ptyrelay helper of build/native-serial.sh.
package devices;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

/**
 * One pseudo-terminal: the app opens {@link #path} as its serial port; {@link #in()} gives what the
 * app writes there, and what is written to {@link #out()} the app reads.
 */
public final class Pty implements Closeable {
    public final String path;
    private final Process process;

    private Pty(Process process, String path) {
        this.process = process;
        this.path = path;
    }

    public static Pty open() throws IOException {
        Process p = new ProcessBuilder(helper()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // its first line is the terminal's path
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = p.getInputStream().read()) >= 0 && b != '\n') {
            line.write(b);
        }
        String path = line.toString();
        if (!path.startsWith("/dev/")) {
            p.destroy();
            throw new IOException("ptyrelay gave no terminal");
        }
        return new Pty(p, path);
    }

    /** The helper lies in native/ beside the classes directory of the build. */
    private static String helper() throws IOException {
        try {
            // .../classes/devices/Pty.class
            File classes = new File(Pty.class.getResource("Pty.class").toURI()).getParentFile().getParentFile();
            File f = new File(classes.getParentFile(), "native/ptyrelay");
            if (f.canExecute()) {
                return f.getPath();
            }
        } catch (URISyntaxException | IllegalArgumentException e) {
            throw new IOException(e);
        }
        throw new IOException("ptyrelay not found: build/native-serial.sh makes it");
    }

    public InputStream in() {
        return process.getInputStream();
    }

    public OutputStream out() {
        return process.getOutputStream();
    }

    @Override
    public void close() {
        process.destroy();
    }
}
