package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

//ISO15693---- Reads m_reqNumBlkToRead blocks from m_reqStartAddr (with their security status when m_reqReadSecSta).
public class SpecReadMultipleBlocks extends SpecTagAccess {
    public int m_reqStartAddr = 0;
    public int m_reqNumBlkToRead = 0;
    public boolean m_reqReadSecSta = false;
    public int m_respNumRead = 0;
    public BufferPack m_respBlocksData = new BufferPack(1024);

    SpecReadMultipleBlocks() {
        m_AccessCode = 1;
    }

    public static SpecReadMultipleBlocks Create() {
        return new SpecReadMultipleBlocks();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}
