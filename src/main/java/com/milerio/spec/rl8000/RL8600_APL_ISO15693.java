/*
 * Adapts ISO 15693 tag operations to the RL8000 driver. Connect builds a tag handle from
 * connection parameters, reversing the UID's byte order and, in address mode 2, selecting the tag
 * first. Transceive puts an address-mode header in front of every command and passes it to the
 * driver while holding the driver's sync lock. CmdReset and CmdSelect send fixed command codes
 * through Transceive. EncodeInvenParam writes the AFI and slot-type fields for an inventory, and
 * DecodeInvenTagReport turns one raw inventory record into a report holding a hex identifier, the
 * UID and the DSFID.
 */
package com.milerio.spec.rl8000;

import com.milerio.api.GFunction;
import com.milerio.l0.L0_APL_ISO15693;
import com.milerio.l0.L0_ISO15693_PICC_HANDLE;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.reader.DriverRL8000;
import com.milerio.spec.ISO15693TagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO15693;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecConnPrmsISO15693;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;

public class RL8600_APL_ISO15693 extends L0_APL_ISO15693
{
	/**
	 * Consecutive chip-type identifiers 1 through 17; they are public and not final.
	 */
	public static int RFID_ISO15693_PICC_ICODE_SLI_ID	  	= 1;
	public static int RFID_ISO15693_PICC_TI_HFI_PLUS_ID 	= 2;
	public static int RFID_ISO15693_PICC_ST_M24LRXX_ID 		= 3;
	public static int RFID_ISO15693_PICC_FUJ_MB89R118C_ID   = 4;
	public static int RFID_ISO15693_PICC_ST_M24LR64_ID      = 5;
	public static int RFID_ISO15693_PICC_ST_M24LR16E_ID     = 6;
	public static int RFID_ISO15693_PICC_ICODE_SLIX_ID      = 7;
	public static int RFID_ISO15693_PICC_TIHFI_STANDARD_ID  = 8;
	public static int RFID_ISO15693_PICC_TIHFI_PRO_ID       = 9;
	public static int RFID_ISO15693_PICC_ICODE_SLIX2_ID     = 10;
	public static int RFID_ISO15693_PICC_CIT83128_ID		= 11;
	public static int RFID_ISO15693_PICC_ICODE_SLIX_S_ID	= 12;
	public static int RFID_ISO15693_PICC_ICODE_SLI_L_ID		= 13;
	public static int RFID_ISO15693_PICC_ST_M24LR04E_ID		= 14;
	public static int RFID_ISO15693_PICC_RF430FRL15x_ID		= 15;
	public static int RFID_ISO15693_PICC_ST_25DV04K_JF_ID	= 16;
	public static int RFID_ISO15693_PICC_FM13HF_ID			= 17;

	public static RL8600_APL_ISO15693 create()
	{
		return new RL8600_APL_ISO15693();
	}

	//ISO15693 special flags
	private byte ISO15693_ACC_RESET               = (byte)0x01;
	/**
	 * Command codes for Transceive's long command argument, so they reach the driver as commands 1
	 * and 2.
	 */
	private byte ISO15693_ACC_SELECT              = (byte)0x02;

	/**
	 * Uses the caller's existing handle and an empty OutData; the reply lands in RegData and is
	 * dropped, so the caller sees only the status code, 0 on success.
	 */
	public int CmdReset(L0_PICC_HANDLE tag)
	{
		BufferPack OutData = new BufferPack(256);
		BufferPack RegData = new BufferPack(256);

		int rtnCode = 0;

		rtnCode = Transceive(tag, ISO15693_ACC_RESET, OutData, RegData);
		if (rtnCode != 0)
		{
			return rtnCode;
		}
		return 0;
	}

	/**
	 * Builds a short-lived handle in address mode 1, so Transceive puts the 8-byte UID in the
	 * header before the select command; Connect passes the UID here already reversed.
	 */
	public int CmdSelect(L0_PICC PICC, byte[] UID)
	{
		int rtnCode;

		BufferPack OutData = new BufferPack(256);
		BufferPack RegData = new BufferPack(256);

        L0_ISO15693_PICC_HANDLE tag = new L0_ISO15693_PICC_HANDLE();
        tag.m_picc = PICC;
        tag.m_AddressMode = 1;
        // A UID shorter than 8 bytes throws IndexOutOfBoundsException here.
        System.arraycopy(UID, 0, tag.m_uid, 0, 8);

        rtnCode = Transceive((L0_PICC_HANDLE)tag, ISO15693_ACC_SELECT, OutData, RegData);
		if (rtnCode != 0)
		{
			return rtnCode;
		}
		return 0;
	}

