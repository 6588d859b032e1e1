/*
 * Sends a new CheckCurrentFirmware body to the controller and reads the reply as a
 * ReturnCurrentFirmwareStatus response through the "led.ReturnCurrentFirmwareStatus" key; the
 * command keeps no state.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.led.CheckCurrentFirmware;
import milato.bx06.message.led.ReturnCurrentFirmwareStatus;

public final class CheckCurrentFirmwareCmd implements Bx6GRequestCmd<ReturnCurrentFirmwareStatus> {

	public CheckCurrentFirmwareCmd(){
	}
	
	@Override
	public Bx6GResponseCmd<ReturnCurrentFirmwareStatus> accept(Bx6GController controller){
		return Bx6GResponseCmd.create("led.ReturnCurrentFirmwareStatus",
				controller.send(new CheckCurrentFirmware(), "led.CheckCurrentFirmware"));
	}

}
