package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Asks for the copyright text; the reply is led.ReturnCopyrightInfo.
 */
public class ReadCopyrightInfo extends Request {

	public static final String ID = "led.ReadCopyrightInfo";

	public ReadCopyrightInfo() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x14);
	}
}
