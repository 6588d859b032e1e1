/*
 * Switches the screen on or off on the controller and returns its reply as an ACK response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SwitchOnOffScreen;

/**
 * 命令：开屏/关屏命令
 * 
 */
public final class SwitchOnOffScreenCmd implements Bx6GRequestCmd<ACK> {
	
	private boolean on;
	
	/**
	 * 构造函数
	 * @param on - true：开屏
	 * 		       false：关屏
	 */
	public SwitchOnOffScreenCmd(boolean on) {
		this.on=on;
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		SwitchOnOffScreen out = new SwitchOnOffScreen();
		// The state goes out as a byte: true becomes 1 (screen on) and false becomes 0 (screen
		// off).
		out.setScreenStatus(on?(byte)1:
			(byte)0);
		return Bx6GResponseCmd.create("global.ACK", 
				controller.send(out,"led.SwitchOnOffScreen"));
	}



	
	
}
