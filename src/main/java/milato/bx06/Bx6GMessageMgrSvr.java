package milato.bx06;

import java.util.ArrayList;
import java.util.List;

import uia.comm.MessageManager;
import uia.comm.SocketDataController;
import uia.comm.protocol.MultiProtocol;
import uia.comm.protocol.Protocol;
import uia.comm.protocol.ho.HOProtocol;
import uia.comm.protocol.htx.HTxProtocol;

/**
 * Messages of controllers and GPRS modules that call a Bx6GServer (as Bx5GMessageMgrSvr for
 * BX-5): BX6G frames, whose heartbeats A4-82 and A4-83 are call-ins, and the GPRS text messages
 * "tel" and "ack", which pass unchanged.
 */
final class Bx6GMessageMgrSvr implements MessageManager {

	private final Bx6GMessageMgr frames = new Bx6GMessageMgr();

	static Protocol<SocketDataController> createProtocol() {
		HTxProtocol<SocketDataController> p1 = Bx6GMessageMgr.createProtocol();
		HOProtocol<SocketDataController> p2 = new HOProtocol<SocketDataController>("tel".getBytes());
		p2.setAliasName("tel");
		HOProtocol<SocketDataController> p3 = new HOProtocol<SocketDataController>("ack".getBytes());
		p3.setAliasName("ack");
		List<Protocol<SocketDataController>> ps = new ArrayList<Protocol<SocketDataController>>();
		ps.add(p1);
		ps.add(p2);
		ps.add(p3);
		return new MultiProtocol<SocketDataController>(ps);
	}

	private static String text(byte[] data) {
		if (data == null || data.length < 3) {
			return null;
		}
		String head = new String(data, 0, 3).toLowerCase();
		return "tel".equals(head) || "ack".equals(head) ? head : null;
	}

	@Override
	public boolean validate(byte[] message) {
		return text(message) != null || message.length >= 16;
	}

	@Override
	public boolean isCallIn(String cmd) {
		return "A4-82".equals(cmd) || "A4-83".equals(cmd) || "tel".equals(cmd) || "ack".equals(cmd);
	}

	@Override
	public byte[] decode(byte[] message) {
		return text(message) != null ? message : frames.decode(message);
	}

	@Override
	public byte[] encode(byte[] message) {
		return text(message) != null ? message : frames.encode(message);
	}

	@Override
	public String findCmd(byte[] message) {
		String head = text(message);
		return head != null ? head : frames.findCmd(message);
	}

	@Override
	public String findTx(byte[] message) {
		String head = text(message);
		return head != null ? head : frames.findTx(message);
	}
}
