package uia.comm.protocol;

import java.io.ByteArrayOutputStream;

/**
 * Reads one connection's bytes and reports each whole message, head and tail included.
 */
public abstract class ProtocolMonitor<C> {

    private final String name;

    private C controller;

    Protocol<C> protocol;

    int messages;

    protected final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    protected ProtocolMonitor(String name, Protocol<C> protocol) {
        this.name = name;
        this.protocol = protocol;
    }

    public String getName() {
        return name;
    }

    public C getController() {
        return controller;
    }

    public void setController(C controller) {
        this.controller = controller;
    }

    public abstract void read(byte data);

    /**
     * Called after each chunk the connection received.
     */
    public void readEnd() {
    }

    public void reset() {
        buffer.reset();
    }

    protected void addMessage() {
        byte[] data = buffer.toByteArray();
        reset();
        messages++;
        protocol.raiseMessageReceived(this, new ProtocolEventArgs(data));
    }

    protected void addMessageError(ProtocolEventArgs.ErrorCode code) {
        byte[] data = buffer.toByteArray();
        reset();
        protocol.raiseMessageError(this, new ProtocolEventArgs(data, code));
    }
}
