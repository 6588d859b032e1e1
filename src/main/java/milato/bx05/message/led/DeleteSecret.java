package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Removes the controller password.
 */
public class DeleteSecret extends Request {

	public static final String ID = "led.DeleteSecret";

	public DeleteSecret() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x05);
	}
}
