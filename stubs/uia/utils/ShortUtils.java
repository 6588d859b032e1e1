// Stand-in for the uia-utils library (short helpers), written from the callers in milato.
package uia.utils;

public final class ShortUtils {

    private ShortUtils() {
    }

    /**
     * Two bytes, most significant first.
     */
    public static byte[] toBytes(short value) {
        return new byte[] { (byte) (value >> 8), (byte) value };
    }
}
