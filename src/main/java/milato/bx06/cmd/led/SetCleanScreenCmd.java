/*
 * Asks the controller to clear the screen or return to normal display, and returns its reply as an
 * ACK response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SetCleanScreen;

/**
 * 命令：清屏/正常显示命令
 * 
 */
public class SetCleanScreenCmd implements Bx6GRequestCmd<ACK> {
	
	private boolean cleanFlag;
	
	/**
	 * 构造函数
	 * @param cleanFlag - true：清屏
	 * 					  false：正常显示
	 */
	public SetCleanScreenCmd(boolean cleanFlag) {
		this.cleanFlag=cleanFlag;
	}

	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		SetCleanScreen out = new SetCleanScreen();
		// The flag goes out as a byte: true becomes 1 (clear screen) and false becomes 0 (normal
		// display).
		out.setCleanFlag(cleanFlag?(byte)1:
			(byte)0);
		return Bx6GResponseCmd.create("global.ACK", 
				controller.send(out,"led.SetCleanScreen"));
	}
	
	
}
