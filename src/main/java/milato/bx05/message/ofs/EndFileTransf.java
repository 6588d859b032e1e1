package milato.bx05.message.ofs;

import milato.bx05.message.Request;

/**
 * Closes the file transfer session; written files take effect.
 */
public class EndFileTransf extends Request {

	public static final String ID = "ofs.EndFileTransf";

	public EndFileTransf() {
		setCmdGroup((byte) 0xA1);
		setCmd((byte) 0x01);
	}
}
