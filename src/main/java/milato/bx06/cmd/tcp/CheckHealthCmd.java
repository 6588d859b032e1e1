/*
 * Sends a CheckHealth message through the controller under the tcp.CheckHealth codec name, and
 * wraps the result so the reply is read as tcp.ReturnHealth.
 */
package milato.bx06.cmd.tcp;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.tcp.CheckHealth;
import milato.bx06.message.tcp.ReturnHealth;

/**
 * 检查健康
 */
public final class CheckHealthCmd
	implements Bx6GRequestCmd<ReturnHealth>{
	
	@Override
	public Bx6GResponseCmd<ReturnHealth> accept(Bx6GController controller) {
		return Bx6GResponseCmd.create("tcp.ReturnHealth", 
				controller.send(new CheckHealth(), "tcp.CheckHealth"));	
	}
}
