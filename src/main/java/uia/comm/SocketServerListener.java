package uia.comm;

public interface SocketServerListener {

    void connected(SocketDataController controller);

    void disconnected(SocketDataController controller);
}
