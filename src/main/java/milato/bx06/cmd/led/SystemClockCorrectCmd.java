/*
 * Sends a clock correction holding a given or current time to the controller and returns its reply
 * as an ACK response.
 */
package milato.bx06.cmd.led;

import java.util.Date;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SystemClockCorrect;

/**
 * 命令：系统时钟修正
 * 
 */
public final class SystemClockCorrectCmd implements Bx6GRequestCmd<ACK> {
	
	private final Date time;
	
	/**
	 * 缺省构造函数
	 */
	public SystemClockCorrectCmd() {
		// The time is taken when the command is built, not when it is sent, so a command built
		// earlier and sent later carries the older time.
		time = new Date();
	}
	
	/**
	 * 构造函数
	 * @param time - 时间Date
	 */
	public SystemClockCorrectCmd(Date time) {
		// Only the Date reference is kept, so changes the caller makes to it before accept change
		// the time sent.
		this.time = time;
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		return Bx6GResponseCmd.create("global.ACK", 
				controller.send(
				new SystemClockCorrect(time), 
				"led.SystemClockCorrect"));
	}
}
