package com.milerio.l0;

/**
 * ISO15693 air protocol (id 1).
 */
public abstract class L0_APL_ISO15693 extends L0_APL {
    protected long m_id;
    protected String m_name;
    protected String m_desc;

    public L0_APL_ISO15693() {
        m_id = 1L;
        m_name = "ISO15693";
        m_desc = "Air protocol for ISO15693";
    }

    @Override
    public long GetId() {return m_id;}

    @Override
    public String GetName() {return m_name;}

    @Override
    public String GetDesc() {return m_desc;}
}
