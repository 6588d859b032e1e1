package com.milerio.l0;

/**
 * NXP ICODE SLIX: an NXP ISO15693 tag, UID E0 04 (and type bits) first, 28 blocks of 4 bytes.
 */
public abstract class L0_PICC_ICODESLIX extends L0_ISO15693_PICC {

    @Override
    public long GetId() { return 7L; }

    @Override
    public String GetName() { return "NXP ICODE SLIX"; }

    @Override
    public String GetDesc() { return "NXP ICODE SLIX"; }

    @Override
    public long GetBlocksCapacity() { return 28; }

    @Override
    public boolean Identify(L0_IdentifyData idData) {
        if (!(idData instanceof L0_IdentifyDataIso15693)) return false;
        byte[] uid = ((L0_IdentifyDataIso15693) idData).m_uid;
        return uid[0] == (byte) 0xE0 && uid[1] == (byte) 0x04 && (uid[2] & 0xFF) == 0x01 && (uid[3] & 0x18) == 0x10;
    }
}
