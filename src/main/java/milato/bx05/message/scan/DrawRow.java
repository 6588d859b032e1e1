package milato.bx05.message.scan;

import milato.bx05.message.Request;

/**
 * Scan test: draws a row.
 */
public class DrawRow extends Request {

	public static final String ID = "scan.DrawRow";

	public DrawRow() {
		setCmdGroup((byte) 0xA8);
		setCmd((byte) 0x02);
	}
}
