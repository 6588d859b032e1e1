package milato.bx05.message.scan;

import milato.bx05.message.Request;

/**
 * Enters the scan test mode.
 */
public class ScanStart extends Request {

	public static final String ID = "scan.ScanStart";

	public ScanStart() {
		setCmdGroup((byte) 0xA8);
		setCmd((byte) 0x05);
	}
}
