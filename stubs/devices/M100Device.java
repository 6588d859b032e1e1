// Stand-in for the TTCE M100 card dispenser/reader on a serial port (9600 8N1), answering the frames M100_Serial sends, with a card that an operator or test puts in.
package devices;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Frames: the host sends STX, length (2 bytes), CMD, PARAM, data, ETX, BCC (XOR of all before it);
 * the device answers ACK (NAK for a bad frame), and on the host's ENQ its reply: STX, length, 'P'
 * (or 'N' and an error byte), CMD, PARAM, data, ETX, BCC. EOT cancels a pending reply.
 * <p>
 * Commands: 31 30 card position (30 none, 31 at the gate, 32 at the reader), 31 31 sensors,
 * 32 gate (34 take cards in, 33 refuse them), 33 move (34 back to the gate, 35 capture to the bin),
 * 3D 30 / 3D 31 Ultralight detect / UID (7 bytes), 39 30 contact CPU card cold reset (length, format
 * '0' for T=0 or '1' for T=1, ATR), 39 33 T=0 APDU (2-byte length and APDU; reply: 2-byte length and response with SW1 SW2).
 */
public class M100Device extends SerialDevice {
    static final byte STX = 0x02, ETX = 0x03, EOT = 0x04, ENQ = 0x05, ACK = 0x06, NAK = 0x15;
    public static final byte NO_CARD = 0x30, AT_GATE = 0x31, AT_READER = 0x32;
    static final byte ERR_COMMAND = 0x30, ERR_NO_CARD = 0x31, ERR_CARD_TYPE = 0x32;

    private byte position = NO_CARD;
    private boolean entryAllowed;
    private byte[] uid;
    private CpuCard chip;
    private byte[] reply;

    public M100Device() throws IOException {
    }

    public static void main(String[] args) throws IOException {
        serve(new M100Device(), "insert <UID hex, 7 bytes> | take", args);
    }

    /** A contact CPU card: its answer to reset, and its response (data, SW1 SW2) to each APDU. */
    public interface CpuCard {
        byte[] atr();

        byte[] transmit(byte[] apdu);

        /** Its protocol as the cold reset reports it: '0' for T=0, '1' for T=1. */
        default byte protocol() {
            return '0';
        }
    }

    /** A customer puts a contact CPU card into the gate. */
    public synchronized boolean insert(CpuCard card) {
        if (!insert((byte[]) null)) {
            return false;
        }
        chip = card;
        return true;
    }

    /** A customer puts a card (Ultralight UID) into the gate; it is taken in while entry is allowed. */
    public synchronized boolean insert(byte[] cardUid) {
        if (position != NO_CARD) {
            return false;
        }
        uid = cardUid;
        chip = null;
        position = entryAllowed ? AT_READER : AT_GATE;
        return true;
    }

    /** A customer takes the card waiting at the gate. */
    public synchronized boolean take() {
        if (position != AT_GATE) {
            return false;
        }
        position = NO_CARD;
        uid = null;
        return true;
    }

    @Override
    protected boolean command(String[] w) {
        if (w[0].equals("insert") && w.length == 2) {
            return insert(hex(w[1]));
        }
        return w[0].equals("take") && take();
    }

    @Override
    protected int consume(byte[] b, int n) {
        if (b[0] == ENQ) {
            if (reply != null) {
                send(reply);
                reply = null;
            }
            return 1;
        }
        if (b[0] == EOT) {
            reply = null;
            send(ACK);
            return 1;
        }
        if (b[0] != STX) {
            return 1;
        }
        if (n < 3) {
            return 0;
        }
        int length = (b[1] & 0xFF) << 8 | (b[2] & 0xFF);
        if (n < length + 5) {
            return 0;
        }
        if (length < 2 || b[length + 3] != ETX || b[length + 4] != bcc(b, length + 4)) {
            send(NAK);
        } else {
            reply = answer(b[3], b[4], Arrays.copyOfRange(b, 5, length + 3));
            send(ACK);
        }
        return length + 5;
    }

    private byte[] answer(byte cmd, byte param, byte[] data) {
        switch (cmd) {
            case 0x31:
                if (param == 0x30) {
                    return frame('P', cmd, param, position);
                }
                if (param == 0x31) {
                    // gate, in the unit, at the reader, then four unused sensors
                    return frame('P', cmd, param, sensor(position == AT_GATE), sensor(position != NO_CARD),
                            sensor(position == AT_READER), (byte) 0x30, (byte) 0x30, (byte) 0x30, (byte) 0x30);
                }
                break;
            case 0x32:
                if (param == 0x34 || param == 0x33) {
                    entryAllowed = param == 0x34;
                    if (entryAllowed && position == AT_GATE) {
                        position = AT_READER;
                    }
                    return frame('P', cmd, param);
                }
                break;
            case 0x33:
                if (param == 0x34 || param == 0x35) {
                    if (position == NO_CARD) {
                        return frame('N', cmd, param, ERR_NO_CARD);
                    }
                    if (param == 0x34) {
                        position = AT_GATE;
                    } else {
                        position = NO_CARD;
                        uid = null;
                    }
                    return frame('P', cmd, param);
                }
                break;
            case 0x3D:
                if (param == 0x30 || param == 0x31) {
                    if (position != AT_READER) {
                        return frame('N', cmd, param, ERR_NO_CARD);
                    }
                    if (uid == null || uid.length != 7) {
                        return frame('N', cmd, param, ERR_CARD_TYPE);
                    }
                    return param == 0x30 ? frame('P', cmd, param) : frame('P', cmd, param, uid);
                }
                break;
            case 0x39:
                if (param == 0x30 || param == 0x33) {
                    if (position != AT_READER) {
                        return frame('N', cmd, param, ERR_NO_CARD);
                    }
                    if (chip == null) {
                        return frame('N', cmd, param, ERR_CARD_TYPE);
                    }
                    if (param == 0x30) {
                        byte[] atr = chip.atr();
                        return frame('P', cmd, param, ByteBuffer.allocate(atr.length + 2)
                                .put((byte) (atr.length + 1)).put(chip.protocol()).put(atr).array());
                    }
                    byte[] response = chip.transmit(Arrays.copyOfRange(data, 2, data.length));
                    return frame('P', cmd, param, ByteBuffer.allocate(response.length + 2)
                            .putShort((short) response.length).put(response).array());
                }
                break;
        }
        return frame('N', cmd, param, ERR_COMMAND);
    }

    private static byte sensor(boolean covered) {
        return covered ? (byte) 0x31 : (byte) 0x30;
    }

    private static byte[] frame(char status, byte cmd, byte param, byte... data) {
        byte[] f = new byte[data.length + 8];
        int length = data.length + 3;
        f[0] = STX;
        f[1] = (byte) (length >> 8);
        f[2] = (byte) length;
        f[3] = (byte) status;
        f[4] = cmd;
        f[5] = param;
        System.arraycopy(data, 0, f, 6, data.length);
        f[f.length - 2] = ETX;
        f[f.length - 1] = bcc(f, f.length - 1);
        return f;
    }

    private static byte bcc(byte[] b, int n) {
        byte x = 0;
        for (int i = 0; i < n; i++) {
            x ^= b[i];
        }
        return x;
    }
}
