package com.milerio.l0;

/**
 * ISO14443A air protocol (id 2).
 */
public abstract class L0_APL_ISO14443A extends L0_APL {
    protected long m_id;
    protected String m_name;
    protected String m_desc;

    public L0_APL_ISO14443A() {
        m_id = 2L;
        m_name = "ISO14443A";
        m_desc = "Air protocol for ISO14443A";
    }

    @Override
    public long GetId() {return m_id;}

    @Override
    public String GetName() {return m_name;}

    @Override
    public String GetDesc() {return m_desc;}
}
