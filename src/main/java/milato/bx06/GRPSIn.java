/*
 * Handles the "tel" call-in, in which a GPRS link identifies itself. Frames shorter than 14 bytes
 * are logged and ignored. Otherwise the 11-byte net id is taken from the frame and the socket is
 * brought online as RS232 with 1 and 0, with no check of any existing screen state.
 */
package milato.bx06;

import milato.bx06.message.common.PhyType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.MessageCallIn;
import uia.comm.SocketDataController;
import uia.utils.ByteUtils;

public class GRPSIn implements MessageCallIn<SocketDataController> {
	private Bx6GServer server;
	private final static Logger logger = LoggerFactory
			.getLogger(GRPSIn.class);

	GRPSIn(Bx6GServer server) {
		this.server = server;
	}

	@Override
	public synchronized void execute(byte[] oData, SocketDataController oDc) {
		// 14 covers the 3 leading bytes plus the 11 id bytes, so the arraycopy below cannot
		// overrun.
		if (oData.length < 14) {
			logger.debug(oDc.getName() + "> GPRS data failed: "
					+ ByteUtils.toHexString(oData, "-"));
			return;
		}
		// the network id is the 11 bytes starting at offset 3
		byte[] oNetId = new byte[11];
		System.arraycopy(oData, 3, oNetId, 0, 11);
		logger.info(oDc.getName() + "> GPRS in: "
				+ new String(oNetId));
		// The id bytes are turned into a String with the platform default charset.
		this.server.online(oDc.getName(), new String(oNetId),
				PhyType.RS232, 1, 0);
	}

	@Override
	public String getCmdName() {
		return "tel";
	}
}
