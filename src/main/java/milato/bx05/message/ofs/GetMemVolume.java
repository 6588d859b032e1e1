package milato.bx05.message.ofs;

import milato.bx05.message.Request;

/**
 * Asks for the free memory; the reply is ofs.ReturnMemVolume.
 */
public class GetMemVolume extends Request {

	public static final String ID = "ofs.GetMemVolume";

	public GetMemVolume() {
		setCmdGroup((byte) 0xA1);
		setCmd((byte) 0x07);
	}
}
