package milato.bx05.message.led;

import milato.bx05.message.Response;

/**
 * Reply to led.GetBrightnessValue: the mode (as in led.ModifyBrightness) and the brightness now,
 * 0-15.
 */
public class ReturnBrightnessValue extends Response {

	public static final String ID = "led.ReturnBrightnessValue";

	protected byte brightnessMode;
	protected byte brightness;

	public ReturnBrightnessValue() {
		super(0xA3, 0x8A);
	}

	public byte getBrightnessMode() {
		return brightnessMode;
	}

	public void setBrightnessMode(byte brightnessMode) {
		this.brightnessMode = brightnessMode;
	}

	public byte getBrightness() {
		return brightness;
	}

	public void setBrightness(byte brightness) {
		this.brightness = brightness;
	}
}
