package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Asks for the brightness; the reply is led.ReturnBrightnessValue.
 */
public class GetBrightnessValue extends Request {

	public static final String ID = "led.GetBrightnessValue";

	public GetBrightnessValue() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x0A);
	}
}
