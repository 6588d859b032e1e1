package milato.bx05.message.scan;

import milato.bx05.message.Request;

/**
 * Sets the scan parameters.
 */
public class SetDisplayParam extends Request {

	public static final String ID = "scan.SetDisplayParam";

	public SetDisplayParam() {
		setCmdGroup((byte) 0xA8);
		setCmd((byte) 0x07);
	}
}
