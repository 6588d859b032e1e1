package milato.bx06.message.led;

import milato.bx06.message.Request;

/**
 * Gives the controller a new address.
 */
public class QuicklySetAddr extends Request {

	public static final String ID = "led.QuicklySetAddr";

	protected byte[] address = new byte[2];

	public QuicklySetAddr(byte[] address) {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x0F);
		this.address = address;
	}

	public byte[] getAddress() {
		return address;
	}
}
