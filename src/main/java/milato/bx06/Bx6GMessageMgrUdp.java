package milato.bx06;

import uia.comm.DatagramDataController;
import uia.comm.MessageManager;
import uia.comm.protocol.htx.HTxProtocol;

/**
 * BX6G framing for UDP searches: every answer, from any controller, goes to the call-in "1".
 */
final class Bx6GMessageMgrUdp implements MessageManager {

	private final Bx6GMessageMgr frames = new Bx6GMessageMgr();

	static HTxProtocol<DatagramDataController> createProtocol() {
		HTxProtocol<DatagramDataController> protocol = Bx6GMessageMgr.createProtocol();
		protocol.setAliasName("BX6G-UDP");
		return protocol;
	}

	@Override
	public boolean validate(byte[] message) {
		return message.length >= 28;
	}

	@Override
	public boolean isCallIn(String cmd) {
		return true;
	}

	@Override
	public byte[] decode(byte[] message) {
		return frames.decode(message);
	}

	@Override
	public byte[] encode(byte[] message) {
		return frames.encode(message);
	}

	@Override
	public String findCmd(byte[] message) {
		return "1";
	}

	@Override
	public String findTx(byte[] message) {
		return frames.findTx(message);
	}
}
