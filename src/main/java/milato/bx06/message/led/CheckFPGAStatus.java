package milato.bx06.message.led;

import milato.bx06.message.Request;

/**
 * Asks for the FPGA state; the reply is led.ReturnFPGAStatus.
 */
public class CheckFPGAStatus extends Request {

	public static final String ID = "led.CheckFPGAStatus";

	public CheckFPGAStatus() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x04);
	}
}
