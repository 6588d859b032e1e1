/*
 * Carries the fields of a Bx05 frame header as plain mutable state read back through getters:
 * addresses, protocol version, sequence number, encryption settings, body length and checksums.
 * The constructors fill in defaults. configureConstSeq, reSeq and addSeq all work on msgSeq and
 * constSeq, and a non-null constSeq pins every sequence change to one value. forReply builds the
 * answering header from a deep copy made by clone, which round-trips the object through Java
 * serialization.
 */
package milato.bx05.message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import milato.bx05.message.common.EncryptionType;
import milato.bx05.message.common.PhyType;

import uia.utils.ByteUtils;

/**
 * Bx05控制卡消息协议头数据类。
 */
public class Bx05MessageHeader   implements Serializable{



	/**
	 * Fixes the stream version used by the serialization round trip in clone.
	 */
	private static final long serialVersionUID = 6350773201742091076L;

	
	public static final byte PROTOCOL_3G = 0x00;
	public static final byte PROTOCOL_4G = 0x04;
	public static final byte PROTOCOL_5G = 0x05;
	
	// protocol session:4
	  	/**
	  	 * Message target address, 2 bytes.
	  	 */
		private byte[] dstAddr;
		
		/**
		 * Message source address, 2 bytes.
		 */
		private byte[] srcAddr;

		/**
		 * Protocol version: 1 byte.
		 */
		private int protocolVer;
		
		/**
		 * Protocol type: 1 byte.
		 */
		private int protocolType;
		
	// data session: 10
		/**
		 * Target device type: 2 bytes.
		 */
		private byte[] deviceType;
		
		/**
		 * Message sequence: 2 bytes.
		 */
		private int msgSeq;
		
		/**
		 * Message physical channel type: 1 byte.
		 */
		private PhyType phyType;
		
		/**
		 * Maximum frame byte length.
		 */
		private int frameLenMax;
		
		/**
		 *Encryption type：1 byte.
		 */
		private EncryptionType encryptionType;
		
		/**
		 * Random number for encryption: 1 byte.
		 */
		private int randomNumber;
		
		/**
		 * When non-null, this pins msgSeq, and reSeq and addSeq return this value instead of
		 * advancing.
		 */
		private Integer constSeq;
		
		/**
		 * Encryption data: 6 bytes.
		 */
		private byte[] secret;
	
	// body data session:4
		/**
		 * Message body length: 2 bytes.
		 */
		private int bodyLen;
		
		/**
		 * Message checksum : 2 bytes.
		 */
		private byte[] bodyChecksum;
		
		/**
		 * Stored as given by setHeaderChecksum; nothing in this class computes it.
		 */
		private int headerChecksum;
		
	/**
	 * 构造函数。
	 */
	public Bx05MessageHeader(){
		// The defaults use the same two bytes for destination and device type; the three-argument
		// constructor sets everything else.
		this(new byte[]{(byte)0xFE,(byte)0xFF},new byte[]{(byte)0x00,(byte)0x80},new byte[]{(byte)0xFE,(byte)0xFF});
	}
	
	/**
	 * 构造函数。
	 * @param dstAddr 目标地址
	 * @param srcAddr 源地址
	 * @param deviceType 设备类别
	 */
	public Bx05MessageHeader(byte[] dstAddr,byte[] srcAddr,byte[]deviceType){

		// The arrays are kept by reference, so later changes to the caller's arrays show through
		// the getters.
		this.dstAddr = dstAddr;
		this.srcAddr = srcAddr;
		this.deviceType = deviceType;
		
		this.protocolVer = PROTOCOL_5G;
		this.protocolType = 0;
		this.phyType = PhyType.TCP;
		this.msgSeq = 10;
		this.encryptionType = EncryptionType.NO;
		// Secret and body checksum start as all-zero arrays of 6 and 2 bytes.
		this.secret = new byte[0x06];
		this.bodyChecksum = new byte[2];
		this.frameLenMax = 400;
		// millis % 127 lies in 0..126, so the random number lies in 1..127; for example, a
		// remainder of 0 gives 1.
		this.randomNumber =(int) (System.currentTimeMillis()%127) + 1;
	}
	
