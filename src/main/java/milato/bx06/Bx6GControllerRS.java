/*
 * Drives a controller over a serial port with the same flow as the socket client. connect() resets
 * the header, opens the port and pings, and the send overloads serialize a request and wait for
 * the reply that matches the transaction id. Unlike the client, every send forces the header's
 * physical type to RS232. connect also rejects a screen without parameters whatever the
 * configuration flags say. Sends are synchronized on the instance, so sequence updates and waits
 * for replies do not interleave.
 */
package milato.bx06;

import milato.bx06.message.Bx06Message;
import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.Request;
import milato.bx06.message.common.ErrorType;
import milato.bx06.message.common.PhyType;
import milato.bx06.message.led.ReturnPingStatus;
import milato.bx06.series.Bx6Card;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.RS232;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolEventHandler;
import uia.comm.protocol.ProtocolMonitor;
import uia.comm.protocol.htx.HTxProtocol;
import uia.message.DataExFactory;
import uia.utils.ByteUtils;

/**
 * Implementation of {@link Bx6GController} RS232 run mode.
 */
public final class Bx6GControllerRS extends Bx6GController {
	private static final Logger logger=LoggerFactory.getLogger(Bx6GControllerRS.class); 
	private RS232 client;
	/**
	 * create controller instance with RS232 configuration
	 * @param ports name passed to the RS232 client
	 * @param bx6Card card instance
	 */
	public Bx6GControllerRS(String ports, Bx6Card bx6Card) {
		super(bx6Card);	
		HTxProtocol<RS232> protocol=Bx6GMessageMgr.createProtocol();
		client=new RS232(protocol, new Bx6GMessageMgr(), ports);
		client.getProtocol().addMessageHandler(new ProtocolEventHandler<RS232>() {

			@Override
			public void messageReceived(ProtocolMonitor<RS232> source, ProtocolEventArgs args) {
				logger.debug(client.getName() + "> recv " + ByteUtils.toHexString(args.getData()));
			}

			@Override
			public void messageError(ProtocolMonitor<RS232> source, ProtocolEventArgs args) {
				logger.error(client.getName() + "> err: " + args.getErrorCode());
				logger.error(client.getName() + "> err: " + ByteUtils.toHexString(args.getData()));
			}
		});
	}

	
	/**
	 * connect to rs232 port
	 * @param port
	 * @param baud
	 * @param databits
	 * @param stopbits
	 * @param parity
	 * @return
	 */
	public boolean connect(String port, int baud, int databits, int stopbits, int parity) throws Bx6GException {
		// A fresh header discards the previous connection's addresses and any fixed sequence or
		// protocol type set on the old header.
		header=new Bx06MessageHeader();
		bx6Card.apply(header);
		boolean r=false;
		try {
			// If opening the port throws, the message is copied into a CONN_BROKEN
			// Bx6GCommException and the cause is not attached. A plain false result just returns
			// false without pinging.
			r=client.connect(port, baud, databits, stopbits, parity);
		} catch (Exception e) {
			throw new Bx6GCommException("connect failed, " + e.getMessage(), ErrorType.CONN_BROKEN);
		}
		if(!r) {
			return false;
		}
		logger.debug(client.getName() + "> conncetd, ping first");
		// A failed ping closes the port before throwing, so the caller never gets a half-open
		// connection.
		Bx6GResponseCmd<ReturnPingStatus> result=ping();
		if(!result.isOK()) {
			disconnect();
			throw new Bx6GCommException("ping failed, " + result.getMessage(), result.getErrorType());
		}
		
		// A value of 0 means no screen parameters, the same test that isConfigured() in the base
		// class applies.
		int status=result.reply.getScreenParaStatus();
		// Checked regardless of Bx6GEnv.CONFIG_READY, and the port is closed before this
		// throws.
		if(status == 0) {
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
		return RunMode.RS232;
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
			h.reSeq();
			// This is set on every call because the header may carry another type, for example
			// ping's clone or a value from bugPhyType. Any fixed type set that way is overwritten
			// here.
			h.setPhyType(PhyType.RS232);
			
			Bx06Message msg=new Bx06Message();
			msg.setHeader(h);
			 
			msg.setBody(DataExFactory.serialize("BXG6", bodyName, body, screenProfile.createMessageContext()));
			byte[] r= DataExFactory.serialize("BXG6", "Bx06Message", msg, screenProfile.createMessageContext());
			// The transaction id from genTxId pairs the request with its reply. A null reply maps
			// to an empty array, and an exception is logged and returns null.
			byte[] rcv=client.send(r, genTxId(h), TIMEOUT);
			return rcv == null ? new byte[0] : rcv;
		} catch (Exception e) {
			logger.error(client.getName() + "> send failed", e);
			return null;
		}
	}

	
	@Override
	public synchronized byte[] send(Request body, String bodyName) {
		try {
			header.reSeq();
			// Writing to the shared header means the RS232 type stays on it for later calls as
			// well.
			header.setPhyType(PhyType.RS232);
			
			Bx06Message msg=new Bx06Message();
			msg.setHeader(header);
			
			msg.setBody(DataExFactory.serialize("BXG6", bodyName, body, screenProfile.createMessageContext()));
			byte[] r= DataExFactory.serialize("BXG6", "Bx06Message", msg, screenProfile.createMessageContext());

			// The reply is matched on the source address, plus the destination when the protocol
			// version is F0, and the wait lasts at most TIMEOUT milliseconds.
			byte[] r2=client.send(r, genTxId(header), TIMEOUT);
			
			return r2 == null ? new byte[0] : r2;
		} catch (Exception e) {
			logger.error(client.getName() + "> send failed", e);
			return null;
		}
	}
}
