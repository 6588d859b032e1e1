package milato.bx05.message.dyn7;

import milato.bx05.message.Request;

/**
 * Deletes the dynamic areas: all of them when deleteAll is 1.
 */
public class DeleteDynamicArea extends Request {

	public static final String ID = "dyn7.DeleteDynamicArea";

	protected byte deleteAll;

	public DeleteDynamicArea() {
		this(true);
	}

	public DeleteDynamicArea(boolean deleteAll) {
		setCmdGroup((byte) 0xA7);
		setCmd((byte) 0x01);
		this.deleteAll = (byte) (deleteAll ? 1 : 0);
	}
}
