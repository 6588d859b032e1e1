package com.milerio.spec;

/**
 * An ISO14443A tag found by an inventory.
 */
public class ISO14443ATagDataReport extends com.milerio.utility.TagDataReport {
    public byte[] m_uid = new byte[16];
    public byte m_uidlen = 0;

    public static ISO14443ATagDataReport create() {
        return new ISO14443ATagDataReport();
    }

    public ISO14443ATagDataReport() {
        m_AIPType = 2;
    }
}
