package com.milerio.spec;

import com.milerio.transport.BufferPack;

/**
 * The class to encapsulate report iso18000-3m3 data.
 */
public class ISO18000p3m3TagDataReport extends com.milerio.utility.TagDataReport {

    /**
     * Create a ISO18000-p3m3 Data report object
     */
    public static ISO18000p3m3TagDataReport create() {
        // Same as calling the constructor, so the buffers are allocated up front.
        return new ISO18000p3m3TagDataReport();
    }


    /**
     * EPC data.
     */
    public BufferPack m_epc;

    /**
     * Tag data read.
     */
    public BufferPack m_tagData /* data for read/write tag */;

    /**
     * User data.
     */
    public BufferPack m_userdata;

    /**
     * Some flags of EPC Globle.
     */
    public long m_metaFlags;

    /**
     * Tag chip ID
     */
    public byte m_chipId;

    /**
     * length of the EPC bits.
     */
    public int m_epcBitsLen;

    /**
     * an eight-bit number that describes the content of the Data Fields, including the
     * <p>
     * Application Family Identifier (AFI).
     */
    public short m_dsfid;

    /**
     * Protocol Control.
     */
    public short m_pc;

    /**
     * ISO 18000-3m3 Data Report
     */
    public ISO18000p3m3TagDataReport() {
        // Buffer sizes are fixed here: 256 for EPC and tag data, 512 for user data. All numeric
        // fields start at 0.
        m_epc = new BufferPack(256);
        m_tagData = new BufferPack(256);
        m_userdata = new BufferPack(512);
        m_metaFlags = 0;
        m_chipId = 0;
        m_epcBitsLen = 0;
        m_dsfid = 0;
        m_pc = 0;
    }
}
