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
                        int k = fallback(data);
                        reset();
                        if (k == 0) {
                            return;
                        }
                        for (int i = 0; i < k - 1; i++) {
                            buffer.write(head[i]);
                        }
                        matched = k - 1;
                    }
                    matched++;
                }
                buffer.write(data);
            }

            private int fallback(byte data) {
                for (int k = matched; k > 0; k--) {
                    if (head[k - 1] != data) {
                        continue;
                    }
                    boolean ok = true;
                    for (int i = 0; i < k - 1; i++) {
                        if (head[i] != head[matched - k + 1 + i]) {
                            ok = false;
                            break;
                        }
                    }
                    if (ok) {
                        return k;
                    }
                }
                return 0;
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
