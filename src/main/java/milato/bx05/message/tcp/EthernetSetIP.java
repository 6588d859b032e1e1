package milato.bx05.message.tcp;

import milato.bx05.message.Request;

/**
 * The network setting: connnectMode 0 direct, 1 DHCP, 2 static address (staticSetting);
 * serverSetting is the server the controller calls in server mode.
 */
public class EthernetSetIP extends Request {

	public static final String ID = "tcp.EthernetSetIP";

	protected int connnectMode;
	protected StaticSetting staticSetting = new StaticSetting();
	protected ServerSetting serverSetting = new ServerSetting();

	public EthernetSetIP() {
		setCmdGroup((byte) 0xA4);
		setCmd((byte) 0x04);
	}

	public void setConnnectMode(int connnectMode) {
		this.connnectMode = connnectMode;
	}

	public void setStaticSetting(StaticSetting staticSetting) {
		this.staticSetting = staticSetting;
	}

	public void setServerSetting(ServerSetting serverSetting) {
		this.serverSetting = serverSetting;
	}

	public static class StaticSetting {
		protected byte[] ip = new byte[4];
		protected byte[] mask = new byte[4];
		protected byte[] gateway = new byte[4];
		protected int port = 5005;

		public void setIp(byte[] ip) {
			this.ip = ip;
		}

		public void setMask(byte[] mask) {
			this.mask = mask;
		}

		public void setGateway(byte[] gateway) {
			this.gateway = gateway;
		}

		public void setPort(int port) {
			this.port = port;
		}
	}

	public static class ServerSetting {
		protected byte[] serverIp = new byte[4];
		protected int serverPort;
		protected int heartbeat = 20;

		public void setServerIp(byte[] serverIp) {
			this.serverIp = serverIp;
		}

		public void setServerPort(int serverPort) {
			this.serverPort = serverPort;
		}

		public void setHeartbeat(int heartbeat) {
			this.heartbeat = heartbeat;
		}
	}
}
