package milato.bx05.message.led;

import milato.bx05.message.Response;

/**
 * Reply to led.ReadControllerID.
 */
public class ReturnControllerID extends Response {

	public static final String ID = "led.ReturnControllerID";

	protected byte[] controllerId = new byte[8];

	public ReturnControllerID() {
		super(0xA3, 0x92);
	}

	public byte[] getControllerId() {
		return controllerId;
	}

	public void setControllerId(byte[] controllerId) {
		this.controllerId = controllerId;
	}
}
