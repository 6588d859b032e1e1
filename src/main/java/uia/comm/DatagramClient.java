package uia.comm;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolEventHandler;
import uia.comm.protocol.ProtocolMonitor;

/**
 * Broadcasts messages on the network of a local address and hands what comes back to the call-ins.
 */
public class DatagramClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(DatagramClient.class);

    private final Protocol<DatagramDataController> protocol;

    private final MessageManager manager;

    private final String name;

    private final Map<String, MessageCallIn<DatagramDataController>> callIns = new ConcurrentHashMap<>();

    private volatile DatagramDataController controller;

    public DatagramClient(Protocol<DatagramDataController> protocol, MessageManager manager, String name) {
        this.protocol = protocol;
        this.manager = manager;
        this.name = name;
        protocol.addMessageHandler(new ProtocolEventHandler<DatagramDataController>() {

            @Override
            public void messageReceived(ProtocolMonitor<DatagramDataController> source, ProtocolEventArgs args) {
                DatagramDataController c = controller;
                if (c != null && source.getController() == c) {
                    c.received(args.getData());
                }
            }

            @Override
            public void messageError(ProtocolMonitor<DatagramDataController> source, ProtocolEventArgs args) {
            }
        });
    }

    public String getName() {
        return name;
    }

    public void registerCallin(MessageCallIn<DatagramDataController> callIn) {
        callIns.put(callIn.getCmdName(), callIn);
    }

    /**
     * Listens on localAddress:recPort and sends to sendPort at the broadcast address of
     * localAddress's network; an address without one (loopback) is sent to directly.
     */
    public synchronized boolean connect(String localAddress, int recPort, int sendPort) {
        disconnect();
        try {
            InetAddress local = InetAddress.getByName(localAddress);
            InetAddress target = local;
            NetworkInterface ni = NetworkInterface.getByInetAddress(local);
            if (ni != null) {
                for (InterfaceAddress ia : ni.getInterfaceAddresses()) {
                    if (local.equals(ia.getAddress()) && ia.getBroadcast() != null) {
                        target = ia.getBroadcast();
                    }
                }
            }
            DatagramSocket socket = new DatagramSocket(null);
            try {
                socket.setReuseAddress(true);
                socket.setBroadcast(true);
                socket.bind(new InetSocketAddress(local, recPort));
            } catch (IOException ex) {
                socket.close();
                throw ex;
            }
            DatagramDataController c = new DatagramDataController(name, socket, target, sendPort, protocol, manager,
                    callIns);
            controller = c;
            c.start();
            return true;
        } catch (IOException ex) {
            LOGGER.error(name + "> connect failed", ex);
            return false;
        }
    }

    public synchronized void disconnect() {
        if (controller != null) {
            controller.close();
            controller = null;
        }
    }

    public boolean send(byte[] data) {
        DatagramDataController c = controller;
        if (c == null) {
            return false;
        }
        try {
            c.send(data);
            return true;
        } catch (IOException ex) {
            LOGGER.error(name + "> send failed", ex);
            return false;
        }
    }
}
