package milato.bx06.cmd.ofs;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.ofs.ReturnFileInfo;
import milato.bx06.message.ofs.StartReadFile;

/**
 * Is the StartReadFile message itself; accept sends this object and reads the reply as
 * ofs.ReturnFileInfo.
 */
public final class StartReadFileCmd extends StartReadFile implements
		Bx6GRequestCmd<ReturnFileInfo> {


	/**
	 * Init this IOCmd for starting reading file.
	 */
	public StartReadFileCmd() {
		// Defaults zone to true, the same as StartReadFileCmd(true).
		this(true);
	}

	/**
	 * Init this IOCmd for starting reading file.
	 */
	public StartReadFileCmd(boolean zone) {
		super(zone);
	}

	/**
	 * Start to read file information as preparing downloading it.
	 * @param c Bx6GController
	 * @return response which includes the file info
     */
	@Override
	public Bx6GResponseCmd<ReturnFileInfo> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("ofs.ReturnFileInfo", c.send(this,
				"ofs.StartReadFile"));
	}
}
