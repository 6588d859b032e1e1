// Stand-in for the DK UART NFC card reader on a serial port (115200 8N1), speaking the AA frames of the DK SDK stand-in, with a card that an operator or test presents.
package devices;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Frames: AA, length (command and data), command, data. B0 asks the version; 17 passes an APDU to
 * the card in the field (no answer without a card). The reader reports by itself 01 when a card
 * enters the field (card type, UID length, UID, ATS) and 02 when it leaves.
 */
public class DkReaderDevice extends SerialDevice {
    static final byte HEAD = (byte) 0xAA;
    static final byte CMD_VERSION = (byte) 0xB0, CMD_APDU = 0x17, EVENT_CARD = 0x01, EVENT_CARD_LEAVE = 0x02;
    /** Type-A card, as the reader reports it */
    static final byte TYPE_A = 0x01;

    private byte[] uid;

    public DkReaderDevice() throws IOException {
    }

    public static void main(String[] args) throws IOException {
        serve(new DkReaderDevice(), "card <UID hex> | leave", args);
    }

    /** A card enters the field. */
    public synchronized void present(byte[] cardUid) {
        uid = cardUid;
        byte[] data = new byte[cardUid.length + 2];
        data[0] = TYPE_A;
        data[1] = (byte) cardUid.length;
        System.arraycopy(cardUid, 0, data, 2, cardUid.length);
        send(frame(EVENT_CARD, data));
    }

    public synchronized void leave() {
        if (uid != null) {
            uid = null;
            send(frame(EVENT_CARD_LEAVE));
        }
    }

    @Override
    protected boolean command(String[] w) {
        if (w[0].equals("card") && w.length == 2) {
            present(hex(w[1]));
            return true;
        }
        if (w[0].equals("leave")) {
            leave();
            return true;
        }
        return false;
    }

    @Override
    protected int consume(byte[] b, int n) {
        if (b[0] != HEAD) {
            return 1;
        }
        if (n < 2) {
            return 0;
        }
        int length = b[1] & 0xFF;
        if (length == 0) {
            return 2;
        }
        if (n < length + 2) {
            return 0;
        }
        byte cmd = b[2];
        if (cmd == CMD_VERSION) {
            send(frame(CMD_VERSION, "DK-UART-NFC 1.0".getBytes(StandardCharsets.US_ASCII)));
        } else if (cmd == CMD_APDU && uid != null) {
            send(frame(CMD_APDU, apdu(Arrays.copyOfRange(b, 3, length + 2))));
        }
        return length + 2;
    }

    /** The card holds no application: SELECT finds no file, other instructions are unknown. */
    private static byte[] apdu(byte[] command) {
        if (command.length >= 4 && command[1] == (byte) 0xA4) {
            return new byte[]{0x6A, (byte) 0x82};
        }
        return new byte[]{0x6D, 0x00};
    }

    private static byte[] frame(byte cmd, byte... data) {
        byte[] f = new byte[data.length + 3];
        f[0] = HEAD;
        f[1] = (byte) (data.length + 1);
        f[2] = cmd;
        System.arraycopy(data, 0, f, 3, data.length);
        return f;
    }
}
