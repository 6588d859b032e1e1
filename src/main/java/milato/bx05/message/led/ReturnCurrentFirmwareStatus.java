package milato.bx05.message.led;

import milato.bx05.message.Response;

/**
 * Reply to led.CheckCurrentFirmware.
 */
public class ReturnCurrentFirmwareStatus extends Response {

	public static final String ID = "led.ReturnCurrentFirmwareStatus";

	protected String firmwareName = "";
	protected String firmwareVersion = "";

	public ReturnCurrentFirmwareStatus() {
		super(0xA3, 0x83);
	}

	public String getFirmwareName() {
		return firmwareName;
	}

	public void setFirmwareName(String firmwareName) {
		this.firmwareName = firmwareName;
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}
}
