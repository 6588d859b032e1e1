package milato.bx05.message.scan;

import milato.bx05.message.Request;

/**
 * Sets the number of folds.
 */
public class SetFoldNum extends Request {

	public static final String ID = "scan.SetFoldNum";

	public SetFoldNum() {
		setCmdGroup((byte) 0xA8);
		setCmd((byte) 0x09);
	}
}
