package milato.bx06.message.led;

import milato.bx06.message.Request;

/**
 * Asks for the controller state; the reply is led.ReturnControllerStatus.
 */
public class CheckControllerStatus extends Request {

	public static final String ID = "led.CheckControllerStatus";

	public CheckControllerStatus() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x02);
	}
}
