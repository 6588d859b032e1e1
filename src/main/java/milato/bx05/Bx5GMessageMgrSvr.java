/*
 * Frames, unframes and classifies BX5G controller messages for a socket message layer, and lets
 * plain "tel" and "ack" text messages through. createProtocol combines an HTx framing protocol
 * (0xA5 head, 0x5A tail) with two head-only text protocols. decode strips the frame and unescapes
 * the body. encode fills the length and CRC fields, escapes the body and wraps it in the frame.
 * findCmd and findTx read the command and transaction keys from the decoded bytes, and isCallIn
 * picks out the commands treated as inbound calls. Messages starting with "tel" or "ack" in any
 * case pass through every step unchanged.
 */
package milato.bx05;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import milato.bx05.message.CRC;

import org.apache.log4j.Logger;

import uia.comm.MessageManager;
import uia.comm.SocketDataController;
import uia.comm.protocol.MultiProtocol;
import uia.comm.protocol.Protocol;
import uia.comm.protocol.ho.HOProtocol;
import uia.comm.protocol.htx.HTxProtocol;
import uia.utils.ByteUtils;
import uia.utils.IntegerUtils;
import uia.utils.ShortUtils;

/**
 * BX5G服务.
 */
public final class Bx5GMessageMgrSvr implements MessageManager{
	private static final Logger logger=Logger.getLogger(Bx5GMessageMgrSvr.class);
	
	/**
	 * The BX5G framing protocol is listed first, then the "tel" and "ack" head-only protocols, and
	 * MultiProtocol combines all three.
	 */
	static Protocol<SocketDataController> createProtocol(){
		HTxProtocol<SocketDataController> p1= new HTxProtocol<SocketDataController>((byte)0xA5,8,(byte)0x5A);
		p1.setAliasName("BX5G");
		
		HOProtocol<SocketDataController> p2=new HOProtocol<SocketDataController>("tel".getBytes());
		p2.setAliasName("tel");
		
		HOProtocol<SocketDataController> p3=new HOProtocol<SocketDataController>("ack".getBytes());
		p3.setAliasName("ack");
		
		List<Protocol<SocketDataController>> ps=new ArrayList<Protocol<SocketDataController>>();
		ps.add(p1);
		ps.add(p2);
		ps.add(p3);
		
		return new MultiProtocol<SocketDataController>(ps);
	}
	
	Bx5GMessageMgrSvr(){
	}
	
	@Override
	public byte[] decode(byte[] data){
		return unpack(data);
	}
	
	@Override
	public byte[] encode(byte[] data){
		return pack(data);
	}
	
	/**
	 * The layout depends on byte 4: 0xF0 takes the command from bytes 17–18, otherwise from bytes
	 * 28–29, and that branch is upper-cased so it can match keys such as "A4-82" in isCallIn.
	 * Input too short for the chosen layout gives null rather than an exception.
	 */
	@Override
	public String findCmd(byte[] data){
		if(data==null || data.length<3){
			return null;
		}
		byte[] headBytes=new byte[]{data[0],data[1],data[2]};
		String head=new String(headBytes).toLowerCase();
		if("tel".equals(head) || "ack".equals(head)){
			return head;
		}
		
		if(data.length<5){
			return null;
		}
		
		if(data[4]==(byte)0xF0){
			if(data.length<19){
				return null;
			}
			byte[] cmdBytes=new byte[]{data[17],data[18]};
			return ByteUtils.toHexString(cmdBytes,"-");
		}else{
			if(data.length<30){
				return null;
			}
			byte[] cmdBytes=new byte[]{data[28],data[29]};
			return ByteUtils.toHexString(cmdBytes,"-").toUpperCase();
		}
	}
	
