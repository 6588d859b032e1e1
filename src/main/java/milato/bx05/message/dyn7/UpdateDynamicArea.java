package milato.bx05.message.dyn7;

import milato.bx05.message.Request;

/**
 * Shows a dynamic area at once: the body is an area.DynamicArea7 layout (frames with protocolVer
 * 0xF0).
 */
public class UpdateDynamicArea extends Request {

	public static final String ID = "dyn7.UpdateDynamicArea";

	protected byte[] body = new byte[0];

	public UpdateDynamicArea() {
		setCmdGroup((byte) 0xA7);
		setCmd((byte) 0x00);
	}

	public byte[] getBody() {
		return body;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}
}
