/*
 * Sends a freshly created ofs.Format message on each accept and reads the reply as a global.ACK;
 * the command holds no state, so one instance can be reused.
 */
package milato.bx05.cmd.ofs;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.ofs.Format;

final class FormatCmd implements Bx5GRequestCmd<ACK> {

	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		Format cmd = new Format();
		return Bx5GResponseCmd.create("global.ACK", controller.send(cmd, "ofs.Format"));
	}

}
