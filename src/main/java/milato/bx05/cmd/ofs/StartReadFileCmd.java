/*
 * Sends itself as an ofs.StartReadFile message and expects an ofs.ReturnFileInfo reply rather than
 * an ACK; request fields are inherited from StartReadFile.
 */
package milato.bx05.cmd.ofs;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.ofs.ReturnFileInfo;
import milato.bx05.message.ofs.StartReadFile;

public final class StartReadFileCmd extends StartReadFile implements Bx5GRequestCmd<ReturnFileInfo> {
	/**
	 * Delegates with tail = true, like the other file commands' default constructors.
	 */
	public StartReadFileCmd() {
		this(true);
	}
	
	public StartReadFileCmd(boolean tail) {
		super(tail);
	}

	@Override
	public Bx5GResponseCmd<ReturnFileInfo> accept(Bx5GController controller) {
		return Bx5GResponseCmd.create("ofs.ReturnFileInfo", controller.send(this, "ofs.StartReadFile"));
	}

}
