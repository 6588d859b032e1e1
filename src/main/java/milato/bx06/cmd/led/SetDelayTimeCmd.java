/*
 * Makes the delay-time message itself the command: callers configure it as a SetDelayTime, then
 * accept sends this object under "led.SetDelayTime" and wraps the reply as an ACK response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SetDelayTime;

/**
 * 命令：设置延时时间
 * 
 */
final class SetDelayTimeCmd extends SetDelayTime 
						 implements Bx6GRequestCmd<ACK> {
	/**
	 * 缺省构造函数
	 */
	public SetDelayTimeCmd() {
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		return Bx6GResponseCmd.create("global.ACK",
				controller.send(this, "led.SetDelayTime"));
	}
}
