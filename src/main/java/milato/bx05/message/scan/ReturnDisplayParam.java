package milato.bx05.message.scan;

import milato.bx05.message.Response;

/**
 * Reply to scan.CheckDisplayParam: the scan parameters as the controller stores them.
 */
public class ReturnDisplayParam extends Response {

	public static final String ID = "scan.ReturnDisplayParam";

	protected byte[] displayParam = new byte[0];

	public ReturnDisplayParam() {
		super(0xA8, 0x80);
	}

	public byte[] getDisplayParam() {
		return displayParam;
	}

	public void setDisplayParam(byte[] displayParam) {
		this.displayParam = displayParam;
	}
}
