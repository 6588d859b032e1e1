/*
 * Sends itself as an ofs.ReadFileBlock message and reads the reply as ofs.ReturnFileBlock; the
 * request fields come from the inherited ReadFileBlock.
 */
package milato.bx05.cmd.ofs;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.ofs.ReadFileBlock;
import milato.bx05.message.ofs.ReturnFileBlock;

public final class ReadFileBlockCmd extends ReadFileBlock implements Bx5GRequestCmd<ReturnFileBlock> {

	/**
	 * The no-argument form passes tail = true, as the other file commands' default constructors
	 * do.
	 */
	public ReadFileBlockCmd() {
		super(true);
	}
	
	public ReadFileBlockCmd(boolean tail) {
		super(tail);
	}

	@Override
	public Bx5GResponseCmd<ReturnFileBlock> accept(Bx5GController controller) {
		return Bx5GResponseCmd.create("ofs.ReturnFileBlock", controller.send(this, "ofs.ReadFileBlock"));
	}

}
