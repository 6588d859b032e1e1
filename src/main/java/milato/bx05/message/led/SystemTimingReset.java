package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Sets the times the controller restarts by itself.
 */
public class SystemTimingReset extends Request {

	public static final String ID = "led.SystemTimingReset";

	public SystemTimingReset() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x25);
	}
}
