package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Writes the AFI.
public class SpecWriteAFI extends SpecTagAccess {
    public byte m_AFI = 0;

    SpecWriteAFI() {
        m_AccessCode = 3;
    }

    public static SpecWriteAFI Create() {
        return new SpecWriteAFI();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}
