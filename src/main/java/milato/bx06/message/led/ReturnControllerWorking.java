package milato.bx06.message.led;

import milato.bx06.message.Response;

/**
 * Reply to led.ReadControllerWorking, in seconds.
 */
public class ReturnControllerWorking extends Response {

	public static final String ID = "led.ReturnControllerWorking";

	protected int workingTime;

	public ReturnControllerWorking() {
		super(0xA3, 0x93);
	}

	public int getWorkingTime() {
		return workingTime;
	}

	public void setWorkingTime(int workingTime) {
		this.workingTime = workingTime;
	}
}
