// Stand-in for vending channel board 2 (the board HuoDaoControl2 drives, 38400 8N1): Modbus-style query, dispense, reset and mode frames, with channels an operator or test marks empty.
package devices;

import java.io.IOException;
import java.util.BitSet;

/**
 * The host sends 01, function, data, CRC-16/Modbus (low byte first); the board answers from address
 * 00: 03 query gives 13 bytes (status 0 idle / 1 dispensing / 2 done, channel, result 00 ok / 04
 * failed, 24-bit dispense counter, 16-bit motor speed, D8); 05 dispense (channel) gives 5 bytes
 * echoing the channel; 06 reset gives 4 bytes; 20 read mode gives 6 bytes; 21 set mode is not
 * answered. A dispense runs for two queries, then is done: failed on an empty channel.
 */
public class HuoDao2Device extends SerialDevice {
    static final int MOTOR_SPEED = 1200;

    private final BitSet empty = new BitSet();
    private byte modeHigh, modeLow;
    private int status, channel, result, counter, runQueries;

    public HuoDao2Device() throws IOException {
    }

    public static void main(String[] args) throws IOException {
        serve(new HuoDao2Device(), "empty <channel> | fill <channel>", args);
    }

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
        if (b[0] != 0x01) {
            return 1;
        }
        if (n < 2) {
            return 0;
        }
        int dataLen;
        switch (b[1]) {
            case 0x03: case 0x06: case 0x20: dataLen = 0; break;
            case 0x05: dataLen = 1; break;
            case 0x21: dataLen = 2; break;
            default: return 1;
        }
        int frameLen = dataLen + 4;
        if (n < frameLen) {
            return 0;
        }
        int crc = crc16(b, dataLen + 2);
        if ((b[dataLen + 2] & 0xFF) != (crc & 0xFF) || (b[dataLen + 3] & 0xFF) != crc >> 8) {
            return 1;
        }
        switch (b[1]) {
            case 0x03:
                if (status == 1 && ++runQueries >= 2) {
                    status = 2;
                    result = empty.get(channel) ? 0x04 : 0x00;
                    counter++;
                }
                int speed = status == 1 ? MOTOR_SPEED : 0;
                reply(0x03, status, channel, result, counter >> 16, counter >> 8, counter, speed >> 8, speed, 0xD8);
                break;
            case 0x05:
                channel = b[2] & 0xFF;
                status = 1;
                result = 0;
                runQueries = 0;
                reply(0x05, channel);
                break;
            case 0x06:
                status = 0;
                reply(0x06);
                break;
            case 0x20:
                reply(0x20, modeHigh, modeLow);
                break;
            default:
                modeHigh = b[2];
                modeLow = b[3];
        }
        return frameLen;
    }

    private void reply(int func, int... data) {
        byte[] f = new byte[data.length + 4];
        f[1] = (byte) func;
        for (int i = 0; i < data.length; i++) {
            f[2 + i] = (byte) data[i];
        }
        int crc = crc16(f, data.length + 2);
        f[f.length - 2] = (byte) crc;
        f[f.length - 1] = (byte) (crc >> 8);
        send(f);
    }

    static int crc16(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }
}
