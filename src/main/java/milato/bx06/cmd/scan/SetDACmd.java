package milato.bx06.cmd.scan;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.scan.SetDA;

/**
 * Package-private; this SetDA message is itself what accept sends, so configure it first. The
 * reply is global.ACK.
 */
final class SetDACmd extends SetDA implements Bx6GRequestCmd<ACK> {
	/**
	 * Init this IOCmd for setting DA.
	 */
	public SetDACmd() {
		super();
	}

	/**
	 * Set panel DA.
	 * @param c Bx6GController
	 * @return response which includes whether setting DA success
     */
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("global.ACK",c.send(this, "scan.SetDA"));
	}
}
