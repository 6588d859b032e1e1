/*
 * Handles the "A4-82" call-in the same way as the "A4-83" handler, but parses the frame as
 * tcp.ReturnHealth. An OK reply from a socket whose registered screen is not yet ready brings that
 * screen online with the barcode as its net id and the header's physical and protocol types.
 * Otherwise the check is only logged.
 */
package milato.bx06;

import milato.bx06.message.tcp.ReturnHealth;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.MessageCallIn;
import uia.comm.SocketDataController;

public class CheckHealthIn6Q implements MessageCallIn<SocketDataController> {
	private Bx6GServer server;
	private final static Logger logger = LoggerFactory
			.getLogger(CheckHealthIn6Q.class);

	CheckHealthIn6Q(Bx6GServer server) {
		this.server = server;
	}

	@Override
	public synchronized void execute(byte[] oData, SocketDataController oDc) {
		Bx6GResponseCmd<ReturnHealth> res = Bx6GResponseCmd.create(
				"tcp.ReturnHealth", oData);
		if (res.isOK()) {
			// The barcode bytes are decoded with the platform default charset.
			String netId = new String(res.reply.getBarcode());
			String socketId = oDc.getName();
			Bx6GScreenServer serverScreen = (Bx6GScreenServer) this.server
					.getOnlineScreenBySocketId(socketId);
			// A ready screen or a socket with no registered screen leaves server state untouched.
			if ((serverScreen != null) && (!serverScreen.isReady())) {
				this.server.online(socketId, netId, res.frameHeader
						.getPhyType(), null, res.frameHeader.getProtocolType());
			} else {
				logger.debug(socketId + "> checked, NetId:"
						+ new String(res.reply.getBarcode()));
			}
		}
	}

	@Override
	public String getCmdName() {
		return "A4-82";
	}
}
