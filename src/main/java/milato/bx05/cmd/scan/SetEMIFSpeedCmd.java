/*
 * Sends itself as a scan.SetEMIFSpeed message, so inherited SetEMIFSpeed fields are set before
 * accept; the reply is wrapped as a global.ACK response.
 */
package milato.bx05.cmd.scan;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.scan.SetEMIFSpeed;

final class SetEMIFSpeedCmd extends SetEMIFSpeed implements Bx5GRequestCmd<ACK> {

	public SetEMIFSpeedCmd() {
	}

	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		return Bx5GResponseCmd.create("global.ACK", controller.send(this, "scan.SetEMIFSpeed"));

	}

}
