// Stand-in for the EMT QR-code scanner (USB serial /dev/ttyACM0, 115200): sends each code an operator or test scans.
package devices;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** A scan sends the code's text as the scanner does; what the app sends to the scanner is ignored. */
public class EmtScannerDevice extends SerialDevice {

    public EmtScannerDevice() throws IOException {
    }

    public static void main(String[] args) throws IOException {
        serve(new EmtScannerDevice(), "scan <code text>", args);
    }

    public void scan(String code) {
        send(code.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected boolean command(String[] w) {
        if (w.length >= 2 && w[0].equals("scan")) {
            scan(String.join(" ", java.util.Arrays.copyOfRange(w, 1, w.length)));
            return true;
        }
        return false;
    }

    @Override
    protected int consume(byte[] b, int n) {
        return n;
    }
}
