package com.milerio.spec;

import com.milerio.transport.BufferPack;

/**
 * An ISO18000-6C (EPC UHF) tag found by an inventory.
 */
public class ISO18000p6CTagDataReport extends com.milerio.utility.TagDataReport {
    public BufferPack m_epc = new BufferPack(128);
    public byte m_RSSI = 0;
    public long m_freq = 0;
    public long m_metaFlags = 0;

    public static ISO18000p6CTagDataReport create() {
        return new ISO18000p6CTagDataReport();
    }

    public ISO18000p6CTagDataReport() {
        m_AIPType = 4;
    }

    public String getEpcStr() {
        byte[] epc = m_epc.GetBuffer();
        return com.milerio.api.GFunction.encodeHexStr(epc == null ? new byte[0] : epc, m_epc.getBufferLen());
    }
}
