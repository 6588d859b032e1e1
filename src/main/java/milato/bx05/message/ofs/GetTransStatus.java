package milato.bx05.message.ofs;

import milato.bx05.message.Request;

/**
 * Asks whether a file transfer is open; the reply is ofs.ReturnTransStatus.
 */
public class GetTransStatus extends Request {

	public static final String ID = "ofs.GetTransStatus";

	public GetTransStatus() {
		setCmdGroup((byte) 0xA1);
		setCmd((byte) 0x09);
	}
}
