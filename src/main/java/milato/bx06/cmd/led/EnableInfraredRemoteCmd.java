/*
 * Sends a new EnableInfraredRemote body to the controller and wraps the reply as a global ACK
 * response; the command holds no state.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.EnableInfraredRemote;

public class EnableInfraredRemoteCmd implements Bx6GRequestCmd<ACK> {
	public EnableInfraredRemoteCmd(){
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller){
		return Bx6GResponseCmd.create("global.ACK",
				controller.send(new EnableInfraredRemote(), "led.EnableInfraredRemote"));
	}
}
