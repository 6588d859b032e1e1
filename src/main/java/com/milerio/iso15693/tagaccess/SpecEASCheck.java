package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Checks the EAS bit; the answer goes to m_respFlag.
public class SpecEASCheck extends SpecTagAccess {
    public byte m_respFlag = 0;

    SpecEASCheck() {
        m_AccessCode = 166;
    }

    public static SpecEASCheck Create() {
        return new SpecEASCheck();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}
