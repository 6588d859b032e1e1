package milato.bx05.message.global;

import milato.bx05.message.Response;

/**
 * Positive reply, command A0-00.
 */
public class ACK extends Response {

	public static final String ID = "global.ACK";

	public ACK() {
		super(0xA0, 0x00);
	}
}
