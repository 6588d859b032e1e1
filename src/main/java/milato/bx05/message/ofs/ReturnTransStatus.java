package milato.bx05.message.ofs;

import milato.bx05.message.Response;

/**
 * Reply to ofs.GetTransStatus: 1 while a transfer is open.
 */
public class ReturnTransStatus extends Response {

	public static final String ID = "ofs.ReturnTransStatus";

	protected byte transStatus;

	public ReturnTransStatus() {
		super(0xA1, 0x89);
	}

	public byte getTransStatus() {
		return transStatus;
	}

	public void setTransStatus(byte transStatus) {
		this.transStatus = transStatus;
	}
}
