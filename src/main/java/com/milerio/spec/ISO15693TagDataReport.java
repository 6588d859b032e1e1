package com.milerio.spec;

/**
 * An ISO15693 tag found by an inventory: UID, DSFID and any blocks read with it.
 */
public class ISO15693TagDataReport extends com.milerio.utility.TagDataReport {
    public byte[] m_uid = new byte[8];
    public byte m_dsfid = 0;
    public int rssi = 0;

    public static ISO15693TagDataReport create() {
        return new ISO15693TagDataReport();
    }

    public ISO15693TagDataReport() {
        m_AIPType = 1;
    }
}
