/*
 * Sends a CancelScreenTimingOnOff message with a new body and wraps the controller reply as a
 * global ACK response; the command holds no state.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.CancelScreenTimingOnOff;

public final class CancelScreenTimingOnOffCmd implements Bx6GRequestCmd<ACK> {
	public CancelScreenTimingOnOffCmd(){
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller){
		return Bx6GResponseCmd.create("global.ACK",
				controller.send(new CancelScreenTimingOnOff(), "led.CancelScreenTimingOnOff"));
	}
	

}
