package milato.bx06.message.led;

import milato.bx06.message.Request;

/**
 * Asks for the Modbus data; the reply is led.ReturnModbus.
 */
public class GetModbus extends Request {

	public static final String ID = "led.GetModbus";

	public GetModbus() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x0B);
	}
}
