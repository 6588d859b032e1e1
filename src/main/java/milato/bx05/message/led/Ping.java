package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Asks the controller for its address, type and screen parameters; the reply is
 * led.ReturnPingStatus.
 */
public class Ping extends Request {

	public static final String ID = "led.Ping";

	public Ping() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x00);
	}
}
