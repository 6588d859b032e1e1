/*
 * Sends a volume setting, with a flag for whether it survives power loss, to the controller and
 * returns its reply as an ACK response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SetControllerVolume;

/**
 * 命令：设置控制板的音量
 * 
 */
public class SetControllerVolumeCmd implements Bx6GRequestCmd<ACK> {
	
	/**
	 * Passed on unchanged; the constructor does not check its value.
	 */
	private byte nonVolatile;
	private int gVolume;
	
	/**
	 * 构造函数
	 * @param nonVolatile - 断电保存/不保存的标志
	 * @param volume - 音量，限制在[0,10]
	 */
	public SetControllerVolumeCmd(byte nonVolatile, int volume) {
		this.nonVolatile=nonVolatile;
		// Out-of-range volumes are clamped, not rejected: -3 becomes 0 and 15 becomes 10.
		volume=Math.min(Math.max(0, volume), 10);
		gVolume=(byte)volume;
	}

	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		SetControllerVolume out = new SetControllerVolume(nonVolatile,gVolume);
		return Bx6GResponseCmd.create("global.ACK", 
				controller.send(out,"led.SetControllerVolume"));
	}
	
	
}
