/*
 * Switches the screen on or off. The flag given at construction is turned into a
 * led.SwitchOnOffScreen message built fresh on each accept, and the reply is read as a global.ACK.
 */
package milato.bx05.cmd.led;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.SwitchOnOffScreen;

/**
 * 屏幕开关
 */
public final class SwitchOnOffScreenCmd implements Bx5GRequestCmd<ACK> {
	private boolean on;

	/**
	 * 指定开关
	 * 
	 * @param on
	 *            true:打开，false:关闭
	 */
	public SwitchOnOffScreenCmd(boolean on) {
		super();
		this.on = on;
	}

	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		SwitchOnOffScreen cmd = new SwitchOnOffScreen();
		// true maps to status byte 1 and false to 0; for example, new SwitchOnOffScreenCmd(false)
		// sends status 0.
		if (on)
			cmd.setScreenStatus((byte) 1);
		else
			cmd.setScreenStatus((byte) 0);
		return Bx5GResponseCmd.create("global.ACK", controller.send(cmd, "led.SwitchOnOffScreen"));
	}
}
