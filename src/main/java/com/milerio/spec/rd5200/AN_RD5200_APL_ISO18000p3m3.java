/*
 * Adapts ISO 18000-3 Mode 3 tag operations to the RD5200 reader. EncodeInvenParam packs inventory
 * options into one flag byte followed by the optional sections that byte announces, in bit order.
 * DecodeInvenTagReport turns a raw inventory reply into an ISO18000p3m3TagDataReport. Connect
 * builds the per-tag handle that the PICC class later reads in Access. The tag-access encoder maps
 * access codes to command records, and the decoder maps access codes and flags to result codes.
 */
package com.milerio.spec.rd5200;

import com.milerio.api.GFunction;
import com.milerio.basetype.UINT16;
import com.milerio.iso15693.tagaccess.SpecReadSingleBlocks;
import com.milerio.iso18000p3m3.tagaccess.ISO18000p3m3_TA_SpecWrite;
import com.milerio.l0.L0_APL_ISO18000p3m3;
import com.milerio.l0.L0_ISO18000p3m3_PICC_HANDLE;
import com.milerio.l0.L0_PICC;
import com.milerio.spec.ISO18000p3m3TagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO18000p3m3;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecConnPrmsISO18000p3m3;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.SpecWriteSingleBlock;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;

public class AN_RD5200_APL_ISO18000p3m3 extends L0_APL_ISO18000p3m3
{

	/**
	 * Bits of the flag byte that EncodeInvenParam writes first; each set bit means its section
	 * follows, in the order select, session, Q, inventory-read.
	 */
	public static final byte	ISO18000p3m3_EXT_FLAG_BIT_SELECT = 0x01;
	public static final byte	ISO18000p3m3_EXT_FLAG_BIT_SESSION = 0x02;
	public static final byte	ISO18000p3m3_EXT_FLAG_BIT_Q = 0x04;
	public static final byte	ISO18000p3m3_EXT_FLAG_BIT_INVEN_READ = 0x08;

	public static final byte	ISO18000p3m3_Q_VALUE = (byte)0x84;	//m_Q 为 0xFF 时写入的 Q 值

	/**
	 * Command words chosen by access code in ISO18000p3m3_EncodeTagAccessSpec: code 11 writes
	 * WRITE, code 13 writes LOCK and code 12 writes KILL.
	 */
	public static final char	TAG_CMD_ISO18000p3m3_WRITE=0x0001;		//写入
	public static final char	TAG_CMD_ISO18000p3m3_LOCK=0x0002;		//锁定
	public static final char	TAG_CMD_ISO18000p3m3_KILL=0x0003;		//清除


	public static 	AN_RD5200_APL_ISO18000p3m3 create()
	{
		return new AN_RD5200_APL_ISO18000p3m3();
	}

	@Override
	public int Inventory(byte inventoryFlag, int inventoryTime, SpecAirProtocInvenParam airProtocParam, SpecInvenParamSet invenParamSet)
	{
		return -4;
	}

