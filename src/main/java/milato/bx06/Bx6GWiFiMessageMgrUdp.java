/*
 * Supplies the UDP message handling for the Wi-Fi card. createProtocol splits frames by one of
 * four fixed heads; the MessageManager methods pass buffers through unchanged, accept every
 * message, treat each as a call-in under command "1", and derive a transaction id from the leading
 * bytes.
 */
package milato.bx06;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.DatagramDataController;
import uia.comm.MessageManager;
import uia.comm.protocol.MultiProtocol;
import uia.comm.protocol.Protocol;
import uia.comm.protocol.ho.HOProtocol;
import uia.utils.ByteUtils;

public final class Bx6GWiFiMessageMgrUdp implements MessageManager {
	private final static Logger logger = LoggerFactory
			.getLogger(Bx6GWiFiMessageMgrUdp.class);
	public static boolean DEBUG = false;

	static Protocol<DatagramDataController> createProtocol() {
		HOProtocol u = new HOProtocol<DatagramDataController>("U".getBytes());
		u.setAliasName("update");

		HOProtocol v = new HOProtocol<DatagramDataController>("V".getBytes());
		v.setAliasName("version");

		HOProtocol ok = new HOProtocol<DatagramDataController>("OK".getBytes());
		ok.setAliasName("ok");

		HOProtocol err = new HOProtocol<DatagramDataController>("ER".getBytes());
		err.setAliasName("err");

		ArrayList<Protocol<DatagramDataController>> alist = new ArrayList<Protocol<DatagramDataController>>();
		alist.add(u);
		alist.add(v);
		alist.add(ok);
		alist.add(err);

		// The four head protocols are tried as alternatives, each tagged with an alias name.
		return new MultiProtocol<DatagramDataController>(
				alist);
	}

	Bx6GWiFiMessageMgrUdp() {
	}

	@Override
	public byte[] decode(byte[] oBuff) {
		return unpack(oBuff);
	}

	@Override
	public byte[] encode(byte[] oBuff) {
		return pack(oBuff);
	}

	@Override
	public boolean isCallIn(String oTx) {
		return true;
	}

	@Override
	public String findCmd(byte[] oBuff) {
		return "1";
	}

	@Override
	public String findTx(byte[] oBuff) {
		if (oBuff == null || oBuff.length < 5) {
			return null;
		}
		// A fifth byte of -16 (0xF0) marks the short form; for example 01 02 03 04 F0 gives
		// "01-02-03-04".
		if (oBuff[4] == -16) {
			byte[] cardPhyNum = { oBuff[0], oBuff[1], oBuff[2], oBuff[3] };
			return ByteUtils.toHexString(cardPhyNum, "-");
		} else {
			// Frames under 10 bytes are rejected because bodyOffset reads byte 9.
			if (oBuff.length < 10) {
				return null;
			}
			int total = bodyOffset(oBuff);
			if (oBuff.length < total - 16) {
				return null;
			}
			byte[] cardPhyNum = { oBuff[0], oBuff[1], oBuff[2], oBuff[3],
					oBuff[total - 18], oBuff[total - 17] };
			ByteUtils.toHexString(cardPhyNum, "-");
			// In the long form the id is only the first two bytes, e.g. 0A 0B ... gives "0A-0B".
			return ByteUtils.toHexString(new byte[] { oBuff[0], oBuff[1] }, "-");
		}
	}

	@Override
	public boolean validate(byte[] message) {
		return true;
	}

	private static int bodyOffset(byte[] buff) {
		// Bit 0x02 of byte 9 selects 44 over 28.
		if ((buff[9] & 0x02) == 0x02)
			return 44;
		else
			return 28;
	}

	private static byte[] pack(byte[] oBuff) {
		return oBuff;
	}

	private static byte[] unpack(byte[] oBuff) {
		return oBuff;
	}

	private static byte[] packDyn(byte[] oBuff) {
		return oBuff;
	}

}
