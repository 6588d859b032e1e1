package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Locks the screen on one program (locked 1) or releases it, for lockDuration seconds.
 */
public class ProgramLock extends Request {

	public static final String ID = "led.ProgramLock";

	protected String programName = "";
	protected byte locked;
	protected byte nonvolatile;
	protected int lockDuration;

	public ProgramLock() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x0E);
	}

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public byte getLocked() {
		return locked;
	}

	public void setLocked(byte locked) {
		this.locked = locked;
	}

	public byte getNonvolatile() {
		return nonvolatile;
	}

	public void setNonvolatile(byte nonvolatile) {
		this.nonvolatile = nonvolatile;
	}

	public int getLockDuration() {
		return lockDuration;
	}

	public void setLockDuration(int lockDuration) {
		this.lockDuration = lockDuration;
	}
}
