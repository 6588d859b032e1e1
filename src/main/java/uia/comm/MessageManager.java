package uia.comm;

/**
 * Frames messages of one device family and tells replies from calls the device makes by itself.
 */
public interface MessageManager {

    boolean validate(byte[] message);

    boolean isCallIn(String cmd);

    /**
     * A received message without its framing.
     */
    byte[] decode(byte[] message);

    /**
     * A message framed for the wire.
     */
    byte[] encode(byte[] message);

    String findCmd(byte[] message);

    /**
     * Pairs a reply with its request: send waits for the reply whose transaction id it was given.
     */
    String findTx(byte[] message);
}
