/*
 * Recognises one ISO15693 tag type by its uid prefix and reports id 4 and a geometry of 28 blocks
 * of size 8.
 */
package com.milerio.l0;

public abstract class L0_PICC_FUJ_MB89R118C extends L0_ISO15693_PICC {
	
	public L0_PICC_FUJ_MB89R118C() {}

	@Override
	public boolean Identify(L0_IdentifyData idData) {
		// Callers must pass L0_IdentifyDataIso15693 or null, because any other subtype makes this
		// cast throw ClassCastException. A match needs the first three uid bytes to be E0, 08 and
		// 01.
		L0_IdentifyDataIso15693 iso15693Data = (L0_IdentifyDataIso15693)idData;
		
		if(iso15693Data == null) return false;
		if ((iso15693Data.m_uid[0] == (byte) 0xE0) &&
			(iso15693Data.m_uid[1] == (byte) 0x08) &&
			(iso15693Data.m_uid[2] == (byte) 0x01))
				return true;
		else
			return false;
	}

	@Override
	public long GetId() { return 4L; }

	@Override
	public String GetName() { return "FUJ MB89R118C"; }

	@Override
	public String GetDesc() { return "FUJ MB89R118C"; }

	@Override
	public long GetBlocksCapacity() { return 28; }

	@Override
	public long GetBlockSize() { return 8; }
}
