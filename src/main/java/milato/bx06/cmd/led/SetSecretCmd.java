/*
 * Makes the password message itself the command: callers configure it as a SetSecret, then accept
 * sends this object under "led.SetSecret" and wraps the reply as an ACK response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SetSecret;

/**
 * 命令：设置密码
 * 
 */
final class SetSecretCmd extends SetSecret 
						implements Bx6GRequestCmd<ACK> {
	/**
	 * 缺省构造函数
	 */
	public SetSecretCmd() {
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		return Bx6GResponseCmd.create("global.ACK", 
				controller.send(this, "led.SetSecret"));
	}
}
