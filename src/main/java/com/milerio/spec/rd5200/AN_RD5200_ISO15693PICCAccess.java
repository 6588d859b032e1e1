package com.milerio.spec.rd5200;

import com.milerio.l0.L0_ISO15693_PICC_HANDLE;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.reader.ADReader;
import com.milerio.spec.SpecMultipleAccessTag;
import com.milerio.spec.SpecMultipleAccessTagSet;
import com.milerio.spec.SpecTagAccess;

/**
 * Runs one access on a connected ISO15693 tag as a single-tag access set through the reader.
 */
public class AN_RD5200_ISO15693PICCAccess
{
	public static int TagAccess(L0_PICC_HANDLE picc_handle, SpecTagAccess tagAccess)
	{
		if (picc_handle == null || tagAccess == null)
		{
			return -3;
		}
		L0_ISO15693_PICC_HANDLE handle = (L0_ISO15693_PICC_HANDLE) picc_handle;
		SpecMultipleAccessTag aTag = SpecMultipleAccessTag.create();
		aTag.aip_type = 1;
		aTag.connect_mode = handle.m_AddressMode;
		System.arraycopy(handle.m_uid, 0, aTag.m_uid, 0, 8);
		aTag.inheritTagType = false;
		aTag.inheritAnt = false;
		aTag.inhertCmdSet = false;

		SpecMultipleAccessTagSet set = SpecMultipleAccessTagSet.Create();
		set.AddAccessTag(aTag);
		set.AddLastATagAccessCommand(tagAccess);
		set.SetLastATagTagType(((L0_PICC) handle.m_picc).GetHardId());
		set.SetLastATagAntennas(new byte[]{1}, (byte) 1);

		int ret = ((ADReader) handle.m_reader).PICC_MutipleTagAccess(set);
		if (ret != 0)
		{
			return ret;
		}
		return tagAccess.m_ErrorCode;
	}
}
