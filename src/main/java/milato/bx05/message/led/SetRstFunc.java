package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Sets what the reset input does.
 */
public class SetRstFunc extends Request {

	public static final String ID = "led.SetRstFunc";

	public SetRstFunc() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x1F);
	}
}
