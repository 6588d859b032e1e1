/*
 * Sends an EthernetSetIP message that sets only connect mode 1 under tcp.EthernetSetIP and wraps
 * the reply as a global.ACK response; the class is package-private.
 */
package milato.bx05.cmd.tcp;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.tcp.EthernetSetIP;

final class SetupDHCPCmd  implements Bx5GRequestCmd<ACK> {

	public SetupDHCPCmd(){
	}

	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		EthernetSetIP ip = new EthernetSetIP();
		ip.setConnnectMode(1);
		return Bx5GResponseCmd.create("global.ACK",
				controller.send(ip,"tcp.EthernetSetIP"));
	}
}
