package milato.bx06.message.tcp;

import milato.bx06.message.Request;

/**
 * Asks for the network identity; the reply is tcp.ReturnNetwork.
 */
public class SearchNetwork extends Request {

	public static final String ID = "tcp.SearchNetwork";

	public SearchNetwork() {
		setCmdGroup((byte) 0xA4);
		setCmd((byte) 0x03);
	}
}
