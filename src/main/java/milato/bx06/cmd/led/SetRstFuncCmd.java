/*
 * Makes the Rst-function message itself the command: callers configure it as a SetRstFunc, then
 * accept sends this object under "led.SetRstFunc" and wraps the reply as an ACK response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SetRstFunc;

/**
 * 命令：设置Rst功能
 * 
 */
final class SetRstFuncCmd extends SetRstFunc 
						implements Bx6GRequestCmd<ACK> {
	/**
	 * 缺省构造函数
	 */
	public SetRstFuncCmd() {
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		return Bx6GResponseCmd.create("global.ACK", 
				controller.send(this, "led.SetRstFunc"));
	}
}
