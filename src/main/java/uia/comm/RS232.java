package uia.comm;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolEventHandler;
import uia.comm.protocol.ProtocolMonitor;

/**
 * Request and reply over a serial port opened through SerialportHelper.
 */
public class RS232 {

    private static final Logger LOGGER = LoggerFactory.getLogger(RS232.class);

    private final Protocol<RS232> protocol;

    private final String name;

    private final ProtocolMonitor<RS232> monitor;

    private final MessageCenter<RS232> center;

    private SerialportHelper helper;

    private volatile boolean connected;

    public RS232(Protocol<RS232> protocol, MessageManager manager, String name) {
        this.protocol = protocol;
        this.name = name;
        this.center = new MessageCenter<>(name, manager, new HashMap<String, MessageCallIn<RS232>>());
        this.monitor = protocol.createMonitor(name);
        this.monitor.setController(this);
        protocol.addMessageHandler(new ProtocolEventHandler<RS232>() {

            @Override
            public void messageReceived(ProtocolMonitor<RS232> source, ProtocolEventArgs args) {
                if (source.getController() == RS232.this) {
                    center.received(args.getData(), RS232.this);
                }
            }

            @Override
            public void messageError(ProtocolMonitor<RS232> source, ProtocolEventArgs args) {
            }
        });
    }

    public String getName() {
        return name;
    }

    public Protocol<RS232> getProtocol() {
        return protocol;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Opens the port at baud; the port runs 8N1 whatever databits, stopbits and parity say.
     */
    public synchronized boolean connect(String port, int baud, int databits, int stopbits, int parity)
            throws IOException {
        disconnect();
        monitor.reset();
        helper = new SerialportHelper(port, baud);
        helper.setDataReceivedListener(new DataReceivedListener() {

            @Override
            public void onDataReceived(InputStream in, int size) {
                try {
                    byte[] data = new byte[size];
                    int n = in.read(data);
                    for (int i = 0; i < n; i++) {
                        monitor.read(data[i]);
                    }
                    monitor.readEnd();
                } catch (IOException ex) {
                    LOGGER.error(name + "> read failed", ex);
                }
            }
        });
        helper.open();
        connected = true;
        return true;
    }

    public synchronized void disconnect() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        connected = false;
    }

    /**
     * Sends data and waits up to timeout ms for the reply with transaction id tx.
     *
     * @return the reply without its framing, or null when none came.
     */
    public byte[] send(byte[] data, String tx, int timeout) throws IOException {
        final SerialportHelper h = helper;
        if (!connected || h == null) {
            throw new IOException(name + " not connected");
        }
        return center.send(bytes -> {
            synchronized (h.out) {
                h.out.write(bytes);
                h.out.flush();
            }
        }, data, tx, timeout);
    }
}
