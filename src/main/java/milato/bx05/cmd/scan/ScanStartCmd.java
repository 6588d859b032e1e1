/*
 * Sends a freshly created scan.ScanStart message on each accept and reads the reply as a
 * global.ACK; the command holds no fields, so instances are interchangeable.
 */
package milato.bx05.cmd.scan;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.scan.ScanStart;

final class ScanStartCmd  implements Bx5GRequestCmd<ACK> {

	public ScanStartCmd() {
		super();
	}

	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		ScanStart cmd = new ScanStart();
		return Bx5GResponseCmd.create("global.ACK", controller.send(cmd, "scan.ScanStart"));
	}

}
