package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Locks (1) or unlocks (0) the screen on what it shows.
 */
public class ScreenLock extends Request {

	public static final String ID = "led.ScreenLock";

	protected byte locked;

	public ScreenLock() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x15);
	}

	public byte getLocked() {
		return locked;
	}

	public void setLocked(byte locked) {
		this.locked = locked;
	}
}
