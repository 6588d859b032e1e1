/*
 * Sends a new GetModbus body to the controller and reads the reply as a ReturnModbus response
 * through the "led.ReturnModbus" key.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.led.GetModbus;
import milato.bx06.message.led.ReturnModbus;

public final class GetModbusCmd implements Bx6GRequestCmd<ReturnModbus> {

	public GetModbusCmd(){
	}
	
	@Override
	public Bx6GResponseCmd<ReturnModbus> accept(Bx6GController controller){
		return Bx6GResponseCmd.create("led.ReturnModbus", controller.send(new GetModbus(), "led.GetModbus"));
	}

}
