/*
 * Represents an ISO 18000-3 Mode 3 tag on the RD5200. Connect delegates to the APL's Connect to
 * build a handle holding the EPC, password flag and password. Access takes that handle with one
 * access spec, wraps them in a single-tag multiple-access set, and sends it through the reader's
 * CmdISO18000p3m3TagAccess. Encoding and decoding of access specs are delegated to the APL, so
 * Connect must run before Access.
 */
package com.milerio.spec.rd5200;

import com.milerio.l0.L0_ISO18000p3m3_PICC_HANDLE;
import com.milerio.l0.L0_IdentifyData;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.reader.DriverM201;
import com.milerio.reader.DriverRD5200;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecMultipleAccessTag;
import com.milerio.spec.SpecMultipleAccessTagSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagOperateHandle;

public class AN_RD5200_PICC_ISO18000p3m3 extends L0_PICC
{
	public static AN_RD5200_PICC_ISO18000p3m3 create()
	{
		return new AN_RD5200_PICC_ISO18000p3m3();
	}

	/**
	 * A null m_reader or m_apl returns -1; the reader must be a DriverM201 and the APL an
	 * AN_RD5200_APL_ISO18000p3m3, or the casts throw.
	 */
	@Override
	public int Connect(SpecConnectParams connectParams, TagOperateHandle tagHandle)
	{
		DriverM201 drvReader = (DriverM201) m_reader;
		AN_RD5200_APL_ISO18000p3m3 apl = null;

		if (drvReader == null)
		{
			return -1;
		}
		apl = (AN_RD5200_APL_ISO18000p3m3) m_apl;
		if (apl == null)
		{
			return -1;
		}

		return apl.Connect(this, connectParams, tagHandle);
	}

	@Override
	public int Disconnect(L0_PICC_HANDLE handle)
	{
		int ret = 0;
	 
		return ret;
	}

	/**
	 * Null arguments return -3. picc_handle must be the L0_ISO18000p3m3_PICC_HANDLE made by
	 * Connect, whose m_ulen uid bytes are copied into the tag record.
	 */
	@Override
	public int Access(L0_PICC_HANDLE picc_handle, SpecTagAccess tagAccess)
	{
		SpecMultipleAccessTagSet accesTagSet;
		SpecMultipleAccessTag aTag;
		
		accesTagSet = SpecMultipleAccessTagSet.Create();

		aTag = SpecMultipleAccessTag.create();

		aTag.aip_type = 5;

		if (picc_handle == null || tagAccess == null)
		{
			return -3;
		}
		
		L0_ISO18000p3m3_PICC_HANDLE pICC_DATA = (L0_ISO18000p3m3_PICC_HANDLE) picc_handle;

		aTag.m_setPwd = pICC_DATA.m_setPwd;
		aTag.mPWD   = pICC_DATA.m_password;
		aTag.uidLen = pICC_DATA.m_ulen;
		aTag.pbUid  = new BufferPack(pICC_DATA.m_ulen);
		aTag.pbUid.WriteData(pICC_DATA.m_uid, 0, pICC_DATA.m_ulen);

		L0_PICC tagPicc = (L0_PICC) pICC_DATA.m_picc;
		DriverRD5200 NewReader = (DriverRD5200) pICC_DATA.m_reader;

		// All three inherit flags are cleared; the tag type, antennas and command are then set
		// explicitly on this last tag.
		aTag.inheritTagType = false;
		aTag.inheritAnt = false;
		aTag.inhertCmdSet = false;

		accesTagSet.AddAccessTag(aTag);
		accesTagSet.AddLastATagAccessCommand(tagAccess);
		// The tag type comes from the GetHardId of the PICC stored in the handle.
		accesTagSet.SetLastATagTagType(tagPicc.GetHardId());

		// With no current antennas, the set uses antenna 1 alone. Otherwise each antenna number is
		// narrowed to a byte, so antennas 2 and 3 give {2, 3} with count 2.
		if (NewReader.mCurrentAntennas.isEmpty())
		{
			byte[] ants = new byte[1];
			ants[0] = 0x01;
			accesTagSet.SetLastATagAntennas(ants, (byte) ants.length);
		}
		else
		{
			byte[] ants = new byte[NewReader.mCurrentAntennas.size()];
			for (int i = 0; i < NewReader.mCurrentAntennas.size(); i++)
			{
				ants[i] = NewReader.mCurrentAntennas.get(i).byteValue();
			}
			accesTagSet.SetLastATagAntennas(ants, (byte) NewReader.mCurrentAntennas.size());
		}
		// A nonzero reader result is returned as is, with bKeepCommand set. After success, a
		// nonzero m_ErrorCode on the access spec replaces the 0.
		int ret = NewReader.CmdISO18000p3m3TagAccess(accesTagSet);
		if (ret != 0)
		{
			if (accesTagSet != null) aTag.bKeepCommand = true;
			return ret;
		}
		if (tagAccess.m_ErrorCode != 0)
		{
			ret = tagAccess.m_ErrorCode;
		}
		return ret;
	}


	/**
	 * Passes through the APL decoder's result unchanged, including -7 for an unknown access code.
	 */
	@Override
	public int DecodeTagAccessSpec(BufferPack TagAccessResult, char commandAbstract, long tagparam,	SpecTagAccess tagAccess)
	{
		int ret = ((AN_RD5200_APL_ISO18000p3m3) m_apl).ISO18000p3m3_DecodeTagAccessSpec(TagAccessResult, commandAbstract, tagparam,tagAccess);
		if (ret == -7)
		{
			return -7;
		}
		return ret;
	}

	/**
	 * Returns false when the APL encoder rejects the access code, which happens for any code other
	 * than 11, 12 or 13.
	 */
	@Override
	public boolean EncodeTagAccessSpec(SpecTagAccess tagAccess, BufferPack resultBuffer)
	{
		AN_RD5200_APL_ISO18000p3m3 anapl = (AN_RD5200_APL_ISO18000p3m3) m_apl;
		if( anapl.ISO18000p3m3_EncodeTagAccessSpec(tagAccess, resultBuffer)) 
			return true;
		else
			return false;
	}

	
	

	@Override
	public String GetName() {
		return "ISO18000P3M3 PICC";
	}

	@Override
	public String GetDesc() {
		return "ISO18000P3M3 PICC";
	}

	@Override
	public long GetId() {
		return 0;
	}

	@Override
	public boolean Identify(L0_IdentifyData identifyData) {
		return false;
	}


}
