/*
 * Reads the display parameters. The command sends itself as scan.CheckDisplayParam and expects a
 * scan.ReturnDisplayParam reply rather than an ACK, so callers read the parameters from that
 * response.
 */
package milato.bx05.cmd.scan;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.scan.CheckDisplayParam;
import milato.bx05.message.scan.ReturnDisplayParam;

/**
 * 读取屏参
 */
final class CheckDisplayParamCmd extends CheckDisplayParam implements Bx5GRequestCmd<ReturnDisplayParam> {

	public CheckDisplayParamCmd() {
	}

	@Override
	public Bx5GResponseCmd<ReturnDisplayParam> accept(Bx5GController controller) {

		return Bx5GResponseCmd.create("scan.ReturnDisplayParam", controller.send(this, "scan.CheckDisplayParam"));
	}

}
