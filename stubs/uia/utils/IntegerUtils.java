// Stand-in for the uia-utils library (int helpers), written from the callers in milato.
package uia.utils;

public final class IntegerUtils {

    private IntegerUtils() {
    }

    /**
     * Four bytes, most significant first.
     */
    public static byte[] toBytes(int value) {
        return new byte[] {
                (byte) (value >> 24),
                (byte) (value >> 16),
                (byte) (value >> 8),
                (byte) value };
    }

    /**
     * Same as toBytes: four bytes, most significant first.
     */
    public static byte[] byteValue(int value) {
        return toBytes(value);
    }

    /**
     * Packed BCD of a non-negative value in as few bytes as its digits need, most significant
     * first: 123 gives {0x01, 0x23}, 0 gives {0x00}.
     */
    public static byte[] bcdValue(int value) {
        String digits = Integer.toString(Math.abs(value));
        if (digits.length() % 2 == 1) {
            digits = "0" + digits;
        }
        byte[] result = new byte[digits.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int hi = digits.charAt(2 * i) - '0';
            int lo = digits.charAt(2 * i + 1) - '0';
            result[i] = (byte) ((hi << 4) | lo);
        }
        return result;
    }
}