	/**
	 * airProtocParam must be a SpecAIPInvenParamISO18000p3m3, or the cast throws
	 * ClassCastException; null returns -3, and success returns 0.
	 */
	@Override
	public int EncodeInvenParam(SpecAirProtocInvenParam airProtocParam, BufferPack invenParamBuffer)
	{
		byte extFlag = 0;
		SpecAIPInvenParamISO18000p3m3 spec = null;
		if (airProtocParam == null)
		{
			return -3;
		}
		spec = (SpecAIPInvenParamISO18000p3m3) airProtocParam;

		// 标志位
		if (spec.m_enSelectParam)
		{
			extFlag |= ISO18000p3m3_EXT_FLAG_BIT_SELECT; // 标记有Select参数
		}
		if (spec.m_enSession)
		{
			extFlag |= ISO18000p3m3_EXT_FLAG_BIT_SESSION; // 标记有Session参数
		}
		if (spec.m_enQ)
		{
			extFlag |= ISO18000p3m3_EXT_FLAG_BIT_Q; // 标记有Q值参数
		}

		if (spec.m_enInventoryRead)
		{
			extFlag |= ISO18000p3m3_EXT_FLAG_BIT_INVEN_READ;
		}
		// The flag byte goes before every section so the sections that follow can be told apart;
		// for example, select plus Q gives 0x01 | 0x04 = 0x05.
		invenParamBuffer.WriteData(extFlag);

		if (spec.m_enSelectParam)
		{
			// Packs the select fields into 13 bits: target in bits 0-2, action 3-5, memBank 6-7,
			// pLen 8-9, truncate 10 and SL 11-12. Each mask cuts off out-of-range bits so they
			// cannot spill into a neighbour; for example, target 4, action 1 and memBank 1 give
			// 0x04 | 0x08 | 0x40 = 0x4C.
			short selectInfo = 0;

			// Target
			selectInfo |= (short) (spec.m_selectParam.m_target & 0x07);
			// Action
			selectInfo |= (short) ((spec.m_selectParam.m_action << 3) & 0x38);
			// MemBank
			selectInfo |= (short) ((spec.m_selectParam.m_memBank << 6) & 0xC0);
			// PLen
			selectInfo |= (short) ((spec.m_selectParam.m_pLen << 8) & 0X300);
			// Truncate
			selectInfo |= (short) ((spec.m_selectParam.m_truncate << 10) & 0X400);
			// SL
			selectInfo |= (short) ((spec.m_selectParam.SL << 11) & 0X1800);

			invenParamBuffer.WriteData(selectInfo);

			// Pointer , MaskBits
			invenParamBuffer.WriteData(spec.m_selectParam.m_pointer);
			// The mask is sent as whole bytes, rounded up: 12 mask bits give (12 + 7) / 8 = 2
			// bytes.
			invenParamBuffer.WriteData(spec.m_selectParam.m_maskBitsLen);
			invenParamBuffer
				.WriteData(spec.m_selectParam.m_maskBits.GetBuffer(), 0, (spec.m_selectParam.m_maskBitsLen + 7) / 8);
		}

		if (spec.m_enSession)
		{
			invenParamBuffer.WriteData(spec.m_protocParam.m_session);
		}

		if (spec.m_enQ)
		{
			if (spec.m_protocParam.m_Q == 0xFF)
			{
				byte qValue = ISO18000p3m3_Q_VALUE;
				invenParamBuffer.WriteData(qValue);
			}
			else
			{
				invenParamBuffer.WriteData(spec.m_protocParam.m_Q);
			}
		}

		if (spec.m_enInventoryRead)
		{
			invenParamBuffer.WriteData(spec.m_readParam.m_MemBank);
			invenParamBuffer.WriteData(spec.m_readParam.m_WordPtr);
			invenParamBuffer.WriteData(spec.m_readParam.m_WordCount);
		}
		return 0;
	}

	/**
	 * The UID buffer holds a 16-bit header followed by the EPC bytes. The RSSI buffer is read as
	 * one 16-bit value, and the reserved buffer is optional.
	 */
	@Override
	public TagDataReport DecodeInvenTagReport(int antennaID, int piccType, BufferPack uidTL_TV_Buffer,
												BufferPack reservedBufferTL_V, BufferPack rssiBufferTL_V)
	{
		// The hex identifier is taken before any ReadData, so it covers the header bytes as well
		// as the EPC.
		String Identifier = GFunction.encodeHexStr(uidTL_TV_Buffer.GetBuffer(), uidTL_TV_Buffer.readable_length());
		ISO18000p3m3TagDataReport  nret = ISO18000p3m3TagDataReport.create();
		if (nret != null){
			nret.m_AIPType = 5L;
			nret.m_PICCType = piccType;
			nret.m_AntID = antennaID;	
			nret.m_Identifier = Identifier;
			
			UINT16 m_dsfidi = new UINT16((char) 0);
			uidTL_TV_Buffer.ReadData(m_dsfidi);// DSFID
			// The header arrives with its bytes in the opposite order, so 0x1234 becomes 0x3412;
			// the same value is stored as both dsfid and pc.
			nret.m_dsfid = (short) (m_dsfidi.getValue() << 8 & 0xFF00 | m_dsfidi.getValue() >> 8 & 0xFF);//高低字节交换
			nret.m_pc=nret.m_dsfid;
			
			nret.m_epc.WriteData(uidTL_TV_Buffer);
			nret.m_tagData.WriteData(uidTL_TV_Buffer.GetReadtableBuffer(), 0, uidTL_TV_Buffer.readable_length());
			// The bit length is the remaining readable byte count times 8, so 12 EPC bytes give 96
			// bits.
			nret.m_epcBitsLen = uidTL_TV_Buffer.readable_length() * 8;

			UINT16 rssi16    = new UINT16((char) 0);
			rssiBufferTL_V.ReadData(rssi16);// RSSI
			nret.m_rssi = (short) rssi16.getValue();

			// When reserved data is present, it is copied as block data, and numofBlockRead
			// records its byte count.
			if (reservedBufferTL_V != null)
			{
				nret.blkData.WriteData(reservedBufferTL_V);
				nret.numofBlockRead = reservedBufferTL_V.readable_length();
			}
 		}
		return nret;
	}

