package milato.bx06.cmd.ofs;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.ofs.Format;

/**
 * Package-private and holds no state; each accept sends a fresh Format message and reads the reply
 * as global.ACK.
 */
final class FormatCmd implements Bx6GRequestCmd<ACK> {

	
	/**
	 * Init this IOCmd for formating the LCD controller resource.
	 */
	public FormatCmd() {
	}

	/**
	 * Format all the files which saved on remote controller.
	 * @param c Bx6GController
	 * @return response which includes whether formatting success
     */
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("global.ACK", c
				.send(new Format(), "ofs.Format"));
	}

}
