package uia.comm;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolMonitor;

/**
 * One bound UDP socket: each datagram read is one chunk for the protocol monitor; writes go to the
 * target address and port.
 */
public class DatagramDataController {

    private static final Logger LOGGER = LoggerFactory.getLogger(DatagramDataController.class);

    private final String name;

    private final DatagramSocket socket;

    private final InetAddress target;

    private final int targetPort;

    private final ProtocolMonitor<DatagramDataController> monitor;

    private final MessageCenter<DatagramDataController> center;

    private final MessageManager manager;

    private volatile boolean running;

    DatagramDataController(String name, DatagramSocket socket, InetAddress target, int targetPort,
            Protocol<DatagramDataController> protocol, MessageManager manager,
            Map<String, MessageCallIn<DatagramDataController>> callIns) {
        this.name = name;
        this.socket = socket;
        this.target = target;
        this.targetPort = targetPort;
        this.manager = manager;
        this.center = new MessageCenter<>(name, manager, callIns);
        this.monitor = protocol.createMonitor(name);
        this.monitor.setController(this);
    }

    public String getName() {
        return name;
    }

    void send(byte[] data) throws IOException {
        byte[] framed = manager.encode(data);
        socket.send(new DatagramPacket(framed, framed.length, target, targetPort));
    }

    void received(byte[] frame) {
        center.received(frame, this);
    }

    void start() {
        running = true;
        Thread t = new Thread(() -> {
            byte[] buffer = new byte[65536];
            while (running) {
                DatagramPacket p = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(p);
                } catch (IOException ex) {
                    if (running) {
                        LOGGER.debug(name + "> receive ended: " + ex.getMessage());
                    }
                    break;
                }
                for (int i = 0; i < p.getLength(); i++) {
                    monitor.read(buffer[p.getOffset() + i]);
                }
                monitor.readEnd();
            }
        }, name);
        t.setDaemon(true);
        t.start();
    }

    void close() {
        running = false;
        socket.close();
    }
}
