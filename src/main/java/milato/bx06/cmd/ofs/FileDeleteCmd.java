package milato.bx06.cmd.ofs;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.ofs.FileDelete;

/**
 * The command is itself the FileDelete message, so fields set on this object are what accept
 * sends.
 */
public final class FileDeleteCmd extends FileDelete implements
		Bx6GRequestCmd<ACK> {

	/**
	 * Init this IOCmd for deleting file.
	 */
	public FileDeleteCmd() {
		// Defaults zone to true, the same as calling FileDeleteCmd(true).
		this(true);
	}

	/**
	 * Init this IOCmd for deleting file.
	 */
	public FileDeleteCmd(boolean zone) {
		super(zone);
	}

	/**
	 * Delete the file(s) on remote controller.
	 * @param c Bx6GController
	 * @return response which includes whether deleting file success
     */
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController c) {
		return Bx6GResponseCmd
				.create("global.ACK", c.send(this, "ofs.FileDelete"));
	}

}
