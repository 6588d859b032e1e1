package milato.bx05.message.scan;

import milato.bx05.message.Request;

/**
 * Sets the DA value of the panels.
 */
public class SetDA extends Request {

	public static final String ID = "scan.SetDA";

	public SetDA() {
		setCmdGroup((byte) 0xA8);
		setCmd((byte) 0x06);
	}
}
