package milato.bx05.message.ofs;

import milato.bx05.message.Request;

/**
 * Opens a file transfer session.
 */
public class StartFileTransf extends Request {

	public static final String ID = "ofs.StartFileTransf";

	public StartFileTransf() {
		setCmdGroup((byte) 0xA1);
		setCmd((byte) 0x00);
	}
}
