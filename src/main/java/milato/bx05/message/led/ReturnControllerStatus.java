package milato.bx05.message.led;

import milato.bx05.message.Response;

/**
 * Reply to led.CheckControllerStatus: screen on (1) or off (0), brightness 0-15, screen lock, FPGA
 * state (0 works).
 */
public class ReturnControllerStatus extends Response {

	public static final String ID = "led.ReturnControllerStatus";

	protected byte screenStatus;
	protected byte brightness;
	protected byte screenLocked;
	protected byte fpgaStatus;

	public ReturnControllerStatus() {
		super(0xA3, 0x82);
	}

	public byte getScreenStatus() {
		return screenStatus;
	}

	public void setScreenStatus(byte screenStatus) {
		this.screenStatus = screenStatus;
	}

	public byte getBrightness() {
		return brightness;
	}

	public void setBrightness(byte brightness) {
		this.brightness = brightness;
	}

	public byte getScreenLocked() {
		return screenLocked;
	}

	public void setScreenLocked(byte screenLocked) {
		this.screenLocked = screenLocked;
	}

	public byte getFpgaStatus() {
		return fpgaStatus;
	}

	public void setFpgaStatus(byte fpgaStatus) {
		this.fpgaStatus = fpgaStatus;
	}
}
