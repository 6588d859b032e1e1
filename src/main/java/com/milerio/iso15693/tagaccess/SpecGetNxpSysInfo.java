package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

//ISO15693---- Reads the NXP system information: protection pointer and conditions, lock bits, feature flags.
public class SpecGetNxpSysInfo extends SpecTagAccess {
    public byte m_respPPPointer = 0;
    public byte m_respPPConditions = 0;
    public byte m_respLockBits = 0;
    public long m_respFeatureFlags = 0;

    SpecGetNxpSysInfo() {
        m_AccessCode = 174;
    }

    public static SpecGetNxpSysInfo Create() {
        return new SpecGetNxpSysInfo();
    }

    @Override
    public SpecTagAccess CreateInstance() {
        SpecTagAccess specTagAccess = Create();
        specTagAccess.m_AccessCode = this.m_AccessCode;
        specTagAccess.m_ErrorCode = this.m_ErrorCode;
        return specTagAccess;
    }
}
