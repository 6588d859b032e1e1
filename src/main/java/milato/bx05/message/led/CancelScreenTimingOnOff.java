package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Clears the times the screen switches on and off by itself.
 */
public class CancelScreenTimingOnOff extends Request {

	public static final String ID = "led.CancelScreenTimingOnOff";

	public CancelScreenTimingOnOff() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x01);
	}
}
