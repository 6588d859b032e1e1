package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

//ISO15693---- Writes m_reqNumOfBlockToWrite blocks from m_reqBlocksData at m_reqStartBlock.
public class SpecWriteMultipleBlocks extends SpecTagAccess {
    public int m_reqStartBlock = 0;
    public int m_reqNumOfBlockToWrite = 0;
    public BufferPack m_reqBlocksData = new BufferPack(1024);

    SpecWriteMultipleBlocks() {
        m_AccessCode = 2;
    }

    public static SpecWriteMultipleBlocks Create() {
        return new SpecWriteMultipleBlocks();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}
