package milato.bx06.cmd.scan;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.scan.SetMUX;

/**
 * Package-private; this SetMUX message is itself what accept sends, so configure it first. The
 * reply is global.ACK.
 */
final class SetMUXCmd extends SetMUX implements Bx6GRequestCmd<ACK> {

	/**
	 * Init this IOCmd for setting MUX.
	 */
	public SetMUXCmd() {
		super();
	}

	/**
	 * Set parameter MUX.
	 * @param c Bx6GController
	 * @return response which includes whether setting MUX success
     */
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("global.ACK",c.send(this, "scan.SetMUX"));
	}
}
