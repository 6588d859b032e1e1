package uia.comm.protocol.ho;

import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolMonitor;

/**
 * Messages that open with the head bytes and run to the end of the chunk they arrived in.
 */
public class HOProtocol<C> extends Protocol<C> {

    private final byte[] head;

    public HOProtocol(byte[] head) {
        this.head = head.clone();
    }

    @Override
    public ProtocolMonitor<C> createMonitor(String name) {
        return new ProtocolMonitor<C>(name, this) {
            private int matched;

            @Override
            public void read(byte data) {
                if (matched < head.length) {
                    if (data != head[matched]) {
                        reset();
                        if (data != head[0]) {
                            return;
                        }
                    }
                    matched++;
                }
                buffer.write(data);
            }

            @Override
            public void readEnd() {
                if (matched == head.length) {
                    addMessage();
                } else {
                    reset();
                }
            }

            @Override
            public void reset() {
                super.reset();
                matched = 0;
            }
        };
    }
}