	/**
	 * Both layouts use bytes 0–3 as the transaction key, and text messages use their lower-case
	 * head.
	 */
	@Override
	public String findTx(byte[] data){
		if(data==null || data.length<3){
			return null;
		}
		byte[] headBytes=new byte[]{data[0],data[1],data[2]};
		String head=new String(headBytes).toLowerCase();
		if("tel".equals(head) || "ack".equals(head)){
			return head;
		}
		
		if(data.length<5){
			return null;
		}
		
		if(data[4]==(byte)0xF0){
			byte[] txBytes=new byte[]{data[0],data[1],data[2],data[3]};
			return ByteUtils.toHexString(txBytes,"-");
		}else{
			byte[] txBytes=new byte[]{data[0],data[1],data[2],data[3]};
			return ByteUtils.toHexString(txBytes,"-");
		}
	}
	
	@Override
	public boolean isCallIn(String command){
		return "A4-82".equals(command) || "tel".equals(command) || "ack".equals(command);
	}
	
	@Override
	public boolean validate(byte[] data){
		return data!=null && data.length>=3;
	}
	
	/**
	 * Changes data in place, with no null or length check, so the array must hold at least 27
	 * bytes (16 for the 0xF0 layout). For example, 40 bytes put length 13 into bytes 22–23 with
	 * the byte order reversed. Bytes 24–25 get the CRC16 of that same tail.
	 */
	private static byte[] pack(byte[] data){
		byte[] headBytes=new byte[]{data[0],data[1],data[2]};
		String head=new String(headBytes).toLowerCase();
		if("tel".equals(head) || "ack".equals(head)){
			return data;
		}
		
		if(data[4]==(byte)0xF0){
			return packDyn(data);
		}
		
		byte[] lenb = ByteUtils.reverse(ShortUtils.toBytes((short)(data.length-27)));//第27字节之后的数据长度
		
		byte[] ctx = CRC.crc16(ByteUtils.copy(data,27,data.length-27)); //第27字节之后数据的CRC
		
		data[22] = lenb[0];
		data[23] = lenb[1];
		data[24] = ctx[0];
		data[25] = ctx[1];
		
		// Computed after bytes 22–25 are written, so the check byte covers the new length and CRC.
		data[26] = CRC.lOR(ByteUtils.copy(data,0,26)); //校验位
		
		List<Byte> ls=new ArrayList<Byte>();
		//首包
		byte b=(byte)0xA5;
		ls.add(b);
		ls.add(b);
		ls.add(b);
		ls.add(b);
		
		ls.add(b);
		ls.add(b);
		ls.add(b);
		ls.add(b);
		
		//中间部分转义：0xA5->0xA6,0x02；0xA6->0xA6,0x01；0x5A->0x5B,0x02；0x5B->0x5B,0x01
		for(int i=0;i<data.length;i++){
			byte bb=data[i];
			if(bb==(byte)0xA5){
				ls.add((byte)0xA6);
				ls.add((byte)0x02);
			}else if(bb==(byte)0xA6){
				ls.add((byte)0xA6);
				ls.add((byte)0x01);
			}else if(bb==(byte)0x5A){
				ls.add((byte)0x5B);
				ls.add((byte)0x02);
			}else if(bb==(byte)0x5B){
				ls.add((byte)0x5B);
				ls.add((byte)0x01);
			}else{
				ls.add(bb);
			}
			
		}
		
		//尾包
		ls.add((byte)0x5A);
		ls.add((byte)0x5A);
		
		byte[] bs=new byte[ls.size()];
		for(int i=0;i<bs.length;i++){
			bs[i]=(byte)ls.get(i);
		}
		return bs;
	}
	
