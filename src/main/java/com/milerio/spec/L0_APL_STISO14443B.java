package com.milerio.spec;

import com.milerio.l0.L0_APL;

public abstract class L0_APL_STISO14443B extends L0_APL {

    /**
     * Constructor
     */
    protected L0_APL_STISO14443B() {
        // Type 6 matches the m_aipType set by SpecAIPInvenParamSTISO14443B. m_reader starts null
        // and is public so the caller can set it.
        m_reader = null;
        m_id = 6L;
        m_name = "ST ISO14443B";
        m_desc = "Air protocol for ISO14443B";
    }

    /**
     * Get air protocol type that ST ISO14443B represents.
     */
    @Override
    public long GetId() {
        return m_id;
    }

    /**
     * Get name of ST ISO14443B
     */
    @Override
    public String GetName() {
        return m_name;
    }

    /**
     * Get describe ST ISO14443B
     */
    @Override
    public String GetDesc() {
        return m_desc;
    }

    public Object m_reader;
    protected long m_id;        //  Air protocol type
    protected String m_name; //  Name of air protocol
    protected String m_desc; //  description
}
