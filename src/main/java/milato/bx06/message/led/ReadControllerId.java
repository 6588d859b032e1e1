package milato.bx06.message.led;

import milato.bx06.message.Request;

/**
 * Asks for the controller id; the reply is led.ReturnControllerId.
 */
public class ReadControllerId extends Request {

	public static final String ID = "led.ReadControllerId";

	public ReadControllerId() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x12);
	}
}
