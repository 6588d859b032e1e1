package milato.bx05.message.led;

import milato.bx05.message.Request;

/**
 * Starts the named firmware file.
 */
public class FirmwareActivate extends Request {

	public static final String ID = "led.FirmwareActivate";

	protected String firmwareName = "";

	public FirmwareActivate() {
		setCmdGroup((byte) 0xA3);
		setCmd((byte) 0x08);
	}

	public String getFirmwareName() {
		return firmwareName;
	}

	public void setFirmwareName(String firmwareName) {
		this.firmwareName = firmwareName;
	}
}
