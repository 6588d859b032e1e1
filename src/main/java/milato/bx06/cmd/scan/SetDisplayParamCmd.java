package milato.bx06.cmd.scan;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.scan.SetDisplayParam;

/**
 * Package-private; this SetDisplayParam message is itself what accept sends, so set its fields
 * beforehand. The reply is global.ACK.
 */
final class SetDisplayParamCmd extends SetDisplayParam implements
		Bx6GRequestCmd<ACK> {

	/**
	 * Init this IOCmd for setting display parameters.
	 */
	public SetDisplayParamCmd() {
		super();
	}

	/**
	 * Set remote display parameters.
	 * @param c Bx6GController
	 * @return response which includes whether setting parameters success
     */
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("global.ACK", c.send(this,
				"scan.SetDisplayParam"));
	}
}
