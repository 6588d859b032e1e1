/*
 * A package-private, stateless command that sends a new EraseExFlash body to the controller and
 * wraps its reply as a global ACK response.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.EraseExFlash;

final class EraseExFlashCmd implements Bx6GRequestCmd<ACK> {
	public EraseExFlashCmd(){
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller){
		return Bx6GResponseCmd.create("global.ACK", controller.send(new EraseExFlash(), "led.EraseExFlash"));
	}
}
