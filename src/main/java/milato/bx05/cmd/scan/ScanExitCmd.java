/*
 * Sends a freshly created scan.ScanExit message on each accept and reads the reply as a
 * global.ACK; the command holds no state of its own.
 */
package milato.bx05.cmd.scan;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.scan.ScanExit;

final class ScanExitCmd implements Bx5GRequestCmd<ACK> {

	public ScanExitCmd() {
		super();
	}

	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		ScanExit cmd = new ScanExit();
		return Bx5GResponseCmd.create("global.ACK", controller.send(cmd, "scan.ScanExit"));
	}

}
