/*
 * Sends itself as an ofs.FileDelete message and reads the controller's reply as a global.ACK.
 */
package milato.bx05.cmd.ofs;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.ofs.FileDelete;

public final class FileDeleteCmd extends FileDelete implements Bx5GRequestCmd<ACK> {

	/**
	 * The no-argument form passes tail = true to the FileDelete constructor through the boolean
	 * constructor below.
	 */
	public FileDeleteCmd() {
		this(true);
	}

	public FileDeleteCmd(boolean tail) {
		super(tail);
	}

	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		return Bx5GResponseCmd.create("global.ACK", controller.send(this, "ofs.FileDelete"));
	}

}
