package milato.bx06.message.tcp;

import milato.bx06.message.Response;

/**
 * Reply to tcp.CheckHealth, also sent by a controller calling in: its barcode (network id).
 */
public class ReturnHealth extends Response {

	public static final String ID = "tcp.ReturnHealth";

	protected byte[] barcode = new byte[16];

	public ReturnHealth() {
		super(0xA4, 0x82);
	}

	public byte[] getBarcode() {
		return barcode;
	}

	public void setBarcode(byte[] barcode) {
		this.barcode = barcode;
	}
}
