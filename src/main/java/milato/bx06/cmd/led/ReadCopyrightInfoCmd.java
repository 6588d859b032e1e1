/*
 * Sends a new ReadCopyrightInfo body to the controller and reads the reply as a
 * ReturnCopyrightInfo response; the command has no fields.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.led.ReadCopyrightInfo;
import milato.bx06.message.led.ReturnCopyrightInfo;

public final class ReadCopyrightInfoCmd implements Bx6GRequestCmd<ReturnCopyrightInfo> {

	public ReadCopyrightInfoCmd(){
	}
	
	@Override
	public Bx6GResponseCmd<ReturnCopyrightInfo> accept(Bx6GController controller){
		return Bx6GResponseCmd.create("led.ReturnCopyrightInfo",
				controller.send(new ReadCopyrightInfo(), "led.ReadCopyrightInfo"));
	}

}
