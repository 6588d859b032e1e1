package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Puts the AFI or EAS (m_reqBandType) under password protection.
public class SpecPasswordProtect extends SpecTagAccess {
    public byte m_reqBandType = 0;

    SpecPasswordProtect() {
        m_AccessCode = 171;
    }

    public static SpecPasswordProtect Create() {
        return new SpecPasswordProtect();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}
