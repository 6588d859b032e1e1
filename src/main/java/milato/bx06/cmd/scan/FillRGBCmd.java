package milato.bx06.cmd.scan;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.scan.FillRGB;

/**
 * Package-private; this FillRGB message is itself what accept sends, so set its fields first. The
 * reply is global.ACK.
 */
final class FillRGBCmd extends FillRGB implements
		Bx6GRequestCmd<ACK> {

	/**
	 * Init this IOCmd for filling pixels on remote controller.
	 */
	public FillRGBCmd() {
		super();
	}
	
	/**
	 * Fill the pixels on remote controller with specified color.
	 * @param c Bx6GController
	 * @return response which includes whether filling color success
     */
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("global.ACK", c
				.send(this, "scan.FillRGB"));
	}
}
