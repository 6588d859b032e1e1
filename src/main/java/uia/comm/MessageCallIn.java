package uia.comm;

/**
 * Handles a message the other side sends by itself, chosen by its command name.
 */
public interface MessageCallIn<C> {

    String getCmdName();

    void execute(byte[] message, C controller);
}
