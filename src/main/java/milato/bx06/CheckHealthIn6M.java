/*
 * Handles the "A4-83" call-in on the socket server. It parses the frame as tcp.ReturnNetwork and,
 * when the reply is OK and the socket already has a registered screen that is not yet ready,
 * brings that screen online with the barcode as its net id and the frame header's physical and
 * protocol types. Any other case, including no screen for the socket, is only logged at debug
 * level.
 */
package milato.bx06;

import milato.bx06.message.tcp.ReturnNetwork;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.MessageCallIn;
import uia.comm.SocketDataController;

public class CheckHealthIn6M implements MessageCallIn<SocketDataController> {
	private Bx6GServer server;
	private final static Logger logger = LoggerFactory
			.getLogger(CheckHealthIn6M.class);

	CheckHealthIn6M(Bx6GServer server) {
		this.server = server;
	}

	@Override
	public synchronized void execute(byte[] oData, SocketDataController oDc) {
		// A reply that is not OK is dropped silently.
		Bx6GResponseCmd<ReturnNetwork> res = Bx6GResponseCmd.create(
				"tcp.ReturnNetwork", oData);
		if (res.isOK()) {
			String socketId = oDc.getName();
			// The cast assumes every screen the server keys by socket name is a Bx6GScreenServer.
			Bx6GScreenServer serverScreen = (Bx6GScreenServer) this.server
					.getOnlineScreenBySocketId(socketId);
			if ((serverScreen != null) && (!serverScreen.isReady())) {
				// The fourth argument is null here, unlike the GPRS handlers, which pass 1.
				this.server.online(socketId, new String(
						res.reply.getBarcode()), res.frameHeader.getPhyType(),
						null, res.frameHeader.getProtocolType());
			} else {
				logger.debug(socketId + "> checked, NetId:"
						+ new String(res.reply.getBarcode()));
			}
		}
	}

	@Override
	public String getCmdName() {
		return "A4-83";
	}
}
