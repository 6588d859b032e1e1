package com.milerio.l0;

/**
 * An ISO15693 tag's UID (most significant byte first), for the tag types to recognise it.
 */
public class L0_IdentifyDataIso15693 extends L0_IdentifyData {
    public byte[] m_uid = new byte[8];
}
