package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Gives the controller a new address.
 */
public class SetDstAddress extends Request {

	public static final String ID = "led.SetDstAddress";

	protected byte[] address = new byte[2];

	public SetDstAddress(byte[] address) {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x0F);
		this.address = address;
	}

	public byte[] getAddress() {
		return address;
	}
}
