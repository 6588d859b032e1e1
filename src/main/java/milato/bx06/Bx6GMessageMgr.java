/*
 * Frames and unframes BX6G messages for uia.comm. encode writes length, CRC and a check byte into
 * the frame. It then escapes the delimiter bytes and wraps the result in eight leading 0xA5 and
 * two trailing 0x5A bytes. decode strips those runs and reverses the escaping. findCmd and findTx
 * read the command code and transaction id from decoded frames. Byte 4 equal to 0xf0 selects the
 * dynamic layout; otherwise bit 0x02 of byte 9 picks a 44- or 28-byte header.
 */
package milato.bx06;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import milato.bx06.message.CRC;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.MessageManager;
import uia.comm.protocol.htx.HTxProtocol;
import uia.utils.ByteUtils;
import uia.utils.IntegerUtils;
import uia.utils.ShortUtils;

public final class Bx6GMessageMgr implements MessageManager{	
	
	private static final Logger logger=LoggerFactory.getLogger(Bx6GMessageMgr.class);
	
	public static boolean DEBUG=false;
			
	/**
	 * The protocol is built with 0xA5 as the head byte and 0x5A as the tail byte, the same bytes
	 * that pack writes around each frame.
	 */
	static<T> HTxProtocol<T> createProtocol(){
		HTxProtocol<T> protocol=new HTxProtocol<T>(
				(byte)0xA5,
				8,
				(byte)0x5A);
		protocol.setAliasName("BX6G");
		return protocol;
	}
	
	Bx6GMessageMgr(){
		
	}

	@Override
	public boolean validate(byte[] message) {		
		// Every frame is accepted here; no CRC is checked on receipt.
		return true;
	}	
	
	@Override
	public boolean isCallIn(String cmd_name) {
		return false;
	}

	@Override
	public byte[] decode(byte[] message) {
		return unpack(message);
	}

	@Override
	public byte[] encode(byte[] message) {
		return pack(message);
	}

	@Override
	public String findCmd(byte[] message) {
		if(message[4]==(byte)0xf0){
			// Dynamic frames carry the command code at bytes 17 and 18.
			byte[] cmd={message[17],message[18]};
			return ByteUtils.toHexString(cmd,"-");		
		}else{
			int offset=bodyOffset(message);		
			// Otherwise the code is the second and third byte of the body, for example bytes 29
			// and 30 with a 28-byte header.
			byte[] cmd={message[offset+1],message[offset+2]};
			return ByteUtils.toHexString(cmd,"-");		
		}		
	}

	@Override
	public String findTx(byte[] message) {
		if(message[4]==(byte)0xf0){
			// Dynamic frames use their first four bytes as the transaction id.
			byte[] txCode={message[0],message[1],message[2],message[3]};		
			return ByteUtils.toHexString(txCode,"-");
		}else{
			int offset=bodyOffset(message);	
			
			byte[] txCode={
					message[0],
					message[1],
					message[2],
					message[3],
					message[offset-18],
					message[offset-17]};	
			String code=ByteUtils.toHexString(txCode,"-");
			
			// The id returned is only bytes 0 and 1 in hex joined by "-"; a frame starting 01 02
			// gives "01-02".
			byte[] txCode1={message[0],message[1]};
			code=ByteUtils.toHexString(txCode1,"-");
			
			return code;
		}
	}		
	
	private static byte[] pack(byte[] orig){
		if(orig[4]==(byte)0xf0){
			return packDyn(orig);
		}else{
			// The length is the body size, from the header end to the array end; e.g. 40 bytes
			// with a 28-byte header give 12, written as a short with its bytes reversed.
			int offset=bodyOffset(orig);
			//更新TxId字段的Len
			byte[] aryLen=ShortUtils.toBytes((short)(orig.length-offset));
			aryLen=ByteUtils.reverse(aryLen);
			
			//更新CRC字段
			byte[] ary_crc=CRC.crc16(ByteUtils.copy(orig,offset, orig.length-offset));
			orig[offset-6]=aryLen[0];
			orig[offset-5]=aryLen[1];			
			orig[offset-4]=ary_crc[0];
			orig[offset-3]=ary_crc[1];
			// Runs last because the check byte covers every header byte before it, including the
			// length and CRC just written.
			orig[offset-1]=CRC.lOR(ByteUtils.copy(orig, 0, offset-1));		
					
			//PACK ORIG
			List<Byte> pack=new ArrayList<Byte>();
			pack.add((byte)0xA5);
			pack.add((byte)0xA5);
			pack.add((byte)0xA5);
			pack.add((byte)0xA5);
			pack.add((byte)0xA5);
			pack.add((byte)0xA5);
			pack.add((byte)0xA5);
			pack.add((byte)0xA5);
			// Escaping: 0xA5 becomes A6 02, 0xA6 becomes A6 01, 0x5A becomes 5B 02 and 0x5B
			// becomes 5B 01. The delimiter bytes therefore never appear inside the frame; e.g. 00
			// A5 5A becomes 00 A6 02 5B 02.
			for(int i=0;i<orig.length;i++){
				if(orig[i]==(byte)0xA5){
					pack.add((byte)0xA6);
					pack.add((byte)0x02);
				}else if(orig[i]==(byte)0xA6){
					pack.add((byte)0xA6);
					pack.add((byte)0x01);
				}else if(orig[i]==(byte)0x5A){
					pack.add((byte)0x5B);
					pack.add((byte)0x02);
				}else if(orig[i]==(byte)0x5B){
					pack.add((byte)0x5B);
					pack.add((byte)0x01);
				}else{
					pack.add(orig[i]);
				}
			}
			pack.add((byte)0x5A);
			pack.add((byte)0x5A);
			byte[] bin=new byte[pack.size()];
			for(int i=0;i<bin.length;i++){
				bin[i]=pack.get(i);
			}
			return bin;
		}
	}
	
