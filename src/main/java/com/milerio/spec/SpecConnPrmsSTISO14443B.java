package com.milerio.spec;

public class SpecConnPrmsSTISO14443B extends SpecConnectParams {

    /**
     * UID of STISO14443B
     */
    public byte[] m_UID;

    /**
     * Length of UID
     */
    public byte m_UIDLen;


    /**
     * Create a ST ISO14443B connect parameter object.
     */
    public static SpecConnPrmsSTISO14443B Create() {
        return new SpecConnPrmsSTISO14443B();
    }

    public SpecConnPrmsSTISO14443B() {
        m_AIPId = 6L;
        m_TagId = 0L;
        // m_UID is a fixed 16-byte buffer, and m_UIDLen starts at 0.
        m_UID = new byte[16];
        m_UIDLen = 0;
    }

}
