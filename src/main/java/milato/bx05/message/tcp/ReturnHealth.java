package milato.bx05.message.tcp;

import milato.bx05.message.Response;

/**
 * Reply to tcp.CheckHealth, also sent by a controller calling in: its network id.
 */
public class ReturnHealth extends Response {

	public static final String ID = "tcp.ReturnHealth";

	protected byte[] netId = new byte[16];

	public ReturnHealth() {
		super(0xA4, 0x82);
	}

	public byte[] getNetId() {
		return netId;
	}

	public void setNetId(byte[] netId) {
		this.netId = netId;
	}
}
