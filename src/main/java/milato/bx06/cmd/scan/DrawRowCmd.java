package milato.bx06.cmd.scan;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.scan.DrawRow;

/**
 * Package-private; this DrawRow message is itself what accept sends, so set its fields first. The
 * reply is global.ACK.
 */
final class DrawRowCmd extends DrawRow implements Bx6GRequestCmd<ACK> {

	/**
	 * Init this IOCmd used to draw a row on the remote controller.
	 */
	public DrawRowCmd() {
		super();
	}

	/**
	 * Draw a row on the remote controller.
	 * @param c Bx6GController
	 * @return response which includes whether drawing row success
     */
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("global.ACK", c
				.send(this, "scan.DrawRow"));
	}
}
