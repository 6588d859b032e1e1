package milato.bx06;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;

import milato.bx06.message.common.PhyType;
import milato.bx06.series.Bx6Card;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.SocketDataController;
import uia.comm.SocketServer;
import uia.comm.SocketServerListener;

/**
 * A TCP server for BX-6 screens that call in (as Bx5GServer for BX-5). A controller that connects
 * becomes a Bx6GScreenServer; once its heartbeat (A4-82, A4-83) or its GPRS module ("tel") tells
 * its network id and it answers a ping, it is online under that id.
 */
public class Bx6GServer {
	private static final Logger logger = LoggerFactory.getLogger(Bx6GServer.class);
	private final Bx6Card bx6Card;
	private final ArrayList<Bx6GServerListener> listeners;
	private final ConcurrentSkipListMap<String, Bx6GScreenServer> clientScreens;
	private final ConcurrentSkipListMap<String, String> netIdClients;
	private final SocketServer server;

	public Bx6GServer(String localIp, int port, Bx6Card bx6Card) {
		this(localIp, port, bx6Card, 60 * 1000 * 4);
	}

	public Bx6GServer(String localIp, int port, Bx6Card bx6Card, int idleTime) {
		this.bx6Card = bx6Card;
		this.listeners = new ArrayList<Bx6GServerListener>();
		this.clientScreens = new ConcurrentSkipListMap<String, Bx6GScreenServer>();
		this.netIdClients = new ConcurrentSkipListMap<String, String>();

		this.server = new SocketServer(Bx6GMessageMgrSvr.createProtocol(), port, new Bx6GMessageMgrSvr(), localIp,
				SocketServer.ConnectionStyle.NORMAL);
		this.server.setIdleTime(idleTime);
		this.server.registerCallin(new CheckHealthIn6M(this));
		this.server.registerCallin(new CheckHealthIn6Q(this));
		this.server.registerCallin(new GRPSIn(this));
		this.server.registerCallin(new GRPSHealthIn(this));
		this.server.addServerListener(new SocketServerListener() {
			@Override
			public void connected(SocketDataController controller) {
				clientConnected(controller);
			}

			@Override
			public void disconnected(SocketDataController controller) {
				clientDisconnected(controller);
			}
		});
	}

	public boolean start() {
		this.clientScreens.clear();
		this.netIdClients.clear();
		return this.server.start();
	}

	public void stop() {
		this.server.stop();
		this.clientScreens.clear();
		this.netIdClients.clear();
	}

	public synchronized void addListener(Bx6GServerListener listener) {
		if (!this.listeners.contains(listener)) {
			this.listeners.add(listener);
		}
	}

	public synchronized void removeListener(Bx6GServerListener listener) {
		this.listeners.remove(listener);
	}

	public Collection<Bx6GScreen> getOnlineScreens() {
		return new ArrayList<Bx6GScreen>(this.clientScreens.values());
	}

	public Bx6GScreen getOnlineScreenBySocketId(String socketId) {
		return this.clientScreens.get(socketId);
	}

	public Bx6GScreen getOnlineScreenByNetId(String netId) {
		String socketId = this.netIdClients.get(netId);
		return socketId == null ? null : this.clientScreens.get(socketId);
	}

	public Set<String> getOnlineNetIds() {
		return this.netIdClients.keySet();
	}

	/**
	 * Makes the screen on socketId ready under netId: the header overrides the caller asked for,
	 * then a ping. An older connection of the same netId is dropped.
	 */
	boolean online(String socketId, String netId, PhyType phyType, Integer constSequence, int protocolType) {
		if (netId == null) {
			return false;
		}
		final Bx6GScreenServer cs = this.clientScreens.get(socketId);
		if (cs == null) {
			return false;
		}
		if (cs.isReady()) {
			return true;
		}
		cs.setNetId(netId);
		cs.bugPhyType(phyType);
		cs.bugConstSeq(constSequence);
		cs.bugProtocolType(protocolType);
		if (!cs.ping().isOK()) {
			logger.error(socketId + "> ping failed");
			return false;
		}
		String oldSocketId = this.netIdClients.put(netId, socketId);
		if (oldSocketId != null && !oldSocketId.equals(socketId)) {
			logger.info(socketId + "> replaces " + oldSocketId);
			this.server.disconnect(oldSocketId);
		}
		cs.setReady(true);
		logger.info(socketId + "> online, NetId:" + netId);
		for (Bx6GServerListener l : listeners()) {
			l.connected(socketId, netId, cs);
		}
		return true;
	}

	private synchronized ArrayList<Bx6GServerListener> listeners() {
		return new ArrayList<Bx6GServerListener>(this.listeners);
	}

	private void clientConnected(SocketDataController controller) {
		String name = controller.getName();
		Bx6GScreenServer cs = new Bx6GScreenServer(name, new Bx6GControllerServer(name, this.server, this.bx6Card));
		String[] ss = name.split(":");
		cs.setAddress(ss[0]);
		cs.setPort(ss.length > 1 ? Integer.parseInt(ss[1]) : 0);
		this.clientScreens.put(name, cs);
	}

	private void clientDisconnected(SocketDataController controller) {
		String name = controller.getName();
		Bx6GScreenServer cs = this.clientScreens.remove(name);
		if (cs == null) {
			return;
		}
		String netId = cs.getNetId();
		if (netId != null) {
			this.netIdClients.remove(netId, name);
		}
		if (cs.isReady()) {
			for (Bx6GServerListener l : listeners()) {
				l.disconnected(name, netId, cs);
			}
		}
	}
}
