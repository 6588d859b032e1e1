package milato.bx05.message.scan;

import milato.bx05.message.Request;

/**
 * Scan test: fills the screen with one colour.
 */
public class FillRGB extends Request {

	public static final String ID = "scan.FillRGB";

	public FillRGB() {
		setCmdGroup((byte) 0xA8);
		setCmd((byte) 0x03);
	}
}
