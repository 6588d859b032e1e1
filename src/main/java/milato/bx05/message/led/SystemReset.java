package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Restarts the controller.
 */
public class SystemReset extends Request {

	public static final String ID = "led.SystemReset";

	public SystemReset() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x24);
	}
}
