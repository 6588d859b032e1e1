package uia.comm.protocol;

public interface ProtocolEventHandler<C> {

    void messageReceived(ProtocolMonitor<C> monitor, ProtocolEventArgs args);

    void messageError(ProtocolMonitor<C> monitor, ProtocolEventArgs args);
}
