/*
 * Holds the decoded outcome of one request: the frame header, then either a typed reply or a NACK,
 * plus a status text. create chooses the outcome from what a send method returned. Null becomes
 * CONN_BROKEN, an empty array TIMEOUT, a NACK body a NACK, any other body the reply type named by
 * cmd, and a decode exception DATA_DECODE. isOK needs no NACK, a reply, and a reply error of NO.
 */
package milato.bx06;

import milato.bx06.message.Bx06Message;
import milato.bx06.message.Bx06MessageEnv;
import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.Response;
import milato.bx06.message.common.ErrorType;
import milato.bx06.message.global.NACK;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.message.DataExFactory;
import uia.utils.ByteUtils;

public final class Bx6GResponseCmd<T extends Response> {

	private static final Logger logger=LoggerFactory.getLogger(Bx6GResponseCmd.class);	

	final Bx06MessageHeader frameHeader;

	public final T reply;

	public final NACK nack;
	
	private final boolean timeout;
	
	private final String message;

	Bx6GResponseCmd(
			Bx06MessageHeader frameHeader, 
			ErrorType errType, 
			String message) 
	{
		this.frameHeader = frameHeader;
		this.reply=null;
		// This constructor always makes a NACK, so isNack is true for a broken connection, a
		// timeout and a decode failure alike.
		this.nack = new NACK();
		this.nack.setError(errType);
		this.timeout=errType==ErrorType.TIMEOUT;
		this.message=message;
	}	

	Bx6GResponseCmd(
			Bx06MessageHeader frameHeader, 
			T reply, 
			NACK nack,
			String message) 
	{
		this.frameHeader = frameHeader;
		this.reply=reply;
		this.nack = nack;
		// No reply and no NACK count as a timeout.
		this.timeout=nack==null&&reply==null;
		this.message=message;
	}

	public String getMessage() {
		return message;
	}

	public boolean isOK(){
		return nack==null&&reply!=null&&reply.getError()==ErrorType.NO;
	}

	public ErrorType getErrorType(){
		ErrorType type;
		// The NACK's error wins over the reply's; with neither, TIMEOUT is reported.
		if(nack!=null){
			type=nack.getError();
		}else if(reply!=null){
			type=reply.getError();
		}else{
			type=ErrorType.TIMEOUT;
		}
		return type;
	}

	public boolean isNack(){
		return nack!=null;
	}

	public boolean isTimeout(){
		return timeout;
	}
	
	@SuppressWarnings("unchecked")
	public static<T extends Response>
		Bx6GResponseCmd<T> create(String cmd, byte[] frame) 
	{
		if(frame==null){
			return new Bx6GResponseCmd<T>(null,ErrorType.CONN_BROKEN,"reply is null");	
		}

		if(frame.length==0){
			return new Bx6GResponseCmd<T>(null,ErrorType.TIMEOUT,"reply.length = 0");
		}	

		try {	
			Bx06Message msg=(Bx06Message)DataExFactory.deserialize("BXG6", "Bx06Message", frame);				

			byte[] body=msg.getBody();				

			if(Bx06MessageEnv.isNACK(body)){							
				logger.debug("nack> "+ByteUtils.toHexString(frame,"-"));
				NACK nack=(NACK)DataExFactory.deserialize("BXG6", "global.NACK", body);
				return new Bx6GResponseCmd<T>(msg.getHeader(),null,nack,"NACK");
			}else{						
				// cmd must name the message type matching T; the cast is unchecked, so a mismatch
				// surfaces only where the caller uses the reply.
				T ack=(T)DataExFactory.deserialize("BXG6", cmd, body);				
				return new Bx6GResponseCmd<T>(msg.getHeader(),ack,null,"OK");
			}
		} catch (Exception e) {
			return new Bx6GResponseCmd<T>(null,ErrorType.DATA_DECODE,
					"deserialize failed - "+cmd+", ex:"+e.getMessage()+", cause:"+(e.getCause()==null?null:e.getCause().getMessage()));			
		}	
	}

}
