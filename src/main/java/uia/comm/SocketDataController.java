package uia.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolMonitor;

/**
 * One TCP connection: reads it on a thread of its own into a protocol monitor, writes framed
 * messages.
 */
public class SocketDataController {

    private static final Logger LOGGER = LoggerFactory.getLogger(SocketDataController.class);

    interface ClosedListener {
        void closed(SocketDataController controller);
    }

    private final String name;

    private final Socket socket;

    private final OutputStream out;

    private final ProtocolMonitor<SocketDataController> monitor;

    private final MessageCenter<SocketDataController> center;

    private final MessageManager manager;

    private final ClosedListener closedListener;

    private volatile boolean running;

    private volatile long lastUpdate;

    SocketDataController(String name, Socket socket, Protocol<SocketDataController> protocol, MessageManager manager,
            Map<String, MessageCallIn<SocketDataController>> callIns, ClosedListener closedListener) throws IOException {
        this.name = name;
        this.socket = socket;
        this.out = socket.getOutputStream();
        this.manager = manager;
        this.center = new MessageCenter<>(name, manager, callIns);
        this.closedListener = closedListener;
        this.monitor = protocol.createMonitor(name);
        this.monitor.setController(this);
        this.lastUpdate = System.currentTimeMillis();
    }

    public String getName() {
        return name;
    }

    /**
     * Frames data and writes it, trying up to times times.
     */
    public boolean send(byte[] data, int times) {
        byte[] framed = manager.encode(data);
        for (int i = 0; i < Math.max(1, times); i++) {
            try {
                write(framed);
                return true;
            } catch (IOException ex) {
                LOGGER.error(name + "> send failed", ex);
            }
        }
        return false;
    }

    byte[] send(byte[] data, String tx, int timeout) throws IOException {
        return center.send(this::write, data, tx, timeout);
    }

    private synchronized void write(byte[] data) throws IOException {
        out.write(data);
        out.flush();
    }

    void received(byte[] frame) {
        center.received(frame, this);
    }

    boolean isConnected() {
        return running;
    }

    long getLastUpdate() {
        return lastUpdate;
    }

    void start() {
        running = true;
        Thread t = new Thread(() -> {
            byte[] buffer = new byte[4096];
            try {
                InputStream in = socket.getInputStream();
                int n;
                while (running && (n = in.read(buffer)) >= 0) {
                    lastUpdate = System.currentTimeMillis();
                    for (int i = 0; i < n; i++) {
                        monitor.read(buffer[i]);
                    }
                    monitor.readEnd();
                }
            } catch (IOException ex) {
                if (running) {
                    LOGGER.debug(name + "> read ended: " + ex.getMessage());
                }
            }
            boolean wasRunning = running;
            close();
            if (wasRunning && closedListener != null) {
                closedListener.closed(this);
            }
        }, name);
        t.setDaemon(true);
        t.start();
    }

    void close() {
        running = false;
        try {
            socket.close();
        } catch (IOException ex) {
            LOGGER.debug(name + "> close failed: " + ex.getMessage());
        }
    }
}
