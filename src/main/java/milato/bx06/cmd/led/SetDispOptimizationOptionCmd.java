/*
 * Sends a freshly built SetDispOptimizationOption message, holding whatever its constructor sets,
 * and returns the reply as an ACK response. The command takes no parameters, so callers cannot
 * change what is sent.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SetDispOptimizationOption;

/**
 * 命令：设置图像优化
 * 
 */
final class SetDispOptimizationOptionCmd 
					implements Bx6GRequestCmd<ACK> {
	/**
	 * 构造函数
	 */
	protected SetDispOptimizationOptionCmd() {
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		return Bx6GResponseCmd.create("global.ACK",
				controller.send(new SetDispOptimizationOption(), 
						"led.SetDispOptimizationOption"));
	}
}
