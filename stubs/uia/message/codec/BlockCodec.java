// Stand-in for the uia-message library: a codec for one value block, written from the milato codecs.
package uia.message.codec;

/**
 * Turns one value into the bytes of its block and back. bits is the block size the layout gives.
 */
public interface BlockCodec<T> {

    T decode(byte[] data, int bits) throws BlockCodecException;

    byte[] encode(T value, int bits) throws BlockCodecException;

    /**
     * The value written when the object holds null.
     */
    T zeroValue();

    void reset();

    String getValueType();
}
