package milato.bx06.cmd.ofs;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.ofs.ReadFileBlock;
import milato.bx06.message.ofs.ReturnFileBlock;

/**
 * Is the ReadFileBlock message itself; fields set on this object go out when accept sends it.
 */
public final class ReadFileBlockCmd extends ReadFileBlock implements
		Bx6GRequestCmd<ReturnFileBlock> {

	/**
	 * Init this IOCmd for reading file block information.
	 */
	public ReadFileBlockCmd() {
		// Defaults zone to true, like ReadFileBlockCmd(true).
		super(true);
	}

	/**
	 * Init this IOCmd for reading file block information.
	 */
	public ReadFileBlockCmd(boolean zone) {
		super(zone);
	}

	/**
	 * Read file block data.
	 * @param c Bx6GController
	 * @return response which includes file block data
     */
	@Override
	public Bx6GResponseCmd<ReturnFileBlock> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("ofs.ReturnFileBlock", c.send(this,
				"ofs.ReadFileBlock"));
	}
}
