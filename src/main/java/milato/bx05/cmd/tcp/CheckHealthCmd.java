/*
 * Sends a CheckHealth message through the controller under the name tcp.CheckHealth and wraps the
 * reply in a response typed by tcp.ReturnHealth.
 */
package milato.bx05.cmd.tcp;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.tcp.CheckHealth;
import milato.bx05.message.tcp.ReturnHealth;

public final class CheckHealthCmd implements Bx5GRequestCmd<ReturnHealth> {

	
	@Override
	public Bx5GResponseCmd<ReturnHealth> accept(Bx5GController controller){
		return Bx5GResponseCmd.create("tcp.ReturnHealth",
				controller.send(new CheckHealth(), "tcp.CheckHealth"));
	}
}
