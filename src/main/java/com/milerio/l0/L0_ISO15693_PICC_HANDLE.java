package com.milerio.l0;

/**
 * A connected ISO15693 tag: address mode (0 none, 1 addressed by m_uid, 2 selected) and UID.
 */
public class L0_ISO15693_PICC_HANDLE extends L0_PICC_HANDLE {
    public byte m_AddressMode = 0;
    public byte[] m_uid = new byte[8];

    public static L0_ISO15693_PICC_HANDLE Create() {
        return new L0_ISO15693_PICC_HANDLE();
    }
}
