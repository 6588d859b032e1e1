package milato.bx06.message.led;

import milato.bx06.message.Response;

/**
 * Reply to led.GetModbus.
 */
public class ReturnModbus extends Response {

	public static final String ID = "led.ReturnModbus";

	protected byte[] data = new byte[0];

	public ReturnModbus() {
		super(0xA3, 0x8B);
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
