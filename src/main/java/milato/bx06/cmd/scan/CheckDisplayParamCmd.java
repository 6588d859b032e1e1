package milato.bx06.cmd.scan;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.scan.CheckDisplayParam;
import milato.bx06.message.scan.ReturnDisplayParam;

/**
 * Package-private; the command object is the CheckDisplayParam message it sends, and the reply is
 * read as scan.ReturnDisplayParam.
 */
final class CheckDisplayParamCmd extends CheckDisplayParam implements
		Bx6GRequestCmd<ReturnDisplayParam> {
	
	/**
	 * Init this IOCmd for checking display parameters.
	 */
	public CheckDisplayParamCmd() {
		super();
	}

	/**
	 * Read display basic parameters.
	 * @param c Bx6GController
	 * @return response which includes all of display basic parameters
     */
	@Override
	public Bx6GResponseCmd<ReturnDisplayParam> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("scan.ReturnDisplayParam", c
				.send(this, "scan.CheckDisplayParam"));
	}

}
