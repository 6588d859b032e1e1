package milato.bx06.cmd.scan;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.scan.ScanStart;

/**
 * Package-private and holds no state; each accept sends a new ScanStart message and reads the
 * reply as global.ACK.
 */
final class ScanStartCmd implements Bx6GRequestCmd<ACK> {
	
	/**
	 * Init this IOCmd for starting scan mode.
	 */
	public ScanStartCmd() {
	}


	/**
	 * start scan mode on the remote controller.
	 * @param c Bx6GController
	 * @return response which includes whether starting scan mode success
     */
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("global.ACK",c.send(new ScanStart(),
				"scan.ScanStart"));
	}
}
