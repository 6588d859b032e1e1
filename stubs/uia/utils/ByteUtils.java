// Stand-in for the uia-utils library (byte helpers), written from the callers in milato.
package uia.utils;

public final class ByteUtils {

    private ByteUtils() {
    }

    /**
     * Upper-case hex of one byte, two digits: 0x0A gives "0A".
     */
    public static String toHexString(byte data) {
        return String.format("%02X", data & 0xff);
    }

    public static String toHexString(byte[] data) {
        return toHexString(data, "");
    }

    /**
     * Upper-case hex of every byte joined by split: {0xA4, 0x82} with "-" gives "A4-82".
     */
    public static String toHexString(byte[] data, String split) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * (2 + split.length()));
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(split);
            }
            sb.append(toHexString(data[i]));
        }
        return sb.toString();
    }

    /**
     * A new array of length bytes from offset.
     */
    public static byte[] copy(byte[] data, int offset, int length) {
        byte[] result = new byte[length];
        System.arraycopy(data, offset, result, 0, length);
        return result;
    }

    /**
     * A new array with the bytes in reverse order; the argument is left as it is.
     */
    public static byte[] reverse(byte[] data) {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = data[data.length - 1 - i];
        }
        return result;
    }

    /**
     * Big-endian packed BCD to int: {0x01, 0x23} gives 123. A nibble above 9 throws.
     */
    public static int bcdValue(byte[] data) {
        int value = 0;
        for (byte b : data) {
            int hi = (b >> 4) & 0x0f;
            int lo = b & 0x0f;
            if (hi > 9 || lo > 9) {
                throw new NumberFormatException("not BCD: " + toHexString(b));
            }
            value = value * 100 + hi * 10 + lo;
        }
        return value;
    }
}
