package milato.bx06.message.led;

import milato.bx06.message.Request;

/**
 * Sets the IO pins.
 */
public class SetIOPin extends Request {

	public static final String ID = "led.SetIOPin";

	public SetIOPin() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x1E);
	}
}
