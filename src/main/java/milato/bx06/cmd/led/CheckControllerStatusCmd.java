/*
 * Asks the controller for its status by sending a new CheckControllerStatus body, and reads the
 * reply as a ReturnControllerStatus response selected by the key string.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.led.CheckControllerStatus;
import milato.bx06.message.led.ReturnControllerStatus;

public final class CheckControllerStatusCmd implements Bx6GRequestCmd<ReturnControllerStatus> {

	public CheckControllerStatusCmd(){
	}
	
	@Override
	public Bx6GResponseCmd<ReturnControllerStatus> accept(Bx6GController controller){
		return Bx6GResponseCmd.create("led.ReturnControllerStatus",
				controller.send(new CheckControllerStatus(), "led.CheckControllerStatus"));
	}

}
