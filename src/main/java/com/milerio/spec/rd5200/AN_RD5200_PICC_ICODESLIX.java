package com.milerio.spec.rd5200;

import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.l0.L0_PICC_ICODESLIX;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagOperateHandle;

/**
 * ICODESLIX tag on the RD5200. Connect uses the ISO15693 APL held in m_apl, and access goes through
 * the ISO15693 access path.
 */
public class AN_RD5200_PICC_ICODESLIX extends L0_PICC_ICODESLIX
{
	public static AN_RD5200_PICC_ICODESLIX create()
	{
		return new AN_RD5200_PICC_ICODESLIX();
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
		return 7L;
	}
}
