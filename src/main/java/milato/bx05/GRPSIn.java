/*
 * Handles messages of command "tel", which the code logs as GPRS data: the NetId is cut from the
 * message bytes and the sending socket is brought online as an RS232 link with sequence 1.
 */
package milato.bx05;

import milato.bx05.message.common.PhyType;

import org.apache.log4j.Logger;

import uia.comm.MessageCallIn;
import uia.comm.SocketDataController;
import uia.utils.ByteUtils;

public class GRPSIn implements MessageCallIn<SocketDataController>{
	private static final Logger logger = Logger.getLogger(GRPSIn.class);
	private Bx5GServer server;
	
	GRPSIn(Bx5GServer server){
		this.server = server;
	}

	@Override
	public synchronized void execute(byte[] message, SocketDataController controller) {
		// A usable message needs 3 leading bytes plus the 11-byte NetId, 3 + 11 = 14; shorter ones
		// are logged as hex and dropped.
		if(message.length < 14) {
			logger.debug(controller.getName()+"> GPRS data failed: " + ByteUtils.toHexString(message, "-"));
			return;
		}
		// 从第3字节起取11字节作为网络ID
		byte[] ns = new byte[11];
		System.arraycopy(message, 3, ns, 0, ns.length);
		
		logger.info(controller.getName()+"> GPRS in: "+new String(ns));
		this.server.online(controller.getName(), new String(ns), PhyType.RS232, 1);
	}

	@Override
	public String getCmdName(){
		return "tel";
	}
}
