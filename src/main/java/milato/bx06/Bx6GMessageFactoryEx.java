/*
 * Searches for cards and sets their IP address over UDP, separately from the controllers. start
 * must run first: it opens a DatagramClient and registers one call-in that passes every received
 * datagram to the current handlersProxy. setIpAddress and searchCard each build a header for a
 * fixed destination address, serialize their body and the enclosing Bx06Message, and install a
 * proxy that decodes replies as their response type. They then send the message. There is only one
 * proxy slot, so the latest request's decoder handles every later reply, including late replies to
 * earlier requests.
 */
package milato.bx06;

import milato.bx06.message.Bx06Message;
import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.Ping;
import milato.bx06.message.led.ReturnPingStatus;
import milato.bx06.message.udp.EthernetSetIP;
import milato.bx06.series.Bx6Card;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.DatagramClient;
import uia.comm.DatagramDataController;
import uia.comm.MessageCallIn;
import uia.comm.protocol.htx.HTxProtocol;
import uia.message.DataExFactory;
import uia.utils.ByteUtils;

public final class Bx6GMessageFactoryEx {
	private static final Logger logger = LoggerFactory.getLogger(Bx6GMessageFactoryEx.class);
	
	/**
	 * Null until start runs.
	 */
	private DatagramClient client;

	private Bx6Card bx6Card;
	
	private String localAddress;
	
	public interface ResponseHandler<T> {
		public void run(T result);
	}
	
	interface ResponseHandlerProxy {
		public void run(byte[] result);
	}

	/**
	 * Written by the request methods and read on the client's receive path; each request replaces
	 * the previous one.
	 */
	private ResponseHandlerProxy handlersProxy;
	
	
	public Bx6GMessageFactoryEx(String localAddress, Bx6Card bx6Card){
		this.localAddress=localAddress;
		this.bx6Card=bx6Card;
	}	
	
	public void setIpAddress(EthernetSetIP ip, final ResponseHandler<Bx6GResponseCmd<ACK>> handler){
		try {
			
			// A 0-by-0 profile serves only to build the serialization context; no screen content
			// is sent.
			final Bx6GScreenProfile screenProfile=new Bx6GScreenProfile(0, 0, 
					bx6Card, Bx6GScreenProfile.ScreenColorType.COLOR, Bx6GScreenProfile.ScreenMatrixType.COLOR3BYTE);
			
			Bx06MessageHeader header=new Bx06MessageHeader();
			byte[] dst={(byte)0xfe,(byte)0xff};
			header.setDstAddr(dst);
			// The header is renumbered first and then given the card's settings through
			// bx6Card.apply.
			header.reSeq();
			bx6Card.apply(header);
			
			Bx06Message msg=new Bx06Message();
			msg.setHeader(header);
			byte[] body1=
					DataExFactory.serialize("BXG6", 
							"udp.EthernetSetIP", 
							ip, 
							screenProfile.createMessageContext());
			msg.setBody(body1);
			
			byte[]result=DataExFactory.serialize("BXG6", 
									"Bx06Message", 
									msg, 
									screenProfile.createMessageContext());
			handlersProxy=new ResponseHandlerProxy(){
				public void run(byte[] result) {					
					@SuppressWarnings({ "rawtypes", "unchecked" })
					final Bx6GResponseCmd<ACK> resp=Bx6GResponseCmd.create("global.ACK", result);
					(new Thread(new Runnable(){
						@Override
						public void run() {
							handler.run(resp);
						}				
					})).start();					
				}				
			};
			// The handler is in place before the request goes out, so a quick answer finds it.
			client.send(result);	
		}catch (Exception e) {
			logger.error(client.getName()+"> send failed",e);
		}
	}
	
	public void searchCard(final ResponseHandler<Bx6GResponseCmd<ReturnPingStatus>> handler){
		try {						
			
			final Bx6GScreenProfile screenProfile=new Bx6GScreenProfile(0, 0, 
					bx6Card, Bx6GScreenProfile.ScreenColorType.COLOR, Bx6GScreenProfile.ScreenMatrixType.COLOR3BYTE);
			
			Bx06MessageHeader header=new Bx06MessageHeader();
			byte[] dst={(byte)0xfe,(byte)0xff};
			header.setDstAddr(dst);
			header.reSeq();
			bx6Card.apply(header);
			
			Bx06Message msg=new Bx06Message();
			msg.setHeader(header);
			byte[] body=
					DataExFactory.serialize("BXG6", 
							"led.Ping", 
							new Ping(), 
							screenProfile.createMessageContext());				
			msg.setBody(body);
			
			byte[]result=DataExFactory.serialize("BXG6", 
									"Bx06Message", 
									msg, 
									screenProfile.createMessageContext());			
			handlersProxy=new ResponseHandlerProxy(){
				public void run(byte[] result) {					
					@SuppressWarnings({ "rawtypes", "unchecked" })
					final Bx6GResponseCmd<ReturnPingStatus> resp=Bx6GResponseCmd.create("led.ReturnPingStatus", result);
					(new Thread(new Runnable(){
						@Override
						public void run() {
							handler.run(resp);
						}				
					})).start();					
				}				
			};
			// Unlike setIpAddress, the reply decoder here reads led.ReturnPingStatus.
			client.send(result);	
			
		}catch (Exception e) {
			logger.error(client.getName()+"> send failed",e);
		}
	}	
	
	public void start(int recPort, int sendPort) {		
		HTxProtocol<DatagramDataController> protocol=
				Bx6GMessageMgrUdp.createProtocol();		
		client=new DatagramClient(protocol,new Bx6GMessageMgrUdp(), "client");
		client.connect(localAddress, recPort, sendPort);
		
		// Cmd name "1" is what this call-in registers under; each received message reaches
		// handlersProxy only once a request has installed it.
		client.registerCallin(new MessageCallIn<DatagramDataController>() {
			
			@Override
			public void execute(byte[] msg, DatagramDataController ds) {
				if(handlersProxy!=null)
					handlersProxy.run(msg);	
			}
			
			@Override
			public String getCmdName() {
				return "1";
			}
		});

		
	}
	
	/**
	 * Does nothing when start was never called.
	 */
	public void Stop() {
		if(client!=null){
			client.disconnect();
		}
	}
	
	/**
	 * Decodes a reply as a ping status and prints it: raw hex first, then any error. It warns only
	 * when CONFIG_READY is set and the screen parameter status is 0, and last prints the barcode.
	 */
	private void dispatch(byte[] msg) {
		System.out.println("recv: "+ByteUtils.toHexString(msg, ","));
		Bx6GResponseCmd<ReturnPingStatus> resp=Bx6GResponseCmd.create("led.ReturnPingStatus", msg);			
		if(!resp.isOK()){
			System.out.println("ping failed, "+resp.getMessage()+"> errortype>"+resp.getErrorType());
		}				
		
		if(Bx6GEnv.CONFIG_READY&&resp.reply.getScreenParaStatus()==0){
			System.out.println("scrrenParaStatus = 0. use LedshowTW appliction to configure this screen first.");
		}
		
		// The barcode bytes become text with the platform default charset.
		System.out.println(new String(resp.reply.getBarcode()));
	}
	
}