	/**
	 * A non-null seq is applied to msgSeq at once; null only lifts the pin and leaves msgSeq
	 * unchanged.
	 */
	public void configureConstSeq(Integer seq){
		constSeq = seq;
		if (constSeq != null) msgSeq = seq;
	}
	
	public int reSeq(){
		if (constSeq != null) return (msgSeq = constSeq);

		// millis % 32000 + 1 lies in 1..32000, and odd values drop by one, so the result is even
		// and in 0..32000; for example, remainder 4 gives 5, then 4.
		int seq =(int) (System.currentTimeMillis()%32000) + 1;
		if (seq % 2 == 1) seq--;

		msgSeq = seq;
		return msgSeq;
	}
	
	public int addSeq(){
		if (constSeq != null) return (msgSeq = constSeq);
		
		// Stepping by 2 keeps an even sequence even; past 32000 it wraps to 2, so 32000 becomes
		// 32002 and then 2.
		msgSeq += 2;
		if (msgSeq > 32000) msgSeq = 2;
		return msgSeq;
	}
	
	public Bx05MessageHeader forReply(){
		// Works on a serialized deep copy, so swapping addresses leaves this header's arrays
		// untouched; a null from a failed clone makes the next line throw NullPointerException.
		Bx05MessageHeader header = this.clone();
		
		byte[] addr = header.getSrcAddr();
		header.setSrcAddr(header.getDstAddr());
		header.setDstAddr(addr);
		// The reply sequence is the request's sequence plus 32768, so 10 becomes 32778; constSeq
		// is copied too, so a later reSeq or addSeq on the reply returns it.
		header.setMsgSeq(header.getMsgSeq() + 32768);
		return header;
	}
	
	/**
	 * 获取目标地址。
	 * @return
	 */
	public byte[] getDstAddr() {
		return dstAddr;
	}

	/**
	 * 设置目标地址。
	 * @param dstAddr
	 */
	public void setDstAddr(byte[] dstAddr) {
		this.dstAddr = dstAddr;
	}
	
	/**
	 * 获取源地址。
	 * @return
	 */
	public byte[] getSrcAddr() {
		return srcAddr;
	}
	
	/**
	 * 设置源地址。
	 * @param srcAddr
	 */
	public void setSrcAddr(byte[] srcAddr) {
		this.srcAddr = srcAddr;
	}
	/**
	 * 获取协议版本。
	 * @return
	 */
	public int getProtocolVer() {
		return protocolVer;
	}

	/**
	 * 设置协议版本。
	 * @param protocolVer
	 */
	public void setProtocolVer(int protocolVer) {
		this.protocolVer = protocolVer;
	}

	/**
	 * 获取协议类别。
	 * @return
	 */
	public int getProtocolType() {
		return protocolType;
	}
	
	/**
	 * 设置协议类别。
	 * @param protocolType
	 */
	public void setProtocolType(int protocolType) {
		this.protocolType = protocolType;
	}
	
	/**
	 * 获取目标设备类别。
	 * @return
	 */
	public byte[] getDeviceType() {
		return deviceType;
	}

