package milato.bx06.message.led;

import milato.bx06.message.Request;

/**
 * Asks for the barcode; the reply is led.ReturnReadBarCode.
 */
public class ReadBarCode extends Request {

	public static final String ID = "led.ReadBarCode";

	public ReadBarCode() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x11);
	}
}
