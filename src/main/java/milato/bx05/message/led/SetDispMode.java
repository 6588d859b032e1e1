package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Sets the display mode.
 */
public class SetDispMode extends Request {

	public static final String ID = "led.SetDispMode";

	public SetDispMode() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x1C);
	}
}
