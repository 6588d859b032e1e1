package milato.bx05.message.scan;

import milato.bx05.message.Request;

/**
 * Sets the module parameters.
 */
public class SetModuleParam extends Request {

	public static final String ID = "scan.SetModuleParam";

	public SetModuleParam() {
		setCmdGroup((byte) 0xA8);
		setCmd((byte) 0x0B);
	}
}
