/*
 * The command is also its own EthernetSetMAC body: accept sends this object as tcp.EthernetSetMAC
 * and wraps the reply as global.ACK. With the no-argument constructor, call setMac before accept.
 */
package milato.bx06.cmd.tcp;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.tcp.EthernetSetMAC;

/**
 * 设置MAC
 */
public final class SetupMACCmd
	extends EthernetSetMAC
	implements Bx6GRequestCmd<ACK>{	
	
	public SetupMACCmd() {
		super();
	}
	
	public SetupMACCmd(byte[] mac) {
		super();
		this.setMac(mac);
	}	
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		
		return Bx6GResponseCmd.create("global.ACK", 
				controller.send(this, "tcp.EthernetSetMAC"));			
	}
}
