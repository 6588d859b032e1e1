/*
 * Runs a TCP server for Bx5G screens and tracks each one in two maps: clientScreens, from socket
 * name to screen, filled on every connection, and netIdClients, from NetId to socket name, filled
 * only once a screen is online. The registered call-ins pass health and GPRS messages to online(),
 * which pings the screen, marks it ready, replaces any older socket with the same NetId and
 * notifies listeners. Closed or broken sockets are removed from both maps, and on a socket
 * disconnect event listeners hear of it only for screens that had become ready.
 */
package milato.bx05;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.TreeMap;

import milato.bx05.message.common.PhyType;
import milato.bx05.series.Bx5G;

import org.apache.log4j.Logger;

import uia.comm.SocketDataController;
import uia.comm.SocketServer;
import uia.comm.SocketServerListener;
import uia.comm.protocol.Protocol;

/**
 * 一个TCP服务端，用于管理多个连接过来的Bx系列的屏
 * 
 */
public class Bx5GServer {
	private static final Logger logger = Logger.getLogger(Bx5GServer.class);
	private final Bx5G bx5g;
	private ArrayList<Bx5GServerListener> listners;
	// 所有连接上的屏幕
	private TreeMap<String, Bx5GScreenServer> clientScreens;
	// 所有的正常在线的网络ID
	private TreeMap<String, String> netIdClients; //Map<NetId, ClientName>

	private SocketServer server;

	public Bx5GServer(String localIp, int port) throws Exception {
		// Both shorter constructors pass the same default idle time, 60*1000*4 = 240000, and this
		// one also a default Bx5G series.
		this(localIp, port, new Bx5G(), 60*1000*4);
	}

	public Bx5GServer(String localIp, int port, Bx5G bx5g) throws Exception {
		this(localIp, port, bx5g, 60*1000*4);
	}

