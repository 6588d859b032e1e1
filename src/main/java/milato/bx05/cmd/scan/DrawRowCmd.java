/*
 * Sends itself as a scan.DrawRow message carrying whatever inherited DrawRow fields were set
 * beforehand, and reads the controller's reply as a global.ACK.
 */
package milato.bx05.cmd.scan;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.scan.DrawRow;

/**
 * 画线
 */
final class DrawRowCmd extends DrawRow implements Bx5GRequestCmd<ACK> {

	public DrawRowCmd() {
		super();
	}

	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {

		return Bx5GResponseCmd.create("global.ACK", controller.send(this, "scan.DrawRow"));
	}

}
