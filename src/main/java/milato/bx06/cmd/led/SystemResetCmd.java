/*
 * Sends a system reset to the controller and returns the reset reply as an ACK response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SystemReset;

/**
 * 命令：LED系统复位命令
 * 
 */
public final class SystemResetCmd implements Bx6GRequestCmd<ACK> {
	
	
	/**
	 * 缺省构造函数
	 */
	public SystemResetCmd() {
	}

	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		Bx6GResponseCmd<ACK> result=Bx6GResponseCmd.create("global.ACK", 
				controller.send(new SystemReset(), "led.SystemReset"));
		if(result.isOK()) {
			// Pings only after a successful reset acknowledgement; the ping's result is discarded
			// and the reset result is returned either way.
			controller.ping();
		}
		return result;
	}
	
	
}
