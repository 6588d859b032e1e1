// Stand-in for the YJ charging cabinet on a serial port (19200 8N1): answers each charger's status query, with batteries an operator or test plugs in.
package devices;

import java.io.IOException;

/**
 * Query AA id 23 00 sum is answered by charger id (1..count) with AA id 10 09, voltage and current
 * (0.1 V / 0.1 A, little-endian), status (0 idle, 2 charging, 3 trickle, 4 full), state of charge %,
 * charging time h m s, and the sum of all bytes but the length, modulo 256. A plugged battery gains
 * 1 % every 10 s: constant current up to 80 %, trickle up to 100 %.
 */
public class YjChargerDevice extends SerialDevice {
    static final byte HEAD = (byte) 0xAA;

    private final int count;
    private final long[] pluggedAt;
    private final int[] startSoc;

    public YjChargerDevice(int count) throws IOException {
        this.count = count;
        pluggedAt = new long[count + 1];
        startSoc = new int[count + 1];
    }

    public static void main(String[] args) throws IOException {
        serve(new YjChargerDevice(8), "plug <id 1..8> [soc %] | unplug <id>", args);
    }

    public synchronized void plug(int id, int soc) {
        pluggedAt[id] = System.currentTimeMillis();
        startSoc[id] = soc;
    }

    public synchronized void unplug(int id) {
        pluggedAt[id] = 0;
    }

    @Override
    protected boolean command(String[] w) {
        if (w.length >= 2 && w[1].matches("\\d+") && Integer.parseInt(w[1]) >= 1 && Integer.parseInt(w[1]) <= count) {
            int id = Integer.parseInt(w[1]);
            if (w[0].equals("plug")) {
                plug(id, w.length > 2 ? Integer.parseInt(w[2]) : 20);
                return true;
            }
            if (w[0].equals("unplug")) {
                unplug(id);
                return true;
            }
        }
        return false;
    }

    @Override
    protected int consume(byte[] b, int n) {
        if (b[0] != HEAD) {
            return 1;
        }
        if (n < 4) {
            return 0;
        }
        int frameLen = (b[3] & 0xFF) + 5;
        if (n < frameLen) {
            return 0;
        }
        int id = b[1] & 0xFF;
        if (b[2] == 0x23 && b[frameLen - 1] == sum(b, frameLen - 1) && id >= 1 && id <= count) {
            send(status(id));
        }
        return frameLen;
    }

    private byte[] status(int id) {
        int voltage = 0, current = 0, state = 0, soc = 0;
        long seconds = 0;
        if (pluggedAt[id] != 0) {
            seconds = (System.currentTimeMillis() - pluggedAt[id]) / 1000;
            soc = (int) Math.min(100, startSoc[id] + seconds / 10);
            state = soc < 80 ? 2 : soc < 100 ? 3 : 4;
            voltage = 480 + soc * 6 / 10;
            current = state == 2 ? 100 : state == 3 ? 30 : 0;
        }
        byte[] f = {HEAD, (byte) id, 0x10, 0x09, (byte) voltage, (byte) (voltage >> 8), (byte) current,
                (byte) (current >> 8), (byte) state, (byte) soc, (byte) (seconds / 3600), (byte) (seconds / 60 % 60),
                (byte) (seconds % 60), 0};
        f[13] = sum(f, 13);
        return f;
    }

    /** Sum of the bytes before n, the length byte left out. */
    private static byte sum(byte[] b, int n) {
        int s = 0;
        for (int i = 0; i < n; i++) {
            if (i != 3) {
                s += b[i] & 0xFF;
            }
        }
        return (byte) s;
    }
}
