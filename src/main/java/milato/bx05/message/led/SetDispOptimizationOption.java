package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Sets the display optimization options.
 */
public class SetDispOptimizationOption extends Request {

	public static final String ID = "led.SetDispOptimizationOption";

	public SetDispOptimizationOption() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x1D);
	}
}
