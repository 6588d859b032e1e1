/*
 * Builds an EthernetSetIP from a held connect mode and static and server settings. On accept it
 * sends the message as udp.EthernetSetIP with the controller's header redirected, and expects
 * global.ACK. Before sending, it also encodes the body and a whole Bx06Message with the BXG6
 * codec, using a context from the screen profile. Encoding errors are only printed and do not stop
 * the send.
 */
package milato.bx06.cmd.udp;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.Bx06Message;
import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.global.ACK;
import milato.bx06.message.udp.EthernetSetIP;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

/**
 * 设置地址
 */
public final class SetupAddressCmd
	implements Bx6GRequestCmd<ACK> {
	
	private int mode;
	
	private EthernetSetIP.StaticSetting staticSetting;
	
	private EthernetSetIP.ServerSetting serverSetting;

	public SetupAddressCmd() {
		// The default connect mode is 2 and is sent unless setMode changes it before accept.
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
		
		Bx06MessageHeader header = controller.getHeader();
		// 广播目标地址
		header.setDstAddr(new byte[]{-2, -1});
		
		EthernetSetIP ip = new EthernetSetIP();
		ip.setConnnectMode(getMode());
		ip.setStaticSetting(getStaticSetting());
		ip.setServerSetting(getServerSetting());
		
		
		// reSeq runs on the header before it is attached to the local message, and that same
		// header object is later passed to send.
		header.reSeq();
		Bx06Message msg = new Bx06Message();
		msg.setHeader(header);

		// A BlockCodecException here only prints its stack trace and leaves the message body
		// unset, and execution goes on to the send.
		try {
			msg.setBody(DataExFactory.serialize("BXG6", "udp.EthernetSetIP", ip,
					controller.getScreenProfile().createMessageContext()));
		} catch (BlockCodecException e) {
			e.printStackTrace();
		}

		try {
			DataExFactory.serialize("BXG6", "Bx06Message", msg,
					controller.getScreenProfile().createMessageContext());
		} catch (BlockCodecException e) {
			e.printStackTrace();
		}
		
		
		return Bx6GResponseCmd.create("global.ACK", 
				controller.send(
						header,
						ip, 
						"udp.EthernetSetIP"));			
	}
}
