package milato.bx05;

import milato.bx05.message.common.PhyType;

/**
 * A screen whose controller called a Bx5GServer; ready once it has identified itself and answered
 * a ping.
 */
public final class Bx5GScreenServer extends Bx5GScreen {
	private String netId;
	private String aliasName;
	private String address;
	private int port;
	private volatile boolean ready;

	Bx5GScreenServer(String socketId, Bx5GControllerServer controller) {
		super(socketId, controller);
	}

	public String getNetId() {
		return netId;
	}

	void setNetId(String netId) {
		this.netId = netId;
		((Bx5GControllerServer) controller).setNetId(netId);
	}

	public String getAliasName() {
		return aliasName;
	}

	void setAliasName(String aliasName) {
		this.aliasName = aliasName;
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
}
