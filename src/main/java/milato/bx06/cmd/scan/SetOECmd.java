package milato.bx06.cmd.scan;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.scan.SetOE;

/**
 * Package-private; this SetOE message is itself what accept sends, so configure it first. The
 * reply is global.ACK.
 */
final class SetOECmd extends SetOE implements Bx6GRequestCmd<ACK> {

	/**
	 * Init this IOCmd for setting OE.
	 */
	public SetOECmd() {
		super();
	}

	/**
	 * Set parameter OE.
	 * @param c Bx6GController
	 * @return response which includes whether setting OE success
     */
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("global.ACK",c.send(this, "scan.SetOE"));
	}
}
