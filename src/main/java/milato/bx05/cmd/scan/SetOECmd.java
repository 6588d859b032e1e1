/*
 * Sends itself as a scan.SetOE message, so inherited SetOE fields are set before accept; the
 * controller's reply is wrapped as a global.ACK response.
 */
package milato.bx05.cmd.scan;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.scan.SetOE;

final class SetOECmd extends SetOE implements Bx5GRequestCmd<ACK> {

	public SetOECmd() {
	}

	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		return Bx5GResponseCmd.create("global.ACK", controller.send(this, "scan.SetOE"));

	}

}
