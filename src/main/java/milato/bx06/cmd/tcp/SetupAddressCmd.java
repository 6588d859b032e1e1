/*
 * Holds a connect mode plus static and server settings. On accept it copies them into a fresh
 * EthernetSetIP and sends it as tcp.EthernetSetIP, using the controller's header with its
 * destination replaced, and expects a global.ACK. Callers must adjust the mode or the setting
 * objects before calling accept, because the values are read only at that moment.
 */
package milato.bx06.cmd.tcp;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.global.ACK;
import milato.bx06.message.tcp.EthernetSetIP;

/**
 * 设置地址
 */
public final class SetupAddressCmd
	implements Bx6GRequestCmd<ACK> {
	
	/**
	 * Connect mode written into the outgoing message. It defaults to 2, while the fixed-mode
	 * commands in this package send 1 and 0.
	 */
	private int mode;
	
	private EthernetSetIP.StaticSetting staticSetting;
	
	private EthernetSetIP.ServerSetting serverSetting;

	public SetupAddressCmd() {
		this.mode=2;
		this.staticSetting=new EthernetSetIP.StaticSetting();
		this.serverSetting = new EthernetSetIP.ServerSetting();
	}

	/**
	 * @return the mode
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * @param mode the mode to set
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * @return the staticSetting
	 */
	public EthernetSetIP.StaticSetting getStaticSetting() {
		return staticSetting;
	}

	/**
	 * @param staticSetting the staticSetting to set
	 */
	public void setStaticSetting(EthernetSetIP.StaticSetting staticSetting) {
		this.staticSetting = staticSetting;
	}

	/**
	 * @return the serverSetting
	 */
	public EthernetSetIP.ServerSetting getServerSetting() {
		return serverSetting;
	}

	/**
	 * @param serverSetting the serverSetting to set
	 */
	public void setServerSetting(EthernetSetIP.ServerSetting serverSetting) {
		this.serverSetting = serverSetting;
	}	
	
	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller) {
		
		// The header taken from the controller is changed in place and passed to the
		// three-argument send, so the new destination travels with the body.
		Bx06MessageHeader header = controller.getHeader();
		// 广播目标地址
		header.setDstAddr(new byte[]{-2, -1});
		
		EthernetSetIP ip = new EthernetSetIP();
		ip.setConnnectMode(getMode());
		ip.setStaticSetting(getStaticSetting());
		ip.setServerSetting(getServerSetting());
		
		return Bx6GResponseCmd.create("global.ACK", 
				controller.send(
						header,
						ip, 
						"tcp.EthernetSetIP"));			
	}
}