	/**
	 * A null connectParams returns -3, and any other type throws on the cast. The EPC bit length
	 * becomes a byte length, 96 bits giving 12, and that many bytes are copied from m_epcBits into
	 * the handle's uid. The handle is passed to tagHandle even when Create returns null, and the
	 * method still returns 0.
	 */
	public int Connect(L0_PICC picc, SpecConnectParams connectParams, TagOperateHandle tagHandle)
	{
		SpecConnPrmsISO18000p3m3  cp= (SpecConnPrmsISO18000p3m3)connectParams;
		if( cp==null) return -3;
		 
		L0_ISO18000p3m3_PICC_HANDLE handle = L0_ISO18000p3m3_PICC_HANDLE.Create();
		if(handle!=null){
			handle.m_picc   = picc;
		    handle.m_setPwd = cp.m_setPwd;
			handle.m_ulen   = (byte) (cp.m_epcBitsLen / 8);
			handle.m_password = cp.m_password;
			cp.m_epcBits.ReadData(handle.m_uid, handle.m_ulen);
		}
		tagHandle.setTagHandle(handle);
		return 0;
	}


	
	/**
	 * Each record is a command word, a length byte and a payload. Code 11 writes bank, word
	 * pointer, word count and the word data; code 13 writes a flag byte and a start address; code
	 * 12 writes a start block and its data. Any other code writes nothing and returns false.
	 */
	public boolean ISO18000p3m3_EncodeTagAccessSpec(SpecTagAccess Access, BufferPack buffer)
	{
		boolean bsuceess=false;
		if(Access.m_AccessCode==11L){
			ISO18000p3m3_TA_SpecWrite tag_spec_write=(ISO18000p3m3_TA_SpecWrite) Access;
			// The 6 covers the bank byte, the int word pointer and the count byte, plus 2 bytes
			// per word; 3 words give 12.
			byte DataLen=(byte) (6+(tag_spec_write.m_WordCount)*2);
			buffer.WriteData(TAG_CMD_ISO18000p3m3_WRITE);
			buffer.WriteData(DataLen);
			buffer.WriteData((byte)tag_spec_write.m_MemBank);
			buffer.WriteData((int)tag_spec_write.m_WordPtr);
			buffer.WriteData((byte)tag_spec_write.m_WordCount);
			buffer.WriteData(tag_spec_write.m_WordData);
			bsuceess=true;
		}else 	if(Access.m_AccessCode==13L){
			SpecReadSingleBlocks tag_spec_read =	(SpecReadSingleBlocks) Access;
			byte DataLen=3;
			buffer.WriteData(TAG_CMD_ISO18000p3m3_LOCK);
			buffer.WriteData(DataLen);
			buffer.WriteData((byte)(tag_spec_read.m_reqReadSecSta?1:0));
			buffer.WriteData((char)tag_spec_read.m_reqStartAddr);
			bsuceess=true;
		}else 	if(Access.m_AccessCode==12L){
			SpecWriteSingleBlock tag_spec_write =	(SpecWriteSingleBlock) Access;
			// The length is a 2-byte start block plus the data's readable length; 4 data bytes
			// give 6.
			byte DataLen=(byte) (2+tag_spec_write.m_reqBlocksData.readable_length());
			buffer.WriteData(TAG_CMD_ISO18000p3m3_KILL);
			buffer.WriteData(DataLen);
			buffer.WriteData((char)tag_spec_write.m_reqStartBlock);
			buffer.WriteData(tag_spec_write.m_reqBlocksData);
			bsuceess=true;
		}  
		return bsuceess;
	}
	
	/**
	 * Codes 11, 12 and 13 return 0, or -17 when bit 0 of AccessFlgas is set. Every other code
	 * returns -7.
	 */
	public int ISO18000p3m3_DecodeTagAccessSpec(BufferPack resultBuffer,char ErrorCode, long AccessFlgas,SpecTagAccess Access)
	{
		 int nret=0;
		 boolean second=(AccessFlgas&0x01)!=0?true:false;
		if(Access.m_AccessCode==11L
				||Access.m_AccessCode==12L
				||Access.m_AccessCode==13L){
            if(second){
               nret=-17;
            }else{
               nret=0;
            }
		}else{
			nret= -7;
		}
		return nret;
	}

	@Override
	public long GetHardId()
	{
		return 6L;
	}


}
