package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Asks for the running firmware; the reply is led.ReturnCurrentFirmwareStatus.
 */
public class CheckCurrentFirmware extends Request {

	public static final String ID = "led.CheckCurrentFirmware";

	public CheckCurrentFirmware() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x03);
	}
}
