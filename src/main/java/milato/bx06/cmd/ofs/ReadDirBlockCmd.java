package milato.bx06.cmd.ofs;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.ofs.ReadDirBlock;
import milato.bx06.message.ofs.ReturnDirBlock;

/**
 * Extends the ReadDirBlock message, so set its fields before accept; this same object is what gets
 * sent.
 */
public final class ReadDirBlockCmd extends ReadDirBlock implements
		Bx6GRequestCmd<ReturnDirBlock> {

	/**
	 * Init this IOCmd for reading directory block information.
	 */
	public ReadDirBlockCmd() {
		super();
	}

	/**
	 * Read directory block information, such as file type, file name and so on.
	 * @param c Bx6GController
	 * @return response which includes file type, file name and so on
     */
	@Override
	public Bx6GResponseCmd<ReturnDirBlock> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("ofs.ReturnDirBlock", c.send(this,
				"ofs.ReadDirBlock"));
	}
}
