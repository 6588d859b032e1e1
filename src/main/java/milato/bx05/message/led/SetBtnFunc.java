package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Sets what the buttons do.
 */
public class SetBtnFunc extends Request {

	public static final String ID = "led.SetBtnFunc";

	public SetBtnFunc() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x18);
	}
}