	/**
	 * Returns -3 when no parameters are given, the select's code if that step fails, otherwise 0
	 * with the new handle stored in handle; mode 0 skips the UID copy entirely.
	 */
	public int Connect(
		L0_PICC PICC,
		SpecConnectParams sccp,
		TagOperateHandle handle)
	{
        byte[] UID = new byte[8];
        // Casting null succeeds, so the null check below still catches a missing argument; a
        // parameter object of another type throws ClassCastException instead.
        SpecConnPrmsISO15693 ConnPrms = (SpecConnPrmsISO15693)sccp;
		if (ConnPrms == null)
		{
			return -3;
		}
		int rtnCode;

		L0_ISO15693_PICC_HANDLE tag = null;

		byte AddrMode;
		AddrMode = ConnPrms.m_AddrMode;
		if (AddrMode != 0)
		{
			System.arraycopy(ConnPrms.m_UID, 0, UID, 0, 8);
			// Reverses the byte order in place, e.g. 01 02 .. 08 becomes 08 07 .. 01, and this
			// reversed form is what the handle stores and Transceive sends.
			GFunction.BytesReverse(UID, 8);
		}
		// Only mode 2 selects the tag before the handle exists; on failure handle is left
		// untouched.
		if (AddrMode == 2)
		{
			rtnCode = this.CmdSelect(PICC, UID);
			if (rtnCode != 0)
			{
				return rtnCode;
			}
		}
		tag = L0_ISO15693_PICC_HANDLE.Create();
		// If Create returns null, handle still receives null and the method returns 0.
		if (tag != null)
		{
			tag.m_picc = PICC;
			tag.m_AddressMode = AddrMode;
			System.arraycopy(UID, 0, tag.m_uid, 0, 8);
		}
		handle.setTagHandle(tag);
		return 0;
	}


	/**
	 * @param hTag
	 * @param command
	 * @param OutData
	 * @param RegData
	 */
	@Override
	public int Transceive(
		L0_PICC_HANDLE hTag,
		long command,
		BufferPack OutData, BufferPack RegData)
	{
        // Header: one address-mode byte, plus the 8 UID bytes only in mode 1; mode 1 gives 9
        // header bytes, any other mode gives 1.
        BufferPack HandleData = new BufferPack(256);

		int rtnCode;

		// Calls that take this driver lock cannot overlap; the cast requires m_reader to be a
		// DriverRL8000.
		DriverRL8000 reader = (DriverRL8000) m_reader;
        reader.m_syncLock.lock();  //获取锁   --->> ISO15693
        try
        {

        L0_ISO15693_PICC_HANDLE tag = (L0_ISO15693_PICC_HANDLE) hTag;


		/* add need  head  */
		if (tag.m_AddressMode == 1)
		{
			HandleData.WriteData(tag.m_AddressMode);
			HandleData.WriteData(tag.m_uid, 0, 8);
		}
		else
		{
			HandleData.WriteData(tag.m_AddressMode);
		}
		
		// The driver's return code is passed back unchanged; 500 is the timeout argument.
		rtnCode = reader.access_transceive(hTag, (byte)0, HandleData, command, OutData, RegData, 500L);

        }
        finally
        {
		// Unlocking in finally keeps the driver lock from staying held if the exchange throws.
		reader.m_syncLock.unlock(); //释放锁
        }

		return rtnCode;
	}

	@Override
	public long GetHardId()
	{
		// Fixed value 1, the same number DecodeInvenTagReport stores in m_AIPType.
		return 1L;
	}
	
	@Override
	public int Inventory(
		byte flags,					
		int AntId,								
		SpecAirProtocInvenParam invenParam,
		SpecInvenParamSet specInvenParamSet)  
	{
		return -1;
	}


    /**
     * 将盘存参数 prtcInvenParam 编码写入 pramData
     * @param prtcInvenParam
     * @param pramData
     * @return
     */
	@Override
	public int EncodeInvenParam(
			SpecAirProtocInvenParam prtcInvenParam, // -> in
			BufferPack pramData)  // -> out
	{
		// Writes the AFI, or one zero byte when AFI filtering is off, followed by the slot type;
		// which WriteData overload runs, and so how many bytes each field takes, follows from the
		// fields' declared types.
		if (prtcInvenParam == null)
		{
			return -3;
		}

		SpecAIPInvenParamISO15693 pParam =
			(SpecAIPInvenParamISO15693)prtcInvenParam;  
		

		if (pParam.m_enableAFI)
		{
			pramData.WriteData(pParam.m_AFI);
		}		
		else
		{
			pramData.WriteData((byte)0x00);
		}

		pramData.WriteData(pParam.m_slotType);
		
		return 0;
	}


    /**
     * 从盘存结果数据 inData 里面，提取出 UID 及其十六进制字符串
     * @param antId
     * @param piccType
     * @param inData
     * @param inLen
     * @return
     */
	@Override
	public TagDataReport DecodeInvenTagReport(
		long antId,
		long piccType,
		byte[] inData,
		long inLen)
	{
		// A record needs 8 UID bytes plus one DSFID byte, so any inLen below 9 returns null.
		if(inLen < 1 + 8)
		{
			return null;
		}

		// Reverses the first 8 bytes of the caller's array in place, so the hex identifier and the
		// stored UID both use the reversed order.
		GFunction.BytesReverse(inData , 8);
		String FullId = GFunction.encodeHexStr(inData, 8);
		
		ISO15693TagDataReport iso15693TD = ISO15693TagDataReport.create();
		if(iso15693TD != null)
		{
			iso15693TD.m_PICCType = piccType;
			iso15693TD.m_AIPType = 1L;
			iso15693TD.m_AntID   = antId;
			iso15693TD.m_Identifier = FullId;

			// Byte 8 is read as the DSFID; any bytes after it are ignored.
			iso15693TD.m_dsfid = inData[8];
			
			System.arraycopy(inData, 0, iso15693TD.m_uid, 0, 8);
		}
		
        return iso15693TD;  
	}
}
