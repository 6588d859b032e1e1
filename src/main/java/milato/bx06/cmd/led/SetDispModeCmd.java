/*
 * Makes the display-mode message itself the command: callers configure it as a SetDispMode, then
 * accept sends this object under "led.SetDispMode" and wraps the reply as an ACK response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SetDispMode;

/**
 * 命令：设置显示模式
 * 
 */
final class SetDispModeCmd extends SetDispMode 
				 implements Bx6GRequestCmd<ACK> {
	/**
	 * 构造函数
	 */
	protected SetDispModeCmd() {
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		return Bx6GResponseCmd.create("global.ACK",
				controller.send(this, "led.SetDispMode"));
	}
}
