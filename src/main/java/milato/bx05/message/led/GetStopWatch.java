package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Runs a stop watch function (func) and asks for its value; the reply is led.ReturnStopWatchValue.
 */
public class GetStopWatch extends Request {

	public static final String ID = "led.GetStopWatch";

	protected byte func;

	public GetStopWatch(byte func) {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x0C);
		this.func = func;
	}

	public byte getFunc() {
		return func;
	}
}
