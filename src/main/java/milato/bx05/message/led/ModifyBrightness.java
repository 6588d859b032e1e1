package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Sets the brightness mode (0 manual, 1 clock, 2 sensor, 3 sensor with table) and the 48 half-hour
 * values, 0-15.
 */
public class ModifyBrightness extends Request {

	public static final String ID = "led.ModifyBrightness";

	protected byte brightnessMode;
	protected byte[] halfHourValues = new byte[48];

	public ModifyBrightness() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x0D);
	}

	public byte getBrightnessMode() {
		return brightnessMode;
	}

	public void setBrightnessMode(byte brightnessMode) {
		this.brightnessMode = brightnessMode;
	}

	public byte[] getHalfHourValues() {
		return halfHourValues;
	}

	public void setHalfHourValues(byte[] halfHourValues) {
		this.halfHourValues = halfHourValues;
	}
}