	public Bx5GServer(String localIp, int port, Bx5G bx5g, int idleTime) throws Exception {
		this.bx5g = bx5g;
		Protocol<SocketDataController> dataPackager = Bx5GMessageMgrSvr.createProtocol();
		
		this.listners = new ArrayList<Bx5GServerListener>();
		this.clientScreens = new TreeMap<String, Bx5GScreenServer>();
		this.netIdClients = new TreeMap<String, String>();

		
		this.server = new SocketServer(dataPackager, port, 
				new Bx5GMessageMgrSvr(), localIp, SocketServer.ConnectionStyle.NORMAL);
		this.server.setIdleTime(idleTime);
		
		// These call-ins are what promote a connected socket to an online screen by calling
		// online().
		server.registerCallin(new CheckHealthIn(this));
		server.registerCallin(new GRPSIn(this));
		server.registerCallin(new GRPSHealthIn(this));
		
		server.addServerListener(new SocketServerListener() {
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
	
	/**
	 * 启动
	 * @return 成功返回true
	 */
	public boolean start() {
		// Entries left from an earlier run are dropped before connections are accepted.
		this.clientScreens.clear();
		this.netIdClients.clear();
		
		return this.server.start();
	}
	
	/**
	 * 停止
	 */
	public void stop() {
		this.server.stop();
		// clientDisconnected does nothing while isStarted() is false, so the maps are emptied here
		// rather than through disconnect events.
		for(Bx5GScreenServer cs : this.clientScreens.values()) {
			cs.disconnect();
		}
		
		this.clientScreens.clear();
		this.netIdClients.clear();
	}
	
	/**
	 * 添加监听器
	 * @param listener 监听器
	 */
	public void addListener(Bx5GServerListener listener) {
		// Duplicates are rejected by equals, so each listener is called once per event.
		if(this.listners.contains(listener))
			return;
		this.listners.add(listener);
	}

	/**
	 * 删除监听器
	 * @param listener 监听器
	 */
	public void removeListener(Bx5GServerListener listener) {
		this.listners.remove(listener);
	}

	/**
	 * 删除所有监听器
	 */
	public void clearListeners() {
		this.listners.clear();
	}
	
	/**
	 * 获取所有的在线屏(注意，这里可能是掉线后，但是连接程序没有发现连接断开，
	 * 导致这里返回意外的卡屏。可以使用getOnlineNetIds方法，
	 * 这里可能返回的数量小于以getOnlineScreens返回，但至少不会返回以外的卡屏)
	 * @return 屏幕集合。
	 */
	public Collection<Bx5GScreen> getOnlineScreens() {
		// Returns a copy holding every connected screen, including those not yet marked ready.
		ArrayList<Bx5GScreen> list = new ArrayList<Bx5GScreen>();
		for(Bx5GScreenServer cs : this.clientScreens.values()) {
			list.add(cs);
		}
		return list;
	}

	/**
	 * 获取屏幕
	 * @param socketId SocketId
	 * @return 屏幕
	 */
	public Bx5GScreen getOnlineScreenBySocketId(String socketId) {
		return this.clientScreens.get(socketId);
	}
	
	/**
	 * 获取屏幕
	 * @param netId 网络ID
	 * @return 屏幕
	 */
	public Bx5GScreen getOnlineScreenByNetId(String netId) {
		String socketId = this.netIdClients.get(netId);
		return socketId==null ? null : this.clientScreens.get(socketId);
	}
	
	/**
	 * 返回所有的在线SocketId
	 */
	public Set<String> getOnlineSocketIds(){
		// Both id getters return live key views of the maps, which change as screens connect and
		// drop.
		return this.clientScreens.keySet();
	}
	
	/**
	 * 返回所有的在线网络ID
	 */
	public Set<String> getOnlineNetIds(){
		return this.netIdClients.keySet();
	}
	
	void broken(String socketId) {
		Bx5GScreenServer cs = this.clientScreens.remove(socketId);
		if(cs==null) 
			return;
		
		logger.info(socketId+"> broken, NetId:"+cs.getNetId());
		// The two-argument remove deletes the mapping only if the NetId still points to this
		// socket, so a newer socket registered for the same NetId keeps its entry.
		this.netIdClients.remove(cs.getNetId(), socketId);
		cs.disconnect();
	}
	
	boolean online(String socketId, String netId, PhyType phyType, Integer constSequence) {
		if(netId == null)
			return false;
		
		Bx5GScreenServer cs = this.clientScreens.get(socketId);
		if(cs == null)
			return false;
		// Repeated health or GPRS messages from a ready screen end here, returning true without
		// another ping.
		if(cs.isReady()) { 
			logger.info(socketId+"> online already");
			return true;
		}
		cs.bugPhyType(phyType);
		cs.bugConstSeq(constSequence);
		
		// If the ping fails the screen stays not ready and has no NetId mapping, so a later health
		// or GPRS message can try again.
		if(!cs.ping().isOK()) {
			logger.error(socketId+"> ping failed");
			return false;
		}
		
		cs.setReady(true);

		// 如果有旧的连接，先删除
		String oldSocketId = this.netIdClients.get(netId);
		// A NetId arriving on a new socket closes the previous socket; since put follows and the
		// disconnect paths use the two-argument remove, the old socket's cleanup cannot erase the
		// new mapping.
		if (oldSocketId != null && !oldSocketId.equals(socketId)) {
			logger.info(socketId+"> old:\u3000" + oldSocketId);
			this.server.disconnect(oldSocketId);
		}
		cs.setAliasName(netId);
		cs.setNetId(netId);
		cs.setReady(true);
		
		logger.info(socketId+"> online, NetId:"+netId+", ready:"+cs.isReady());
		this.netIdClients.put(netId, socketId);	
		// Listeners run on a new thread, so online returns without waiting; an exception from one
		// listener is logged and the others still run.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				for(Bx5GServerListener listener : listners) {
					try{
						listener.connected(socketId, netId, cs);
					}catch(Exception e){
						logger.error(socketId+"> listener connected failed", e);
					}
				}
			}
		});
		t.start();
		return true;
	}
	
	private void clientConnected(SocketDataController controller) {
		String name = controller.getName();
		Bx5GControllerServer csvr = new Bx5GControllerServer(name, this.server, this.bx5g);
		Bx5GScreenServer cs = new Bx5GScreenServer(name, csvr);
		// Every new socket is registered at once but stays not ready until online() succeeds.
		this.clientScreens.put(name, cs);
		
		// The socket name is read as host:port, e.g. "h:5005" sets address "h" and port 5005; with
		// no colon the port is 0, and a parse failure leaves the port unset.
		String[] ss = name.split(":");
		int port=0;
		try {
			cs.setAddress(ss[0]);
			cs.setPort( ss.length>1 ? Integer.parseInt(ss[1]) : port);
		}catch(Exception e) {}
	}
	
	private void clientDisconnected(SocketDataController controller) {
		if(!this.server.isStarted())
			return;
		String name = controller.getName();
		
		Bx5GScreenServer cs = this.clientScreens.get(name);
		this.clientScreens.remove(name);
		
		String netId = cs==null ? null : cs.getNetId();
		if(netId != null)
			this.netIdClients.remove(netId, name);
		
		// Listeners hear of a disconnect only if the screen had become ready, matching the
		// connections they were told about; they are called on this thread and their exceptions
		// are not caught here.
		if( cs==null || !cs.isReady())
			return;

		for(Bx5GServerListener listener : this.listners) 
			listener.disconnected(name, netId, cs);
	}
}
