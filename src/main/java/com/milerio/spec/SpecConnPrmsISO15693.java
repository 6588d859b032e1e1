package com.milerio.spec;

/**
 * Connect parameters of an ISO15693 tag: address mode (0 none, 1 addressed, 2 select) and UID.
 */
public class SpecConnPrmsISO15693 extends SpecConnectParams {
    public byte m_AddrMode;
    public byte[] m_UID = new byte[8];

    public static SpecConnPrmsISO15693 Create() {
        return new SpecConnPrmsISO15693();
    }

    public SpecConnPrmsISO15693() {
        m_AIPId = 1L;
        m_TagId = 0L;
        m_AddrMode = 0;
    }
}
