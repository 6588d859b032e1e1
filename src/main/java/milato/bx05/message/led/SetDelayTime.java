package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Sets the start-up delay.
 */
public class SetDelayTime extends Request {

	public static final String ID = "led.SetDelayTime";

	public SetDelayTime() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x1B);
	}
}