	private static byte[] packDyn(byte[] data){
		// The total length minus 16 goes into bytes 12–15 in reversed order, so 50 bytes give 34.
		// The CRC16 is taken over the whole array after this write, so it covers the length field
		// too.
		byte[] lenb = ByteUtils.reverse(IntegerUtils.byteValue(data.length-12-4)); //第16字节之后的数据长度
		data[12] = lenb[0];
		data[13] = lenb[1];
		data[14] = lenb[2];
		data[15] = lenb[3];
		
		byte[] ret=CRC.crc16(data);
		
		List<Byte> ls=new ArrayList<Byte>();
		//首包
		byte b=(byte)0xA5;
		ls.add(b);
		ls.add(b);
		ls.add(b);
		ls.add(b);
		
		ls.add(b);
		ls.add(b);
		ls.add(b);
		ls.add(b);
		
		//中间部分转义：0xA5->0xA6,0x02；0xA6->0xA6,0x01；0x5A->0x5B,0x02；0x5B->0x5B,0x01
		byte[] newdata=new byte[data.length+2];
		System.arraycopy(data,0,newdata,0,data.length);
		newdata[data.length]=ret[0];
		newdata[data.length+1]=ret[1];
						
		for(int i=0;i<newdata.length;i++){
			byte bb=newdata[i];
			if(bb==(byte)0xA5){
				ls.add((byte)0xA6);
				ls.add((byte)0x02);
			}else if(bb==(byte)0xA6){
				ls.add((byte)0xA6);
				ls.add((byte)0x01);
			}else if(bb==(byte)0x5A){
				ls.add((byte)0x5B);
				ls.add((byte)0x02);
			}else if(bb==(byte)0x5B){
				ls.add((byte)0x5B);
				ls.add((byte)0x01);
			}else{
				ls.add(bb);
			}
			
		}

		//尾包
		ls.add((byte)0x5A);
		ls.add((byte)0x5A);
		
		byte[] bs=new byte[ls.size()];
		for(int i=0;i<bs.length;i++){
			bs[i]=(byte)ls.get(i);
		}
		return bs;
	}
	
	/**
	 * Strips the leading run of 0xA5 and the trailing run of 0x5A, then reverses the escaping done
	 * by pack. The trailing loop stops at data.length-start, so an input made only of 0xA5 yields
	 * an empty array.
	 */
	private static byte[] unpack(byte[] data){
		if(data==null || data.length<3){
			return data;
		}
		byte[] headBytes=new byte[]{data[0],data[1],data[2]};
		String head=new String(headBytes).toLowerCase();
		if("tel".equals(head) || "ack".equals(head)){
			logger.info("GPRS> unpack: "+(new String(data)));
			return data;
		}
		
		int start=0;
		int end=0;
		
		while(start<data.length && data[start]==(byte)0xA5){
			start++;
		}
		
		while(end<data.length-start && data[data.length-1-end]==(byte)0x5A){
			end++;
		}
		
		data=Arrays.copyOfRange(data, start, data.length-end);
		
		List<Byte> ls=new ArrayList<Byte>();
		
		//反转义：0xA6,0x02->0xA5；0xA6,0x01->0xA6；0x5B,0x02->0x5A；0x5B,0x01->0x5B
		for(int i=0;i<data.length;i++){
			byte bb=data[i];
			// An escape byte at the very end, or followed by anything other than 0x01 or 0x02, is
			// kept as it is. The i-- step then reprocesses the next byte normally, so 0xA6,0x07
			// gives 0xA6,0x07.
			if(bb==(byte)0xA6 && i+1<data.length){
				i++;
				bb=data[i];
				if(bb==(byte)0x02){
					ls.add((byte)0xA5);
				}else if(bb==(byte)0x01){
					ls.add((byte)0xA6);
				}else{
					i--;
					ls.add(data[i]);
				}
			}else if(bb==(byte)0x5B && i+1<data.length){
				i++;
				bb=data[i];
				if(bb==(byte)0x02){
					ls.add((byte)0x5A);
				}else if(bb==(byte)0x01){
					ls.add((byte)0x5B);
				}else{
					i--;
					ls.add(data[i]);
				}
			}else{
				ls.add(bb);
			}
		}
		
		byte[] bs=new byte[ls.size()];
		for(int i=0;i<bs.length;i++){
			bs[i]=(byte)ls.get(i);
		}
		return bs;
	}	
}
