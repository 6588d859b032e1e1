package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Locks m_reqNumOfBlock blocks from m_reqStartBlock.
public class SpecLockMultipleBlocks extends SpecTagAccess {
    public int m_reqStartBlock = 0;
    public int m_reqNumOfBlock = 0;

    SpecLockMultipleBlocks() {
        m_AccessCode = 9;
    }

    public static SpecLockMultipleBlocks Create() {
        return new SpecLockMultipleBlocks();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}
