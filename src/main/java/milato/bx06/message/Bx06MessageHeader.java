/*
 * Holds the mutable header fields of one BX06 frame, with defaults filled in by the constructor:
 * protocol version and type, TCP link, no encryption, a maximum frame length of 400 and zeroed
 * secret, checksum and barcode buffers. reSeq and addSeq compute the sequence number, unless
 * configureConstSeq has set a constant that then wins every time. forReply builds a reply header
 * from a deep copy made by clone, which serialises and deserialises the object. The reserved
 * getters hold no state and always return zeros.
 */
package milato.bx06.message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import milato.bx06.message.common.EncryptionType;
import milato.bx06.message.common.PhyType;

import uia.utils.ByteUtils;

@SuppressWarnings("serial")
public class Bx06MessageHeader implements Serializable {
	public static final byte PROTOCOL_6G = 0x07;
	
	protected static final long serialVersionUID = 6350773201742091076L;

	protected byte[] dstAddr;
	
	protected byte[] srcAddr;
	
	protected int protocolVer;
	
	protected int protocolType;
	
	protected byte[] deviceType;
	
	protected PhyType phyType;
	
	protected int msgSeq;
	
	protected int frameLenMax;
	
	protected EncryptionType encryptionType;
	
	protected int randomNumber;
	
	protected byte[] secret;
	
	/**
	 * Set by Bx06Message.setBody to the body array's length.
	 */
	protected int bodyLen;
	
	protected byte[] bodyChecksum;
	
	protected int headerChecksum;
	
	/**
	 * When non-null, reSeq and addSeq return this value instead of computing one.
	 */
	protected Integer constSeq;

	protected byte barcodeFlag;
	
	protected int offset;
	
	protected byte id16;
	
	protected byte[] barcode;
	
	public Bx06MessageHeader() {
		// The no-arg form uses fixed two-byte values for destination, source and device type.
		this((new byte[] { (byte) 0xFE, (byte) 0xFF }),
				(new byte[] { (byte) 0x00, (byte) 0x80 }),
				(new byte[] { (byte) 0xFE, (byte) 0xFF })
		);
	}

	/**
	 * The arrays are stored without copying, so later changes by the caller show through here.
	 */
	public Bx06MessageHeader(byte[] dstAddr, byte[] srcAddr, byte[] deviceType) {
		this.dstAddr = dstAddr;
		this.srcAddr = srcAddr;
		this.deviceType = deviceType;
		this.protocolVer = PROTOCOL_6G;
		this.protocolType = 0x01;
		this.phyType = PhyType.TCP;
		// Starting value until reSeq, addSeq or configureConstSeq changes it.
		this.msgSeq = 10;
		this.encryptionType = EncryptionType.NO;
		this.secret = new byte[6];
		this.bodyChecksum = new byte[2];
		this.frameLenMax = 400;

		// The millisecond count modulo 127 is 0 to 126, so the result is 1 to 127.
		this.randomNumber = (int) (System.currentTimeMillis() % 127) + 1;
		
		this.barcode = new byte[16];
	}

	/**
	 * Passing null clears the constant but leaves msgSeq at its current value.
	 */
	public void configureConstSeq(Integer constSeq) {
		this.constSeq = constSeq;
		if (this.constSeq != null) {
			this.msgSeq = this.constSeq;
		}
	}

	public int reSeq() {
		if (this.constSeq != null) {
			this.msgSeq = this.constSeq;
			return this.msgSeq;
		}

		// The remainder plus one is 1 to 32000; odd results drop by one, so the sequence is even,
		// from 0 to 32000: a remainder of 4 gives 5, then 4.
		int i = (int) (System.currentTimeMillis() % 32000) + 1;
		if (i % 2 == 1) {
			i--;
		}
		this.msgSeq = i;
		return this.msgSeq;
	}

	public int addSeq() {
		if (this.constSeq != null) {
			this.msgSeq = this.constSeq;
			return this.msgSeq;
		}

		// Stepping by two keeps the parity; 31998 becomes 32000 and is kept, while 32000 becomes
		// 32002 and wraps to 2.
		this.msgSeq += 2;
		if (this.msgSeq > 32000) {
			this.msgSeq = 2;
		}

		return this.msgSeq;
	}

