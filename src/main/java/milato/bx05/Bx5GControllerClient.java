/*
 * Drives a Bx5G controller over TCP as the socket client. The constructor wires a SocketClient to
 * the BX5G frame protocol and a logging handler. connect prepares the inherited header, opens the
 * socket, and then either pings the device or accepts a supplied ping status. Both send overloads
 * serialize a request into a Bx05Message and return the raw reply, and send(Request, String)
 * relies on the header that connect builds.
 */
package milato.bx05;

import milato.bx05.message.Bx05Message;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.Request;
import milato.bx05.message.led.ReturnPingStatus;
import milato.bx05.series.Bx5G;

import org.apache.log4j.Logger;

import uia.comm.SocketClient;
import uia.comm.SocketDataController;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolEventHandler;
import uia.comm.protocol.ProtocolMonitor;
import uia.comm.protocol.htx.HTxProtocol;
import uia.message.DataExFactory;
import uia.utils.ByteUtils;

public final class Bx5GControllerClient extends Bx5GController {
	private static final Logger logger = Logger.getLogger(Bx5GControllerClient.class);
	private final SocketClient client;
	
	public Bx5GControllerClient() {
		this("BX5G", new Bx5G());
	}
	public Bx5GControllerClient(String name) {
		this(name, new Bx5G());
	}
	public Bx5GControllerClient(String name, Bx5G bx5g) {
		super(bx5g);
		
		HTxProtocol<SocketDataController> p=Bx5GMessageMgr.createProtocol();
		
		this.client=new SocketClient(p, new Bx5GMessageMgr(), name);
		
		// Received frames are hex-dumped only at debug level, while protocol errors are always
		// logged with their code and data.
		client.getProtocol().addMessageHandler(new ProtocolEventHandler<SocketDataController>() {
			@Override
			public void messageReceived(ProtocolMonitor<SocketDataController> monitor, ProtocolEventArgs e) {
				if (Bx5GControllerClient.logger.isDebugEnabled()) {
					logger.debug(client.getName() + "> recv " + ByteUtils.toHexString(e.getData()));
				}
			}

			@Override
			public void messageError(ProtocolMonitor<SocketDataController> monitor, ProtocolEventArgs e) {
				logger.error(client.getName() + "> err: " + e.getErrorCode());
				logger.error(client.getName() + "> err: " + ByteUtils.toHexString(e.getData()));
			}
		});
	}
	public boolean connect(String host, int port, ReturnPingStatus pingStatus) throws Bx5GException {
		// A fresh header is built on every connect and filled from the Bx5G settings before
		// anything is sent.
		header = new Bx05MessageHeader();
		bx5g.apply(header);
		
		if (!client.connect(host, port)) {
			return false;
		}
		
		// Without a supplied status the device is pinged. A failed ping, or a screen parameter
		// status of 0 while Bx5GEnv.CONFIG_READY is set, closes the socket and throws rather than
		// returning false.
		if (pingStatus == null) {
			if (logger.isDebugEnabled()) {
				logger.debug(client.getName() + "> conncetd, ping first");
			}
			Bx5GResponseCmd rsp=ping();
			if (!rsp.isOK()) {
				this.disconnect();
				throw new Bx5GCommException("ping failed, " + rsp.getMessage(), rsp.getErrorType());	
			} else if (Bx5GEnv.CONFIG_READY && ((ReturnPingStatus)rsp.reply).getScreenParaStatus() == 0) {
				this.disconnect();
				throw new Bx5GException("scrrenParaStatus = 0. use LedshowTW appliction to configure this screen first.");
			}
			logger.info(this.client.getName() + "> connect result: " + rsp.reply);
		} else {
			// A supplied status is marked configured (1) and stored without contacting the device.
			pingStatus.setScreenParaStatus(1);
			updatePingStatus(pingStatus);
		}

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
	public synchronized byte[] send(Bx05MessageHeader h, Request r, String k) {
		try {
			h.reSeq();
			Bx05Message msg=new Bx05Message();
			msg.setHeader(h);
			msg.setBody(DataExFactory.serialize("BXG5", k, r));
			byte[] bs=DataExFactory.serialize("BXG5", Bx05Message.class.getSimpleName(), msg);
			byte[] rs=client.send(bs, genTxId(h), TIMEOUT);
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
