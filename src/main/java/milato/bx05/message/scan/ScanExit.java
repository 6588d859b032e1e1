package milato.bx05.message.scan;

import milato.bx05.message.Request;

/**
 * Leaves the scan test mode.
 */
public class ScanExit extends Request {

	public static final String ID = "scan.ScanExit";

	public ScanExit() {
		setCmdGroup((byte) 0xA8);
		setCmd((byte) 0x04);
	}
}
