package milato.bx06.message.led;

import milato.bx06.message.Request;

/**
 * Sets the barcode; crc16 is its CRC16.
 */
public class SetBarcode extends Request {

	public static final String ID = "led.SetBarcode";

	protected byte[] crc16 = new byte[2];
	protected byte[] barcode = new byte[16];

	public SetBarcode() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x17);
	}

	public void setCrc16(byte[] crc16) {
		this.crc16 = crc16;
	}

	public byte[] getBarcode() {
		return barcode;
	}

	public void setBarcode(byte[] barcode) {
		this.barcode = barcode;
	}
}
