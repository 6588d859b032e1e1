package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Switches the screen on (1) or off (0).
 */
public class SwitchOnOffScreen extends Request {

	public static final String ID = "led.SwitchOnOffScreen";

	protected byte screenStatus;

	public SwitchOnOffScreen() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x22);
	}

	public byte getScreenStatus() {
		return screenStatus;
	}

	public void setScreenStatus(byte screenStatus) {
		this.screenStatus = screenStatus;
	}
}
