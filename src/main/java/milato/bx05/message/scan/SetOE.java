package milato.bx05.message.scan;

import milato.bx05.message.Request;

/**
 * Sets the OE polarity.
 */
public class SetOE extends Request {

	public static final String ID = "scan.SetOE";

	public SetOE() {
		setCmdGroup((byte) 0xA8);
		setCmd((byte) 0x0C);
	}
}
