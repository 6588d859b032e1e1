/*
 * Sends itself as a scan.FillRGB message built from the fields inherited from FillRGB, and wraps
 * the controller's reply as a global.ACK response.
 */
package milato.bx05.cmd.scan;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.scan.FillRGB;

final class FillRGBCmd extends FillRGB implements Bx5GRequestCmd<ACK> {

	public FillRGBCmd() {
		super();
	}

	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		return Bx5GResponseCmd.create("global.ACK", controller.send(this, "scan.FillRGB"));

	}

}
