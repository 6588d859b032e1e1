package com.milerio.spec.rd5200;

import com.milerio.l0.L0_ISO15693_PICC;
import com.milerio.l0.L0_IdentifyData;
import com.milerio.l0.L0_IdentifyDataIso15693;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagOperateHandle;

/**
 * FM13HF tag on the RD5200. Connect uses the ISO15693 APL held in m_apl, and access goes through
 * the ISO15693 access path.
 */
public class AN_RD5200_PICC_FM13HF extends L0_ISO15693_PICC
{
	public static AN_RD5200_PICC_FM13HF create()
	{
		return new AN_RD5200_PICC_FM13HF();
	}

	@Override
	public long GetId() { return 17L; }

	@Override
	public String GetName() { return "FM13HF"; }

	@Override
	public String GetDesc() { return "Fudan FM13HF"; }

	@Override
	public long GetBlocksCapacity() { return 28; }

	/** Fudan tags: UID E0 1D first. */
	@Override
	public boolean Identify(L0_IdentifyData idData)
	{
		if (!(idData instanceof L0_IdentifyDataIso15693)) return false;
		byte[] uid = ((L0_IdentifyDataIso15693) idData).m_uid;
		return uid[0] == (byte) 0xE0 && uid[1] == (byte) 0x1D;
	}

	@Override
	public int Connect(SpecConnectParams connectParams, TagOperateHandle tagHandle)
	{
		return m_reader == null || m_apl == null ? -1 : ((AN_RD5200_APL_ISO15693) m_apl).Connect(this, connectParams, tagHandle);
	}

	@Override
	public int Access(L0_PICC_HANDLE picc_handle, SpecTagAccess tagAccess)
	{
		return AN_RD5200_ISO15693PICCAccess.TagAccess(picc_handle, tagAccess);
	}

	@Override
	public long GetHardId()
	{
		return 17L;
	}
}
