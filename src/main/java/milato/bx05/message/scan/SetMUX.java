package milato.bx05.message.scan;

import milato.bx05.message.Request;

/**
 * Sets the row multiplexing.
 */
public class SetMUX extends Request {

	public static final String ID = "scan.SetMUX";

	public SetMUX() {
		setCmdGroup((byte) 0xA8);
		setCmd((byte) 0x0A);
	}
}
