package milato.bx06.cmd.ofs;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.ofs.GetTransStatus;
import milato.bx06.message.ofs.ReturnTransStatus;

/**
 * Holds no state; each accept sends a new GetTransStatus request, so calling it again asks the
 * controller afresh.
 */
public final class GetTransStatusCmd implements
		Bx6GRequestCmd<ReturnTransStatus> {

	/**
	 * Init this IOCmd for getting transfer status.
	 */
	public GetTransStatusCmd() {
	}

	/**
	 * Get the status of transferring data with the remote controller.
	 * @param c Bx6GController
	 * @return response which includes the status of data transfer
     */
	@Override
	public Bx6GResponseCmd<ReturnTransStatus> accept(Bx6GController c) {
		return Bx6GResponseCmd.create("ofs.ReturnTransStatus", c
				.send(new GetTransStatus(), "ofs.GetTransStatus"));
	}

}
