package milato.bx05.message.tcp;

import milato.bx05.message.Request;

/**
 * Sets the MAC address.
 */
public class EthernetSetMAC extends Request {

	public static final String ID = "tcp.EthernetSetMAC";

	protected byte[] mac = new byte[6];

	public EthernetSetMAC() {
		setCmdGroup((byte) 0xA4);
		setCmd((byte) 0x05);
	}

	public void setMac(byte[] mac) {
		this.mac = mac;
	}
}
