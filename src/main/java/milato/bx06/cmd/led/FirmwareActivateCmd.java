/*
 * Stores a firmware name at construction. Each accept puts that name into a new FirmwareActivate
 * body, sends it, and wraps the controller reply as a global ACK response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.FirmwareActivate;

public final class FirmwareActivateCmd implements Bx6GRequestCmd<ACK> {

	private String name;
	
	public FirmwareActivateCmd(String name){
		this.name=name;
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller){
		FirmwareActivate msgBody=new FirmwareActivate();
		msgBody.setFirmwareName(name);

		return Bx6GResponseCmd.create("global.ACK", controller.send(msgBody, "led.FirmwareActivate"));
	}

}
