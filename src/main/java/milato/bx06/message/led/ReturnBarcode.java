package milato.bx06.message.led;

import milato.bx06.message.Response;

/**
 * Reply to led.ReadBarCode.
 */
public class ReturnBarcode extends Response {

	public static final String ID = "led.ReturnReadBarCode";

	protected byte[] barcode = new byte[16];

	public ReturnBarcode() {
		super(0xA3, 0x91);
	}

	public byte[] getBarcode() {
		return barcode;
	}

	public void setBarcode(byte[] barcode) {
		this.barcode = barcode;
	}
}
