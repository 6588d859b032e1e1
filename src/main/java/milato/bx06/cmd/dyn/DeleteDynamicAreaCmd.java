/*
 * Sends a delete-dynamic-area request whose body is this command itself, inherited from
 * DeleteDynamicArea, so the constructor flag chosen decides what is sent; the controller reply is
 * wrapped as a global ACK response.
 */
package milato.bx06.cmd.dyn;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.dyn.DeleteDynamicArea;
import milato.bx06.message.global.ACK;

public final class DeleteDynamicAreaCmd extends DeleteDynamicArea implements Bx6GRequestCmd<ACK> {
	public DeleteDynamicAreaCmd(){
		super();
	}
	
	public DeleteDynamicAreaCmd(boolean deleteAll){
		super(deleteAll);
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller){
		Bx06MessageHeader requestHeader=controller.getHeader();
		// The header obtained from the controller is set to protocol version 0xF0 before it goes
		// out with this body.
		requestHeader.setProtocolVer(0xF0);
		return Bx6GResponseCmd.create("global.ACK", controller.send(requestHeader, this, "dyn.DeleteDynamicArea"));
	}
}
