package uia.comm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolEventHandler;
import uia.comm.protocol.ProtocolMonitor;

/**
 * Accepts devices that dial in. Each connection is named "address:port" and is addressed by that
 * name; the devices' own calls go to the registered call-ins.
 */
public class SocketServer {

    private static final Logger LOGGER = LoggerFactory.getLogger(SocketServer.class);

    public enum ConnectionStyle {
        /** Every accepted connection is kept on its own. */
        NORMAL
    }

    private final Protocol<SocketDataController> protocol;

    private final int port;

    private final MessageManager manager;

    private final String localAddress;

    private final Map<String, SocketDataController> controllers = new ConcurrentHashMap<>();

    private final Map<String, MessageCallIn<SocketDataController>> callIns = new ConcurrentHashMap<>();

    private final List<SocketServerListener> listeners = new ArrayList<>();

    private volatile ServerSocket serverSocket;

    private Timer idleTimer;

    private int idleTime;

    /**
     * @param localAddress the address to listen on; null or empty listens on every address.
     */
    public SocketServer(Protocol<SocketDataController> protocol, int port, MessageManager manager,
            String localAddress, ConnectionStyle style) {
        this.protocol = protocol;
        this.port = port;
        this.manager = manager;
        this.localAddress = localAddress;
        protocol.addMessageHandler(new ProtocolEventHandler<SocketDataController>() {

            @Override
            public void messageReceived(ProtocolMonitor<SocketDataController> source, ProtocolEventArgs args) {
                SocketDataController c = source.getController();
                if (c != null && controllers.get(c.getName()) == c) {
                    c.received(args.getData());
                }
            }

            @Override
            public void messageError(ProtocolMonitor<SocketDataController> source, ProtocolEventArgs args) {
            }
        });
    }

    public String getName() {
        return (localAddress == null ? "" : localAddress) + ":" + port;
    }

    /**
     * Connections that receive nothing for idleTime ms are closed; 0 keeps them.
     */
    public void setIdleTime(int idleTime) {
        this.idleTime = idleTime;
    }

    public void registerCallin(MessageCallIn<SocketDataController> callIn) {
        callIns.put(callIn.getCmdName(), callIn);
    }

    public synchronized void addServerListener(SocketServerListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return serverSocket != null;
    }

    public synchronized boolean start() {
        if (serverSocket != null) {
            return true;
        }
        try {
            ServerSocket ss = new ServerSocket();
            try {
                ss.setReuseAddress(true);
                ss.bind(localAddress == null || localAddress.isEmpty() ? new InetSocketAddress(port)
                        : new InetSocketAddress(InetAddress.getByName(localAddress), port));
            } catch (IOException ex) {
                try {
                    ss.close();
                } catch (IOException ignore) {
                }
                throw ex;
            }
            serverSocket = ss;
        } catch (IOException ex) {
            LOGGER.error(getName() + "> start failed", ex);
            return false;
        }
        final ServerSocket ss = serverSocket;
        Thread t = new Thread(() -> accept(ss), getName());
        t.setDaemon(true);
        t.start();
        if (idleTime > 0) {
            idleTimer = new Timer(getName() + "-idle", true);
            idleTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    long now = System.currentTimeMillis();
                    for (SocketDataController c : controllers.values()) {
                        if (now - c.getLastUpdate() > idleTime) {
                            LOGGER.info(c.getName() + "> idle, closed");
                            disconnect(c.getName());
                        }
                    }
                }
            }, 1000, 1000);
        }
        return true;
    }

    private void accept(ServerSocket ss) {
        while (serverSocket == ss) {
            try {
                Socket socket = ss.accept();
                String name = socket.getInetAddress().getHostAddress() + ":" + socket.getPort();
                SocketDataController c = new SocketDataController(name, socket, protocol, manager, callIns,
                        this::closed);
                controllers.put(name, c);
                // Listeners learn of the connection before its first message is read.
                for (SocketServerListener l : listeners()) {
                    l.connected(c);
                }
                c.start();
            } catch (IOException ex) {
                if (serverSocket == ss) {
                    LOGGER.error(getName() + "> accept failed", ex);
                }
            }
        }
    }

    private synchronized List<SocketServerListener> listeners() {
        return new ArrayList<>(listeners);
    }

    private void closed(SocketDataController c) {
        if (controllers.remove(c.getName(), c)) {
            for (SocketServerListener l : listeners()) {
                l.disconnected(c);
            }
        }
    }

    public synchronized void stop() {
        ServerSocket ss = serverSocket;
        serverSocket = null;
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
        if (ss != null) {
            try {
                ss.close();
            } catch (IOException ex) {
                LOGGER.debug(getName() + "> close failed: " + ex.getMessage());
            }
        }
        for (String name : new ArrayList<>(controllers.keySet())) {
            disconnect(name);
        }
    }

    public boolean exists(String socketId) {
        return controllers.containsKey(socketId);
    }

    public void disconnect(String socketId) {
        SocketDataController c = controllers.get(socketId);
        if (c != null) {
            c.close();
            closed(c);
        }
    }

    /**
     * Sends data to one connection and waits up to timeout ms for the reply with transaction id tx.
     *
     * @return the reply without its framing, or null when none came.
     */
    public byte[] send(String socketId, byte[] data, String tx, int timeout) throws IOException {
        SocketDataController c = controllers.get(socketId);
        if (c == null) {
            throw new IOException(socketId + " not connected");
        }
        return c.send(data, tx, timeout);
    }
}
