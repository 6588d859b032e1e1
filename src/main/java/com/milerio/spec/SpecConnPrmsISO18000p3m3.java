package com.milerio.spec;

import com.milerio.transport.BufferPack;

/**
 * class encapsulate connect parameter of iso18000-p-3m3.
 */
public class SpecConnPrmsISO18000p3m3 extends SpecConnectParams {

    /**
     * Create a ISO18000-p3m3 connect parameter object.
     */
    public static SpecConnPrmsISO18000p3m3 Create() {
        return new SpecConnPrmsISO18000p3m3();
    }


    /**
     * access password
     */
    public int m_password;

    /**
     * length of the EPC bits.
     */
    public int m_epcBitsLen;

    /**
     * EPC bits.
     */
    public BufferPack m_epcBits;

    /**
     * flag that password is set or not
     */
    public boolean m_setPwd;

    public SpecConnPrmsISO18000p3m3() {
        // Type 5 matches SpecAIPInvenParamISO18000p3m3. m_epcBits is not allocated here and stays
        // null until assigned.
        m_AIPId = 5L;
        m_TagId = 0L;
    }
}
