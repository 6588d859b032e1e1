package uia.comm;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolEventHandler;
import uia.comm.protocol.ProtocolMonitor;

/**
 * Request and reply over a TCP connection to a device.
 */
public class SocketClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(SocketClient.class);

    private static final int CONNECT_TIMEOUT = 5000;

    private final Protocol<SocketDataController> protocol;

    private final MessageManager manager;

    private final String name;

    private volatile SocketDataController controller;

    public SocketClient(Protocol<SocketDataController> protocol, MessageManager manager, String name) {
        this.protocol = protocol;
        this.manager = manager;
        this.name = name;
        protocol.addMessageHandler(new ProtocolEventHandler<SocketDataController>() {

            @Override
            public void messageReceived(ProtocolMonitor<SocketDataController> source, ProtocolEventArgs args) {
                SocketDataController c = controller;
                if (c != null && source.getController() == c) {
                    c.received(args.getData());
                }
            }

            @Override
            public void messageError(ProtocolMonitor<SocketDataController> source, ProtocolEventArgs args) {
            }
        });
    }

    public String getName() {
        return name;
    }

    public Protocol<SocketDataController> getProtocol() {
        return protocol;
    }

    public boolean isConnected() {
        SocketDataController c = controller;
        return c != null && c.isConnected();
    }

    public synchronized boolean connect(String address, int port) {
        disconnect();
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(address, port), CONNECT_TIMEOUT);
            SocketDataController c = new SocketDataController(name, socket, protocol, manager,
                    new HashMap<String, MessageCallIn<SocketDataController>>(), null);
            controller = c;
            c.start();
            return true;
        } catch (IOException ex) {
            LOGGER.error(name + "> connect " + address + ":" + port + " failed: " + ex.getMessage());
            try {
                socket.close();
            } catch (IOException ignore) {
                // nothing to release
            }
            return false;
        }
    }

    public synchronized void disconnect() {
        if (controller != null) {
            controller.close();
            controller = null;
        }
    }

    /**
     * Sends data and waits up to timeout ms for the reply with transaction id tx.
     *
     * @return the reply without its framing, or null when none came.
     */
    public byte[] send(byte[] data, String tx, int timeout) throws IOException {
        SocketDataController c = controller;
        if (c == null || !c.isConnected()) {
            throw new IOException(name + " not connected");
        }
        return c.send(data, tx, timeout);
    }
}
