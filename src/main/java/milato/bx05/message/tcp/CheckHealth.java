package milato.bx05.message.tcp;

import milato.bx05.message.Request;

/**
 * Heartbeat; the reply is tcp.ReturnHealth.
 */
public class CheckHealth extends Request {

	public static final String ID = "tcp.CheckHealth";

	public CheckHealth() {
		setCmdGroup((byte) 0xA4);
		setCmd((byte) 0x02);
	}
}
