/*
 * Asks for the controller's working state with a new ReadControllerWorking body, and reads the
 * reply as a ReturnControllerWorking response through its key.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.led.ReadControllerWorking;
import milato.bx06.message.led.ReturnControllerWorking;

public final class ReadControllerWorkingCmd implements Bx6GRequestCmd<ReturnControllerWorking> {

	public ReadControllerWorkingCmd(){
	}
	
	@Override
	public Bx6GResponseCmd<ReturnControllerWorking> accept(Bx6GController controller){
		return Bx6GResponseCmd.create("led.ReturnControllerWorking",
				controller.send(new ReadControllerWorking(), "led.ReadControllerWorking"));
	}

}
