package milato.bx06.cmd.scan;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.scan.SetRowsPerChannel;

/**
 * Package-private; this SetRowsPerChannel message is itself what accept sends, so set its fields
 * first. The reply is global.ACK.
 */
final class SetRowsPerChannelCmd extends SetRowsPerChannel implements
		Bx6GRequestCmd<ACK> {

	/**
	 * Init this IOCmd for setting Rows per channel.
	 */
	public SetRowsPerChannelCmd() {
		super();
	}

	/**
	 * Set the number of rows per channel.
	 * @param c Bx6GController
	 * @return response which includes whether setting rows per channel success
     */
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("global.ACK",c.send(this, "scan.SetRowsPerChannel"));
	}
}
