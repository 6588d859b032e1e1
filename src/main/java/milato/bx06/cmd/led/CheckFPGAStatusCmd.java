/*
 * Sends a new CheckFPGAStatus body to the controller and reads the reply as a ReturnFPGAStatus
 * response; the command has no fields of its own.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.led.CheckFPGAStatus;
import milato.bx06.message.led.ReturnFPGAStatus;

public final class CheckFPGAStatusCmd implements Bx6GRequestCmd<ReturnFPGAStatus> {

	public CheckFPGAStatusCmd(){
	}
	
	@Override
	public Bx6GResponseCmd<ReturnFPGAStatus> accept(Bx6GController controller){
		return Bx6GResponseCmd.create("led.ReturnFPGAStatus",
				controller.send(new CheckFPGAStatus(), "led.CheckFPGAStatus"));
	}

}
