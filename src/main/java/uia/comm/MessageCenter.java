package uia.comm;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * What every connection does with a received message: hand a call-in to its handler on a thread of
 * its own, or give a reply to the request waiting for its transaction id.
 */
final class MessageCenter<C> {

    private static final Logger LOGGER = LoggerFactory.getLogger(MessageCenter.class);

    interface Output {
        void write(byte[] data) throws IOException;
    }

    private static final class Pending {
        final CountDownLatch latch = new CountDownLatch(1);
        volatile byte[] reply;
    }

    private final String name;

    private final MessageManager manager;

    private final Map<String, MessageCallIn<C>> callIns;

    private final Map<String, Pending> pending = new ConcurrentHashMap<>();

    MessageCenter(String name, MessageManager manager, Map<String, MessageCallIn<C>> callIns) {
        this.name = name;
        this.manager = manager;
        this.callIns = callIns;
    }

    void received(byte[] frame, final C controller) {
        try {
            final byte[] message = manager.decode(frame);
            if (!manager.validate(message)) {
                LOGGER.debug(name + "> invalid message dropped");
                return;
            }
            String cmd = manager.findCmd(message);
            if (manager.isCallIn(cmd)) {
                final MessageCallIn<C> callIn = callIns.get(cmd);
                if (callIn == null) {
                    LOGGER.debug(name + "> no call-in for " + cmd);
                    return;
                }
                // Call-ins may send and wait for replies on this same connection.
                new Thread(() -> callIn.execute(message, controller), name + "-" + cmd).start();
                return;
            }
            Pending p = pending.get(manager.findTx(message));
            if (p == null) {
                LOGGER.debug(name + "> reply without request dropped, cmd " + cmd);
                return;
            }
            p.reply = message;
            p.latch.countDown();
        } catch (RuntimeException ex) {
            LOGGER.warn(name + "> received message failed", ex);
        }
    }

    /**
     * Writes the framed message and waits up to timeout ms for the reply with transaction id tx.
     *
     * @return the reply without framing, or null when none came in time.
     */
    byte[] send(Output out, byte[] data, String tx, int timeout) throws IOException {
        Pending p = new Pending();
        pending.put(tx, p);
        try {
            out.write(manager.encode(data));
            p.latch.await(timeout, TimeUnit.MILLISECONDS);
            return p.reply;
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            pending.remove(tx, p);
        }
    }
}
