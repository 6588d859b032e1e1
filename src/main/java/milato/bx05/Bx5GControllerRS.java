/*
 * Drives a Bx5G controller over a serial port. The constructor binds an RS232 client to the BX5G
 * frame protocol with a logging handler. connect prepares the inherited header, opens the port and
 * reports whether a first ping succeeds. The send overloads build and serialize a Bx05Message the
 * same way as the socket client and return the raw reply bytes.
 */
package milato.bx05;

import milato.bx05.message.Bx05Message;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.Request;
import milato.bx05.message.common.ErrorType;
import milato.bx05.message.common.PhyType;
import milato.bx05.series.Bx5G;

import org.apache.log4j.Logger;

import uia.comm.RS232;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolEventHandler;
import uia.comm.protocol.ProtocolMonitor;
import uia.comm.protocol.htx.HTxProtocol;
import uia.message.DataExFactory;
import uia.utils.ByteUtils;

public final class Bx5GControllerRS extends Bx5GController {
	private static final Logger logger = Logger.getLogger(Bx5GControllerRS.class);
	private RS232 client;
	
	public Bx5GControllerRS() {
		this("BX5G", new Bx5G());
	}
	public Bx5GControllerRS(String name) {
		this(name, new Bx5G());
	}
	public Bx5GControllerRS(String name, Bx5G bx5g) {
		super(bx5g);
		
		HTxProtocol<RS232> p=Bx5GMessageMgr.createProtocol();
		
		this.client=new RS232(p, new Bx5GMessageMgr(), name);
		
		// Each received frame is hex-dumped only at debug level, and errors are logged at error
		// level with their code and bytes.
		client.getProtocol().addMessageHandler(new ProtocolEventHandler<RS232>() {
			@Override
			public void messageReceived(ProtocolMonitor<RS232> monitor, ProtocolEventArgs e) {
				if (Bx5GControllerRS.logger.isDebugEnabled()) {
					logger.debug(client.getName() + "> recv " + ByteUtils.toHexString(e.getData()));
				}
			}

			@Override
			public void messageError(ProtocolMonitor<RS232> monitor, ProtocolEventArgs e) {
				logger.error(client.getName() + "> err: " + e.getErrorCode());
				logger.error(client.getName() + "> err: " + ByteUtils.toHexString(e.getData()));
			}
		});
	}
	/**
	 * Returns false when the port does not open or the ping is not OK, and in the latter case the
	 * port stays open. Any exception, including one from ping, is rethrown as a Bx5GCommException
	 * marked CONN_BROKEN with an empty message.
	 */
	public boolean connect(String rsName, int baud, int data, int stop, int parity) throws Bx5GCommException {		
		header = new Bx05MessageHeader();
		bx5g.apply(header);
		
		try {
			if (!client.connect(rsName, baud, data, stop, parity)) {
				return false;
			}
			return this.ping().isOK();
		} catch (Exception t) {
			throw new Bx5GCommException("", ErrorType.CONN_BROKEN, t);
		}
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
	public synchronized byte[] send(Bx05MessageHeader h, Request r, String k) {
		try {
			h.reSeq();
			h.setPhyType(PhyType.RS232);
			Bx05Message msg=new Bx05Message();
			msg.setHeader(h);
			msg.setBody(DataExFactory.serialize("BXG5", k, r));
			byte[] bs=DataExFactory.serialize("BXG5", Bx05Message.class.getSimpleName(), msg);
			byte[] rs=client.send(bs, genTxId(h), TIMEOUT);
			// A null reply maps to an empty array, so null is returned only after a logged
			// exception.
			return rs == null ? new byte[0] : rs;
		} catch (Exception e) {
			logger.error(client.getName() + "> send failed", e);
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
			byte[] rs=client.send(bs, genTxId(header), TIMEOUT);
			return rs == null ? new byte[0] : rs;
		} catch (Exception e) {
			logger.error(client.getName() + "> send failed", e);
		}
		return null;
	}
}
