package com.milerio.spec;

import com.milerio.transport.BufferPack;

public class STISO14443BTagDataReport extends com.milerio.utility.TagDataReport {

    /**
     * Create a STISO14443B Data report object
     */
    public static STISO14443BTagDataReport create() {
        return new STISO14443BTagDataReport();
    }

    /***
     * Tag data read.
     */
    public BufferPack m_tagData /* data for read/write tag */;

    /**
     * Some flags of ISO14443B
     */
    public long m_metaFlags;

    /**
     * Tag chip ID
     */
    public byte m_chipId;

    /**
     * ST ISO14443B Data Report
     */
    public STISO14443BTagDataReport() {
        // Tag data gets a fixed 128-byte buffer, half the size used for ISO18000-3m3 tag data.
        // Flags and chip id start at 0.
        m_tagData = new BufferPack(128);
        m_metaFlags = 0;
        m_chipId = 0;
    }
}
