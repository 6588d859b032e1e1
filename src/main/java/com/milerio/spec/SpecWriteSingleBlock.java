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
}
