package milato.bx06.message.led;

import milato.bx06.message.Request;

/**
 * Lets the infrared remote control the controller.
 */
public class EnableInfraredRemote extends Request {

	public static final String ID = "led.EnableInfraredRemote";

	public EnableInfraredRemote() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x06);
	}
}
