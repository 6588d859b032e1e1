/*
 * Sends a SearchNetwork message through the controller under the tcp.SearchNetwork codec name, and
 * wraps the result so the reply is read as tcp.ReturnNetwork.
 */
package milato.bx06.cmd.tcp;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.tcp.ReturnNetwork;
import milato.bx06.message.tcp.SearchNetwork;

/**
 * 搜索网络
 */
public final class SearchNetworkCmd
	implements Bx6GRequestCmd<ReturnNetwork>{
	
	@Override
	public Bx6GResponseCmd<ReturnNetwork> accept(Bx6GController controller) {
		return Bx6GResponseCmd.create("tcp.ReturnNetwork", 
				controller.send(new SearchNetwork(), "tcp.SearchNetwork"));	
	}
}
