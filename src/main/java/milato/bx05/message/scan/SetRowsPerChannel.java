package milato.bx05.message.scan;

import milato.bx05.message.Request;

/**
 * Sets the rows per channel.
 */
public class SetRowsPerChannel extends Request {

	public static final String ID = "scan.SetRowsPerChannel";

	public SetRowsPerChannel() {
		setCmdGroup((byte) 0xA8);
		setCmd((byte) 0x0D);
	}
}
