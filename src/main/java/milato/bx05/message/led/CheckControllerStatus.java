package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Asks for the controller state; the reply is led.ReturnControllerStatus (sent as
 * led.CheckFPGAStatus, A3-04, it asks for the FPGA state in the same reply).
 */
public class CheckControllerStatus extends Request {

	public static final String ID = "led.CheckControllerStatus";

	public CheckControllerStatus() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x02);
	}
}
