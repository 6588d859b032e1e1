package uia.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import uia.comm.protocol.htx.HTxProtocol;

/**
 * A client's request reaches the server's call-in on 127.0.0.1 and the call-in's answer comes back
 * to the request waiting for its transaction id; a request nobody answers times out.
 */
public class SocketServerTest {

    /** Messages "<tx:cmd:text>"; cmd "ask" is the call-in. */
    static final class TextManager implements MessageManager {
        @Override
        public boolean validate(byte[] message) {
            return new String(message, StandardCharsets.US_ASCII).split(":").length == 3;
        }

        @Override
        public boolean isCallIn(String cmd) {
            return "ask".equals(cmd);
        }

        @Override
        public byte[] decode(byte[] message) {
            return Arrays.copyOfRange(message, 1, message.length - 1);
        }

        @Override
        public byte[] encode(byte[] message) {
            return ("<" + new String(message, StandardCharsets.US_ASCII) + ">").getBytes(StandardCharsets.US_ASCII);
        }

        @Override
        public String findCmd(byte[] message) {
            return new String(message, StandardCharsets.US_ASCII).split(":")[1];
        }

        @Override
        public String findTx(byte[] message) {
            return new String(message, StandardCharsets.US_ASCII).split(":")[0];
        }
    }

    @Test
    public void requestReachesCallInAndReplyReturns() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        SocketServer server = new SocketServer(new HTxProtocol<SocketDataController>((byte) '<', 1, (byte) '>'), port,
                new TextManager(), "127.0.0.1", SocketServer.ConnectionStyle.NORMAL);
        final CountDownLatch connected = new CountDownLatch(1);
        server.addServerListener(new SocketServerListener() {
            @Override
            public void connected(SocketDataController controller) {
                connected.countDown();
            }

            @Override
            public void disconnected(SocketDataController controller) {
            }
        });
        server.registerCallin(new MessageCallIn<SocketDataController>() {
            @Override
            public String getCmdName() {
                return "ask";
            }

            @Override
            public void execute(byte[] message, SocketDataController controller) {
                String[] p = new String(message, StandardCharsets.US_ASCII).split(":");
                controller.send((p[0] + ":ans:" + p[2].toUpperCase()).getBytes(StandardCharsets.US_ASCII), 1);
            }
        });
        assertTrue(server.start());
        SocketClient client = new SocketClient(new HTxProtocol<SocketDataController>((byte) '<', 1, (byte) '>'),
                new TextManager(), "client");
        try {
            assertTrue(client.connect("127.0.0.1", port));
            assertTrue(connected.await(10, TimeUnit.SECONDS));

            byte[] reply = client.send("7:ask:hello".getBytes(StandardCharsets.US_ASCII), "7", 10000);
            assertEquals("7:ans:HELLO", new String(reply, StandardCharsets.US_ASCII));
            assertNull(client.send("8:tell:nobody".getBytes(StandardCharsets.US_ASCII), "8", 300));
        } finally {
            client.disconnect();
            server.stop();
        }
    }
}
