/*
 * Requests the controller's brightness by sending a new GetBrightnessValue body, and reads the
 * reply as a ReturnBrightnessValue response; the command keeps no state.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.led.GetBrightnessValue;
import milato.bx06.message.led.ReturnBrightnessValue;

public final class GetBrightnessValueCmd implements Bx6GRequestCmd<ReturnBrightnessValue> {

	public GetBrightnessValueCmd(){
	}
	
	@Override
	public Bx6GResponseCmd<ReturnBrightnessValue> accept(Bx6GController controller){
		return Bx6GResponseCmd.create("led.ReturnBrightnessValue",
				controller.send(new GetBrightnessValue(), "led.GetBrightnessValue"));
	}

}
