/*
 * Stores a name at construction, sends it in a new QuicklySetName body, and wraps the controller
 * reply as a global ACK response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.QuicklySetName;

public final class QuicklySetNameCmd implements Bx6GRequestCmd<ACK> {
	private String name;
	public QuicklySetNameCmd(String name){
		this.name=name;
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller){
		return Bx6GResponseCmd.create("global.ACK", controller.send(new QuicklySetName(name), "led.QuicklySetName"));
	}

}
