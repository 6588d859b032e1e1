/*
 * Is itself the EthernetSetMAC message: it inherits the MAC field, can take the address in its
 * constructor, and accept sends the object itself under tcp.EthernetSetMAC, wrapping the reply as
 * a global.ACK response.
 */
package milato.bx05.cmd.tcp;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.tcp.EthernetSetMAC;

public final class SetupMACCmd extends EthernetSetMAC implements Bx5GRequestCmd<ACK>{

	public SetupMACCmd(){
		super();
	}
	
	public SetupMACCmd(byte[] mac){
		super();
		setMac(mac);
	}
	
	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		return Bx5GResponseCmd.create("global.ACK",
				controller.send(this, "tcp.EthernetSetMAC"));
	}
}
