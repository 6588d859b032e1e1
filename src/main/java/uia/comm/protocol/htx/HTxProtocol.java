package uia.comm.protocol.htx;

import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolMonitor;

/**
 * Messages open with at least headCount head bytes and close with the tail byte; the payload holds
 * neither (the message manager escapes them). Bytes between messages are dropped.
 */
public class HTxProtocol<C> extends Protocol<C> {

    private final byte head;

    private final int headCount;

    private final byte tail;

    public HTxProtocol(byte head, int headCount, byte tail) {
        this.head = head;
        this.headCount = headCount;
        this.tail = tail;
    }

    @Override
    public ProtocolMonitor<C> createMonitor(String name) {
        return new ProtocolMonitor<C>(name, this) {
            private int heads;

            private boolean body;

            @Override
            public void read(byte data) {
                if (data == head) {
                    if (body) {
                        // The tail never came: report what was read and start the new message.
                        addMessageError(ProtocolEventArgs.ErrorCode.ERR_BROKEN);
                    }
                    heads++;
                    buffer.write(data);
                    return;
                }
                if (!body) {
                    if (heads < headCount) {
                        reset();
                        return;
                    }
                    body = true;
                }
                buffer.write(data);
                if (data == tail) {
                    addMessage();
                }
            }

            @Override
            public void reset() {
                super.reset();
                heads = 0;
                body = false;
            }
        };
    }
}
