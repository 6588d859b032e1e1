package milato.bx05.message.scan;

import milato.bx05.message.Request;

/**
 * Asks for the scan parameters; the reply is scan.ReturnDisplayParam.
 */
public class CheckDisplayParam extends Request {

	public static final String ID = "scan.CheckDisplayParam";

	public CheckDisplayParam() {
		setCmdGroup((byte) 0xA8);
		setCmd((byte) 0x00);
	}
}
