/*
 * Restarts the controller with a freshly built led.SystemReset message and reads the reply as a
 * global.ACK.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.SystemReset;

/**
 * 系统重启
 */
public final class SystemResetCmd implements Bx5GRequestCmd<ACK> {

	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		SystemReset cmd = new SystemReset();
		Bx5GResponseCmd<ACK> ret = Bx5GResponseCmd.create("global.ACK", controller.send(cmd, "led.SystemReset"));
		// After an OK reply the controller is pinged before the result is returned; a failed reply
		// skips the ping.
		if (ret.isOK()) {
			controller.ping();
		}

		return ret;
	}

}
