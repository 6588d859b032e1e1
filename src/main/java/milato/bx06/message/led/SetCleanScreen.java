package milato.bx06.message.led;

import milato.bx06.message.Request;

/**
 * Blanks the screen (1) or shows the programs again (0).
 */
public class SetCleanScreen extends Request {

	public static final String ID = "led.SetCleanScreen";

	protected byte cleanFlag;

	public SetCleanScreen() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x19);
	}

	public byte getCleanFlag() {
		return cleanFlag;
	}

	public void setCleanFlag(byte cleanFlag) {
		this.cleanFlag = cleanFlag;
	}
}
