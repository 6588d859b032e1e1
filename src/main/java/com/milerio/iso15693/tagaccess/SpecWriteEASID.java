package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Writes the 16-bit EAS identifier.
public class SpecWriteEASID extends SpecTagAccess {
    public int m_reqEASID = 0;

    SpecWriteEASID() {
        m_AccessCode = 173;
    }

    public static SpecWriteEASID Create() {
        return new SpecWriteEASID();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}
