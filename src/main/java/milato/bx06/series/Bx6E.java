package milato.bx06.series;

/**
 * BX-6E controller card (device type 6E-00, series "6E" in Milato.xml).
 */
public class Bx6E extends Bx6Card {

	public Bx6E() {
		super("BX-6E", new byte[] { 0x6E, 0x00 });
	}
}
