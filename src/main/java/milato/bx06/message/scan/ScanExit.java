package milato.bx06.message.scan;

import milato.bx06.message.Request;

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
