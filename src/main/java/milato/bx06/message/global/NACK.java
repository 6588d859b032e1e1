package milato.bx06.message.global;

import milato.bx06.message.Response;

/**
 * Negative reply, command A0-01; the error code tells why.
 */
public class NACK extends Response {

	public static final String ID = "global.NACK";

	public NACK() {
		super(0xA0, 0x01);
	}
}
