/*
 * Sends a new ofs.GetTransStatus request on each accept and wraps the reply as an
 * ofs.ReturnTransStatus response; the command is stateless, so one instance can be reused.
 */
package milato.bx05.cmd.ofs;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.ofs.GetTransStatus;
import milato.bx05.message.ofs.ReturnTransStatus;

public final class GetTransStatusCmd implements Bx5GRequestCmd<ReturnTransStatus> {

	@Override
	public Bx5GResponseCmd<ReturnTransStatus> accept(Bx5GController controller) {
		GetTransStatus req = new GetTransStatus();
		return Bx5GResponseCmd.create("ofs.ReturnTransStatus", controller.send(req, "ofs.GetTransStatus"));
	}
}
