package milato.bx06.message.led;

import milato.bx06.message.Response;

/**
 * Reply to led.ReadControllerId.
 */
public class ReturnControllerId extends Response {

	public static final String ID = "led.ReturnControllerId";

	protected byte[] controllerId = new byte[8];

	public ReturnControllerId() {
		super(0xA3, 0x92);
	}

	public byte[] getControllerId() {
		return controllerId;
	}

	public void setControllerId(byte[] controllerId) {
		this.controllerId = controllerId;
	}
}
