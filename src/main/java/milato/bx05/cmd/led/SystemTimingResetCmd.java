/*
 * Sends itself as a led.SystemTimingReset message, so the fields inherited from SystemTimingReset
 * are what goes out; the reply is wrapped as a global.ACK response.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.SystemTimingReset;

final class SystemTimingResetCmd extends SystemTimingReset implements Bx5GRequestCmd<ACK> {

	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		return Bx5GResponseCmd.create("global.ACK", controller.send(this, "led.SystemTimingReset"));
	}

}
