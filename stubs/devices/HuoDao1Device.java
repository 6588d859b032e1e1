// Stand-in for vending channel board 1 (the board HuoDaoControl1 drives, 9600 8N1): heartbeat and dispense frames, with channels an operator or test marks empty.
package devices;

import java.io.IOException;
import java.util.BitSet;

/**
 * Heartbeat AA 06 03 02 00 BB is answered AA 06 03 01 + 10 status bytes + BB: the bitmap of empty
 * channels 1..80 (bit 0 of byte 0 is channel 1). Dispense AA 06 01 01 actuator channel timeout delay
 * BB is answered AA 0B 01 result channel drop 00 00 00 00 BB: result 02 and drop 01 when the channel
 * holds goods, result 03 and drop 00 when it is empty.
 */
public class HuoDao1Device extends SerialDevice {
    static final byte HEAD = (byte) 0xAA, TAIL = (byte) 0xBB;

    private final BitSet empty = new BitSet();

    public HuoDao1Device() throws IOException {
    }

    public static void main(String[] args) throws IOException {
        serve(new HuoDao1Device(), "empty <channel 1..80> | fill <channel>", args);
    }

    /** Channel (1-based, as on the wire) runs out of goods or is filled again. */
    public synchronized void setEmpty(int channel, boolean isEmpty) {
        empty.set(channel, isEmpty);
    }

    @Override
    protected boolean command(String[] w) {
        if (w.length == 2 && (w[0].equals("empty") || w[0].equals("fill"))) {
            setEmpty(Integer.parseInt(w[1]), w[0].equals("empty"));
            return true;
        }
        return false;
    }

    @Override
    protected int consume(byte[] b, int n) {
        if (b[0] != HEAD) {
            return 1;
        }
        if (n < 3) {
            return 0;
        }
        if (b[1] == 0x06 && b[2] == 0x03) {
            if (n < 6) {
                return 0;
            }
            if (b[3] == 0x02 && b[5] == TAIL) {
                byte[] f = new byte[15];
                f[0] = HEAD;
                f[1] = 0x06;
                f[2] = 0x03;
                f[3] = 0x01;
                for (int ch = 1; ch <= 80; ch++) {
                    if (empty.get(ch)) {
                        f[4 + (ch - 1) / 8] |= (byte) (1 << ((ch - 1) % 8));
                    }
                }
                f[14] = TAIL;
                send(f);
            }
            return 6;
        }
        if (b[1] == 0x06 && b[2] == 0x01) {
            if (n < 9) {
                return 0;
            }
            if (b[3] == 0x01 && b[8] == TAIL) {
                int ch = b[5] & 0xFF;
                boolean ok = ch >= 1 && !empty.get(ch);
                send(HEAD, (byte) 0x0B, (byte) 0x01, (byte) (ok ? 0x02 : 0x03), (byte) ch, (byte) (ok ? 1 : 0),
                        (byte) 0, (byte) 0, (byte) 0, (byte) 0, TAIL);
            }
            return 9;
        }
        return 1;
    }
}
