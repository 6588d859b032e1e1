package milato.bx05.message.scan;

import milato.bx05.message.Request;

/**
 * Scan test: draws a pixel.
 */
public class DrawPixel extends Request {

	public static final String ID = "scan.DrawPixel";

	public DrawPixel() {
		setCmdGroup((byte) 0xA8);
		setCmd((byte) 0x01);
	}
}
