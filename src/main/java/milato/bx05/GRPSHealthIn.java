package milato.bx05;

import milato.bx05.message.common.PhyType;

import org.apache.log4j.Logger;

import uia.comm.MessageCallIn;
import uia.comm.SocketDataController;

/**
 * Handles the "ack" heartbeat from GPRS links (as the BX-6 GRPSHealthIn): answers "ack" and brings
 * a known but not yet ready screen online.
 */
public class GRPSHealthIn implements MessageCallIn<SocketDataController> {
	private static final Logger logger = Logger.getLogger(GRPSHealthIn.class);
	private final Bx5GServer server;

	GRPSHealthIn(Bx5GServer server) {
		this.server = server;
	}

	@Override
	public synchronized void execute(byte[] message, SocketDataController controller) {
		controller.send("ack".getBytes(), 3);
		String socketId = controller.getName();
		Bx5GScreenServer cs = (Bx5GScreenServer) this.server.getOnlineScreenBySocketId(socketId);
		if (cs != null && !cs.isReady() && cs.getNetId() != null) {
			this.server.online(socketId, cs.getNetId(), PhyType.RS232, 1);
		} else {
			logger.debug(socketId + "> checked, NetId:" + (cs != null ? cs.getNetId() : null));
		}
	}

	@Override
	public String getCmdName() {
		return "ack";
	}
}
