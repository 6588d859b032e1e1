package milato.bx06.message.led;

import milato.bx06.message.Request;

/**
 * Gives the controller a new name.
 */
public class QuicklySetName extends Request {

	public static final String ID = "led.QuicklySetName";

	protected String name = "";

	public QuicklySetName(String name) {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x10);
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
