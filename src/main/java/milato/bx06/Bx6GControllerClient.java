/*
 * Drives a controller over a socket client. The constructor builds the protocol and attaches a
 * handler that only logs received and failed frames. connect() resets the header, opens the socket
 * and pings. Each send overload serializes a request and waits for the reply that matches genTxId.
 * A successful ping sets the header's destination, its device type and the screen profile that
 * later messages reuse, so connect() has to succeed before any send. Both send methods are
 * synchronized, so on one instance the sequence updates and the waits for replies never overlap.
 */
package milato.bx06;

import milato.bx06.message.Bx06Message;
import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.Request;
import milato.bx06.message.led.ReturnPingStatus;
import milato.bx06.series.Bx6Card;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.SocketClient;
import uia.comm.SocketDataController;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolEventHandler;
import uia.comm.protocol.ProtocolMonitor;
import uia.comm.protocol.htx.HTxProtocol;
import uia.message.DataExFactory;
import uia.utils.ByteUtils;

/**
 * {@link Bx6GController} implementation of client run mode.
 */
public final class Bx6GControllerClient extends Bx6GController {
	private static final Logger logger=LoggerFactory.getLogger(Bx6GControllerClient.class); 
	private final SocketClient client;
	
	/**
	 * create controller instance. 
	 * @param remoteAddress name passed to the socket client
	 * @param bx6Card card
	 */
	public Bx6GControllerClient(String remoteAddress, Bx6Card bx6Card) {
		super(bx6Card);
		HTxProtocol<SocketDataController> protocol=Bx6GMessageMgr.createProtocol();
		client=new SocketClient(protocol, new Bx6GMessageMgr(), remoteAddress);
		client.getProtocol().addMessageHandler(new ProtocolEventHandler<SocketDataController>() {
			@Override
			public void messageReceived(ProtocolMonitor<SocketDataController> source, ProtocolEventArgs args) {
				logger.debug(client.getName() + "> recv " + ByteUtils.toHexString(args.getData()));
			}

			@Override
			public void messageError(ProtocolMonitor<SocketDataController> source, ProtocolEventArgs args) {
				logger.error(client.getName() + "> err: " + args.getErrorCode());
				logger.error(client.getName() + "> err: " + ByteUtils.toHexString(args.getData()));
			}
		});
	}

	/**
	 * connect to server
	 * @param address server name or IP as String
	 * @param port server port
	 * @return true if connected, otherwise: false
	 * @throws Bx6GException errors
	 */
	public boolean connect(String address, int port) throws Bx6GException {
		// Replacing the header drops the addresses learned on any earlier connection. It also
		// drops any fixed sequence number, physical type or protocol type set on the old header,
		// and bx6Card then applies its settings to the new one.
		header=new Bx06MessageHeader();
		bx6Card.apply(header);
		if(!client.connect(address,port)) {
			return false;
		}
		logger.debug(client.getName() + "> conncetd, ping first");
		// The base ping sends on a clone addressed to FE-FF and updates the header and profile
		// only when the reply is OK. A failed ping closes the socket and throws with the reply's
		// ErrorType.
		Bx6GResponseCmd<ReturnPingStatus> result=ping();
		if(!result.isOK()) {
			disconnect();
			throw new Bx6GCommException("ping failed, " + result.getMessage(), result.getErrorType());
		}
		// Missing screen parameters are fatal here only when Bx6GEnv.CONFIG_READY is set.
		// Otherwise the socket stays open, and execute() with checkCfg later answers
		// SCREEN_NOCONFIG.
		if(Bx6GEnv.CONFIG_READY && result.reply.getScreenParaStatus() == 0) {
			disconnect();
			throw new Bx6GException("scrrenParaStatus = 0. use LedshowTW appliction to configure this screen first.");
		}
		logger.info(client.getName() + "> connect result: " + result.reply);
		return true;
	}

	@Override
	public String getName() {
		return client.getName();
	}
	
	@Override
	public RunMode getRunMode() {
		return RunMode.CLIENT;
	}

	@Override
	public boolean isConnected() {
		return client.isConnected();
	}

	@Override
	public void disconnect() {
		client.disconnect();
	}

	@Override
	public synchronized byte[] send(Bx06MessageHeader h, Request body, String bodyName) {
		try {
			// reSeq acts on the header passed in, not on a copy, so the caller's object is
			// changed.
			h.reSeq();
			
			Bx06Message msg=new Bx06Message();
			msg.setHeader(h);
			 
			// The body is serialized under its own name and then embedded as bytes in the
			// Bx06Message envelope. Both steps take a context from the current screenProfile, so a
			// profile that ping replaced changes the encoding.
			msg.setBody(DataExFactory.serialize("BXG6", bodyName, body, screenProfile.createMessageContext()));
			byte[] r= DataExFactory.serialize("BXG6", "Bx06Message", msg, screenProfile.createMessageContext());
			// A null reply becomes an empty array, while an exception is logged and gives null, so
			// callers can tell the two cases apart.
			byte[] rcv = client.send(r, genTxId(h), TIMEOUT);
			return rcv == null ? new byte[0] : rcv;
		} catch (Exception e) {
			logger.error(client.getName() + "> send failed", e);
			return null;
		}
	}
	
	@Override
	public synchronized byte[] send(Request body, String bodyName) {
		try {
			// This overload renumbers and sends the shared controller header itself, so every call
			// changes its state.
			header.reSeq();
			
			Bx06Message msg=new Bx06Message();
			msg.setHeader(header);
			 
			msg.setBody(DataExFactory.serialize("BXG6", bodyName, body, screenProfile.createMessageContext()));
			byte[] r= DataExFactory.serialize("BXG6", "Bx06Message", msg, screenProfile.createMessageContext());
			byte[] rcv = client.send(r, genTxId(header), TIMEOUT);
			return rcv == null ? new byte[0] : rcv;
		} catch (Exception e) {
			logger.error(client.getName() + "> send failed", e);
			return null;
		}
	}
}