	public Bx06MessageHeader forReply() {
		// The copy shares no arrays with this header, so swapping addresses leaves the original
		// unchanged; if clone fails it returns null and the next call throws NullPointerException.
		Bx06MessageHeader h=clone();
		byte[] srcAddr = h.getSrcAddr();
		h.setSrcAddr(h.getDstAddr());
		h.setDstAddr(srcAddr);
		// Adds 0x8000, so sequence 10 becomes 32778.
		h.setMsgSeq(h.getMsgSeq() + 0x8000);
		return h;
	}

	public byte[] getDstAddr() {
		return dstAddr;
	}

	public void setDstAddr(byte[] dstAddr) {
		this.dstAddr = dstAddr;
	}

	public byte[] getSrcAddr() {
		return srcAddr;
	}

	public void setSrcAddr(byte[] srcAddr) {
		this.srcAddr = srcAddr;
	}

	public int getProtocolVer() {
		return protocolVer;
	}

	public void setProtocolVer(int protocolVer) {
		this.protocolVer = protocolVer;
	}

	public int getProtocolType() {
		return protocolType;
	}

	public void setProtocolType(int protocolType) {
		this.protocolType = protocolType;
	}

	public byte[] getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(byte[] deviceType) {
		this.deviceType = deviceType;
	}

	public PhyType getPhyType() {
		return phyType;
	}

	public void setPhyType(PhyType phyType) {
		this.phyType = phyType;
	}

	public int getMsgSeq() {
		return msgSeq;
	}

	public void setMsgSeq(int msgSeq) {
		this.msgSeq = msgSeq;
	}

	public int getFrameLenMax() {
		return frameLenMax;
	}

	public void setFrameLenMax(int frameLenMax) {
		this.frameLenMax = frameLenMax;
	}

	public EncryptionType getEncryptionType() {
		return encryptionType;
	}

	public void setEncryptionType(EncryptionType encryptionType) {
		this.encryptionType = encryptionType;
	}

	public int getRandomNumber() {
		return randomNumber;
	}

	public void setRandomNumber(int randomNumber) {
		this.randomNumber = randomNumber;
	}

	public byte[] getSecret() {
		return secret;
	}

	public void setSecret(byte[] secret) {
		this.secret = secret;
	}

	public int getBodyLen() {
		return bodyLen;
	}

	public void setBodyLen(int bodyLen) {
		this.bodyLen = bodyLen;
	}

	public byte[] getBodyChecksum() {
		return bodyChecksum;
	}

	public void setBodyChecksum(byte[] bodyChecksum) {
		this.bodyChecksum = bodyChecksum;
	}

	public int getHeaderChecksum() {
		return headerChecksum;
	}

	public void setHeaderChecksum(int headerChecksum) {
		this.headerChecksum = headerChecksum;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public byte getBarcodeFlag() {
		return barcodeFlag;
	}

	public void setBarcodeFlag(byte barcodeFlag) {
		this.barcodeFlag = barcodeFlag;
	}

	public byte getId16() {
		return id16;
	}

	public void setId16(byte id16) {
		this.id16 = id16;
	}

	public byte[] getBarcode() {
		return barcode;
	}

	public void setBarcode(byte[] barcode) {
		this.barcode = barcode;
	}

	/**
	 * Writes to standard output; offset, barcode flag, id16 and barcode are not printed.
	 */
	public void println() {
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
	
	public byte getFrmRsved1(){
		return 0x00;
	}
	
	/**
	 * A new zeroed array is made on each call, so callers never share one buffer.
	 */
	public byte[] getFrmRsved16(){
		return new byte[16];
	}
	
	public byte getFrmRsved2() {return 0x00;}
	
	public byte[] getFrmRsved3() {return new byte[4];}
	
	public byte getOptionsRsved() {return 0x00;}
	
	@Override
	public Bx06MessageHeader clone() {
		try {
			// 将对象写到流里
			ByteArrayOutputStream bo=new ByteArrayOutputStream();
			ObjectOutputStream oo=new ObjectOutputStream(bo);
			oo.writeObject(this);
			// 从流里读回来
			ByteArrayInputStream bi=new ByteArrayInputStream(bo.toByteArray());
			ObjectInputStream oi=new ObjectInputStream(bi);
			Bx06MessageHeader data = (Bx06MessageHeader)oi.readObject();
			oo.close();
			oi.close();
			return data;
		} catch (Exception e) {
			e.printStackTrace();
		}    
		return null;
	}


}
