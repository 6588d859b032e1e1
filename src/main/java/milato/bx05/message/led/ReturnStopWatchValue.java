package milato.bx05.message.led;

import milato.bx05.message.Response;

/**
 * Reply to led.GetStopWatch, in tenths of a second.
 */
public class ReturnStopWatchValue extends Response {

	public static final String ID = "led.ReturnStopWatchValue";

	protected int value;

	public ReturnStopWatchValue() {
		super(0xA3, 0x8C);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
