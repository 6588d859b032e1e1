package uia.comm.protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds every byte to a monitor of each protocol; the first that completes a message wins and the
 * others start over.
 */
public class MultiProtocol<C> extends Protocol<C> {

    private final List<Protocol<C>> protocols;

    public MultiProtocol(List<Protocol<C>> protocols) {
        this.protocols = new ArrayList<>(protocols);
    }

    @Override
    public ProtocolMonitor<C> createMonitor(String name) {
        final List<ProtocolMonitor<C>> monitors = new ArrayList<>();
        for (Protocol<C> p : protocols) {
            ProtocolMonitor<C> m = p.createMonitor(name);
            m.protocol = this;
            monitors.add(m);
        }
        return new ProtocolMonitor<C>(name, this) {

            @Override
            public void setController(C controller) {
                super.setController(controller);
                for (ProtocolMonitor<C> m : monitors) {
                    m.setController(controller);
                }
            }

            @Override
            public void read(byte data) {
                for (ProtocolMonitor<C> m : monitors) {
                    int before = m.messages;
                    m.read(data);
                    if (m.messages != before) {
                        resetOthers(m);
                        return;
                    }
                }
            }

            @Override
            public void readEnd() {
                for (ProtocolMonitor<C> m : monitors) {
                    int before = m.messages;
                    m.readEnd();
                    if (m.messages != before) {
                        resetOthers(m);
                        return;
                    }
                }
            }

            @Override
            public void reset() {
                for (ProtocolMonitor<C> m : monitors) {
                    m.reset();
                }
            }

            private void resetOthers(ProtocolMonitor<C> done) {
                for (ProtocolMonitor<C> m : monitors) {
                    if (m != done) {
                        m.reset();
                    }
                }
            }
        };
    }
}
