package milato.bx06.cmd.ofs;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.ofs.ReturnDirSize;
import milato.bx06.message.ofs.StartReadDir;

/**
 * Is the StartReadDir message itself; accept sends this object and reads the reply as
 * ofs.ReturnDirSize.
 */
public final class StartReadDirCmd extends StartReadDir implements
		Bx6GRequestCmd<ReturnDirSize> {

	/**
	 * Init this IOCmd for start reading directory.
	 */
	public StartReadDirCmd() {
		super();
	}

	/**
	 * Init this IOCmd for start reading directory.
	 * @param type file type
     * @param block_size directory size
     */
	public StartReadDirCmd(byte type, int block_size) {
		// File type and size are set after the base constructor runs, so these values replace
		// whatever it initialised.
		super();
		this.setFileType(type);
		this.setDirSize(block_size);
	}

	/**
	 * Read the directory of specified type file on remote controller and
	 * get the directory size on remote controller.
	 * @param c Bx6GController
	 * @return response which includes directory size of the specified type file
     */
	@Override
	public Bx6GResponseCmd<ReturnDirSize> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("ofs.ReturnDirSize", c.send(this,
				"ofs.StartReadDir"));
	}
}
