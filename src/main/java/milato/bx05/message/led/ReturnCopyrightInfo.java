package milato.bx05.message.led;

import milato.bx05.message.Response;

/**
 * Reply to led.ReadCopyrightInfo.
 */
public class ReturnCopyrightInfo extends Response {

	public static final String ID = "led.ReturnCopyrightInfo";

	protected String copyrightInfo = "";

	public ReturnCopyrightInfo() {
		super(0xA3, 0x94);
	}

	public String getCopyrightInfo() {
		return copyrightInfo;
	}

	public void setCopyrightInfo(String copyrightInfo) {
		this.copyrightInfo = copyrightInfo;
	}
}
