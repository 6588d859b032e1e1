/*
 * Answers the "ack" call-in. It always sends "ack" back on the same socket first, then brings the
 * socket's screen online as RS232 under its existing net id if it is registered but not ready, and
 * otherwise logs at debug level.
 */
package milato.bx06;

import milato.bx06.message.common.PhyType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.MessageCallIn;
import uia.comm.SocketDataController;

public class GRPSHealthIn implements MessageCallIn<SocketDataController> {
	private final Bx6GServer server;
	private final static Logger logger = LoggerFactory
			.getLogger(GRPSHealthIn.class);

	GRPSHealthIn(Bx6GServer server) {
		this.server = server;
	}

	@Override
	public synchronized void execute(byte[] oData, SocketDataController oDc) {
		// The acknowledgement is sent before any state check, so even unknown sockets get a reply.
		oDc.send("ack".getBytes(), 3);

		String socketId = oDc.getName();
		Bx6GScreenServer serverScreen = (Bx6GScreenServer) this.server
				.getOnlineScreenBySocketId(socketId);
		if ((serverScreen != null) && (!serverScreen.isReady())) {
			// No net id is parsed from the frame; the screen must already hold one.
			this.server.online(socketId, serverScreen.getNetId(),
					PhyType.RS232,
					Integer.valueOf(1), Integer.valueOf(0));
		} else {
			logger.debug(socketId + "> checked, NetId:"
					+ (serverScreen != null ? serverScreen.getNetId() : null));
		}
	}

	@Override
	public String getCmdName() {
		return "ack";
	}
}
