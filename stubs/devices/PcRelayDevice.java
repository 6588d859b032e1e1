// Stand-in for the PC power relay board on a serial port (9600 8N1, Modbus ASCII) and the PC wired to it: coil 0 presses the PC's power button, coil 1 its reset button, coil 2 switches the PC's 220 V supply.
package devices;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntConsumer;

/**
 * Takes ":" address 01, function 05 (write single coil), coil, FF00 (on) or 0000 (off), LRC, CR LF,
 * and answers with the same frame as Modbus does; another function gets exception 01, a frame
 * whose LRC is wrong no answer. Releasing the power button (coil 0 on, then off) while the PC has
 * power switches it on or off; releasing reset restarts it; cutting the supply switches it off. The
 * PC's power state (1 on, 0 off), which the player reads on its GPIO 2, goes to the listener and
 * into that GPIO's value file in the device folder of stubs/bin ($STUBS_ROOT, default device beside
 * $STUBS_LOG). Frames are kept in {@link #frames}.
 */
public class PcRelayDevice extends SerialDevice {
    public final List<String> frames = new CopyOnWriteArrayList<>();
    private final boolean[] coils = new boolean[3];
    private boolean pcOn;
    private IntConsumer onPcState = v -> { };
    private final File gpio;

    public PcRelayDevice(boolean mains, boolean pcOn) throws IOException {
        coils[2] = mains;
        this.pcOn = mains && pcOn;
        gpio = new File(deviceRoot(), "sys/class/xh_custom/xh_custom_gpio/device/gpio2");
        gpio.getParentFile().mkdirs();
        keep();
    }

    /** Writes the PC's power state into its GPIO value file. */
    private void keep() throws IOException {
        Files.write(gpio.toPath(), (pcOn ? "1\n" : "0\n").getBytes(StandardCharsets.US_ASCII));
    }

    public static void main(String[] args) throws IOException {
        serve(new PcRelayDevice(true, true), "state | button (someone presses the PC's own power button)", args);
    }

    /** listener gets the PC's power state now and at every change. */
    public synchronized void onPcState(IntConsumer listener) {
        onPcState = listener;
        listener.accept(pcOn ? 1 : 0);
    }

    public synchronized boolean pcOn() {
        return pcOn;
    }

    public synchronized boolean mains() {
        return coils[2];
    }

    private void setPc(boolean on) {
        if (on != pcOn) {
            pcOn = on;
            System.out.println("PC " + (on ? "on" : "off"));
            onPcState.accept(on ? 1 : 0);
            try {
                keep();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean command(String[] w) {
        if (w[0].equals("button")) {
            setPc(coils[2] && !pcOn);
        } else if (!w[0].equals("state")) {
            return false;
        }
        System.out.println("PC " + (pcOn ? "on" : "off") + ", 220 V " + (coils[2] ? "on" : "off"));
        return true;
    }

    @Override
    protected int consume(byte[] b, int n) {
        if (b[0] != ':') {
            return 1;
        }
        int end = 0;
        while (end < n && b[end] != '\n') {
            end++;
        }
        if (end == n) {
            return 0;
        }
        String frame = new String(b, 0, end, StandardCharsets.US_ASCII).trim();
        frames.add(frame);
        System.out.println("<- " + frame);
        byte[] data = frame.length() % 2 == 1 && frame.matches(":[0-9A-Fa-f]+") ? hex(frame.substring(1)) : new byte[0];
        int sum = 0;
        for (byte x : data) {
            sum += x;
        }
        if (data.length < 3 || (sum & 0xFF) != 0) {
            return end + 1;
        }
        int coil = data.length == 7 ? (data[2] & 0xFF) << 8 | data[3] & 0xFF : -1;
        int value = data.length == 7 ? (data[4] & 0xFF) << 8 | data[5] & 0xFF : -1;
        if (data[1] != 5 || coil < 0 || coil > 2 || value != 0xFF00 && value != 0) {
            // exception 01 illegal function, 02 illegal coil, 03 illegal value
            answer(data[0], (byte) (data[1] | 0x80), (byte) (data[1] != 5 ? 1 : coil > 2 ? 2 : 3));
            return end + 1;
        }
        boolean on = value == 0xFF00, was = coils[coil];
        coils[coil] = on;
        if (coil == 0 && was && !on && coils[2]) {
            setPc(!pcOn);
        } else if (coil == 1 && was && !on && pcOn) {
            System.out.println("PC reset");
        } else if (coil == 2 && !on) {
            setPc(false);
        }
        answer(java.util.Arrays.copyOf(data, 6));
        return end + 1;
    }

    /** Sends the bytes as a Modbus ASCII frame with its LRC. */
    private void answer(byte... data) {
        StringBuilder sb = new StringBuilder(":");
        int sum = 0;
        for (byte x : data) {
            sb.append(String.format("%02X", x));
            sum += x;
        }
        send(sb.append(String.format("%02X\r\n", -sum & 0xFF)).toString().getBytes(StandardCharsets.US_ASCII));
    }
}
