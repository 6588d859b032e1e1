/*
 * Sends a new address to the controller with the header's destination set to the fixed bytes 0xFE
 * 0xFF. The address is stored on the controller object only after an OK reply.
 */
package milato.bx06.cmd.led;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.QuicklySetAddr;

public final class QuicklySetAddrCmd implements Bx6GRequestCmd<ACK> {
	private byte[] address;
	public QuicklySetAddrCmd(byte[] address){
		this.address=address;
	}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller){
		Bx06MessageHeader requestHeader=controller.getHeader();
		requestHeader.setDstAddr(new byte[] {(byte)0xFE, (byte)0xFF});

		Bx6GResponseCmd<ACK> cmd=Bx6GResponseCmd.create("global.ACK",
				controller.send(requestHeader, new QuicklySetAddr(address), "led.QuicklySetAddr"));
		// On a reply that is not OK, the controller object keeps its previous address.
		if(cmd.isOK()) {
			controller.setControllerAddress(address);
		}
		return cmd;
	}
}
