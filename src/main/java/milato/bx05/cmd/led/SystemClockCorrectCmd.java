/*
 * Corrects the controller clock. accept builds a led.SystemClockCorrect message from the stored
 * time and reads the reply as a global.ACK.
 */
package milato.bx05.cmd.led;

import java.util.Date;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.SystemClockCorrect;

/**
 * 设置系统时钟.
 */
public final class SystemClockCorrectCmd implements Bx5GRequestCmd<ACK> {
	/**
	 * null marks the no-argument case.
	 */
	private final Date time;

	/**
	 * 使用当前系统时间作为设置
	 */
	public SystemClockCorrectCmd() {
		this.time = null;
	}

	/**
	 * 使用指定时间
	 * 
	 * @param time
	 *            要设置的时间
	 */
	public SystemClockCorrectCmd(Date time) {
		this.time = time;
	}

	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		// The choice between the two message constructors is made again on each accept, so a null
		// time is resolved at send time rather than at construction.
		SystemClockCorrect cmd = this.time == null ? new SystemClockCorrect() : new SystemClockCorrect(this.time);
		return Bx5GResponseCmd.create("global.ACK", controller.send(cmd, "led.SystemClockCorrect"));
	}

}
