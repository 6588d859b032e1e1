package uia.comm.protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts messages out of a byte stream. Each connection reads through its own monitor; every monitor
 * of a protocol reports to the handlers added here.
 */
public abstract class Protocol<C> {

    private final List<ProtocolEventHandler<C>> handlers = new ArrayList<>();

    private String aliasName;

    public abstract ProtocolMonitor<C> createMonitor(String name);

    public synchronized void addMessageHandler(ProtocolEventHandler<C> handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public synchronized void removeMessageHandler(ProtocolEventHandler<C> handler) {
        handlers.remove(handler);
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    private synchronized List<ProtocolEventHandler<C>> handlers() {
        return new ArrayList<>(handlers);
    }

    void raiseMessageReceived(ProtocolMonitor<C> monitor, ProtocolEventArgs args) {
        for (ProtocolEventHandler<C> h : handlers()) {
            h.messageReceived(monitor, args);
        }
    }

    void raiseMessageError(ProtocolMonitor<C> monitor, ProtocolEventArgs args) {
        for (ProtocolEventHandler<C> h : handlers()) {
            h.messageError(monitor, args);
        }
    }
}
