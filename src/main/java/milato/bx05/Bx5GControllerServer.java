/*
 * Represents one device connection accepted by a shared SocketServer and addressed by its socket
 * id. It is created only inside the package, already marked connected, and its network id is set
 * there later. Requests are serialized into a Bx05Message as in the client controllers and sent
 * through the server to this one socket.
 */
package milato.bx05;

import milato.bx05.message.Bx05Message;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.Request;
import milato.bx05.series.Bx5G;

import org.apache.log4j.Logger;

import uia.comm.SocketServer;
import uia.message.DataExFactory;

public final class Bx5GControllerServer extends Bx5GController {
	private static final Logger logger = Logger.getLogger(Bx5GControllerServer.class);
	private String netId;
	private final String socketId;
	private final SocketServer server;
	/**
	 * Local flag cleared by disconnect; the server's own socket table is checked as well.
	 */
	private boolean connected; 	
	/*package*/ Bx5GControllerServer(String socketId, SocketServer server) {
		this(socketId, server, new Bx5G());
	}
	/*package*/ Bx5GControllerServer(String socketId, SocketServer server, Bx5G bx5g) {
		super(bx5g);
		this.socketId=socketId;
		this.server=server;
		this.connected=true;
	}
	public String getNetId() {
		return netId;
	}
	/*package*/ void setNetId(String netId) {
		this.netId=netId;
	}
	@Override
	public String getName() {
		return socketId;
	}
	@Override
	public boolean isConnected() {
		// Both must hold. Once disconnect runs this stays false even if the server still lists the
		// id, and a socket the server has dropped reads as disconnected.
		return this.connected && this.server.exists(this.socketId);
	}
	@Override
	public RunMode getRunMode() {
		return RunMode.SERVER; 
	}
	@Override
	public void disconnect() {
		this.server.disconnect(this.socketId);
		this.connected=false;
	}
	@Override
	public synchronized byte[] send(Bx05MessageHeader h, Request r, String k) {
		try {
			h.reSeq();
			Bx05Message msg=new Bx05Message();
			msg.setHeader(h);
			msg.setBody(DataExFactory.serialize("BXG5", k, r));
			byte[] bs=DataExFactory.serialize("BXG5", Bx05Message.class.getSimpleName(), msg);
			byte[] rs=this.server.send(this.socketId, bs, genTxId(h), TIMEOUT);
			return rs == null ? new byte[0] : rs;
		} catch (Exception e) {
			// Failures are logged under the server's name, not under the socket id.
			logger.error(this.server.getName() + "> send failed", e);
		}
		return null;
	}
	@Override
	public synchronized byte[] send(Request r, String k) {
		try {
			header.reSeq();
			Bx05Message msg=new Bx05Message();
			msg.setHeader(header);
			msg.setBody(DataExFactory.serialize("BXG5", k, r));
			byte[] bs=DataExFactory.serialize("BXG5", Bx05Message.class.getSimpleName(), msg);
			byte[] rs=this.server.send(this.socketId, bs, genTxId(header), TIMEOUT);
			return rs == null ? new byte[0] : rs;
		} catch (Exception e) {
			logger.error(this.server.getName() + "> send failed", e);
		}
		return null;
	}

}
