package milato.bx06.message.led;

import milato.bx06.message.Request;

/**
 * Asks how long the controller has been working; the reply is led.ReturnControllerWorking.
 */
public class ReadControllerWorking extends Request {

	public static final String ID = "led.ReadControllerWorking";

	public ReadControllerWorking() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x13);
	}
}
