// Stand-in for the uia-message library: the error of encoding or decoding a block.
package uia.message.codec;

@SuppressWarnings("serial")
public class BlockCodecException extends Exception {

    public BlockCodecException(String message) {
        super(message);
    }

    public BlockCodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
