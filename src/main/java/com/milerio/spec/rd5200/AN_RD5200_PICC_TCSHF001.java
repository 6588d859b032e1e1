/*
 * Represents a TCSHF001 tag on the RD5200 through the ISO 15693 support. Connect delegates to
 * AN_RD5200_APL_ISO15693, and Access delegates to AN_RD5200_ISO15693PICCAccess.TagAccess.
 * Disconnect does nothing and returns 0, and the hardware id is 1.
 */
package com.milerio.spec.rd5200;

import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.l0.L0_PICC_TCSHF001;
import com.milerio.reader.DriverM201;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagOperateHandle;

public class AN_RD5200_PICC_TCSHF001 extends L0_PICC_TCSHF001
{
	public static AN_RD5200_PICC_TCSHF001 create()
	{
		return new AN_RD5200_PICC_TCSHF001();
	}

	/**
	 * A null m_reader or m_apl returns -1; m_reader must be a DriverM201 and m_apl an
	 * AN_RD5200_APL_ISO15693, or the casts throw.
	 */
	@Override
	public int Connect(SpecConnectParams connectParams, TagOperateHandle tagHandle)
	{
		DriverM201 drvReader = (DriverM201) m_reader;
		AN_RD5200_APL_ISO15693 apl = null;

		if (drvReader == null)
		{
			return -1;
		}
		apl = (AN_RD5200_APL_ISO15693) m_apl;
		if (apl == null)
		{
			return -1;
		}

		return apl.Connect(this, connectParams, tagHandle);
	}

	@Override
	public int Disconnect(L0_PICC_HANDLE handle)
	{
		return 0;
	}

	/**
	 * Each access goes through the shared ISO 15693 routine, with the handle produced by the ISO
	 * 15693 APL's Connect.
	 */
	@Override
	public int Access(L0_PICC_HANDLE picc_handle, SpecTagAccess tagAccess)
	{
		return AN_RD5200_ISO15693PICCAccess.TagAccess(picc_handle, tagAccess);
	}

	@Override
	public long GetHardId()
	{
		return 1L;
	}


}
