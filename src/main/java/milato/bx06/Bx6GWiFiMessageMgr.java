package milato.bx06;

import java.util.ArrayList;

import uia.comm.MessageManager;
import uia.comm.SocketDataController;
import uia.comm.protocol.MultiProtocol;
import uia.comm.protocol.Protocol;
import uia.comm.protocol.ho.HOProtocol;

/**
 * Messages of the WiFi module over TCP (the TCP sibling of Bx6GWiFiMessageMgrUdp): plain answers
 * starting with "U", "V", "OK" or "ER", each the reply to the one request in flight (tx "1").
 */
public final class Bx6GWiFiMessageMgr implements MessageManager {

	static Protocol<SocketDataController> createProtocol() {
		ArrayList<Protocol<SocketDataController>> list = new ArrayList<Protocol<SocketDataController>>();
		String[][] heads = { { "U", "update" }, { "V", "version" }, { "OK", "ok" }, { "ER", "err" } };
		for (String[] h : heads) {
			HOProtocol<SocketDataController> p = new HOProtocol<SocketDataController>(h[0].getBytes());
			p.setAliasName(h[1]);
			list.add(p);
		}
		return new MultiProtocol<SocketDataController>(list);
	}

	@Override
	public boolean validate(byte[] message) {
		return true;
	}

	@Override
	public boolean isCallIn(String cmd) {
		return false;
	}

	@Override
	public byte[] decode(byte[] message) {
		return message;
	}

	@Override
	public byte[] encode(byte[] message) {
		return message;
	}

	@Override
	public String findCmd(byte[] message) {
		return "1";
	}

	@Override
	public String findTx(byte[] message) {
		return "1";
	}
}
