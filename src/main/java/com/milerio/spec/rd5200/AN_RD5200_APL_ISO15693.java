package com.milerio.spec.rd5200;

import com.milerio.api.GFunction;
import com.milerio.l0.L0_APL_ISO15693;
import com.milerio.l0.L0_ISO15693_PICC_HANDLE;
import com.milerio.l0.L0_PICC;
import com.milerio.spec.ISO15693TagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO15693;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecConnPrmsISO15693;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;

/**
 * ISO15693 application layer of the RD5200 (and the M201 family): tags are reached through the
 * reader's tag access commands, so this layer only encodes inventory parameters, decodes found
 * tags and keeps the handle of a connected tag.
 */
public class AN_RD5200_APL_ISO15693 extends L0_APL_ISO15693
{
	public static AN_RD5200_APL_ISO15693 create()
	{
		return new AN_RD5200_APL_ISO15693();
	}

	@Override
	public int Inventory(byte flags, int antId, SpecAirProtocInvenParam invenParam, SpecInvenParamSet invenParamSet)
	{
		return -1;
	}

	/**
	 * Two bytes: the AFI (0 when the AFI is not used), then the slot type.
	 */
	@Override
	public int EncodeInvenParam(SpecAirProtocInvenParam prtcInvenParam, BufferPack pramData)
	{
		if (prtcInvenParam == null)
		{
			return -3;
		}
		SpecAIPInvenParamISO15693 pParam = (SpecAIPInvenParamISO15693) prtcInvenParam;
		pramData.WriteData(pParam.m_enableAFI ? pParam.m_AFI : (byte) 0x00);
		pramData.WriteData(pParam.m_slotType);
		return 0;
	}

	/**
	 * inData holds the UID (least significant byte first) and the DSFID; the report keeps the UID
	 * most significant byte first.
	 */
	@Override
	public TagDataReport DecodeInvenTagReport(long antId, long piccType, byte[] inData, long inLen)
	{
		if (inLen < 1 + 8)
		{
			return null;
		}
		byte[] uid = new byte[8];
		System.arraycopy(inData, 0, uid, 0, 8);
		GFunction.BytesReverse(uid, 8);
		ISO15693TagDataReport report = ISO15693TagDataReport.create();
		report.m_PICCType = piccType;
		report.m_AIPType = 1L;
		report.m_AntID = antId;
		report.m_Identifier = GFunction.encodeHexStr(uid);
		report.m_dsfid = inData[8];
		System.arraycopy(uid, 0, report.m_uid, 0, 8);
		return report;
	}

	/**
	 * Keeps the tag's address mode and UID (reversed to the order sent to tags) in a new handle.
	 */
	public int Connect(L0_PICC picc, SpecConnectParams sccp, TagOperateHandle handle)
	{
		if (!(sccp instanceof SpecConnPrmsISO15693))
		{
			return -3;
		}
		SpecConnPrmsISO15693 connPrms = (SpecConnPrmsISO15693) sccp;
		L0_ISO15693_PICC_HANDLE tag = L0_ISO15693_PICC_HANDLE.Create();
		tag.m_picc = picc;
		tag.m_AddressMode = connPrms.m_AddrMode;
		if (connPrms.m_AddrMode != 0)
		{
			System.arraycopy(connPrms.m_UID, 0, tag.m_uid, 0, 8);
			GFunction.BytesReverse(tag.m_uid, 8);
		}
		handle.setTagHandle(tag);
		return 0;
	}

	@Override
	public long GetHardId()
	{
		return 1L;
	}
}
