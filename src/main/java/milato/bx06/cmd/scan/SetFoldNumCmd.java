/*
 * Sends the fold-number settings held in this object to the controller as "scan.SetFoldNum" and
 * reads the reply as a global ACK.
 */
package milato.bx06.cmd.scan;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.scan.SetFoldNum;

final class SetFoldNumCmd extends SetFoldNum implements Bx6GRequestCmd<ACK> {

	/**
	 * Init this IOCmd for setting folding number.
	 */
	public SetFoldNumCmd() {
		super();
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController c) {
		// Sends this object itself, so any fields set on it before accept are what the controller
		// gets.
		return Bx6GResponseCmd.create("global.ACK",c.send(this, "scan.SetFoldNum"));
	}
}
