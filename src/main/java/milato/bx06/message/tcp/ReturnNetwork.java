package milato.bx06.message.tcp;

import milato.bx06.message.Response;

/**
 * Reply to tcp.SearchNetwork, also sent by a controller calling in: its barcode (network id).
 */
public class ReturnNetwork extends Response {

	public static final String ID = "tcp.ReturnNetwork";

	protected byte[] barcode = new byte[16];

	public ReturnNetwork() {
		super(0xA4, 0x83);
	}

	public byte[] getBarcode() {
		return barcode;
	}

	public void setBarcode(byte[] barcode) {
		this.barcode = barcode;
	}
}
