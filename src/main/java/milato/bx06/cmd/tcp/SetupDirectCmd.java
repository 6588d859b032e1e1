/*
 * Sends an EthernetSetIP with connect mode 0 and no static or server settings assigned, and
 * expects global.ACK. The class is package-private, so only code in this package can create it.
 */
package milato.bx06.cmd.tcp;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.tcp.EthernetSetIP;

final class SetupDirectCmd
	implements Bx6GRequestCmd<ACK> {

	public SetupDirectCmd() {}
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		EthernetSetIP ip = new EthernetSetIP();
		ip.setConnnectMode(0);
		return Bx6GResponseCmd.create("global.ACK", 
				controller.send(ip, "tcp.EthernetSetIP"));		
	}
}
