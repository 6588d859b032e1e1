/*
 * Represents one card that reached this program as a socket client of a SocketServer, addressed by
 * its socket id. Each send renumbers a header's sequence, serializes the request into a body and
 * wraps it in a Bx06Message. It then hands the bytes to the server, keyed by a transaction id
 * derived from that header, and waits up to the shared timeout. An empty array means the server
 * returned nothing, which Bx6GResponseCmd.create reports as a timeout; null means an exception,
 * which it reports as a broken connection. Both send methods are synchronized, so renumbering and
 * sending never interleave on one controller.
 */
package milato.bx06;

import milato.bx06.message.Bx06Message;
import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.Request;
import milato.bx06.series.Bx6Card;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.SocketServer;
import uia.message.DataExFactory;

public final class Bx6GControllerServer extends Bx6GController{
	
	private static final Logger logger = LoggerFactory.getLogger(Bx6GControllerServer.class);
	
	/**
	 * Null until package code calls setNetId.
	 */
	private String netId;
	
	private final String socketId;
	@SuppressWarnings("hiding")
	private final SocketServer server;
	
	/**
	 * Cleared only by disconnect; the socket id is not removed from this object, so the flag is
	 * what marks it closed.
	 */
	private boolean connected;
	
	Bx6GControllerServer(final String socketId, 
			final SocketServer server,final Bx6Card card) 
	{
		super(card);
		this.socketId=socketId;
		this.server=server;
		this.connected=true;
	}

	public String getNetId() {
		return netId;
	}

	void setNetId(String netId) {
		this.netId = netId;
	}

	@Override
	public String getName() {
		return socketId;
	}

	@Override
	public boolean isConnected() {
		// Both must hold: this controller was not disconnected, and the server still knows the
		// socket.
		return connected&&server.exists(socketId);
	}

	@Override
	public RunMode getRunMode() {
		return RunMode.SERVER;
	}

	@Override
	public void disconnect() {
		server.disconnect(socketId);
		connected=false;
	}

	@Override
	public synchronized byte[] send(
			Bx06MessageHeader header, 
			Request request, 
			String cmd_name) 
	{
		try {
			// Renumbering before serializing gives each request a fresh sequence, and genTxId
			// reads that header, so the reply is matched to this request.
			header.reSeq();			
			
			Bx06Message msg=new Bx06Message();
			msg.setHeader(header);
			byte[] body=DataExFactory.serialize("BXG6", 
					cmd_name, 
					request, 
					this.screenProfile.createMessageContext());
			msg.setBody(body);
			
			byte[] data=DataExFactory.serialize("BXG6", 
					"Bx06Message", 
					msg, 
					this.screenProfile.createMessageContext());						
			byte[] result=server.send(socketId, data, this.genTxId(header), Bx6GController.TIMEOUT);										
			// Null from the server becomes an empty array, which callers decoding with
			// Bx6GResponseCmd.create get as TIMEOUT.
			return result==null?new byte[0]:result;										
		} catch (Exception e) {			
			logger.error(this.server.getName()+"> "+this.socketId+"> send(h) failed: "+cmd_name,e);
		}		
		return null;
	}

	@Override
	public synchronized byte[] send(Request request, String cmd_name) {
		try {
			// Uses the controller's own header field rather than one passed in by the caller.
			header.reSeq();
			Bx06Message msg=new Bx06Message();
			
			msg.setHeader(header);
			byte[] body=DataExFactory.serialize("BXG6", 
					cmd_name, 
					request, 
					this.screenProfile.createMessageContext());
			msg.setBody(body);
			
			byte[] data=DataExFactory.serialize("BXG6", 
					"Bx06Message", 
					msg, 
					this.screenProfile.createMessageContext());
			byte[] result=server.send(socketId, data, this.genTxId(header), Bx6GController.TIMEOUT);										
			return result==null?new byte[0]:result;						
		} catch (Exception e) {			
			logger.error(this.server.getName()+"> "+this.socketId+"> send failed: "+cmd_name,e);
		}		
		return null;
	}



}
