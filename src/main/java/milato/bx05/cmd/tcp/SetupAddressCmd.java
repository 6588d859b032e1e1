/*
 * Configures a controller's Ethernet connection: callers set the connect mode and the static and
 * server settings, then accept copies them into an EthernetSetIP message, sets the destination
 * address on the controller's header, sends both under tcp.EthernetSetIP and wraps the reply as a
 * global.ACK response. The settings objects are kept by reference, so later changes to them reach
 * the next accept.
 */
package milato.bx05.cmd.tcp;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.global.ACK;
import milato.bx05.message.tcp.EthernetSetIP;

public final class SetupAddressCmd implements Bx5GRequestCmd<ACK>{

	private int mode;
	private EthernetSetIP.StaticSetting staticSetting;
	private EthernetSetIP.ServerSetting serverSetting;
	
	public SetupAddressCmd(){
		// Starts at connect mode 2 with new, empty settings objects, so accept can run without any
		// setter call.
		mode = 2;
		staticSetting = new EthernetSetIP.StaticSetting();
		serverSetting = new EthernetSetIP.ServerSetting();
	}
	
	
	public int getMode() {
		return mode;
	}

	
	public void setMode(int mode) {
		this.mode = mode;
	}

	
	public EthernetSetIP.StaticSetting getStaticSetting() {
		return staticSetting;
	}

	
	public void setStaticSetting(EthernetSetIP.StaticSetting staticSetting) {
		this.staticSetting = staticSetting;
	}

	
	public EthernetSetIP.ServerSetting getServerSetting() {
		return serverSetting;
	}

	
	public void setServerSetting(EthernetSetIP.ServerSetting serverSetting) {
		this.serverSetting = serverSetting;
	}


	@Override
	public Bx5GResponseCmd<ACK> accept(Bx5GController controller) {
		Bx05MessageHeader h = controller.getHeader();
		h.setDstAddr(new byte[]{ (byte)0xFE,(byte)0xFF });
		
		EthernetSetIP ip = new EthernetSetIP();
		ip.setConnnectMode(this.mode);
		ip.setStaticSetting(this.staticSetting);
		ip.setServerSetting(this.serverSetting);
		return Bx5GResponseCmd.create("global.ACK",
				controller.send(h,ip,"tcp.EthernetSetIP"));
	}
}