	private static byte[] packDyn(byte[] orig){
		//更新TxId字段的Len
		byte[] aryLen=IntegerUtils.byteValue(orig.length-16);
		aryLen=ByteUtils.reverse(aryLen);
		
		//写入Len, 再计算CRC
		orig[12]=aryLen[0];
		orig[13]=aryLen[1];			
		orig[14]=aryLen[2];
		orig[15]=aryLen[3];
		byte[] ary_crc=CRC.crc16(orig);	
		
		//PACK ORIG
		List<Byte> pack=new ArrayList<Byte>();
		pack.add((byte)0xA5);
		pack.add((byte)0xA5);
		pack.add((byte)0xA5);
		pack.add((byte)0xA5);
		pack.add((byte)0xA5);
		pack.add((byte)0xA5);
		pack.add((byte)0xA5);
		pack.add((byte)0xA5);
		byte[] data=new byte[orig.length+2];
		System.arraycopy(orig, 0, data, 0, orig.length);
		data[orig.length]=ary_crc[0];
		data[orig.length+1]=ary_crc[1];
		for(int i=0;i<data.length;i++){
			if(data[i]==(byte)0xA5){
				pack.add((byte)0xA6);
				pack.add((byte)0x02);
			}else if(data[i]==(byte)0xA6){
				pack.add((byte)0xA6);
				pack.add((byte)0x01);
			}else if(data[i]==(byte)0x5A){
				pack.add((byte)0x5B);
				pack.add((byte)0x02);
			}else if(data[i]==(byte)0x5B){
				pack.add((byte)0x5B);
				pack.add((byte)0x01);
			}else{
				pack.add(data[i]);
			}
		}
		pack.add((byte)0x5A);
		pack.add((byte)0x5A);
		byte[] bin=new byte[pack.size()];
		for(int i=0;i<bin.length;i++){
			bin[i]=pack.get(i);
		}
		
		return bin;
	}
	
	private static byte[] unpack(byte[] pack){
		if(DEBUG)logger.info("recv> unpack   orig="+ByteUtils.toHexString(pack, "-"));		
		int start=0,end=0;
		// Every leading 0xA5 and every trailing 0x5A is stripped, however many there are.
		while(pack[start]==(byte)0xA5){
			start++;
		}
		
		while(pack[pack.length-1-end]==(byte)0x5A){
			end++;
		}
		
		byte[] frame=Arrays.copyOfRange(pack,start, pack.length-end);
					
		
		List<Byte> orig=new ArrayList<Byte>();
		for(int i=0;i<frame.length;i++){
			if(frame[i]==(byte)0xA6){
				i++;
				if(frame[i]==(byte)0x02)
					orig.add((byte)0xA5);
				else if(frame[i]==(byte)0x01)
					orig.add((byte)0xA6);
				else{
					// An escape byte followed by anything other than 01 or 02 is kept unchanged,
					// and the next byte is read normally.
					i--;
					orig.add(frame[i]);
				}
			}else if(frame[i]==(byte)0x5B){
				i++;
				if(frame[i]==(byte)0x02)
					orig.add((byte)0x5A);
				else if(frame[i]==(byte)0x01)
					orig.add((byte)0x5B);
				else{
					i--;
					orig.add(frame[i]);
				}
			} else{
				orig.add(frame[i]);
			}
		}
		byte[] bin=new byte[orig.size()];
		for(int i=0;i<bin.length;i++){
			bin[i]=orig.get(i);
		}
		if(DEBUG)logger.info("recv> unpack result="+ByteUtils.toHexString(bin, "-"));	
		return bin;
	}
		
	
	private static int bodyOffset(byte[] message){
		// Bit 0x02 of byte 9 set means a 44-byte header; clear means 28.
		if((message[9]&0x02)==0x02){
			return 44;
		}else{
			return 28;
		}
	}
}
