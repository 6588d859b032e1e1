/*
 * Makes the button-function message itself the command: callers configure it as a SetBtnFunc, then
 * accept sends this object under "led.SetBtnFunc" and wraps the reply as an ACK response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SetBtnFunc;

/**
 * 命令：设置按钮功能
 * 
 */
final class SetBtnFuncCmd extends SetBtnFunc 
				implements Bx6GRequestCmd<ACK> {
	/**
	 * 缺省构造函数
	 */
	public SetBtnFuncCmd() {
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		return Bx6GResponseCmd.create("global.ACK", 
				controller.send(this, "led.SetBtnFunc"));
	}
}
