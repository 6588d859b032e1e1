/*
 * Handles health replies (command A4-82): a reply from a connected but not yet ready socket brings
 * that screen online over TCP with the NetId carried in the reply, while replies that fail to
 * parse or come from unknown or already ready sockets are ignored.
 */
package milato.bx05;

import milato.bx05.message.common.PhyType;
import milato.bx05.message.tcp.ReturnHealth;

import uia.comm.MessageCallIn;
import uia.comm.SocketDataController;

public class CheckHealthIn implements MessageCallIn<SocketDataController>{
	private final Bx5GServer server;
	
	CheckHealthIn(Bx5GServer server){
		this.server = server;
	}

	@Override
	public synchronized void execute(byte[] message, SocketDataController controller) {
		Bx5GResponseCmd cmd = Bx5GResponseCmd.create("tcp.ReturnHealth", message);
		if(!cmd.isOK())
			return;
		
		String socketId = controller.getName();
		Bx5GScreenServer cs = (Bx5GScreenServer)this.server.getOnlineScreenBySocketId(socketId);
		if (cs==null || cs.isReady()) //如果已经是在线的，就直接忽略。
			return;
		this.server.online(socketId, new String(((ReturnHealth)cmd.reply).getNetId()), PhyType.TCP, null);
	}

	@Override
	public String getCmdName(){
		return "A4-82";
	}
}
