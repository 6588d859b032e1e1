package milato.bx06.message.led;

import milato.bx06.message.Request;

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
