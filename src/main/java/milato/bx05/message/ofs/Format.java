package milato.bx05.message.ofs;

import milato.bx05.message.Request;

/**
 * Deletes every file.
 */
public class Format extends Request {

	public static final String ID = "ofs.Format";

	public Format() {
		setCmdGroup((byte) 0xA1);
		setCmd((byte) 0x08);
	}
}
