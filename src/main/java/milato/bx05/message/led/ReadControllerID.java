package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Asks for the controller id; the reply is led.ReturnControllerID.
 */
public class ReadControllerID extends Request {

	public static final String ID = "led.ReadControllerID";

	public ReadControllerID() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x12);
	}
}
