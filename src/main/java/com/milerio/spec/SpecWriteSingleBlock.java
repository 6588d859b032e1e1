package com.milerio.spec;

import com.milerio.transport.BufferPack;

/**
 * Writes one block (the access code of the ISO15693 write single block).
 */
public class SpecWriteSingleBlock extends SpecTagAccess {
    public int m_reqStartBlock = 0;
    public BufferPack m_reqBlocksData = new BufferPack(1024);

    public SpecWriteSingleBlock() {
        m_AccessCode = 11;
    }

    public static SpecWriteSingleBlock Create() {
        return new SpecWriteSingleBlock();
    }

    /** A write of the same block with the same data, in a buffer of its own. */
    @Override
    public SpecTagAccess CreateInstance() {
        SpecWriteSingleBlock copy = Create();
        copy.m_AccessCode = this.m_AccessCode;
        copy.m_ErrorCode = this.m_ErrorCode;
        copy.m_reqStartBlock = this.m_reqStartBlock;
        copy.m_reqBlocksData.WriteData(this.m_reqBlocksData);
        return copy;
    }
}
