package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Erases the external flash.
 */
public class EraseExFlash extends Request {

	public static final String ID = "led.EraseExFlash";

	public EraseExFlash() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x07);
	}
}
