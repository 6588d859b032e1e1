package milato.bx05.message.scan;

import milato.bx05.message.Request;

/**
 * Sets the EMIF speed.
 */
public class SetEMIFSpeed extends Request {

	public static final String ID = "scan.SetEMIFSpeed";

	public SetEMIFSpeed() {
		setCmdGroup((byte) 0xA8);
		setCmd((byte) 0x08);
	}
}
