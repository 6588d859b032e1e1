package milato.bx06.cmd.scan;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.scan.SetEMIFSpeed;

/**
 * Package-private; this SetEMIFSpeed message is itself what accept sends, so set its fields first.
 * The reply is global.ACK.
 */
final class SetEMIFSpeedCmd extends SetEMIFSpeed implements
		Bx6GRequestCmd<ACK> {

	/**
	 * Init this IOCmd for setting EMIF speed.
	 */
	public SetEMIFSpeedCmd() {
		super();
	}

	/**
	 * Set EMIF write speed.
	 * @param c Bx6GController
	 * @return response which includes whether setting speed success
     */
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("global.ACK", c.send(this,
				"scan.SetEMIFSpeed"));
	}
}
