// Stand-in for the uia-message library: computes the byte size of a variable block, written from milato's TimeClockArea.
package uia.message.fx;

import java.util.Map;

/**
 * datas holds the message context and every value handled so far, by name.
 */
public interface ValueFx {

    /**
     * Byte size of value when it is written.
     */
    int encode(String id, Object value, Map<String, Object> datas);

    /**
     * Byte size of the block that starts at from; to is the end of the readable range.
     */
    int decode(String id, byte[] value, Map<String, Object> datas, int from, int to);
}
