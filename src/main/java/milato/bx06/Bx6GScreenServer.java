package milato.bx06;

import milato.bx06.message.common.PhyType;

/**
 * A screen whose controller called a Bx6GServer; ready once it has identified itself and answered
 * a ping.
 */
public final class Bx6GScreenServer extends Bx6GScreen {
	private String netId;
	private String address;
	private int port;
	private volatile boolean ready;

	Bx6GScreenServer(String socketId, Bx6GControllerServer controller) {
		super(socketId, controller);
	}

	public String getNetId() {
		return netId;
	}

	void setNetId(String netId) {
		this.netId = netId;
		((Bx6GControllerServer) controller).setNetId(netId);
	}

	public String getAddress() {
		return address;
	}

	void setAddress(String address) {
		this.address = address;
	}

	public int getPort() {
		return port;
	}

	void setPort(int port) {
		this.port = port;
	}

	public boolean isReady() {
		return ready;
	}

	void setReady(boolean ready) {
		this.ready = ready;
	}

	void bugConstSeq(Integer n) {
		controller.bugConstSeq(n);
	}

	void bugPhyType(PhyType phyType) {
		controller.bugPhyType(phyType);
	}

	void bugProtocolType(int type) {
		controller.bugProtocolType(type);
	}
}