	/**
	 * 设置目标设备类别。
	 * @param deviceType
	 */
	public void setDeviceType(byte[] deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * 获取消息通道类别。
	 * @return
	 */
	public PhyType getPhyType() {
		return phyType;
	}

	/**
	 * 设置消息通信类别。
	 * @param phyType
	 */
	public void setPhyType(PhyType phyType) {
		this.phyType = phyType;
	}

	/**
	 * 获取消息序列编号。
	 * @return
	 */
	public int getMsgSeq() {
		return msgSeq;
	}
	
	/**
	 * 设置消息序列编号。
	 * @param msgSeq
	 */
	public void setMsgSeq(int msgSeq) {
		this.msgSeq = msgSeq;
	}
	
	public int getFrameLenMax() {
		return frameLenMax;
	}
	public void setFrameLenMax(int frameLenMax) {
		this.frameLenMax = frameLenMax;
	}
	
	/**
	 * 获取加密类别。
	 * @return
	 */
	public EncryptionType getEncryptionType() {
		return encryptionType;
	}

	/**
	 * 设置加密类别。
	 * @param encryptionType
	 */
	public void setEncryptionType(EncryptionType encryptionType) {
		this.encryptionType = encryptionType;
	}

	/**
	 * 获取加密随机数。
	 * @return
	 */
	public int getRandomNumber() {
		return randomNumber;
	}

	/**
	 * 设置加密随机数。
	 * @param randomNumber
	 */
	public void setRandomNumber(int randomNumber) {
		this.randomNumber = randomNumber;
	}

	/**
	 * 获取密码信息。
	 * @return
	 */
	public byte[] getSecret() {
		return secret;
	}

	/**
	 * 设置密码
	 * @param secret
	 */
	public void setSecret(byte[] secret) {
		this.secret = secret;
	}

	/**
	 * 获取消息体字节长度。
	 * @return
	 */
	public int getBodyLen() {
		return bodyLen;
	}

	/**
	 * 设置消息体字节长度。
	 * @param bodyLen
	 */
	public void setBodyLen(int bodyLen) {
		this.bodyLen = bodyLen;
	}

	/**
	 * 获取消息体校验码。
	 * @return
	 */
	public byte[] getBodyChecksum() {
		return bodyChecksum;
	}

	/**
	 * 设置消息体校验码。
	 * @param bodyChecksum
	 */
	public void setBodyChecksum(byte[] bodyChecksum) {
		this.bodyChecksum = bodyChecksum;
	}
	
	/**
	 * 获取消息头校验和
	 * @return
	 */
	public int getHeaderChecksum() {
		return headerChecksum;
	}

	/**
	 * 设置消息头校验和。
	 * @param headerChecksum
	 */
	public void setHeaderChecksum(int headerChecksum) {
		this.headerChecksum = headerChecksum;
	}
	
	/**
	 * Print value.
	 */
	public void println(){
		System.out.println("dstAddr: " + ByteUtils.toHexString(getDstAddr()));
		System.out.println("srcAddr: " + ByteUtils.toHexString(getSrcAddr()));
		
		System.out.println("proType: " + getProtocolType());
		System.out.println("proVer:  " + getProtocolVer());
		
		System.out.println("devType: " + ByteUtils.toHexString(getDeviceType()));
		System.out.println("seq:     " + getMsgSeq());
		System.out.println("phy:     " + getPhyType());
		System.out.println("random:  " + getRandomNumber());
		System.out.println("enc:     " + getEncryptionType());
		System.out.println("pwd:     " + ByteUtils.toHexString(getSecret()));
		System.out.println("maxLen:  " + getFrameLenMax());
		
		System.out.println("len:     " + getBodyLen());
		System.out.println("crc:     " + ByteUtils.toHexString(getBodyChecksum()));
		
		System.out.println("headChk: " + getHeaderChecksum());
	}
	
	/**
	 * 复制数据。
	 * @return
	 */
	@Override
	public Bx05MessageHeader clone(){
        // Writing out and reading back copies every field, byte arrays included, so the result
        // shares no arrays with this header; every field type must be serializable for this to
        // succeed.
        try { 
            // 将对象写到流里 
            ByteArrayOutputStream bo = new ByteArrayOutputStream(); 
            ObjectOutputStream oo = new ObjectOutputStream(bo); 
            oo.writeObject(this); 
            // 从流里读出来 
            ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray()); 
            ObjectInputStream oi = new ObjectInputStream(bi); 
            
            Bx05MessageHeader msg = (Bx05MessageHeader) oi.readObject(); 
            
            // The streams are closed only on the success path; byte-array streams hold no outside
            // resource.
            oo.close();
            oi.close();
            return msg;
        } catch (Exception e) { 
            e.printStackTrace(); 
            return null; 
        } 
	}
	
	/**
	 * 帧保留字节1
	 * @return
	 */
	public byte getFrmRsved1(){
		return (byte)0x00;
	}
	
	/**
	 * 帧保留字节2
	 * @return
	 */
	public byte getFrmRsved2(){
		return (byte)0x00;
	}
	
	/**
	 * 帧保留字节3
	 * @return
	 */
	public byte[] getFrmRsved3(){
		// A fresh zeroed array is returned on each call, so changes made by a caller are not kept.
		return new byte[4];
	}
}
