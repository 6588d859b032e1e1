package milato.bx06.message.led;

import milato.bx06.message.Request;

/**
 * Sets the volume, 0-10; nonVolatile 1 keeps it over a restart.
 */
public class SetControllerVolume extends Request {

	public static final String ID = "led.SetControllerVolume";

	protected byte nonVolatile;
	protected int volume;

	public SetControllerVolume(byte nonVolatile, int volume) {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x1A);
		this.nonVolatile = nonVolatile;
		this.volume = volume;
	}

	public byte getNonVolatile() {
		return nonVolatile;
	}

	public int getVolume() {
		return volume;
	}
}
