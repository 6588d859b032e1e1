/*
 * Wraps a socket client for a Wi-Fi controller card: the constructor builds the connection from
 * Bx6GWiFiMessageMgr's protocol and message manager, and attaches a handler that logs each
 * received frame and each protocol error in hex. Callers connect, then send through the
 * synchronized send methods, which each wait up to TIMEOUT for a reply, and finally disconnect.
 * buildHeader assembles a fixed 39-byte frame header with a trailing XOR checksum for callers that
 * frame their own payloads.
 */
package milato.bx06;

import milato.bx06.series.Bx6Card;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.MessageManager;
import uia.comm.SocketClient;
import uia.comm.SocketDataController;
import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolEventHandler;
import uia.comm.protocol.ProtocolMonitor;
import uia.utils.ByteUtils;

public final class Bx6GWiFiControllerClient {
	/**
	 * Reply wait in milliseconds passed to every send; it is a public mutable static, so a change
	 * affects all instances.
	 */
	public static int TIMEOUT = 7000;
	private static final Logger logger = LoggerFactory
			.getLogger(Bx6GWiFiControllerClient.class);

	private final SocketClient client;

	public Bx6GWiFiControllerClient(String name, Bx6Card card) {
		Protocol<SocketDataController> protocol = Bx6GWiFiMessageMgr
				.createProtocol();
		MessageManager mm = new Bx6GWiFiMessageMgr();
		this.client = new SocketClient(protocol, mm, name);
		// The handler only logs; replies reach callers through the return value of client.send,
		// not through this callback.
		this.client
				.getProtocol()
				.addMessageHandler(
						new ProtocolEventHandler<SocketDataController>() {

							@Override
							public void messageReceived(
									ProtocolMonitor<SocketDataController> sender,
									ProtocolEventArgs args) {
								logger.debug(Bx6GWiFiControllerClient.this.client
										.getName()
										+ "> recv "
										+ ByteUtils.toHexString(args.getData()));
							}

							@Override
							public void messageError(
									ProtocolMonitor<SocketDataController> sender,
									ProtocolEventArgs args) {
								logger.error(Bx6GWiFiControllerClient.this.client
										.getName()
										+ "> err: "
										+ args.getErrorCode());
								logger.error(Bx6GWiFiControllerClient.this.client
										.getName()
										+ "> err: "
										+ ByteUtils.toHexString(args.getData()));
							}

						});
	}

	/**
	 * Returns exactly the underlying client's connect result.
	 */
	public boolean connect(String host, int port) throws Bx6GException {
		if (!this.client.connect(host, port)) {
			return false;
		}
		return true;
	}

	public void disconnect() {
		if (this.client != null) {
			this.client.disconnect();
		}
	}

	/**
	 * address must yield at least 2 bytes, serial at least 8 and methodId at least 19 under the
	 * platform default charset, or an ArrayIndexOutOfBoundsException is thrown; extra bytes are
	 * ignored.
	 */
	public byte[] buildHeader(String address, String serial, String methodId) {
		int buffLength = 39;
		byte[] oRes = new byte[buffLength];

		byte[] header = new byte[38];
		// Group Address
		header[0] = 4;
		header[1] = 1;

		// Selective Address
		header[2] = 0;
		header[3] = 0;

		// Source Address
		header[4] = 0;
		header[5] = 0;
		header[6] = 0;
		header[7] = 0;

		byte[] temp = address.getBytes();
		// Destination TYpe
		header[8] = temp[0];
		header[9] = temp[1];
		// Destination Address
		temp = serial.getBytes();
		header[10] = temp[0];
		header[11] = temp[1];
		header[12] = temp[2];
		header[13] = temp[3];
		header[14] = temp[4];
		header[15] = temp[5];
		header[16] = temp[6];
		header[17] = temp[7];

		// Method ID
		temp = methodId.getBytes();
		header[18] = temp[0];
		header[19] = temp[1];
		header[20] = temp[2];
		header[21] = temp[3];
		header[22] = temp[4];
		header[23] = temp[5];
		header[24] = temp[6];
		header[25] = temp[7];
		header[26] = temp[8];
		header[27] = temp[9];
		header[28] = temp[10];
		header[29] = temp[11];
		header[30] = temp[12];
		header[31] = temp[13];
		header[32] = temp[14];
		header[33] = temp[15];
		header[34] = temp[16];
		header[35] = temp[17];
		header[36] = temp[18];
		header[37] = 0;

		// The XOR runs over header[0] to header[35]; bytes 36 and 37 are left out, so the method
		// ID's last byte does not affect it.
		byte checksum = (byte) (header[0] ^ header[1]);
		for (int i = 2; i < header.length - 2; i++) {
			checksum = (byte) (checksum ^ header[i]);
		}

		for (int i = 0; i < header.length; i++) {
			oRes[i] = header[i];
		}
		// The 38 header bytes fill oRes[0..37], and the checksum becomes byte 38.
		oRes[oRes.length - 1] = checksum;

		return oRes;
	}

	/**
	 * Sends an empty payload under command "1". A null reply becomes an empty array and an
	 * exception is logged and turns into null, so callers must handle both.
	 */
	public synchronized byte[] send(String netId, String cmd) {
		try {
			byte[] oData = new byte[0];
			byte[] oRes = this.client.send(oData, "1", TIMEOUT);
			if (oRes == null) {
				return new byte[0];
			}
			return oRes;
		} catch (Exception e) {
			logger.error(this.client.getName() + "> send failed", e);
			return null;
		}
	}

	/**
	 * Sends data as given under command "1"; address, netId, serial and methodId do not change the
	 * bytes sent. Return values follow the other send.
	 */
	public synchronized byte[] send(byte[] data, String address, String netId,
			String serial, String methodId) {
		try {
			byte[] oRes = this.client.send(data, "1", TIMEOUT);
			if (oRes == null) {
				return new byte[0];
			}
			return oRes;
		} catch (Exception e) {
			logger.error(this.client.getName() + "> send failed", e);
			return null;
		}
	}

}
