// Stand-in for the uia-message library: follows the blocks of a message as DataExFactory reads it.
package uia.message;

public interface BlockListener {

    void seqTouched(String id, boolean isStart, int optionCode);

    void listTouched(String id, boolean isStart, int itemIndex);

    void valueHandled(String id, BlockInfo bi);
}
