package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Writes the DSFID.
public class SpecWriteDSFID extends SpecTagAccess {
    public byte m_DSFID = 0;

    SpecWriteDSFID() {
        m_AccessCode = 5;
    }

    public static SpecWriteDSFID Create() {
        return new SpecWriteDSFID();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}
