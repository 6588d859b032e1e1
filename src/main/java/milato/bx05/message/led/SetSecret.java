package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Sets the controller password.
 */
public class SetSecret extends Request {

	public static final String ID = "led.SetSecret";

	public SetSecret() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x21);
	}
}
