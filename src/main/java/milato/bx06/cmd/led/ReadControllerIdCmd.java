/*
 * Sends a new ReadControllerId body to the controller and reads the reply as a ReturnControllerId
 * response; the command keeps no state.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.led.ReadControllerId;
import milato.bx06.message.led.ReturnControllerId;

public final class ReadControllerIdCmd implements Bx6GRequestCmd<ReturnControllerId> {

	public ReadControllerIdCmd(){
	}
	
	@Override
	public Bx6GResponseCmd<ReturnControllerId> accept(Bx6GController controller){
		return Bx6GResponseCmd.create("led.ReturnControllerId",
				controller.send(new ReadControllerId(), "led.ReadControllerId"));
	}

}
