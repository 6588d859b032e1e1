package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Clears the times the controller restarts by itself.
 */
public class CancelSystemTimingReset extends Request {

	public static final String ID = "led.CancelSystemTimingReset";

	public CancelSystemTimingReset() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x26);
	}
}
