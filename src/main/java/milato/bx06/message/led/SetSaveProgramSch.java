package milato.bx06.message.led;

import milato.bx06.message.Request;

/**
 * Keeps (1) or drops (0) the program schedule over a restart.
 */
public class SetSaveProgramSch extends Request {

	public static final String ID = "led.SetSaveProgramSch";

	protected byte saveFlag;

	public SetSaveProgramSch() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x20);
	}

	public byte getSaveFlag() {
		return saveFlag;
	}

	public void setSaveFlag(byte saveFlag) {
		this.saveFlag = saveFlag;
	}
}
